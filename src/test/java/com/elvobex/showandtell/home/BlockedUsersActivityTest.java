/*
 * Checks the blocked-users screen against the server's block list and its effect on the Stage
 * feed. Asha blocks two users before logging in, so the Stage shows only Lee's 21 shows. The
 * drawer then opens the blocked list, and a block added on the server appears after a pull to
 * refresh. Unblocking Ravi removes him from both the list and me.blocked. Home is paused while the
 * other screen runs and resumed afterwards, and its Stage must then reload with Ravi's show first.
 */
package com.elvobex.showandtell.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvobex.showandtell.BlockedUsersActivity;
import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.fragments.StageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import standin.server.Api;

public class BlockedUsersActivityTest extends HomeTestSupport {

    @Test
    public void blockedUsersAreListedRefreshedAndUnblockedBackToTheStage() throws Exception {
        Api.User me = user(), ravi = user(902, "ravi@example.com", "Ravi", "K");
        user(903, "mina@example.com", "Mina", "S");
        user(904, "zed@example.com", "Zed", "Z");
        Api.User lee = user(905, "lee@example.com", "Lee", "W");
        long now = System.currentTimeMillis();
        // Ravi's show is dated now, while each of Lee's is i seconds older, so Ravi's show heads
        // the feed once he is no longer blocked.
        show(ravi, "talk", "Ravi's talk", true, now);
        for (int i = 1; i <= 21; i++)
            show(lee, "lee" + i, "Lee " + i, true, now - i * 1000L);
        me.blocked.add(902);
        me.blocked.add(903);
        ActivityController<HomeActivity> homeController = homeController(login(true));
        HomeActivity home = homeController.get();
        tab(home, 0, StageFragment.class);
        RecyclerView stage = home.findViewById(R.id.stageRecyclerView);
        // Ravi is blocked, so the feed has only Lee's 21 shows, and the first load brings 20 of
        // them; scrolling to row 19 fetches the 21st.
        idleUntil(() -> rows(stage) == 20);
        row(stage, 19);
        idleUntil(() -> rows(stage) == 21);

        ((ListView) home.findViewById(R.id.navigationList)).performItemClick(null, 2, 2);
        // Pausing Home before the new screen is built lets the later resume act as a return to
        // Home.
        homeController.pause();
        ActivityController<BlockedUsersActivity> blockedController =
                Robolectric.buildActivity(BlockedUsersActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        BlockedUsersActivity blocked = blockedController.get();
        RecyclerView list = blocked.mBinding.blockedUsersRecyclerView;
        idleUntil(() -> list.getAdapter().getItemCount() == 2);

        // The block is added on the server only, so the list can show it only after the refresh.
        me.blocked.add(904);
        pull(blocked.mBinding.blockedUsersRefreshList);
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(blocked.getString(R.string.unblock_user_list_update_text), ShadowToast.getTextOfLatestToast());

        View raviRow = row(list, 0).itemView;
        assertEquals("Ravi K", ((TextView) raviRow.findViewById(R.id.blockedUserName)).getText().toString());
        raviRow.findViewById(R.id.blockUserBtn).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(blocked.getString(R.string.unblock_user_alert_text, "Ravi K"), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Only Ravi's id, 902, was taken out of the user's block list on the server.
        assertEquals(Set.of(903, 904), me.blocked);
        assertEquals("Mina S", ((TextView) row(list, 0).itemView.findViewById(R.id.blockedUserName)).getText().toString());

        // back on Home the stage lists the unblocked author again, from the first page
        blocked.finish();
        blockedController.pause().stop().destroy();
        homeController.resume();
        idleUntil(() -> rows(stage) == 20);
        assertEquals("Ravi's talk", title(stage, 0));
    }
}
