// Stand-in for the Google Mobile Ads LoadAdError, under the obfuscated name the app imports.
package com.google.android.gms.ads;

public class m {
    /** AdRequest.ERROR_CODE_INVALID_REQUEST */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final int code;
    private final String message;

    public m(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
