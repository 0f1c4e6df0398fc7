/*
 * Abstract base that every screen test extends. Before each test it installs the contacts provider
 * and empties the shared ContactRepository. Its helpers drive the app the way a user and the
 * device would, from inserting contact rows to answering the speech recognizer's request.
 */
package gambit.voicecalldialer.dialer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.speech.RecognizerIntent;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import device.ContactsProvider;
import gambit.voicecalldialer.dialer.Gambit_Activity.Voicecalldialer_ActivityFirst;
import util.ContactRepository;

/** The device's part of the tests: the contacts stand-in, a few contacts, and the app started from its first screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void device() {
        Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
        // ContactRepository is one static instance, so without this reset, lists loaded by an
        // earlier test would carry over; afterwards both needs methods are true and the results
        // list is empty.
        ContactRepository.getInstance().setAllContacts(null);
        ContactRepository.getInstance().setFavorites(null);
        ContactRepository.getInstance().getSearchResults().clear();
    }

    protected void addContact(String name, String number, boolean starred, String photoUri) {
        ContentValues values = new ContentValues();
        values.put(Phone.DISPLAY_NAME, name);
        values.put(Phone.NUMBER, number);
        values.put(Phone.STARRED, starred ? 1 : 0);
        // A null photo uri is stored as a null value, the case where the adapter keeps its
        // placeholder.
        values.put(Phone.PHOTO_URI, photoUri);
        app.getContentResolver().insert(Phone.CONTENT_URI, values);
    }

    /**
     * Five contacts, two of them starred, inserted out of alphabetical order.
     */
    protected void addSampleContacts() {
        addContact("Eve Adams", "5550105", false, null);
        addContact("Alice Smith", "5550101", true, null);
        addContact("Carol White", "5550103", false, null);
        addContact("Dan Brown", "5550104", true, null);
        addContact("Bob Jones", "5550102", false, null);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent nextStarted(Activity activity) {
        // Takes the next intent the activity started and removes it from the queue; null when
        // there is none.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the first screen and opens the screen behind one of its buttons, as the app does. */
    protected <T extends Activity> T open(int buttonId, Class<T> screen) {
        Activity first = Robolectric.buildActivity(Voicecalldialer_ActivityFirst.class).setup().get();
        first.findViewById(buttonId).performClick();
        idle();
        Intent next = nextStarted(first);
        // Fails unless the first intent started by the click names the expected screen; that same
        // intent then builds the screen, so any extras carry over.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Answers the speech recognizer that the activity started last with these phrases (null: cancelled). */
    protected static void speak(Activity activity, String... phrases) {
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList(phrases)));
        // With no phrases the reply is RESULT_CANCELED, though the intent still carries an empty
        // results list.
        shadowOf(activity).receiveResult(asked, phrases.length > 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
    }
}
