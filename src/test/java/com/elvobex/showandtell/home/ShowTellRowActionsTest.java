/*
 * Checks the actions on a show-and-tell row in the home lists. On the profile tab, the user's own
 * row starts the preview with the short URL plus the row's key. It also builds SMS and WhatsApp
 * intents with the title and link, copies the link to the clipboard, and opens details after a
 * server lookup. On the stage tab, another user's public row hides the share options and ignores
 * the details icon. That row still plays with a URL that carries a key.
 */
package com.elvobex.showandtell.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ShowTellDetailsActivity;
import com.elvobex.showandtell.ShowTellPreviewActivity;
import com.elvobex.showandtell.fragments.ProfileFragment;
import com.elvobex.showandtell.fragments.StageFragment;
import com.elvobex.showandtell.models.EachST;

import org.junit.Test;

import java.time.Duration;

import standin.server.Api;
import standin.server.StandInServer;

public class ShowTellRowActionsTest extends HomeTestSupport {

    @Test
    public void myRowsPlayOpenDetailsAndShareTheLink() {
        Api.User me = user(), ravi = user(902, "ravi@example.com", "Ravi", "K");
        // This show is private and in the Travel category, and the category comes back later in
        // the details options.
        Api.Snt mine = show(me, "garden", "Garden tour", false, System.currentTimeMillis(), "Travel");
        // The key is added to the preview URL as ?k=K1.
        mine.cpKey = "K1";
        mine.payload = "{\"isMediaTemplate\":false}";
        // This show is public and belongs to another user, so it appears on the stage but not on
        // the profile tab, which lists one row.
        show(ravi, "talk", "Ravi's talk", true, System.currentTimeMillis());
        HomeActivity home = loginToHome();
        tab(home, 1, ProfileFragment.class);
        RecyclerView list = home.findViewById(R.id.profileRecyclerView);
        idleUntil(() -> rows(list) == 1);
        View row = row(list, 0).itemView;

        row.findViewById(R.id.eachShowTellPlayIcon).performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(ShowTellPreviewActivity.class.getName(), play.getComponent().getClassName());
        // The preview URL carries the key, while the share texts use the bare short URL.
        assertEquals(mine.shortUrl + "?k=K1", play.getStringExtra("shortURL"));
        // The default is true, so reading false shows that the extra was set to false.
        assertFalse(play.getBooleanExtra("isFromStage", true));
        assertEquals("garden", ((EachST) play.getSerializableExtra("eachSNT")).getSntId());

        row.findViewById(R.id.smsIcon).performClick();
        Intent sms = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS body is the title, a newline, then the short URL.
        assertEquals("Garden tour\n" + mine.shortUrl, sms.getStringExtra("sms_body"));
        row.findViewById(R.id.whatsAppIcon).performClick();
        Intent whatsApp = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        // The WhatsApp link carries the same text in its text query parameter.
        assertEquals("Garden tour\n" + mine.shortUrl, whatsApp.getData().getQueryParameter("text"));
        row.findViewById(R.id.copyIcon).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(mine.shortUrl, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // details come from /getSntInfo, shown after the screen's pause
        row.findViewById(R.id.moreIcon).performClick();
        Intent[] details = new Intent[1];
        // Each round moves the main looper on by 500 ms so the delayed start can run, then takes
        // the next started activity. The one-element array lets the lambda hand it out.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return (details[0] = shadowOf(home).getNextStartedActivity()) != null;
        });
        assertEquals(ShowTellDetailsActivity.class.getName(), details[0].getComponent().getClassName());
        EachST detailed = (EachST) details[0].getSerializableExtra("eachShowTell");
        assertEquals("garden", detailed.getSntId());
        // The payload and the categories come from the details answer, not from the list row.
        assertEquals(mine.payload, detailed.getPayload());
        assertArrayEquals(new String[]{"Travel"}, detailed.getEachShowTellOptions().getCategories());

        tab(home, 0, StageFragment.class);
        RecyclerView stage = home.findViewById(R.id.stageRecyclerView);
        idleUntil(() -> rows(stage) == 1);
        View stageRow = row(stage, 0).itemView;
        // The share icons are hidden on rows that belong to other users.
        assertEquals(View.GONE, stageRow.findViewById(R.id.eachShowTellShareOptions).getVisibility());
        // details open only from the user's own rows
        stageRow.findViewById(R.id.moreIcon).performClick();
        // Null means that no activity was started.
        assertNull(shadowOf(home).getNextStartedActivity());
        stageRow.findViewById(R.id.eachShowTellPlayIcon).performClick();
        // The stage row's URL also carries a k parameter, but only its prefix is checked.
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("shortURL").startsWith(StandInServer.baseUrl() + "/s/talk?k="));
    }
}
