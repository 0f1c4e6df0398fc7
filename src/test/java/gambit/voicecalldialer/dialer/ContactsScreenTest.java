/*
 * Drives the contacts screen after opening it from the first screen's start button. It covers the
 * three pages and their lists, typed filtering, voice search at two tolerance settings, the
 * missing-recognizer toast, call and SMS intents from a row, and a photo decoded into its row.
 * Rows are read from the views, so only rows the RecyclerView has laid out count.
 */
package gambit.voicecalldialer.dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import gambit.voicecalldialer.dialer.Gambit_Activity.Voicecalldialer_ActivityContacts;

public class ContactsScreenTest extends AppTest {

    private Voicecalldialer_ActivityContacts openContacts() {
        addSampleContacts();
        return open(R.id.btn_start, Voicecalldialer_ActivityContacts.class);
    }

    /**
     * Switches page by clicking the tab view at that index among the tabs container's children.
     */
    private static void page(Voicecalldialer_ActivityContacts activity, int index) {
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(index).performClick();
    }

    /**
     * Reads the name text of each attached child of the list with id rv_all, in on-screen order.
     */
    private static List<String> rows(Voicecalldialer_ActivityContacts activity) {
        ViewGroup list = activity.findViewById(R.id.rv_all);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.contact_name)).getText().toString());
        }
        return names;
    }

    private static View row(Voicecalldialer_ActivityContacts activity, int index) {
        return ((ViewGroup) activity.findViewById(R.id.rv_all)).getChildAt(index);
    }

    @Test
    public void theThreePagesShowTheirLists() {
        Voicecalldialer_ActivityContacts activity = openContacts();
        // Page 0 starts with no voice results and the tap hint visible.
        assertEquals(List.of(), rows(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tap_to).getVisibility());
        page(activity, 1);
        // The all-contacts page shows the five names sorted, with an empty row at index 4;
        // clicking that blank row must start nothing.
        assertEquals(Arrays.asList("Alice Smith", "Bob Jones", "Carol White", "Dan Brown", "", "Eve Adams"), rows(activity));
        row(activity, 4).performClick();
        assertEquals(null, nextStarted(activity));
        // A pager re-shows a page by detaching and attaching the same fragment
        android.app.Fragment all = activity.getFragmentManager().findFragmentById(R.id.viewpager);
        activity.getFragmentManager().beginTransaction().detach(all).commitNow();
        activity.getFragmentManager().beginTransaction().attach(all).commitNow();
        // After the detach and attach the page still has all six rows, the blank one included.
        assertEquals(6, rows(activity).size());
        page(activity, 2);
        // The favorites page shows only the two starred contacts.
        assertEquals(Arrays.asList("Alice Smith", "Dan Brown"), rows(activity));
    }

    @Test
    public void typingFiltersThePageShownAndClearingRestoresIt() {
        Voicecalldialer_ActivityContacts activity = openContacts();
        page(activity, 1);
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("O");
        // Typing O keeps the three names containing an o in either case.
        assertEquals(Arrays.asList("Bob Jones", "Carol White", "Dan Brown"), rows(activity));
        search.setText("");
        // Clearing the text gives five rows, with no blank row among them.
        assertEquals(Arrays.asList("Alice Smith", "Bob Jones", "Carol White", "Dan Brown", "Eve Adams"), rows(activity));
    }

    @Test
    public void aChangeOfPageClearsTheSearchAndShowsTheMicOnPageZeroOnly() {
        Voicecalldialer_ActivityContacts activity = openContacts();
        page(activity, 2);
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("dan");
        assertEquals(View.GONE, activity.findViewById(R.id.fab).getVisibility());
        page(activity, 1);
        // Moving from page 2 to page 1 empties the search box, and the full six-row list returns.
        assertEquals("", search.getText().toString());
        assertEquals(6, rows(activity).size());
        page(activity, 0);
        // The mic is gone on the other pages and visible again on page 0.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab).getVisibility());
    }

    @Test
    public void aVoiceResultFillsTheResultsPageAsTheToleranceAllows() {
        Voicecalldialer_ActivityContacts activity = openContacts();
        activity.findViewById(R.id.fab).performClick();
        // A cancelled recognition leaves the results page empty.
        speak(activity);
        assertEquals(List.of(), rows(activity));
        activity.findViewById(R.id.fab).performClick();
        speak(activity, "dann");
        // At the default 0.6, dann matches the word dan (1/4 = 0.25) and adams (3/5 = 0.6); every
        // other word scores 0.8 or more.
        assertEquals(Arrays.asList("Dan Brown", "Eve Adams"), rows(activity));
        // Once results exist, both hint views become INVISIBLE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tap_to).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.start_search).getVisibility());
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("eve");
        // Typing narrows the results page too, and clearing the text brings both results back.
        assertEquals(List.of("Eve Adams"), rows(activity));
        search.setText("");
        assertEquals(Arrays.asList("Dan Brown", "Eve Adams"), rows(activity));

        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("key_search_tolerance", "0.5").commit();
        activity.findViewById(R.id.fab).performClick();
        speak(activity, "dann");
        // At 0.5, adams (0.6) no longer passes, leaving only the dan match.
        assertEquals(List.of("Dan Brown"), rows(activity));
    }

    @Test
    public void withoutARecognizerTheMicShowsAToast() {
        Voicecalldialer_ActivityContacts activity = openContacts();
        // Makes Robolectric throw ActivityNotFoundException for intents that no activity resolves,
        // so starting the recognizer lands in the catch that shows this toast.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.fab).performClick();
        assertEquals("Sorry! Speech recognition is not supported in this device.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTapCallsAndALongPressOpensTheSmsApp() {
        // Its number contains #, which both intent uris below must keep.
        addContact("Ann Ext", "5550100#7", true, null);
        Voicecalldialer_ActivityContacts activity = openContacts();
        page(activity, 2);
        row(activity, 1).performClick();
        Intent call = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals(Uri.fromParts("tel", "5550100#7", null), call.getData());
        row(activity, 1).performLongClick();
        Intent sms = nextStarted(activity);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals(Uri.fromParts("smsto", "5550100#7", null), sms.getData());

        // From here no SMS app resolves, so the long press must end in the invalid_sms_app toast.
        shadowOf(app).checkActivities(true);
        row(activity, 0).performLongClick();
        assertEquals(app.getString(R.string.invalid_sms_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aContactsPhotoShowsInItsRow() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        // A black 7x5 PNG, so a bitmap width of 7 shows the row's image came from this file.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", photo);
        addContact("Zoe Photo", "5550199", true, Uri.fromFile(photo).toString());
        addContact("Yan NoPhoto", "5550198", true, null);
        // No sample contacts here: the favorites page holds just these two.
        Voicecalldialer_ActivityContacts activity = open(R.id.btn_start, Voicecalldialer_ActivityContacts.class);
        page(activity, 2);
        ImageView withPhoto = row(activity, 1).findViewById(R.id.contact_photo);
        assertEquals(7, ((BitmapDrawable) withPhoto.getDrawable()).getBitmap().getWidth());
        ImageView placeholder = row(activity, 0).findViewById(R.id.contact_photo);
        // The contact without a photo keeps the layout's own drawable, which is not a
        // BitmapDrawable.
        assertTrue(!(placeholder.getDrawable() instanceof BitmapDrawable));
    }
}
