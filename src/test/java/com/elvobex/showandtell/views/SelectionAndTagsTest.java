/*
 * Uses Robolectric's application as the context and drives the real click handlers instead of
 * calling the selection methods directly. tap does the work of a RecyclerView for one position, so
 * each tap goes through the listener the adapter sets up when it binds. The tag test clicks the
 * chips that TagView holds as its children. It then checks the tag list, the child count and what
 * the delete listener received.
 */
package com.elvobex.showandtell.views;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elvobex.showandtell.AppTestSupport;
import com.elvobex.showandtell.models.CategoryResponse;
import com.elvobex.showandtell.views.multichoiceview.CategoryAdapter;
import com.elvobex.showandtell.views.tags.Tag;
import com.elvobex.showandtell.views.tags.TagView;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The selection rules of the category filter and the document pages, and the hashtag chips. */
public class SelectionAndTagsTest extends AppTestSupport {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Raw types let one helper take any adapter. Each tap creates and binds a new holder of view
     * type 0 under a throwaway FrameLayout, then clicks it, with no RecyclerView around it.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void tap(RecyclerView.Adapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(context), 0);
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    @Test
    public void singleClicksToggleUpToTheLimitAndClearEmptiesTheSelection() {
        // Three categories named A, B and C, parsed with Gson; only categoryName is set on each.
        List<CategoryResponse.EachCategory> categories = new Gson().fromJson(
                "{\"data\":[{\"categoryName\":\"A\"},{\"categoryName\":\"B\"},{\"categoryName\":\"C\"}]}",
                CategoryResponse.class).getData();
        CategoryAdapter adapter = new CategoryAdapter(categories, context);
        adapter.setSingleClickMode(true);
        // With a limit of 2, the selected list keeps the order of the taps, not of the positions:
        // taps on 2 then 0 give [2, 0], and the tap on 1 leaves it unchanged.
        adapter.setNoOfSelectionsCanBeMade(true, 2);
        tap(adapter, 2);
        tap(adapter, 0);
        tap(adapter, 1);                           // over the limit: refused
        assertEquals(Arrays.asList(2, 0), adapter.getSelectedItemList());
        tap(adapter, 2);                           // a second tap deselects
        assertEquals(Arrays.asList(0), adapter.getSelectedItemList());
        adapter.onClearButtonPressed();
        assertEquals(0, adapter.getSelectedItemList().size());
    }

    @Test
    public void tappingADeletableTagRemovesItAndTellsTheListener() {
        TagView tags = new TagView(context);
        Tag fixed = new Tag("#fixed");
        Tag removable = new Tag("#gone");
        removable.isDeletable = true;
        tags.addTags(Arrays.asList(fixed, removable));
        // The lambda can capture only effectively final locals, so this array is how it hands back
        // the position and the tag it receives.
        Object[] deleted = new Object[2];
        tags.setOnTagDeleteListener((position, tag) -> {
            deleted[0] = position;
            deleted[1] = tag;
        });
        tags.getChildAt(0).performClick();         // not deletable
        tags.getChildAt(1).performClick();
        // Only the deletable chip goes: the tag list and the child views both shrink to one, and
        // the listener saw position 1 and the removed Tag itself.
        assertEquals(Arrays.asList(fixed), tags.getTags());
        assertEquals(1, tags.getChildCount());
        assertEquals(1, deleted[0]);
        assertEquals(removable, deleted[1]);
    }
}
