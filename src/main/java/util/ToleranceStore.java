/*
 * Reads the tolerance as a string preference and parses it; a stored value that is not a number
 * makes parseFloat throw NumberFormatException.
 */
package util;

import android.content.Context;
import android.preference.PreferenceManager;

import gambit.voicecalldialer.dialer.R;

public class ToleranceStore {
    // The search tolerance setting ("0.5", "0.6" or "0.7"), 0.6 when unset
    public static float getTolerance(Context context) {
        return Float.parseFloat(PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.key_search_tolerance), "0.6"));
    }
}
