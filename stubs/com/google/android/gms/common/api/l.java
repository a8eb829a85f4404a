// Stand-in for the Google Play services Result, under the obfuscated name the app imports.
package com.google.android.gms.common.api;

/** Only a type argument in the app; it declares nothing. */
public interface l {
}
