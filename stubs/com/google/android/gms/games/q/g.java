// Stand-in for the Google Play Games SnapshotMetadataChange and its Builder (a_2), under the obfuscated names the app imports.
package com.google.android.gms.games.q;

public final class g {
    private final String description;

    private g(String description) {
        this.description = description;
    }

    /** The new description, or null to keep the stored one. */
    public String getDescription() {
        return description;
    }

    /** Builder */
    public static final class a_2 {
        private String description;

        public a_2() {
        }

        /** setDescription */
        public a_2 c(String description) {
            this.description = description;
            return this;
        }

        /** build */
        public g a() {
            return new g(description);
        }
    }
}
