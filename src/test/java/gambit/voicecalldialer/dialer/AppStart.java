/*
 * The launcher is found by class name at run time from the package manager's launch intent, so no
 * activity is referenced directly. Native graphics mode makes drawing into the bitmap produce real
 * pixels.
 */
package gambit.voicecalldialer.dialer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import device.ContactsProvider;

/**
 * The start: does the device's part under Robolectric (the contacts provider with a few contacts),
 * starts the manifest's launcher activity and saves a screenshot of its screen under target/.
 * Run with the README's start command; `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Registered under the contacts authority, so resolver calls on Phone.CONTENT_URI go to
        // ContactsProvider.
        Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
        Context context = RuntimeEnvironment.getApplication();
        // Each row is a name, a number and a starred flag; the flag is stored as the string 1 or
        // 0.
        String[][] contacts = {{"Alice Smith", "5550101", "1"}, {"Bob Jones", "5550102", "0"},
                {"Carol White", "5550103", "0"}, {"Dan Brown", "5550104", "1"}};
        for (String[] contact : contacts) {
            ContentValues values = new ContentValues();
            values.put(Phone.DISPLAY_NAME, contact[0]);
            values.put(Phone.NUMBER, contact[1]);
            values.put(Phone.STARRED, contact[2]);
            context.getContentResolver().insert(Phone.CONTENT_URI, values);
        }
        // Null when the manifest has no launcher activity, which would end the test with a
        // NullPointerException here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start and resume and makes the window visible; idling the main
        // looper then runs work those steps posted.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size; the quality value of 100 has no
        // effect for PNG, which is lossless.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/app-start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launcher.getSimpleName() + "; screenshot: " + file);
    }
}
