package com.facebook.ads;

/** Stand-in for the ad network's interstitial listener: a(ad) loaded, a(ad, error) failed. */
public interface j_2 {
    void a(a_2 ad);

    void a(a_2 ad, c_2 error);

    void b(a_2 ad);

    void c(a_2 ad);

    void d(a_2 ad);

    void e(a_2 ad);
}
