/*
 * Turns a list of ContactInfo into RecyclerView rows showing name, number and photo, and passes
 * taps and long presses on a row to a ContactItemListener by row position. The constructor builds
 * a Glide loader registry of its own for photo uris. Each bind first restores the layout's own
 * image, then decodes the contact's photo into the row if the loader accepts its uri. updateList
 * swaps in a whole new list and redraws every row.
 */
package adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderRegistry;
import com.bumptech.glide.util.pool.FactoryPools;

import gambit.voicecalldialer.dialer.R;

import java.io.InputStream;
import java.util.List;

import app.uriloader.LocalUriLoader;
import util.ContactInfo;

// One row per contact (item_contact): photo, name and number
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactViewHolder> {

    public interface ContactItemListener {
        void onItemClicked(int pos);

        void onItemLongClicked(int pos);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final TextView name;
        final TextView number;
        // The layout's image, put back on every bind
        final Drawable placeholder;

        ContactViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.contact_photo);
            name = itemView.findViewById(R.id.contact_name);
            number = itemView.findViewById(R.id.contact_number);
            // Captured once, when the holder is created and before any bind, so it is the drawable
            // the inflated layout carries and never a decoded contact photo.
            placeholder = photo.getDrawable();
        }
    }

    private List<ContactInfo> contacts;
    private final Context context;
    private final ContactItemListener listener;
    private final ModelLoader<Uri, InputStream> photoLoader;

    public ContactsAdapter(List<ContactInfo> contacts, Context context, ContactItemListener listener) {
        this.contacts = contacts;
        this.context = context;
        this.listener = listener;
        // Each adapter gets its own registry holding a single Uri-to-InputStream factory, so
        // photoLoader accepts only the uris that factory handles.
        ModelLoaderRegistry registry = new ModelLoaderRegistry(FactoryPools.<Throwable>threadSafeList());
        registry.append(Uri.class, InputStream.class, new LocalUriLoader.InputStreamFactory(context.getContentResolver()));
        photoLoader = registry.build(Uri.class, InputStream.class);
    }

    public ContactInfo getItem(int position) {
        return contacts.get(position);
    }

    /**
     * Keeps the given list itself, not a copy, so later changes the caller makes to it show up at
     * the next bind.
     */
    public void updateList(List<ContactInfo> list) {
        contacts = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactViewHolder(LayoutInflater.from(context).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, final int position) {
        ContactInfo contact = contacts.get(position);
        holder.name.setText(contact.getName());
        holder.number.setText(contact.getPhoneNumber());
        // Reset before the photo check because holders are recycled: without it, a row reused for
        // a contact with no photo, or an unreadable one, would keep the previous contact's photo.
        holder.photo.setImageDrawable(holder.placeholder);
        // The stored string is parsed only when present; a null uri leaves the placeholder in
        // place.
        if (contact.getPhotoUri() != null) loadPhoto(holder.photo, Uri.parse(contact.getPhotoUri()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClicked(position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onItemLongClicked(position);
                // Returning true marks the long press as handled, so letting go does not also run
                // the click listener.
                return true;
            }
        });
    }

    // Decodes a uri the loader handles into the image; any other uri keeps the placeholder
    private void loadPhoto(final ImageView image, Uri uri) {
        if (!photoLoader.handles(uri)) return;
        // The view's current size is passed as the requested size; before the row has been laid
        // out both are 0.
        DataFetcher<InputStream> fetcher = photoLoader.buildLoadData(uri, image.getWidth(), image.getHeight(), new Options()).fetcher;
        try {
            // A local uri is read at once, on this thread
            fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
                @Override
                public void onDataReady(InputStream data) {
                    // decodeStream returns null for bytes it cannot decode, and a null bitmap
                    // clears the image rather than keeping the placeholder.
                    image.setImageBitmap(BitmapFactory.decodeStream(data));
                }

                @Override
                public void onLoadFailed(Exception e) {
                    // An unreadable photo keeps the placeholder
                }
            });
        } finally {
            // Runs whether loadData returns or throws, releasing what the fetcher opened; the
            // decode in onDataReady has to be finished before this point.
            fetcher.cleanup();
        }
    }
}
