// Stand-in for com.google.android.gms.ads.formats.NativeAd: holds the image asset type.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class c_2 {
    public abstract static class b_2 {
        public abstract Drawable a();
    }
}
