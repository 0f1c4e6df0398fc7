/*
 * Starts the platform speech recognizer from a mic button and shows the first phrase it returns.
 * Subclasses change the layout through getLayoutId and the display through showResult. Both are
 * called from this class, so a subclass layout still needs a view with id mic.
 */
package gambit.voicecalldialer.dialer.Gambit_Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import gambit.voicecalldialer.dialer.R;

// The mic starts speech recognition and the first recognized phrase is shown
public class Voicecalldialer_ActivityVoiceTest extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called from onCreate before any code in a subclass's own onCreate runs, so an override
        // cannot depend on fields that the subclass sets there.
        setContentView(getLayoutId());
        findViewById(R.id.mic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startVoiceRecognition();
            }
        });
    }

    protected int getLayoutId() {
        return R.layout.activity_voice_test;
    }

    public void startVoiceRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_something));
        try {
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(),
                    "Sorry! Speech recognition is not supported in this device.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 pairs this with the start call above; a cancelled or failed recognition,
        // or a null intent, changes nothing.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            showResult(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0));
        }
    }

    /**
     * The default display needs a TextView with id phrase in the layout.
     */
    protected void showResult(String text) {
        ((TextView) findViewById(R.id.phrase)).setText(text);
    }
}
