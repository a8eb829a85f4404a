// Stand-in for the Google Drive API's Drive class (SCOPE_APPFOLDER), under the obfuscated name the app imports.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Scope;

public final class b_2 {
    /** SCOPE_APPFOLDER */
    public static final Scope e = new Scope("https://www.googleapis.com/auth/drive.appdata");

    private b_2() {
    }
}
