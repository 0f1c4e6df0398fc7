/*
 * Acts as a launcher screen: each of five image buttons maps to a target activity, and every click
 * first shows a blocking loading dialog while an interstitial ad loads. On creation it also starts
 * two numbered contact loads, 0 for all phone entries and 1 for starred ones. Rows with both a
 * name and a number become ContactInfo objects, which are handed to the shared ContactRepository
 * singleton only when it reports needing that list.
 */
package gambit.voicecalldialer.dialer.Gambit_Activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.l_2;

import gambit.voicecalldialer.dialer.Gambit_Splash.AdUnitIds;
import gambit.voicecalldialer.dialer.Gambit_Splash.LoadingDialog;
import gambit.voicecalldialer.dialer.R;

import java.util.ArrayList;
import java.util.List;

import util.ContactInfo;
import util.ContactRepository;

public class Voicecalldialer_ActivityFirst extends AppCompatActivity implements f0.a.a_2<Cursor>, View.OnClickListener {

    private ImageView btnStart,btnSettings,btnTest, btnSms,btnDialpad;


    /**
     * Column order matters because readContacts reads name, number and photo URI by index 1, 2 and
     * 3, so reordering these columns, or adding any before them, changes what is read.
     */
    public static final String[] CONTACT_PROJECTION = new String[]{ContactsContract.CommonDataKinds.Phone._ID,ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,ContactsContract.CommonDataKinds.Phone.NUMBER,ContactsContract.CommonDataKinds.Phone.PHOTO_URI};
    private List<ContactInfo> allContacts = new ArrayList();
    private List<ContactInfo> favoriteContacts = new ArrayList();

    /**
     * Rows missing a name or a number are skipped, and the photo URI may be null. The list is not
     * cleared first, so each cursor adds to what is already there. On an empty cursor isAfterLast
     * is true at once and the loop never runs. Any exception stops reading and keeps the rows
     * added so far.
     */
    private void readContacts(Cursor cursor, List<ContactInfo> list) {
        if (cursor != null) {
            try {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String nameContact = cursor.getString(1);
                    String numberContact = cursor.getString(2);
                    if(numberContact != null && nameContact != null)
                        list.add(new ContactInfo(nameContact, numberContact,cursor.getString(3)));
                    cursor.moveToNext();
                }
            } catch (Exception e) {
            }
        }
    }


    // Shows an interstitial ad, then starts the given screen once it is closed or failed to load
    public void showAdThenStart(final Intent intent){
        final LoadingDialog dialog=new LoadingDialog();
        // The user cannot dismiss the dialog; it stays up until the U or F callback dismisses it.
        dialog.setCancelable(false);
        dialog.show(getFragmentManager(),"");
        final l_2 interstitialAd = new l_2(this);
        interstitialAd.e(AdUnitIds.interstitialId);
        e_2 adRequest = new e_2.a().d();
        interstitialAd.b(adRequest);
        // The target intent is started only from F, which also logs its numeric code, and from E.
        // U dismisses the dialog and calls h without starting anything, and the other callbacks
        // are empty, so the target opens only if F or E fires.
        interstitialAd.c(new c_2() {

            @Override
            public void U() {
                interstitialAd.h();
                dialog.dismiss();
                Log.e("admob AdLoaded",":-");
            }

            @Override
            public void R() {
            }

            @Override
            public void F(int i) {
                dialog.dismiss();
                Log.e("admob Fail to load",":-"+i);
                startActivity(intent);
            }

            @Override
            public void p() {
            }

            @Override
            public void W() {
            }

            @Override
            public void E() {
                startActivity(intent);
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        btnStart = findViewById(R.id.btn_start);
        btnSettings = findViewById(R.id.btn_settings);
        btnTest = findViewById(R.id.btn_test);
        btnSms = findViewById(R.id.btn_sms);

        btnSettings.setOnClickListener(this);
        btnDialpad = findViewById(R.id.dialo_pad);
        btnDialpad.setOnClickListener(this);
        btnStart.setOnClickListener(this);
        btnTest.setOnClickListener(this);
        btnSms.setOnClickListener(this);
        // The ids 0 and 1 passed here, with this activity as the callback, are the same ids that o
        // and m switch on.
        y().c(0, null, this);
        y().c(1, null, this);
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        Intent mainIntent;

        switch (v.getId()) {
            case R.id.btn_start:
                mainIntent = new Intent(getApplicationContext(), Voicecalldialer_ActivityContacts.class);
                break;
            case R.id.btn_settings:
                mainIntent = new Intent(getApplicationContext(), Voicecalldialer_ActivitySettings.class);
                break;
            case R.id.btn_test:
                mainIntent = new Intent(getApplicationContext(), Voicecalldialer_ActivityVoiceTest.class);
                break;
            case R.id.btn_sms:
                mainIntent = new Intent(getApplicationContext(), Voicecalldialer_ActivitySpeechToText.class);
                mainIntent.putExtra("STT",1);
                break;
            case R.id.dialo_pad:
                mainIntent = new Intent(getApplicationContext(), Voicecalldialer_ActivityDialpad.class);
                break;

            // A click on any other view returns without showing an ad or starting anything.
            default:
                return;

        }
        showAdThenStart(mainIntent);
    }



    @Override
    public g0.c_2<Cursor> o(int id, Bundle args) {
        Uri baseUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        switch (id) {
            case 0: {
                return new g0.b_2(this, baseUri, CONTACT_PROJECTION, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
            }
            case 1: {
                return new g0.b_2(this, baseUri, CONTACT_PROJECTION, ContactsContract.CommonDataKinds.Phone.STARRED + "=?", new String[]{"1"}, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
            }
        }

        return null;
    }

    @Override
    public void m(g0.c_2<Cursor> objectLoader, Cursor data) {
        // The value from j() picks the target list: 0 fills allContacts and 1 fills
        // favoriteContacts. Each list is pushed only when needsAllContacts or needsFavorites
        // returns true.
        switch (objectLoader.j()) {
            case 0: {
                readContacts(data, allContacts);
                if (ContactRepository.getInstance().needsAllContacts())
                    ContactRepository.getInstance().setAllContacts(allContacts);
                break;
            }
            case 1: {
                readContacts(data, favoriteContacts);
                if (ContactRepository.getInstance().needsFavorites())
                    ContactRepository.getInstance().setFavorites(favoriteContacts);
                break;
            }

        }
    }

    @Override
    public void q(g0.c_2<Cursor> objectLoader) {
    }
}
