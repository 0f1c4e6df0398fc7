/*
 * Declares the callback that a host activity implements to receive clicks and long clicks on a
 * contact.
 */
package gambit.voicecalldialer.dialer.Gambit_Fragment;

import androidx.fragment.app.Fragment;

import util.ContactInfo;

public class ContactBaseFragment extends Fragment {

    public interface ContactSelectionListener {
        void onContactClicked(ContactInfo contactInfo);

        void onContactLongClicked(ContactInfo contactInfo);
    }
}
