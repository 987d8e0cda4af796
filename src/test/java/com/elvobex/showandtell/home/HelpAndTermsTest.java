/*
 * Covers the help screen shown on a first login and the terms page reached from Home's drawer.
 * With help not yet seen, login leads to HelpActivity. Its video button opens the player, and its
 * Proceed button starts Home in a cleared task. The terms test checks the URL that the web view
 * loads.
 */
package com.elvobex.showandtell.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvobex.showandtell.HelpActivity;
import com.elvobex.showandtell.HelpVideoActivity;
import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.TermsConditionsActivity;
import com.elvobex.showandtell.services.Config;

import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

import standin.server.StandInServer;

public class HelpAndTermsTest extends HomeTestSupport {

    @Test
    public void firstLoginShowsHelpThatProceedsHomeAndPlaysTheVideo() {
        user();
        // login(false) marks help as not yet seen, so the login starts HelpActivity instead of
        // Home.
        HelpActivity help = launch(login(false));
        // On this path the toolbar has no left icon, which leaves Proceed as the way forward.
        assertEquals(View.GONE, help.findViewById(R.id.toolbarLeftIcon).getVisibility());
        TextView proceed = help.findViewById(R.id.rightMenuItem);
        assertEquals(help.getString(R.string.proceed), proceed.getText().toString());

        help.watchVideo(null);
        Intent video = shadowOf(help).getNextStartedActivity();
        assertEquals(HelpVideoActivity.class.getName(), video.getComponent().getClassName());
        HelpVideoActivity player = launch(video);
        assertEquals("https://media.example/help/help_video.m3u8", shadowOf(player.mBinding.helpVideoView).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(player.mBinding.helpVideoView).getCurrentVideoState());

        proceed.performClick();
        Intent home = shadowOf(help).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes Home the only screen in its task, and Help finishes
        // itself as well.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(help.isFinishing());
    }

    @Test
    public void termsShowTheServedPage() {
        user();
        HomeActivity home = loginToHome();
        ((ListView) home.findViewById(R.id.navigationList)).performItemClick(null, 4, 4);
        TermsConditionsActivity terms = launch(shadowOf(home).getNextStartedActivity());
        // The terms URL is built from the server's base address.
        assertEquals(StandInServer.baseUrl() + "/terms.html", Config.TC_URL);
        assertEquals(Config.TC_URL, shadowOf(terms.mBinding.tcView.tcWebView).getLastLoadedUrl());
    }
}
