/*
 * Shows the repository's search-result list and updates it from ContactsFilteredEvent posts on the
 * default EventBus. The fragment is registered in A0 and unregistered in B0. onEvent refills the
 * repository list in place, refreshes the adapter and hides the two hint texts when there are
 * results. Clicks go to the host activity as a ContactSelectionListener.
 */
package gambit.voicecalldialer.dialer.Gambit_Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gambit.voicecalldialer.dialer.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import adapter.ContactsAdapter;
import adapter.ContactsAdapter.ContactItemListener;
import helper.ContactsFilteredEvent;
import search.StringMatcher;
import util.ContactInfo;
import util.ContactRepository;
import util.ListDividerDecoration;

public class SearchResultsFragment extends SearchableFragment implements ContactItemListener {
    private ContactSelectionListener listener;
    private RecyclerView recyclerView;
    private List<ContactInfo> contacts;
    private ContactsAdapter adapter;
    private TextView tapToHint;
    private TextView startSearchHint;
    private boolean hasLoaded = false;

    public static SearchResultsFragment newInstance() {
        Bundle args = new Bundle();
        SearchResultsFragment fragment = new SearchResultsFragment();
        fragment.j1(args);
        return fragment;
    }

    @Override
    public void A0() {
        super.A0();
        // This registration pairs with the unregister in B0, and while it lasts, posted
        // ContactsFilteredEvent objects reach onEvent.
        EventBus.getDefault().register(this);

    }

    @Override
    public void B0() {
        EventBus.getDefault().unregister(this);

        super.B0();
    }

    @Override
    public void Z(Activity activity) {
        super.Z(activity);
        try {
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
        View view = inflater.inflate(R.layout.fragment_search_result, container, false);
        this.tapToHint = view.findViewById(R.id.tap_to);
        this.startSearchHint = view.findViewById(R.id.start_search);
        this.recyclerView = view.findViewById(R.id.rv_all);
        // getSearchResults must not return null, because size() is called on it directly. The
        // hints are hidden only when results already exist; otherwise they stay as the layout
        // defines them.
        List<ContactInfo> contacts = ContactRepository.getInstance().getSearchResults();
        if (contacts.size() > 0) {
            this.tapToHint.setVisibility(View.INVISIBLE);
            this.startSearchHint.setVisibility(View.INVISIBLE);
        }
        // The adapter is always created here, so hasLoaded becomes true on every view creation.
        this.adapter = new ContactsAdapter(contacts, j(), this);
        this.hasLoaded = true;
        this.contacts = contacts;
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
            // Passes a copy of the list captured in h0 and does not reread the repository.
            this.adapter.updateList(new ArrayList(this.contacts));
        }
    }

    // A voice search result becomes the repository's search results and is shown
    @Subscribe
    public void onEvent(ContactsFilteredEvent event) {
        List<ContactInfo> results = ContactRepository.getInstance().getSearchResults();
        results.clear();
        results.addAll(event.getContacts());
        this.adapter.updateList(results);
        if (results.size() > 0) {
            this.tapToHint.setVisibility(View.INVISIBLE);
            this.startSearchHint.setVisibility(View.INVISIBLE);
        }
    }
}
