// Stand-in for com.google.android.gms.ads.InterstitialAd: no ad is served, every load ends in the listener's F(3) (no fill).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class l_2 {
    private final Context context;
    private String unitId;
    private c_2 listener;

    public l_2(Context context) {
        this.context = context;
    }

    public void e(String unitId) {
        this.unitId = unitId;
    }

    // The listener is read when the post runs, so one set after the load is still told.
    public void b(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.F(3));
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public void h() {
    }
}
