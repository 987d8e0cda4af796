// Stand-in for Firebase Dynamic Links' ShortDynamicLink (Firebase is not served by any registry here).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {

    Uri getShortLink();
}
