/*
 * Wraps one list of ContactInfo unchanged; getContacts returns the same reference the constructor
 * received.
 */
package helper;

import java.util.List;

import util.ContactInfo;

// The contacts that a voice search matched
public class ContactsFilteredEvent {
    private final List<ContactInfo> contacts;

    public ContactsFilteredEvent(List<ContactInfo> contacts) {
        this.contacts = contacts;
    }

    public List<ContactInfo> getContacts() {
        return contacts;
    }
}
