/*
 * Lists the repository's starred contacts through ContactsAdapter and passes single and long
 * clicks, with each item looked up by position in the adapter, to the host activity as a
 * ContactSelectionListener. filterContacts narrows the stored favorites by name, and
 * refreshContacts reloads them from the repository.
 */
package gambit.voicecalldialer.dialer.Gambit_Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gambit.voicecalldialer.dialer.R;

import java.util.ArrayList;
import java.util.List;

import adapter.ContactsAdapter;
import adapter.ContactsAdapter.ContactItemListener;
import search.StringMatcher;
import util.ClassTagRegistry;
import util.ContactInfo;
import util.ContactRepository;
import util.ListDividerDecoration;

public class FavoritesFragment extends SearchableFragment implements ContactItemListener {
    private ContactSelectionListener listener;
    private RecyclerView recyclerView;
    private List<ContactInfo> contacts;
    private ContactsAdapter adapter;

    /**
     * Becomes true once an adapter exists, and refreshContacts checks it before touching the
     * adapter.
     */
    private boolean hasLoaded = false;
    static {
        ClassTagRegistry.register(FavoritesFragment.class);
    }
    public static FavoritesFragment newInstance() {
        Bundle args = new Bundle();
        FavoritesFragment fragment = new FavoritesFragment();
        fragment.j1(args);
        return fragment;
    }

    @Override
    public void Z(Activity activity) {
        super.Z(activity);
        try {
            // The host must implement ContactSelectionListener, and any other activity gets a
            // ClassCastException that names it.
            this.listener = (ContactSelectionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onItemClicked(int pos) {
        this.listener.onContactClicked(this.adapter.getItem(pos));
    }

    @Override
    public void onItemLongClicked(int pos) {
        this.listener.onContactLongClicked(this.adapter.getItem(pos));
    }

    @Override
    public View h0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_allcontact, container, false);
        this.recyclerView = view.findViewById(R.id.rv_all);
        // Favorites are shown without inserted null entries, and the adapter is built only when
        // the repository list is non-null.
        this.contacts = ContactRepository.getInstance().getFavoriteContacts();
        if (this.contacts != null) {
            this.adapter = new ContactsAdapter(this.contacts, j(), this);
            this.hasLoaded = true;
        }
        this.recyclerView.setLayoutManager(new LinearLayoutManager(j()));
        this.recyclerView.setItemAnimator(new androidx.recyclerview.widget.c_2());
        this.recyclerView.h(new ListDividerDecoration(j(), LinearLayoutManager.VERTICAL));
        this.recyclerView.setAdapter(this.adapter);
        return view;
    }

    @Override
    public void filterContacts(String filterString) {
        ArrayList<ContactInfo> filteredList = new ArrayList();
        if (this.contacts != null) {
            for (ContactInfo person : this.contacts) {
                String name = person.getName();
                if (name != null && StringMatcher.matches(name, filterString)) {
                    filteredList.add(person);
                }
            }
            this.adapter.updateList(filteredList);
        }
    }

    @Override
    public void refreshContacts() {
        if (this.hasLoaded) {
            this.contacts = ContactRepository.getInstance().getFavoriteContacts();
            this.adapter.updateList(this.contacts);
        }
    }
}
