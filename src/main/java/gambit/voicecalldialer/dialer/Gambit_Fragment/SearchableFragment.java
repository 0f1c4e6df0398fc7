/*
 * Base for contact fragments that can be filtered by text and reloaded.
 */
package gambit.voicecalldialer.dialer.Gambit_Fragment;

public abstract class SearchableFragment extends ContactBaseFragment {
    public abstract void filterContacts(String str);

    public abstract void refreshContacts();
}
