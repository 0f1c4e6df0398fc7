/*
 * Robolectric tests drive the app's screens through their views and check the intents, toasts and
 * text that result. addSampleContacts fills the contacts store before a screen starts,
 * open(buttonId, screen) reaches a screen through that button on the first screen, and
 * nextStarted(activity) yields the next intent that activity started, or null when none is
 * pending. On the first screen a button click first shows a loading dialog, and the next screen
 * starts only after idle() has run the queued work. speak(activity, text) delivers a phrase as if
 * recognised after the screen's mic button is clicked.
 */
package gambit.voicecalldialer.dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import gambit.voicecalldialer.dialer.Gambit_Activity.Voicecalldialer_ActivityContacts;
import gambit.voicecalldialer.dialer.Gambit_Activity.Voicecalldialer_ActivityDialpad;
import gambit.voicecalldialer.dialer.Gambit_Activity.Voicecalldialer_ActivityFirst;
import gambit.voicecalldialer.dialer.Gambit_Activity.Voicecalldialer_ActivitySettings;
import gambit.voicecalldialer.dialer.Gambit_Activity.Voicecalldialer_ActivitySpeechToText;
import gambit.voicecalldialer.dialer.Gambit_Activity.Voicecalldialer_ActivityVoiceTest;
import util.ContactInfo;
import util.ContactRepository;

public class ScreensTest extends AppTest {

    /**
     * Flattens each contact to "name number" so that a whole list, order included, compares in one
     * assertEquals; for example, Alice Smith with 5550101 becomes "Alice Smith 5550101".
     */
    private static List<String> names(List<ContactInfo> contacts) {
        List<String> names = new ArrayList<>();
        for (ContactInfo contact : contacts) names.add(contact.getName() + " " + contact.getPhoneNumber());
        return names;
    }

    @Test
    public void theFirstScreenLoadsAllAndStarredContacts() {
        // The contacts must exist before setup(), because the first screen loads them while it
        // starts; of the five samples only Alice and Dan come back as favorites.
        addSampleContacts();
        Robolectric.buildActivity(Voicecalldialer_ActivityFirst.class).setup();
        assertEquals(Arrays.asList("Alice Smith 5550101", "Bob Jones 5550102", "Carol White 5550103",
                "Dan Brown 5550104", "Eve Adams 5550105"), names(ContactRepository.getInstance().getAllContacts()));
        assertEquals(Arrays.asList("Alice Smith 5550101", "Dan Brown 5550104"),
                names(ContactRepository.getInstance().getFavoriteContacts()));
    }

    @Test
    public void eachButtonShowsTheLoadingDialogThenOpensItsScreenOnNoFill() {
        Voicecalldialer_ActivityFirst first = Robolectric.buildActivity(Voicecalldialer_ActivityFirst.class).setup().get();
        // buttons[i] must open screens[i], so the two arrays are kept in the same order.
        int[] buttons = {R.id.btn_start, R.id.btn_settings, R.id.btn_test, R.id.btn_sms, R.id.dialo_pad};
        Class<?>[] screens = {Voicecalldialer_ActivityContacts.class, Voicecalldialer_ActivitySettings.class,
                Voicecalldialer_ActivityVoiceTest.class, Voicecalldialer_ActivitySpeechToText.class,
                Voicecalldialer_ActivityDialpad.class};
        for (int i = 0; i < buttons.length; i++) {
            first.findViewById(buttons[i]).performClick();
            // The click adds the dialog in a fragment transaction that does not run at once;
            // executing the pending transactions lets findFragmentByTag see the dialog.
            first.getFragmentManager().executePendingTransactions();
            DialogFragment dialog = (DialogFragment) first.getFragmentManager().findFragmentByTag("");
            assertTrue(dialog.getDialog().isShowing());
            // While the dialog shows, no screen has started yet, because the start waits for work
            // queued on the looper.
            assertNull(nextStarted(first));
            // After idle() the queued answer has run: this button's screen has started and the
            // dialog is gone, so the next pass of the loop starts clean.
            idle();
            assertEquals(screens[i].getName(), nextStarted(first).getComponent().getClassName());
            assertNull(first.getFragmentManager().findFragmentByTag(""));
        }
        // A plain new View has no id that onClick knows, so the click must show no dialog and
        // start nothing.
        first.onClick(new View(first));
        idle();
        assertNull(first.getFragmentManager().findFragmentByTag(""));
        assertNull(nextStarted(first));
    }

