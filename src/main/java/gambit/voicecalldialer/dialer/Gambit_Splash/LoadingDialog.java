/*
 * A framework DialogFragment whose dialog is a ProgressDialog showing the loading string; showing
 * and dismissing it are left to whoever adds the fragment.
 */
package gambit.voicecalldialer.dialer.Gambit_Splash;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

import gambit.voicecalldialer.dialer.R;

// Shown while the interstitial ad is requested
public class LoadingDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getString(R.string.loading));
        return dialog;
    }
}
