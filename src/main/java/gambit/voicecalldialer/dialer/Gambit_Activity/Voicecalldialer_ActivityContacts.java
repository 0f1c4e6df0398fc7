/*
 * Contacts screen built from a ViewPager of contact tabs, a search box and a blinking voice
 * button. Typed text goes to whichever fragment the pager adapter reports as current, which either
 * restores or filters its list. Voice input launches the system speech recognizer; on its result
 * the top transcript filters the whole contact repository and the list is posted on the default
 * EventBus for subscribers to show. Switching pages clears focus, the keyboard and the search
 * text, and shows the voice button only on the first page. Tapping a contact opens a tel uri; a
 * long press opens an SMS intent.
 */
package gambit.voicecalldialer.dialer.Gambit_Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import adapter.ContactsPagerAdapter;

import gambit.voicecalldialer.dialer.Gambit_Fragment.ContactBaseFragment;
import gambit.voicecalldialer.dialer.Gambit_Fragment.SearchableFragment;
import gambit.voicecalldialer.dialer.R;

import helper.ContactsFilteredEvent;
import helper.ContactsHelper;
import helper.IntentHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import util.ContactInfo;
import util.ContactRepository;

public class Voicecalldialer_ActivityContacts extends AppCompatActivity implements ContactBaseFragment.ContactSelectionListener, ViewPager.OnPageChangeListener {

    /**
     * Loaded once in onCreate and restarted on the voice button whenever page 0 is selected again.
     */
    Animation blinkAnimation;

    /**
     * The voice button of this screen, set in onCreate.
     */
    public ImageView fabView;

    private TabLayout tabLayout;

    private ViewPager viewPager;

    private EditText searchEditText;

    /**
     * Looked up again from the adapter on every search change; it is not kept in step with page
     * changes.
     */
    private SearchableFragment currentFragment;
    private ContactsHelper contactsHelper;

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        // Must exist before the button starts it below; the same instance is reused when page 0 is
        // reselected.
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        contactsHelper = new ContactsHelper(this);

        fabView = findViewById(R.id.fab);
        fabView.startAnimation(blinkAnimation);


        fabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startVoiceRecognition();
            }
        });
        viewPager = findViewById(R.id.viewpager);

        viewPager.setAdapter(new ContactsPagerAdapter(x(), getApplicationContext()));

        tabLayout = findViewById(R.id.tabs);
        // The tabs view may be absent from the layout; the pager then still works, just without
        // tabs.
        if (tabLayout != null) tabLayout.setupWithViewPager(viewPager);

        viewPager.c(this);

        searchEditText = findViewById(R.id.et_search);

        // Only afterTextChanged acts, so every edit, including the programmatic clear on page
        // change, runs a search pass.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onSearchChanged(s);
            }
        });

    }


    /**
     * Empty text restores the full list; any other text filters it, so a lone space filters by "
     * ". If the adapter reports no current fragment, nothing happens.
     */
    public void onSearchChanged(Editable s) {
        String searchString = s.toString();
        currentFragment = (SearchableFragment) ((ContactsPagerAdapter)
                viewPager.getAdapter()).getCurrentFragment();
        if (currentFragment == null) return;
        if (searchString.equals(""))
            currentFragment.refreshContacts();
        else
            currentFragment.filterContacts(searchString);

    }

    /**
     * Clearing focus on the window's root takes focus away from the search field.
     */
    private void clearDecorFocus() {
        this.getWindow().getDecorView().clearFocus();
    }

    /**
     * Needs a focused view for its window token; with a null activity or no focused view it does
     * nothing.
     */
    public void hideSoftInput(Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            if (activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    @SuppressLint("WrongConstant")
    public void startVoiceRecognition() {

        // Asks for free-form recognition in the device's default locale tag; the transcript comes
        // back to onActivityResult under request code 1.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_something));
        try {
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            // Shown when no app on the device can handle the recognition intent.
            Toast.makeText(getApplicationContext(),
                    "Sorry! Speech recognition is not supported in this device.",
                    Toast.LENGTH_SHORT).show();
        } catch (SecurityException e) {
            // A SecurityException from the launch gets the same message as a missing recognizer.
            Toast.makeText(getApplicationContext(),
                    "Sorry! Speech recognition is not supported in this device.",
                    Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the voice search, is handled here.
        switch (requestCode) {
            case 1: {
                if (resultCode == RESULT_OK && null
                        != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(
                            RecognizerIntent.EXTRA_RESULTS);
                    // The first, top-ranked transcript is the query, and it is matched against all
                    // contacts in the repository, not only the current tab.
                    List<ContactInfo> filteredList = contactsHelper.filterContacts(ContactRepository.getInstance().getAllContacts(), result.get(0));
                    // The filtered list is only posted on the bus; this activity keeps no copy of
                    // it.
                    EventBus.getDefault().post(new ContactsFilteredEvent(filteredList));
                }
                break;
            }

        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Resets the search state on each call: clears focus, hides the keyboard and empties the
     * search text, which through the watcher refreshes the current fragment. Index 0 shows the
     * blinking button, 1 or 2 hide it, and any other index leaves it unchanged.
     */
    @Override
    public void j(int index) {
        clearDecorFocus();
        hideSoftInput(this);
        if (searchEditText != null)
            searchEditText.setText("");
        // the voice button is shown only for index 0
        if (index == 0) {
            fabView.startAnimation(blinkAnimation);
            fabView.setVisibility(View.VISIBLE);
        } else if (index == 1 ||
                index == 2) {
            fabView.clearAnimation();
            fabView.setVisibility(View.GONE);
        }

    }

    @Override
    public void f(int position) {

    }

    @Override
    public void onContactClicked(ContactInfo contactInfo) {
        // The number goes into a tel uri under ACTION_VIEW, so the handling app receives it rather
        // than a direct call request; both screens fade during the transition.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("tel", contactInfo.getPhoneNumber(), null)));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onContactLongClicked(ContactInfo contactInfo) {
        try {
            // If no app can take the SMS intent, a short toast is shown instead.
            startActivity(IntentHelper.createSmsIntent(contactInfo.getPhoneNumber()));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.invalid_sms_app, Toast.LENGTH_SHORT).show();
        }
    }


}
