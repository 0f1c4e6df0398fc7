// Stand-in for com.google.android.gms.ads.VideoOptions: an empty options object made by its builder.
package com.google.android.gms.ads;

public class t_2 {
    public static class a {
        public t_2 a() {
            return new t_2();
        }
    }
}
