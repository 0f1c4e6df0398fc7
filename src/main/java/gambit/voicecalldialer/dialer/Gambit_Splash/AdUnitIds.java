/*
 * Two public string constants, one per ad format, that other classes read by name.
 */
package gambit.voicecalldialer.dialer.Gambit_Splash;

// Placeholder ad unit ids: the ad stand-in ignores them
public class AdUnitIds {
    public static final String interstitialId = "interstitial-placeholder";
    public static final String nativeId = "native-placeholder";
}
