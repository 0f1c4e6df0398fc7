/*
 * Dial pad screen: twelve key buttons append characters to a TextView, delete removes one
 * character (or all of them on a long press), and the call button sends the text as a tel uri.
 * Each text change shows an add-contact button for non-empty input, then hides it again if a phone
 * lookup finds a saved contact with that number. The mic button starts an in-process
 * SpeechRecognizer and also launches the recognizer activity under request code 2.
 * onActivityResult then releases the recognizer, looks up a number by the spoken name, and writes
 * either that number or the raw transcript into the input. Request code 1 fills the input with the
 * first phone number of a returned contact.
 */
package gambit.voicecalldialer.dialer.Gambit_Activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import gambit.voicecalldialer.dialer.R;

import java.util.ArrayList;

public class Voicecalldialer_ActivityDialpad extends AppCompatActivity {
    /**
     * Holds the last name found by lookupDisplayName; a lookup that finds nothing returns this
     * older value, "" before any match.
     */
    private String contactName = "";
    TextView inputText;
    /**
     * Copy of the input text taken just before each appended character.
     */
    String lastInput;
    ImageView
            deleteButton,
            callButton,
            micButton,
            addContactButton,
            addContactBackground,
            digitButton0,
            digitButton1,
            digitButton2,
            digitButton3,
            digitButton4,
            digitButton5,
            digitButton6,
            digitButton7,
            digitButton8,
            digitButton9,
            starButton,
            hashButton;
    /**
     * Transcripts from the latest request-code 2 result; only the first entry is used.
     */
    ArrayList<String> speechResults;
    RecognitionListener recognitionListener;
    /**
     * Replaced by a new recognizer on every mic click and released in the request-code 2 branch of
     * onActivityResult.
     */
    SpeechRecognizer speechRecognizer;
    Intent speechIntent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, and setupViews is what calls
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setupViews(); // Set up UI widgets
    }

    @SuppressLint("WrongConstant")
    private void setupViews() {
        setContentView(R.layout.activity_dialpad);

        inputText = findViewById(R.id.dial_pad_inputtext);
        deleteButton = findViewById(R.id.dial_pad_delete);
        addContactButton = findViewById(R.id.add_contact);
        micButton = findViewById(R.id.mic_img);
        // The button stays hidden until text is entered.
        addContactButton.setVisibility(View.INVISIBLE);
        addContactBackground = findViewById(R.id.add_contact_bg);
        // Scales between full size and 90% about the view's centre.
        ScaleAnimation expandAnim = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // The setters below change the same animation object after it is attached, giving a
        // one-second pulse that reverses and repeats forever.
        micButton.startAnimation(expandAnim);
        expandAnim.setDuration(1000);
        expandAnim.setInterpolator(new LinearInterpolator());
        expandAnim.setRepeatCount(Animation.INFINITE);
        expandAnim.setRepeatMode(Animation.REVERSE);

        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("LongLogTag")
            public void onClick(View view) {
                // The listener passed below is the one assigned further down in setupViews; by the
                // time a click can happen it is no longer null.
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getApplicationContext());

                speechRecognizer.setRecognitionListener(recognitionListener);

                speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                // Language is fixed to en_US, whatever the device locale.
                speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en_US");
                speechIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
                        Voicecalldialer_ActivityDialpad.class.getPackage().getName());

                speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak Now...");

                // The in-process listener only logs, so the transcript actually used comes from
                // the activity result below.
                speechRecognizer.startListening(speechIntent);

                try {
                    // The result arrives in onActivityResult under request code 2.
                    startActivityForResult(speechIntent, 2);
                } catch (Exception e) {
                    // Any launch failure is logged and reported with a toast.
                    Log.e("Speech recognizer intent", e.toString());
                    Toast.makeText(getApplicationContext(), "Your device is not registered with TextToSpeech engine, please register through your device settings.", Toast.LENGTH_SHORT).show();
                }

            }
        });


        // Every callback is empty except onResults, which only logs the recognized list.
        recognitionListener = new RecognitionListener() {

            @Override
            public void onReadyForSpeech(Bundle params) {

            }

            @Override
            public void onBeginningOfSpeech() {

            }

            @Override
            public void onRmsChanged(float rmsdB) {

            }

            @Override
            public void onBufferReceived(byte[] buffer) {

            }

            @Override
            public void onEndOfSpeech() {

            }

            @Override
            public void onError(int error) {

            }
            @Override
            public void onEvent(int eventType, Bundle params) {

            }
            @Override
            public void onResults(Bundle bundle) {
                Log.d("SPEECH RESULTS", ">>> onResults" + bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).
                        toString());

            }

            @Override
            public void onPartialResults(Bundle partialResults) {

            }


        };

        inputText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the view's own text rather than s. Empty input hides the button; otherwise
                // it is shown first and the lookup may hide it again, e.g. typing a saved
                // contact's full number ends with it hidden.
                if (inputText.getText().length() == 0) {
                    addContactButton.setVisibility(View.INVISIBLE);
                } else {
                    addContactButton.setVisibility(View.VISIBLE);
                    updateAddContactVisibility(inputText.getText().toString());
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        deleteButton.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                // Clears all text, or shows a toast if it is already empty.
                if (inputText.length() != 0)
                    inputText.setText("");
                else
                    Toast.makeText(Voicecalldialer_ActivityDialpad.this, "Empty..", Toast.LENGTH_SHORT).show();
                // Returning false leaves the long press unconsumed, so the single-character delete
                // may also run; on the now empty text it does nothing.
                return false;
            }
        });

        addContactButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String contactStr = inputText.getText().toString();
                // Opens the system insert-contact screen with the typed text prefilled as the
                // phone number.
                Intent intentAddContact = new Intent(Intent.ACTION_INSERT);
                intentAddContact.setType(ContactsContract.Contacts.CONTENT_TYPE);
                intentAddContact.putExtra(ContactsContract.Intents.Insert.PHONE, contactStr);
                startActivity(intentAddContact);
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Drops the last character, e.g. "123" becomes "12"; empty text is left alone.
                if (inputText.getText().length() != 0)
                    inputText.setText(inputText.getText().toString().substring(0, inputText.getText().length() - 1));
            }
        });

        digitButton1 = findViewById(R.id.b1);
        digitButton2 = findViewById(R.id.b2);
        digitButton3 = findViewById(R.id.b3);
        digitButton4 = findViewById(R.id.b4);
        digitButton5 = findViewById(R.id.b5);
        digitButton6 = findViewById(R.id.b6);
        digitButton7 = findViewById(R.id.b7);
        digitButton8 = findViewById(R.id.b8);
        digitButton9 = findViewById(R.id.b9);
        digitButton0 = findViewById(R.id.b0);
        starButton = findViewById(R.id.b_str);
        hashButton = findViewById(R.id.b_has);



        callButton = findViewById(R.id.call_img1);

        callButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Blocks an empty call with a toast before any intent is built.
                if (inputText.getText().length() == 0) {
                    Toast.makeText(getApplicationContext(), "Plese enter number!", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Uri.fromParts encodes the number part, so "*" and "#" from the keypad reach the
                // handling app as data rather than uri syntax.
                intent.setData(Uri.fromParts("tel", inputText.getText().toString(), null));
                startActivity(intent);

            }
        });

        // Each key appends its own character through appendDigit; the same pattern repeats for
        // every key below.
        digitButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Voicecalldialer_ActivityDialpad.this.appendDigit("1");
            }
        });
        digitButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Voicecalldialer_ActivityDialpad.this.appendDigit("2");
            }
        });
        digitButton3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Voicecalldialer_ActivityDialpad.this.appendDigit("3");
            }
        });
        digitButton4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Voicecalldialer_ActivityDialpad.this.appendDigit("4");
            }
        });
        digitButton5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Voicecalldialer_ActivityDialpad.this.appendDigit("5");
            }
        });
        digitButton6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Voicecalldialer_ActivityDialpad.this.appendDigit("6");
            }
        });
        digitButton7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Voicecalldialer_ActivityDialpad.this.appendDigit("7");
            }
        });
        digitButton8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Voicecalldialer_ActivityDialpad.this.appendDigit("8");
            }
        });
        digitButton9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Voicecalldialer_ActivityDialpad.this.appendDigit("9");
            }
        });
        digitButton0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Voicecalldialer_ActivityDialpad.this.appendDigit("0");
            }
        });
        starButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Voicecalldialer_ActivityDialpad.this.appendDigit("*");
            }
        });
        hashButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Voicecalldialer_ActivityDialpad.this.appendDigit("#");
            }
        });


    }

    @SuppressLint("WrongConstant")
    public void updateAddContactVisibility(String num) {
        // Any exception from the query is swallowed, leaving the button as the caller set it.
        try {
            Cursor cur = this.getContentResolver().query(
                    Uri.withAppendedPath(
                            ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(num)),
                    new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID}, null, null,
                    ContactsContract.PhoneLookup.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
            if (cur != null) {
                // A single matching row is enough to hide the button; with no rows the caller's
                // visibility stands.
                if (cur.moveToFirst()) {
                    String name =
                            cur.getString(cur.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME));
                    addContactButton.setVisibility(View.INVISIBLE);
                }
                cur.close();
            }
        } catch (Exception e) {
        }
    }

    public String lookupDisplayName(String phoneNumber) {
        // API levels from ECLAIR on use the phone_lookup uri with the display_name column; older
        // ones use the contacts filter uri with the name column.
        Uri queryUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR ? Uri.parse("content://com.android.contacts/phone_lookup") : Uri.parse("content://contacts/phones/filter");
        String projection[] = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR ? new String[]{
                "display_name"} : new String[]{
                "name"};
        Cursor cursor;
        try {
            cursor = getContentResolver().query(Uri.withAppendedPath(queryUri, Uri.encode(phoneNumber)), projection, null, null, null);
            // Takes only the first row; with no row, or on an exception (printed), contactName
            // keeps its earlier value.
            if (cursor.moveToFirst()) {
                contactName = cursor.getString(0);
            }
            cursor.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return contactName;
    }


    /**
     * Finds the first contact whose display name contains the spoken text, e.g. "ann" matches
     * "Joanna", and returns that contact's number, or "Unsaved" when none match; it never returns
     * null.
     */
    public String findPhoneNumberByName(String spokenName, Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        String result = null;
        // The name is passed as a bound argument inside "%...%", so any % or _ in the spoken text
        // acts as a wildcard. No sort order is given, so which of several matches comes first is
        // up to the provider.
        Cursor phones = contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.Contacts.DISPLAY_NAME + " like ?", new String[]{"%" + spokenName + "%"}, null);

        if (phones.moveToFirst()) {
            result = phones.getString(0);
        }
        phones.close();  // close cursor
        // With no match the literal "Unsaved" is returned; looking it up as a number then seldom
        // finds a name, so the transcript is used instead.
        if (result == null) {
            result = "Unsaved";
        }
        return result;
    }


    public void appendDigit(String str) {
        // Both branches give the same text: "12" plus "3" becomes "123", and empty plus "3"
        // becomes "3". The text is re-centred after each key.
        int inputLen = inputText.getText().length();
        lastInput = inputText.getText().toString();
        if (inputLen == 0) {
            inputText.setText(str);
        } else {
            inputText.setText(lastInput + str);
        }
        inputText.setGravity(Gravity.CENTER);
    }

    /**
     * Upper-cases the first character and lower-cases the rest in the default locale, e.g. "jOHN"
     * becomes "John" and "mary ann" becomes "Mary ann"; empty input returns "".
     */
    public String capitalize(final String s) {
        if (s.length() == 0) return "";
        if (s.length() == 1) return s.toUpperCase();
        return s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        String contactNumber = "";
        switch (reqCode) {

            // Request code 1 expects a contact uri in the result and reads that contact's _ID and
            // HAS_PHONE_NUMBER columns from its first row.
            case 1:
                if (resultCode == RESULT_OK) {
                    Uri contactData = data.getData();
                    Cursor c = managedQuery(contactData, null, null, null, null);
                    if (c.moveToFirst()) {
                        String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        // Phone rows are queried only when the contact has a number, flagged as
                        // "1".
                        if (hasPhone.equalsIgnoreCase("1")) {
                            Cursor phones = getContentResolver().query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                            // Only the first phone row of that contact is used, and its number
                            // replaces the input text.
                            phones.moveToFirst();
                            contactNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            inputText.setText(contactNumber);
                        }
                    }
                }
                break;

            case 2:
                try {

                    // Stops and releases the recognizer started by the mic click; any exception
                    // here is ignored.
                    speechRecognizer.stopListening();
                    speechRecognizer.cancel();
                    speechRecognizer.destroy();
                } catch (Exception exp) {
                }


                if ((reqCode == 2) && (resultCode == RESULT_OK)) {
                    speechResults = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Example: "john" matches a contact named "John", whose number is returned.
                    // Looking that number up gives "John", and "John" equals capitalize("john"),
                    // so the number is written into the input.
                    String number = findPhoneNumberByName(speechResults.get(0), Voicecalldialer_ActivityDialpad.this);
                    if (number == null) return;
                    String name = capitalize(lookupDisplayName(number));
                    String voicedName = capitalize(speechResults.get(0));
                    // If the names differ, e.g. the contact is "John Smith" but the speaker said
                    // "john", the raw transcript "john" is written instead of the number.
                    if (name.equals(voicedName))
                        inputText.setText(number);
                    else inputText.setText(speechResults.get(0));
                }
                break;
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
