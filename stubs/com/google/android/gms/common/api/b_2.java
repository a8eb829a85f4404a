// Stand-in for the Google Play services ApiException, under the obfuscated name the app imports.
package com.google.android.gms.common.api;

public class b_2 extends Exception {
    private static final long serialVersionUID = 1L;

    private final Status status;

    public b_2(Status status) {
        super(status.getStatusCode() + ": " + (status.a1() != null ? status.a1() : ""));
        this.status = status;
    }

    /** getStatusCode */
    public int a() {
        return status.getStatusCode();
    }
}
