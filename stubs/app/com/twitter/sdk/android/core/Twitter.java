// Stand-in for Twitter Kit's Twitter (not served by any registry).
package com.twitter.sdk.android.core;

import android.content.Context;

/** Nothing to set up: sharing goes through the system share sheet (see TweetComposer). */
public final class Twitter {

    private Twitter() {
    }

    public static void initialize(Context context) {
    }
}
