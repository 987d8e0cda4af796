/*
 * Covers the stage tab. It lists the public shows of all users 20 at a time and loads a second
 * page when the last row is reached. Pull-to-refresh starts again at page one. The category filter
 * refuses more than five categories. When the search bar holds words, a refresh lists search
 * results instead, and these include the user's own private shows.
 */
package com.elvobex.showandtell.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.fragments.StageFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


import standin.server.Api;

public class StageFragmentTest extends HomeTestSupport {

    @Test
    public void stageListsPublicShowsPageByPageAndRefreshes() throws Exception {
        Api.User me = user(), ravi = user(902, "ravi@example.com", "Ravi", "K");
        long now = System.currentTimeMillis();
        for (int i = 1; i <= 25; i++)
            show(ravi, "pub" + i, "Show " + i, true, now - i * 1000L);
        // This private show belongs to another user and never appears, so the rows stop at 25.
        show(ravi, "hidden", "Private one", false, now);
        HomeActivity home = loginToHome();
        tab(home, 0, StageFragment.class);
        RecyclerView list = home.findViewById(R.id.stageRecyclerView);
        idleUntil(() -> rows(list) == 20);
        assertEquals("Show 1", title(list, 0));
        // scrolling to the end asks for the second page
        row(list, 19);
        idleUntil(() -> rows(list) == 25);
        assertEquals("Show 25", title(list, 24));

        // This show is newer than all the others, so after the refresh it heads the list.
        show(me, "mine", "Fresh news", true, now + 1000);
        pull(home.findViewById(R.id.stageRefreshView));
        // a pull starts again from the first page
        idleUntil(() -> "Fresh news".equals(title(list, 0)));
        // Only the first page is loaded again, so 26 public shows give 20 rows, not 26.
        assertEquals(20, rows(list));
        // The refresh spinner is cleared once the reload is done.
        assertFalse(((SwipeRefreshLayout) home.findViewById(R.id.stageRefreshView)).isRefreshing());
    }

    @Test
    public void categoryFilterTakesAtMostFiveAndTheSearchBarSearches() throws Exception {
        Api.User me = user(), ravi = user(902, "ravi@example.com", "Ravi", "K");
        long now = System.currentTimeMillis();
        // There are three public shows in three categories, plus one private Travel show owned by
        // the user, so the stage starts with the three public ones.
        show(ravi, "hike", "Hiking trip", true, now, "Travel");
        show(ravi, "cook", "Cooking rice", true, now - 1000, "Food");
        show(ravi, "board", "Board meeting", true, now - 2000, "Business");
        show(me, "diary", "Trip diary", false, now - 3000, "Travel");
        HomeActivity home = loginToHome();
        tab(home, 0, StageFragment.class);
        RecyclerView list = home.findViewById(R.id.stageRecyclerView);
        idleUntil(() -> rows(list) == 3);

        home.findViewById(R.id.stageFilterIcon).performClick();
        RecyclerView categories = home.findViewById(R.id.categoryPrefsRecyclerView);
        // Six taps select six categories, and the apply button counts them as "Apply(6)".
        for (int i = 0; i < 6; i++)
            row(categories, i).itemView.performClick();
        TextView apply = home.findViewById(R.id.applyFilterBtn);
        assertEquals("Apply(6)", apply.getText().toString());
        apply.performClick();
        // Six is over the limit of five, so applying shows an alert instead of filtering.
        AlertDialog tooMany = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.max_category_text_search), shadowOf(tooMany).getMessage().toString());
        tooMany.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        home.findViewById(R.id.clearFilterBtn).performClick();
        row(categories, 4).itemView.performClick(); // Travel
        apply.performClick();
        idleUntil(() -> rows(list) == 1);
        // Only the public Travel show matches, because the private diary is not on the stage.
        assertEquals("Hiking trip", title(list, 0));
        // The selected state of the filter icon marks an active filter.
        assertTrue(home.findViewById(R.id.stageFilterIcon).isSelected());

        // with words in the bar the list comes from the search, which also finds the user's own private ones
        EditText bar = home.findViewById(R.id.stageSearchBar);
        bar.setText("trip");
        pull(home.findViewById(R.id.stageRefreshView));
        // "trip" matches both "Hiking trip" and "Trip diary". The diary is the older of the two,
        // so it comes second.
        idleUntil(() -> rows(list) == 2);
        assertEquals("Trip diary", title(list, 1));
    }
}
