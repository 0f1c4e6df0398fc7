// Stand-in for androidx.appcompat.app.AppCompatActivity: a framework Activity with the fragment and loader managers.
package androidx.appcompat.app;

import android.app.Activity;
import android.app.FragmentManager;

/**
 * Extends the framework Activity, unlike AndroidX's AppCompatActivity, which extends
 * FragmentActivity.
 */
public class AppCompatActivity extends Activity {
    private f0.a loaderManager;

    public FragmentManager x() {
        return getFragmentManager();
    }

    public f0.a y() {
        if (loaderManager == null) loaderManager = new f0.a();
        return loaderManager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loaderManager != null) loaderManager.reset();
    }
}
