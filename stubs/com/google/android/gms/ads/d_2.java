// Stand-in for com.google.android.gms.ads.AdLoader: no native ad is served, every load ends in the listener's F(3) (no fill).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.k_2;

public class d_2 {
    private final a builder;

    private d_2(a builder) {
        this.builder = builder;
    }

    /**
     * Ignores the request and never calls the onAdLoaded callback; it only posts F(3) to the main
     * looper, so that call comes after this method returns.
     */
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> builder.listener.F(3));
    }

    public static class a {
        private final Context context;
        private final String unitId;
        private k_2.a onAdLoaded;
        private com.google.android.gms.ads.formats.d_2 options;
        private c_2 listener;

        public a(Context context, String unitId) {
            this.context = context;
            this.unitId = unitId;
        }

        public a e(k_2.a onAdLoaded) {
            this.onAdLoaded = onAdLoaded;
            return this;
        }

        public a f(c_2 listener) {
            this.listener = listener;
            return this;
        }

        public a g(com.google.android.gms.ads.formats.d_2 options) {
            this.options = options;
            return this;
        }

        public d_2 a() {
            return new d_2(this);
        }
    }
}
