/*
 * Shows the preferences from the settings XML and keeps the tolerance preference's summary in step
 * with the stored value. It listens to the shared preferences only while resumed. On any change it
 * rereads the tolerance through ToleranceStore and maps it to a label.
 */
package gambit.voicecalldialer.dialer.Gambit_Fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import gambit.voicecalldialer.dialer.R;

import util.ToleranceStore;

public class Voicecalldialer_SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    private ListPreference toleranceSetting;
    private String toleranceValue;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        this.toleranceSetting = (ListPreference) findPreference(getString(R.string.key_search_tolerance));
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with the registration in onResume, so changes made while paused do not update
        // the summary.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    private void refreshSettings() {
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        refreshSettings();
        updateToleranceSummary();
    }

    private void updateToleranceSummary() {
        this.toleranceValue = String.valueOf(ToleranceStore.getTolerance(getActivity()));
        setPreferenceSummary(this.toleranceSetting, toleranceLabel(this.toleranceValue), getString(R.string.tolerance));
    }

    private void setPreferenceSummary(Preference pref, String summary, String pref_name) {
        pref.setSummary(summary);
    }


    /**
     * The string form is compared exactly: a value printing as "0.6" gets the normal label, while
     * any other value, such as "0.65", is shown as its raw text.
     */
    private String toleranceLabel(String toleranceValue) {
        switch (toleranceValue) {
            case "0.5":
                return getActivity().getString(R.string.low_tolerance);
            case "0.6":
                return getActivity().getString(R.string.normal_tolerance);
            case "0.7":
                return getActivity().getString(R.string.high_tolerance);
            default:
                return toleranceValue;
        }
    }
}
