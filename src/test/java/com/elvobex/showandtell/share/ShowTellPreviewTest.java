/*
 * Tests ShowTellPreviewActivity, whose WebView shows a show's short URL. One test turns on
 * endpoint protection from the details screen and expects the loaded URL to carry a key and a
 * one-time code the server recorded. The other opens a deep link with no session: the app routes
 * through login, loads the link, follows a later link, and goes back to Home on back.
 */
package com.elvobex.showandtell.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.LoginActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ShowTellDetailsActivity;
import com.elvobex.showandtell.ShowTellPreviewActivity;

import org.junit.Test;

import standin.server.Api;
import standin.server.StandInServer;

public class ShowTellPreviewTest extends ShareTestSupport {

    @Test
    public void previewsTheShortUrlWithAOneTimeCodeOnceEndpointProtectionIsOn() throws Exception {
        ShowTellDetailsActivity details = savedAndOpened("Spring menu");
        Api.Snt snt = onlyShow();
        details.mBinding.eachShowtellOptionsLayout.toggleEndPointProtectBtn.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        toasted(app.getString(R.string.epp_toggle_success_msg, app.getString(R.string.activated)));
        assertTrue(snt.eppEnabled);

        details.findViewById(R.id.viewSNTBtn).performClick();
        ShowTellPreviewActivity preview = open(next(details));
        settle(() -> loaded(preview) != null);
        // The code is everything after "&o=" (three characters), so for "...?k=K&o=ABC" it is
        // "ABC".
        String url = loaded(preview), otp = url.substring(url.indexOf("&o=") + 3);
        assertTrue(url.startsWith(snt.shortUrl + "?k="));
        assertTrue(snt.otps.containsKey(otp));

        preview.onBackPressed();
        assertTrue(preview.isFinishing());
        // Opened from the details screen, back only finishes the preview and starts nothing,
        // unlike the deep-link case below.
        assertNull(shadowOf(preview).getNextStartedActivity());
    }

    @Test
    public void aDeepLinkWithoutASessionLogsInFirstAndFollowsLaterLinks() throws Exception {
        signUp();
        String link = StandInServer.baseUrl() + "/s/abcd2345", later = StandInServer.baseUrl() + "/s/efgh6789";
        // setClass points the VIEW intent straight at the preview, as if the link had been
        // resolved to it.
        ShowTellPreviewActivity first = open(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, ShowTellPreviewActivity.class));
        Intent login = next(first);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries the original link as "shortURL" so the preview can load it
        // after sign-in.
        assertEquals(link, login.getStringExtra("shortURL"));
        assertTrue(first.isFinishing());

        ShowTellPreviewActivity preview = open(logIn(login));
        settle(() -> link.equals(loaded(preview)));
        // The later link reaches the already running preview through onNewIntent, and its WebView
        // must switch to it.
        controller(preview).newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(later)));
        settle(() -> later.equals(loaded(preview)));

        preview.onBackPressed();
        Intent home = next(preview);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(preview.isFinishing());
    }

    private static String loaded(ShowTellPreviewActivity preview) {
        // Null until the WebView has loaded something, which is why the settles compare against
        // it.
        return shadowOf(preview.mBinding.previewWebView).getLastLoadedUrl();
    }
}
