// Stand-in for Twitter Kit's TweetComposer (not served by any registry).
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;

import java.net.URL;

public final class TweetComposer {

    private TweetComposer() {
    }

    /** Builds a plain-text ACTION_SEND intent holding the text followed by the URL. */
    public static class Builder {
        private String text = "";
        private URL url;

        public Builder(Context context) {
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        public Intent createIntent() {
            String message = url == null ? text : text.isEmpty() ? url.toString() : text + " " + url;
            return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message);
        }
    }
}
