// Stand-in for Firebase Dynamic Links' DynamicLink (Firebase is not served by any registry here): builds links locally.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * There is no link service: the "short" link is the long link itself, either the one given to
 * setLongLink or <domain>/?link=..&amv=..&afl=.. built from the parts.
 */
public final class DynamicLink {

    private DynamicLink() {
    }

    public static final class Builder {
        private String domainUriPrefix;
        private Uri link, longLink;
        private AndroidParameters androidParameters;

        Builder() {
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            Uri shortLink = longLink;
            if (shortLink == null) {
                if (domainUriPrefix == null || link == null)
                    return Tasks.forException(new IllegalArgumentException("A domain prefix and a link, or a long link, are needed."));
                Uri.Builder builder = Uri.parse(domainUriPrefix).buildUpon().path("/")
                        .appendQueryParameter("link", link.toString());
                // Only amv and afl are added from the Android parameters. Firebase's own long
                // links also carry the app's package name as apn, which this stub never adds.
                if (androidParameters != null) {
                    if (androidParameters.minimumVersion > 0)
                        builder.appendQueryParameter("amv", String.valueOf(androidParameters.minimumVersion));
                    if (androidParameters.fallbackUrl != null)
                        builder.appendQueryParameter("afl", androidParameters.fallbackUrl.toString());
                }
                shortLink = builder.build();
            }
            Uri result = shortLink;
            // The task is already complete when returned. With Firebase, the task finishes only
            // after its link service answers with a real short link.
            return Tasks.forResult(() -> result);
        }
    }

    public static final class AndroidParameters {
        final int minimumVersion;
        final Uri fallbackUrl;

        AndroidParameters(int minimumVersion, Uri fallbackUrl) {
            this.minimumVersion = minimumVersion;
            this.fallbackUrl = fallbackUrl;
        }

        public static final class Builder {
            private int minimumVersion;
            private Uri fallbackUrl;

            public Builder setMinimumVersion(int minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            public Builder setFallbackUrl(Uri fallbackUrl) {
                this.fallbackUrl = fallbackUrl;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(minimumVersion, fallbackUrl);
            }
        }
    }
}
