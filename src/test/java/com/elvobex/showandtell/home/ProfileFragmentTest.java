/*
 * Checks the Profile tab's own list and its picture change. The first test saves 22 of Asha's
 * shows, each liked by Ravi and all but one in Education, plus one show of Ravi's. It then checks
 * paging, the counters and the category filter. The second test follows the picture flow: the add
 * icon starts the cropper, the cropper asks for a gallery image, and the 120 by 80 PNG is cropped.
 * The result then goes back to Home, which stores it on the server and keeps a local file.
 */
package com.elvobex.showandtell.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.fragments.ProfileFragment;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.server.Api;

public class ProfileFragmentTest extends HomeTestSupport {

    @Test
    public void profileListsMyShowsWithCountsPagesAndFilters() {
        Api.User me = user(), ravi = user(902, "ravi@example.com", "Ravi", "K");
        long now = System.currentTimeMillis();
        // Show i is public when i is even and is dated i seconds before now, so "Mine 1" is the
        // newest; only show 21 is in Health.
        for (int i = 1; i <= 22; i++)
            show(me, "my" + i, "Mine " + i, i % 2 == 0, now - i * 1000L, i == 21 ? "Health" : "Education").likes.add(ravi.id);
        // Ravi's show is public and the newest, but it must not appear in Asha's profile list.
        show(ravi, "his", "Not mine", true, now);
        HomeActivity home = loginToHome();
        tab(home, 1, ProfileFragment.class);
        RecyclerView list = home.findViewById(R.id.profileRecyclerView);
        idleUntil(() -> rows(list) == 20);
        assertEquals("Mine 1", title(list, 0));
        // The counters are 25 on the first, 22 created, matching Asha's 22 shows, and 22 lights,
        // equal to the one like Ravi added to each show.
        assertEquals("25", text(home, R.id.noOfShowTellsTextView));
        assertEquals("22", text(home, R.id.noOfCreatedTextView));
        assertEquals("22", text(home, R.id.noOfLightsTextView));
        assertEquals("Asha", text(home, R.id.screenTitle));
        // Scrolling to the last row of the first page of 20 loads the remaining 2.
        row(list, 19);
        idleUntil(() -> rows(list) == 22);
        assertEquals("Mine 22", title(list, 21));

        home.findViewById(R.id.filterIcon).performClick();
        RecyclerView categories = home.findViewById(R.id.categoryPrefsRecyclerView);
        row(categories, 2).itemView.performClick(); // Health
        home.findViewById(R.id.applyFilterBtn).performClick();
        // With Health applied, only show 21 is left, and the filter icon is marked selected.
        idleUntil(() -> rows(list) == 1);
        assertEquals("Mine 21", title(list, 0));
        assertTrue(home.findViewById(R.id.filterIcon).isSelected());
    }

    @Test
    public void aPickedAndCroppedPhotoBecomesTheProfilePicture() throws Exception {
        Api.User me = user();
        HomeActivity home = loginToHome();
        tab(home, 1, ProfileFragment.class);
        home.findViewById(R.id.addPicIcon).performClick();
        ShadowActivity.IntentForResult toCrop = shadowOf(home).getNextStartedActivityForResult();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, toCrop.intent).setup().get();
        // The cropper itself starts the content picker, which the test answers with the gallery
        // file.
        Intent pick = shadowOf(crop).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(home, 120, 80))));
        button(crop.getWindow().getDecorView(), "Crop").performClick();
        assertTrue(crop.isFinishing());
        // The crop result is handed to Home for the request that opened the cropper.
        shadowOf(home).receiveResult(toCrop.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // Waits for both the picture stored on the server and the upload toast.
        idleUntil(() -> me.pic != null && home.getString(R.string.profile_pic_upload_text).equals(ShadowToast.getTextOfLatestToast()));
        // the fixed aspect ratio gave a square picture, which the app keeps as the user's own
        Bitmap sent = BitmapFactory.decodeByteArray(me.pic, 0, me.pic.length);
        // The 120 by 80 source has unequal sides, so equal sides here show that the crop took
        // effect.
        assertEquals(sent.getWidth(), sent.getHeight());
        assertTrue(new File(ShowAndTell.getInstance().getUserProfilePicUrl()).isFile());
    }

    /**
     * Searches the view tree depth first for a Button whose text exactly equals the given text,
     * returning the first match in child order, or null if there is none.
     */
    static View button(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** A picture in the gallery: a solid PNG of the given size. */
    static File photo(Activity activity, int width, int height) throws Exception {
        // The file name is always the same, so each call overwrites the previous picture.
        File file = new File(activity.getFilesDir(), "gallery.png");
        Files.write(file.toPath(), png(width, height));
        return file;
    }

    /**
     * Reads the text of the TextView with the given id in the activity's current layout.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