    @Test
    public void theDialPadKeysDeleteAndCall() {
        Voicecalldialer_ActivityDialpad pad = open(R.id.dialo_pad, Voicecalldialer_ActivityDialpad.class);
        TextView input = pad.findViewById(R.id.dial_pad_inputtext);
        // Calling with an empty input only shows the toast, in the app's own spelling, and places
        // no call.
        pad.findViewById(R.id.call_img1).performClick();
        assertEquals("Plese enter number!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(pad));
        // The keys 5, 0, 9, star and hash append their characters in click order.
        for (int key : new int[]{R.id.b5, R.id.b0, R.id.b9, R.id.b_str, R.id.b_has}) pad.findViewById(key).performClick();
        assertEquals("509*#", input.getText().toString());
        pad.findViewById(R.id.call_img1).performClick();
        // The call intent carries the typed text unchanged, star and hash included, as its
        // scheme-specific part.
        assertEquals("509*#", nextStarted(pad).getData().getSchemeSpecificPart());
        // A short press on delete drops only the last character, so "509*#" becomes "509*".
        pad.findViewById(R.id.dial_pad_delete).performClick();
        assertEquals("509*", input.getText().toString());
        pad.findViewById(R.id.call_img1).performClick();
        assertEquals(Uri.parse("tel:509*"), nextStarted(pad).getData());
        // A long press clears the whole input; a second long press on the already empty input only
        // shows the "Empty.." toast.
        pad.findViewById(R.id.dial_pad_delete).performLongClick();
        assertEquals("", input.getText().toString());
        pad.findViewById(R.id.dial_pad_delete).performLongClick();
        assertEquals("Empty..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addContactShowsOnlyForAnUnknownNumberAndOpensTheEditor() {
        addSampleContacts();
        Voicecalldialer_ActivityDialpad pad = open(R.id.dialo_pad, Voicecalldialer_ActivityDialpad.class);
        View add = pad.findViewById(R.id.add_contact);
        // The add button starts hidden and stays hidden for 5550103, which is Carol White's
        // number.
        assertEquals(View.INVISIBLE, add.getVisibility());
        ((TextView) pad.findViewById(R.id.dial_pad_inputtext)).setText("5550103");
        assertEquals(View.INVISIBLE, add.getVisibility());
        // Key 1 makes the input 55501031, which matches no contact, so the add button appears.
        pad.findViewById(R.id.b1).performClick();
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        // The editor intent inserts a new contact and passes the whole typed number as its phone
        // extra.
        Intent editor = nextStarted(pad);
        assertEquals(Intent.ACTION_INSERT, editor.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_TYPE, editor.getType());
        assertEquals("55501031", editor.getStringExtra(ContactsContract.Intents.Insert.PHONE));
    }

    @Test
    public void aSpokenNameOnTheDialPadBecomesItsNumber() {
        addSampleContacts();
        Voicecalldialer_ActivityDialpad pad = open(R.id.dialo_pad, Voicecalldialer_ActivityDialpad.class);
        pad.findViewById(R.id.mic_img).performClick();
        // The lower-case spoken name still matches Carol White, and her number replaces the input
        // text.
        speak(pad, "carol white");
        assertEquals("5550103", ((TextView) pad.findViewById(R.id.dial_pad_inputtext)).getText().toString());
    }

    @Test
    public void settingsShowBothListsAToleranceLabelAndBackLeaves() {
        Voicecalldialer_ActivitySettings settings = open(R.id.btn_settings, Voicecalldialer_ActivitySettings.class);
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.frm);
        assertTrue(fragment.findPreference("key_time_before_call") instanceof ListPreference);
        ListPreference tolerance = (ListPreference) fragment.findPreference("key_search_tolerance");
        // The tolerance summary follows the value: 0.7 gives the high-tolerance label and 0.5
        // gives the low one.
        tolerance.setValue("0.7");
        assertEquals(settings.getString(R.string.high_tolerance), tolerance.getSummary());
        tolerance.setValue("0.5");
        assertEquals(settings.getString(R.string.low_tolerance), tolerance.getSummary());
        // Back finishes the settings screen instead of leaving it open.
        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theVoiceTestShowsThePhrase() {
        Activity test = open(R.id.btn_test, Voicecalldialer_ActivityVoiceTest.class);
        test.findViewById(R.id.mic).performClick();
        // The recognised phrase is shown exactly as spoken.
        speak(test, "hello there");
        assertEquals("hello there", ((TextView) test.findViewById(R.id.phrase)).getText().toString());
    }

    @Test
    public void speechToTextSendsItsTextAsAnSms() {
        Activity stt = open(R.id.btn_sms, Voicecalldialer_ActivitySpeechToText.class);
        // Sending with no text only shows the empty-message toast and starts no intent.
        stt.findViewById(R.id.send).performClick();
        assertEquals(stt.getString(R.string.empty_message), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(stt));
        stt.findViewById(R.id.mic).performClick();
        speak(stt, "see you at six");
        stt.findViewById(R.id.send).performClick();
        // After speaking, send starts an ACTION_SENDTO intent that carries the spoken text in the
        // sms_body extra.
        Intent sms = nextStarted(stt);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("see you at six", sms.getStringExtra("sms_body"));
    }
}
