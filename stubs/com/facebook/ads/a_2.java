package com.facebook.ads;

/** Stand-in for the ad network's ad type; there is no ad network here. */
public interface a_2 {
}
