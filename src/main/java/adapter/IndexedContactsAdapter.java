/*
 * Extends ContactsAdapter so that a null list entry binds as an empty, inert row, while every real
 * contact goes through the parent's bind unchanged.
 */
package adapter;

import android.content.Context;

import java.util.List;

import util.ContactInfo;

// A null entry in the list is shown as a blank slot
public class IndexedContactsAdapter extends ContactsAdapter {

    public interface ContactClickListener extends ContactsAdapter.ContactItemListener {
    }

    public IndexedContactsAdapter(List<ContactInfo> contacts, Context context, ContactClickListener listener) {
        super(contacts, context, listener);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        if (getItem(position) != null) {
            super.onBindViewHolder(holder, position);
            return;
        }
        // Blank row: empty texts, the placeholder, no tap and no long press
        holder.name.setText("");
        holder.number.setText("");
        holder.photo.setImageDrawable(holder.placeholder);
        // Cleared because a recycled holder may still carry a real contact's listeners; setting a
        // click listener, even a null one, makes the view clickable, hence the explicit false
        // below.
        holder.itemView.setOnClickListener(null);
        holder.itemView.setOnLongClickListener(null);
        holder.itemView.setClickable(false);
        holder.itemView.setLongClickable(false);
    }
}
