// Stand-in for com.google.android.gms.ads.formats.UnifiedNativeAdView: a frame that keeps the asset views registered for a native ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    private View mediaView, imageView, headlineView, bodyView, callToActionView, iconView, priceView,
            starRatingView, storeView, advertiserView;
    private k_2 nativeAd;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(View v) {
        mediaView = v;
    }

    public void setImageView(View v) {
        imageView = v;
    }

    public void setHeadlineView(View v) {
        headlineView = v;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setBodyView(View v) {
        bodyView = v;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setCallToActionView(View v) {
        callToActionView = v;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setIconView(View v) {
        iconView = v;
    }

    public View getIconView() {
        return iconView;
    }

    public void setPriceView(View v) {
        priceView = v;
    }

    public View getPriceView() {
        return priceView;
    }

    public void setStarRatingView(View v) {
        starRatingView = v;
    }

    public View getStarRatingView() {
        return starRatingView;
    }

    public void setStoreView(View v) {
        storeView = v;
    }

    public View getStoreView() {
        return storeView;
    }

    public void setAdvertiserView(View v) {
        advertiserView = v;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    /**
     * Only stores the ad; the Google Mobile Ads view also registers the ad so that it tracks
     * impressions and clicks on the asset views.
     */
    public void setNativeAd(k_2 ad) {
        nativeAd = ad;
    }
}
