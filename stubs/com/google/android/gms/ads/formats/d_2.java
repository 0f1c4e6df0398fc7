// Stand-in for com.google.android.gms.ads.formats.NativeAdOptions: keeps the video options set on its builder.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.t_2;

public class d_2 {
    private final t_2 videoOptions;

    private d_2(t_2 videoOptions) {
        this.videoOptions = videoOptions;
    }

    public static class a {
        private t_2 videoOptions;

        public a f(t_2 videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public d_2 a() {
            return new d_2(videoOptions);
        }
    }
}
