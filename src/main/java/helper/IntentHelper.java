/*
 * The smsto uri comes from fromParts, which encodes the number, so a # in it stays part of the
 * number.
 */
package helper;

import android.content.Intent;
import android.net.Uri;

public class IntentHelper {
    // Opens the SMS app for that number
    public static Intent createSmsIntent(String number) {
        return new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null));
    }
}
