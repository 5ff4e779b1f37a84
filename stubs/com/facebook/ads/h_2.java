package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad network's interstitial. There is no ad network here, so a load reports an
 * error to the listener and nothing is ever loaded or shown.
 */
public class h_2 implements a_2 {
    private j_2 listener;

    public h_2(Context context, String placementId) {
    }

    public void a(j_2 listener) {
        this.listener = listener;
    }

    public void a() {
        if (listener != null) {
            listener.a(this, new c_2(1000, "no ad network"));
        }
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }
}
