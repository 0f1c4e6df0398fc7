// Stand-in for com.google.android.gms.ads.VideoController: never has video content.
package com.google.android.gms.ads;

public class s_2 {
    private a callbacks;

    public boolean a() {
        return false;
    }

    public void b(a callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class a {
        public void a() {
        }
    }
}
