// Stand-in for com.google.android.gms.ads.AdListener: ad event callbacks, all no-ops unless overridden.
package com.google.android.gms.ads;

public abstract class c_2 {
    public void U() {
    }

    public void R() {
    }

    public void F(int errorCode) {
    }

    public void p() {
    }

    public void W() {
    }

    public void E() {
    }
}
