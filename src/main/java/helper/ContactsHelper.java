/*
 * Fuzzy-matches a spoken phrase against contact names using a length-normalized Levenshtein
 * distance and the tolerance stored in settings.
 */
package helper;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import util.ContactInfo;
import util.ToleranceStore;

public class ContactsHelper {
    private final Context context;

    public ContactsHelper(Context context) {
        this.context = context;
    }

    // Keeps the contacts whose name, or one word of it, is near the phrase
    public List<ContactInfo> filterContacts(List<ContactInfo> contacts, String phrase) {
        float tolerance = ToleranceStore.getTolerance(context);
        String spoken = phrase.toLowerCase();
        List<ContactInfo> matches = new ArrayList<>();
        for (ContactInfo contact : contacts) {
            // Contacts without a name are skipped; matches keep the input order.
            if (contact.getName() == null) continue;
            String name = contact.getName().toLowerCase();
            boolean near = isNear(name, spoken, tolerance);
            // Each word is tried as well as the whole name. With phrase dann at 0.6, the word dan
            // is 1 edit in 4 (0.25) and adams is 3 in 5 (0.6), so both names match.
            for (String word : name.split("\\s+")) {
                near |= isNear(word, spoken, tolerance);
            }
            if (near) matches.add(contact);
        }
        return matches;
    }

    // Near: the edit distance divided by the longer length is at most the tolerance
    private static boolean isNear(String a, String b, float tolerance) {
        // The float cast keeps 1/4 from truncating to 0; two empty strings give 0/0, which is NaN
        // and compares false, so they never count as near.
        return (float) distance(a, b) / Math.max(a.length(), b.length()) <= tolerance;
    }

    // Levenshtein distance, one row at a time
    private static int distance(String a, String b) {
        int[] row = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) row[j] = j;
        for (int i = 1; i <= a.length(); i++) {
            int diagonal = row[0];
            row[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int above = row[j];
                int substitution = diagonal + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1);
                row[j] = Math.min(substitution, Math.min(above, row[j - 1]) + 1);
                diagonal = above;
            }
        }
        return row[b.length()];
    }
}
