/*
 * Reuses the parent's recognition flow with its own layout by overriding getLayoutId and
 * showResult, so each recognized phrase replaces the text of an editable message field that can be
 * changed before sending.
 */
package gambit.voicecalldialer.dialer.Gambit_Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import gambit.voicecalldialer.dialer.R;

import helper.IntentHelper;

// The recognized text goes into a message; with STT = 1 a send button opens the SMS app with it
public class Voicecalldialer_ActivitySpeechToText extends Voicecalldialer_ActivityVoiceTest {
    private EditText message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up only after super.onCreate, which is where the layout gets set.
        message = findViewById(R.id.message);
        Button send = findViewById(R.id.send);
        // A missing extra counts as 0, so the button is gone unless a caller asks for it.
        send.setVisibility(getIntent().getIntExtra("STT", 0) == 1 ? View.VISIBLE : View.GONE);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_speech_to_text;
    }

    @Override
    protected void showResult(String text) {
        message.setText(text);
    }

    private void sendMessage() {
        String text = message.getText().toString();
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.empty_message, Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty number yields a bare smsto uri with no recipient; the text travels in the
        // sms_body extra.
        Intent intent = IntentHelper.createSmsIntent("");
        intent.putExtra("sms_body", text);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.invalid_sms_app, Toast.LENGTH_SHORT).show();
        }
    }
}
