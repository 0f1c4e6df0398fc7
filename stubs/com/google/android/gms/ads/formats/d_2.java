// Stand-in for com.google.android.gms.ads.formats.NativeAdOptions: an empty options object made by its builder.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.t_2;

public class d_2 {
    public static class a {
        public a f(t_2 videoOptions) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
