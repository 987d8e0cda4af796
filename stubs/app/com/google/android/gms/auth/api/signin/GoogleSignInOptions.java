// Stand-in for Google Sign-In's GoogleSignInOptions (play-services-auth is not used: it needs Google Play services on the device).
package com.google.android.gms.auth.api.signin;

/**
 * Which parts of the account the sign-in returns: the id always, the profile (names, photo) and
 * the e-mail address when requested.
 */
public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(true, false);

    final boolean profile;
    final boolean email;

    private GoogleSignInOptions(boolean profile, boolean email) {
        this.profile = profile;
        this.email = email;
    }

    public static final class Builder {
        private boolean profile, email;

        public Builder(GoogleSignInOptions options) {
            profile = options.profile;
            email = options.email;
        }

        /** The stand-in issues no ID tokens, so the server client id is not kept. */
        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public Builder requestProfile() {
            profile = true;
            return this;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(profile, email);
        }
    }
}
