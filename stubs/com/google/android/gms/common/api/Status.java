// Stand-in for the Google Play services Status; the app reaches it only through GoogleSignInResult (signin.d).
package com.google.android.gms.common.api;

public final class Status {
    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return statusCode == 0;
    }

    /** getStatusMessage: may be null. */
    public String a1() {
        return statusMessage;
    }
}
