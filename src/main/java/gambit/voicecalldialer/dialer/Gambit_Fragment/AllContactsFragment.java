/*
 * Shows the repository's full contact list through IndexedContactsAdapter and forwards single and
 * long clicks, resolved through the adapter, to a host activity that must implement
 * ContactSelectionListener. The displayed list is a copy of the repository list with null entries
 * spaced through it. filterContacts and refreshContacts give the adapter lists built from the
 * unspaced contacts, so those lists hold no nulls.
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

import adapter.IndexedContactsAdapter;
import adapter.IndexedContactsAdapter.ContactClickListener;
import search.StringMatcher;
import util.ClassTagRegistry;
import util.ContactInfo;
import util.ContactRepository;
import util.ListDividerDecoration;

public class AllContactsFragment extends SearchableFragment implements ContactClickListener {
    private ContactSelectionListener listener;
    private RecyclerView recyclerView;
    private List<ContactInfo> allContacts;
    private IndexedContactsAdapter adapter;
    private List<ContactInfo> contacts = new ArrayList();

    private boolean hasLoaded = false;
    static {
        // Registered with ClassTagRegistry once, when the class is first loaded.
        ClassTagRegistry.register(AllContactsFragment.class);
    }
    public static AllContactsFragment newInstance() {
        Bundle args = new Bundle();
        AllContactsFragment fragment = new AllContactsFragment();
        fragment.j1(args);
        return fragment;
    }

    @Override
    public void Z(Activity activity) {
        super.Z(activity);
        try {
            // A host that does not implement ContactSelectionListener causes a ClassCastException
            // whose message names the activity.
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
        this.allContacts = ContactRepository.getInstance().getAllContacts();

        // A null entry is placed before every fourth contact, in a list built afresh for each view
        contacts.clear();
        for(int i=0;i<allContacts.size();i++){
            if((i%4)==0 && i!=0){
                contacts.add(null);
            }
            contacts.add(allContacts.get(i));
        }
        // The adapter is created and hasLoaded set only when the repository list is non-null, and
        // hasLoaded gates refreshContacts.
        if (this.allContacts != null) {
            this.adapter = new IndexedContactsAdapter(contacts, j(), this);
            this.hasLoaded = true;
        }
        this.recyclerView.setLayoutManager(new LinearLayoutManager(j()));
        this.recyclerView.setItemAnimator(new androidx.recyclerview.widget.c_2());
        this.recyclerView.h(new ListDividerDecoration(j(), LinearLayoutManager.HORIZONTAL));
        this.recyclerView.setAdapter(this.adapter);
        return view;
    }

    @Override
    public void l0() {
        super.l0();

    }

    @Override
    public void filterContacts(String filterString) {
        ArrayList<ContactInfo> filteredList = new ArrayList();
        if (this.allContacts != null) {
            for (ContactInfo person : this.allContacts) {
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
            this.allContacts = ContactRepository.getInstance().getAllContacts();
            this.adapter.updateList(this.allContacts);
        }
    }

}
