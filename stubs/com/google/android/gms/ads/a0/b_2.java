// Stand-in for the Google Mobile Ads InitializationStatus, under the obfuscated name the app imports.
package com.google.android.gms.ads.a0;

/** Only a parameter type in the app; it declares nothing. */
public interface b_2 {
}
