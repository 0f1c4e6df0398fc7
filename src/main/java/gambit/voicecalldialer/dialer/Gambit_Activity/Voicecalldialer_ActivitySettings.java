/*
 * Hosts the settings preference fragment under a back button and fills a native ad slot.
 * loadNativeAd gives the ad loader a callback that runs when an ad arrives. It inflates a small ad
 * layout, binds each text, image and rating field, and swaps the result into the given container.
 * Fields the ad leaves null are hidden rather than bound. The failure callback only logs its code,
 * so a failed load leaves the container as it was.
 */
package gambit.voicecalldialer.dialer.Gambit_Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.c_2;
import com.google.android.gms.ads.formats.k_2;
import com.google.android.gms.ads.s_2;
import com.google.android.gms.ads.t_2;

import gambit.voicecalldialer.dialer.Gambit_Fragment.Voicecalldialer_SettingsFragment;
import gambit.voicecalldialer.dialer.Gambit_Splash.AdUnitIds;
import gambit.voicecalldialer.dialer.R;

public class Voicecalldialer_ActivitySettings extends AppCompatActivity {

    private LinearLayout adContainer;
    private RelativeLayout adContainerLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        adContainer = findViewById(R.id.native_ad_container);
        adContainerLayout = findViewById(R.id.native_ad_container_layout);

        loadNativeAd(adContainer);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The platform fragment manager is used here, matching the platform PreferenceFragment
        // that Voicecalldialer_SettingsFragment extends, and whatever R.id.frm held is replaced.
        getFragmentManager().beginTransaction().replace(R.id.frm,new Voicecalldialer_SettingsFragment()).commit();
    }
    /**
     * The container passed in receives the finished ad view, while the separate adContainerLayout
     * field is the view that gets hidden when an ad arrives.
     */
    public void loadNativeAd(final LinearLayout mAdContainer) {


        d_2.a builder = new d_2.a(this, AdUnitIds.nativeId);

        builder.e(new k_2.a() {
            @Override
            public void y(k_2 unifiedNativeAd) {
                try {

                    // This view becomes GONE before the ad view is built, so it stays hidden even
                    // if the binding below throws.
                    adContainerLayout.setVisibility(View.GONE);

                    UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unit_admob_small, null);

                    s_2 vc = unifiedNativeAd.j();
                    vc.b(new s_2.a() {
                        @Override
                        public void a() {
                            super.a();
                        }
                    });


                    MediaView mediaView = adView.findViewById(R.id.ad_media);
                    ImageView imageView = adView.findViewById(R.id.ad_image);

                    // vc.a() picks the visual. When true, the MediaView is registered and the
                    // ImageView hidden. Otherwise the first entry of f() is cast and its drawable
                    // shown in the ImageView, so f() must hold at least one entry or get(0) throws
                    // into the catch below.
                    if (vc.a()) {
                        adView.setMediaView(mediaView);
                        imageView.setVisibility(View.GONE);
                    } else {
                        adView.setImageView(imageView);
                        mediaView.setVisibility(View.GONE);
                        imageView.setImageDrawable(((c_2.b_2) unifiedNativeAd.f().get(0)).a());
                    }

                    // Each asset view is looked up by id in the inflated layout and registered on
                    // adView, so the getters below return these same views.
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                    adView.setStoreView(adView.findViewById(R.id.ad_store));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                    ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.d());
                    ((TextView) adView.getBodyView()).setText(unifiedNativeAd.b());

                    ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.c());
                  // A null icon is set to GONE and frees its space, while a null price, store,
                  // rating or advertiser is set to INVISIBLE and keeps its space in the layout.
                  if (unifiedNativeAd.e() == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(
                                unifiedNativeAd.e().a());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }


                    if (unifiedNativeAd.g() == null) {
                        adView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getPriceView()).setText(unifiedNativeAd.g());
                    }

                    if (unifiedNativeAd.i() == null) {
                        adView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getStoreView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getStoreView()).setText(unifiedNativeAd.i());
                    }

                    if (unifiedNativeAd.h() == null) {
                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        ((RatingBar) adView.getStarRatingView()).setRating(
                                unifiedNativeAd.h().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }

                    if (unifiedNativeAd.a() == null) {
                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.a());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }


                    // The ad object is attached only after every asset view is registered and
                    // filled.
                    adView.setNativeAd(unifiedNativeAd);

                    // Clearing the container first leaves this ad view as its only child.
                    mAdContainer.removeAllViews();
                    mAdContainer.addView(adView);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Video options built with no settings are wrapped in the native ad options passed to
        // builder.g.
        t_2 videoOptions = new t_2.a()
                .a();
        com.google.android.gms.ads.formats.d_2.a adOptions = new com.google.android.gms.ads.formats.d_2.a();
        adOptions.f(videoOptions);

        builder.g(adOptions.a());

        builder.f(new com.google.android.gms.ads.c_2() {
            @Override
            public void U() {
                super.U();
            }

            @Override
            public void R() {
                super.R();
            }

            // A failure is only logged with its code, and the container keeps whatever it held,
            // with no fallback view.
            @Override
            public void F(int i) {
                // Handle the failure by logging, altering the UI, and so on.
                Log.e("Jo's", "Failed to load native: "+i);

            }

            @Override
            public void p() {
                super.p();
                Log.e("Jo's", "native click : " );
            }

            @Override
            public void E() {
                super.E();
                Log.e("Jo's", "native closed : " );
            }

            @Override
            public void W() {
                super.W();
            }
        });
        // This call comes last, after the callback, options and listener are set on builder, and
        // uses a new empty request.
        builder.a().a(new e_2.a().d());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
