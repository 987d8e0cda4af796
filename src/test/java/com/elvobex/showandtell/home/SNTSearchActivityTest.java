/*
 * Tests keyword search, which opens from the home screen's second right icon. A blank keyword
 * raises an alert. A match loads 20 rows per page, and binding the last row fetches the next page.
 * Tapping the empty view repeats the last search. All the shows belong to another user, and one of
 * them is private, which keeps it out of the results.
 */
package com.elvobex.showandtell.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.SNTSearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.server.Api;

public class SNTSearchActivityTest extends HomeTestSupport {

    @Test
    public void searchFindsByKeywordPageByPageAndTryAgainRepeatsIt() {
        user();
        Api.User ravi = user(902, "ravi@example.com", "Ravi", "K");
        long now = System.currentTimeMillis();
        // This makes 23 public cooking shows, each one second older than the one before. "Cooking
        // 1" is the newest, so it comes first.
        for (int i = 1; i <= 23; i++)
            show(ravi, "c" + i, "Cooking " + i, true, now - i * 1000L);
        show(ravi, "g", "Gardening", true, now);
        // This show is private and owned by another user, so it stays out of the 23 results even
        // though its title matches.
        show(ravi, "s", "Cooking secret", false, now);
        HomeActivity home = loginToHome();
        home.findViewById(R.id.homeSecondRightIcon).performClick();
        SNTSearchActivity search = launch(nextStarted(home));
        EditText keyword = search.mBinding.homeSearchView.searchEditText;
        RecyclerView list = search.mBinding.searchPageListView;

        // Both an empty keyword and a whitespace-only keyword bring up the no-keyword alert.
        for (String blank : new String[]{"", "   "}) {
            keyword.setText(blank);
            keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertEquals(search.getString(R.string.no_search_keyword_msg), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        }

        keyword.setText("cooking");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> rows(list) == 20);
        assertEquals("Cooking 1", title(list, 0));
        // Binding row 19 reaches the end of the first page and asks for the rest: 23 - 20 = 3 more
        // rows.
        row(list, 19);
        idleUntil(() -> rows(list) == 23);
        assertEquals("Cooking 23", title(list, 22));

        keyword.setText("baking");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> search.mBinding.noSntEmptyView.getVisibility() == View.VISIBLE);
        // This show is added after the empty result, so only a repeated search can find it;
        // tapping the empty view does that.
        show(ravi, "b", "Baking bread", true, now);
        search.mBinding.noSntEmptyView.performClick();
        idleUntil(() -> rows(list) == 1);
        assertEquals("Baking bread", title(list, 0));
    }
}
