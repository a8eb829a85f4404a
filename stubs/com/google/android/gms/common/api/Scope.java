// Stand-in for the Google Play services Scope; the app reaches it only through Drive.SCOPE_APPFOLDER (drive.b_2.e).
package com.google.android.gms.common.api;

public final class Scope {
    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    public String getScopeUri() {
        return scopeUri;
    }
}
