// Stand-in for com.google.android.gms.ads.formats.UnifiedNativeAd: the asset getters a loaded native ad offers.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.s_2;

import java.util.List;

public abstract class k_2 extends c_2 {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract c_2.b_2 e();

    public abstract List<c_2.b_2> f();

    public abstract String g();

    public abstract Double h();

    public abstract String i();

    public abstract s_2 j();

    public interface a {
        void y(k_2 ad);
    }
}
