/*
 * Holds one eagerly created instance; the two needs methods report whether a list was never set or
 * was reset to null.
 */
package util;

import java.util.ArrayList;
import java.util.List;

// One for the app: the lists loaded at startup and the last voice search results
public class ContactRepository {
    private static final ContactRepository INSTANCE = new ContactRepository();
    private List<ContactInfo> allContacts;
    private List<ContactInfo> favoriteContacts;
    /**
     * Final and never replaced: callers clear and fill this same list in place.
     */
    private final List<ContactInfo> searchResults = new ArrayList<>();

    public static ContactRepository getInstance() {
        return INSTANCE;
    }

    // An empty list until set, never null
    public List<ContactInfo> getAllContacts() {
        // While unset, each call returns a new empty list, so anything added to it is lost.
        return allContacts == null ? new ArrayList<ContactInfo>() : allContacts;
    }

    // Null until set
    public List<ContactInfo> getFavoriteContacts() {
        return favoriteContacts;
    }

    public List<ContactInfo> getSearchResults() {
        return searchResults;
    }

    public void setAllContacts(List<ContactInfo> contacts) {
        allContacts = contacts;
    }

    public void setFavorites(List<ContactInfo> contacts) {
        favoriteContacts = contacts;
    }

    public boolean needsAllContacts() {
        return allContacts == null;
    }

    public boolean needsFavorites() {
        return favoriteContacts == null;
    }
}
