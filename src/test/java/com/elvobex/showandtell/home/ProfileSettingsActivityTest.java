/*
 * Drives the profile settings screen after a login to the home screen. It checks the profile
 * fields as loaded, then switches the form into edit mode with the right menu item. It then checks
 * how the name checks reject bad input, and that a valid save reaches the user record and the
 * app's cached login info. A second test removes the profile photo through its confirmation
 * dialog. Both tests reach the screen through openSettings, which uses the navigation drawer.
 */
package com.elvobex.showandtell.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.ProfileSettingsActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ResetPasswordActivity;
import com.elvobex.showandtell.utilities.ShowAndTell;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.Api;

public class ProfileSettingsActivityTest extends HomeTestSupport {

    @Test
    public void namesAreEditedCheckedAndSaved() {
        Api.User me = user();
        // The mobile number is set on the user record before login, so the screen has a value to
        // show.
        me.mobile = "+15550100";
        ProfileSettingsActivity settings = openSettings(loginToHome());
        EditText first = settings.mBinding.settingsFirstNameEditText, last = settings.mBinding.settingsLastNameEditText;
        // The fields fill in after an asynchronous fetch, so the test waits for the first name
        // before it reads the other fields.
        idleUntil(() -> first.getText().toString().equals("Asha"));
        assertEquals("+15550100", settings.mBinding.settingsMobNoEditText.getText().toString());
        assertEquals(EMAIL, settings.mBinding.settingsEmailIdEditText.getText().toString());
        // The fields start read-only, and the right menu item is what enables them.
        assertFalse(first.isEnabled());

        settings.findViewById(R.id.rightMenuItem).performClick();
        assertTrue(first.isEnabled());
        assertEquals(View.VISIBLE, settings.mBinding.footerLayout.getVisibility());
        // The user has no photo, so the remove-photo link stays hidden even in edit mode; the
        // second test shows the opposite case.
        assertEquals(View.GONE, settings.mBinding.removePhotoTextView.getVisibility());

        // The count error is formatted with 25, the largest length the name fields accept.
        String countError = settings.getString(R.string.count_error_text, 25);
        first.setText("A".repeat(26));
        // The length error appears as soon as the text changes, before any save is tried.
        assertEquals(countError, first.getError().toString());
        // Each row holds a first name, a last name and the expected error: a blank first name, a
        // first name of 26 characters, an empty last name, and a last name of 26 characters.
        String[][] refused = {{" ", "Rao", settings.getString(R.string.error_valid_first_name)}, {"A".repeat(26), "Rao", countError},
                {"Asha", "", settings.getString(R.string.error_valid_last_name)}, {"Asha", "R".repeat(26), countError}};
        for (String[] names : refused) {
            first.setText(names[0]);
            last.setText(names[1]);
            // Old errors are cleared first, so the assertion sees only the error that this save
            // sets.
            first.setError(null);
            last.setError(null);
            settings.onClickOfSaveProfileDetails(settings.mBinding.settingsSaveButton);
            // The first name is checked first. For the first row, " ".trim() is empty, so the
            // first field is flagged. For the third row, "Asha" passes, so the last field carries
            // the error.
            EditText flagged = names[0].trim().isEmpty() || names[0].length() > 25 ? first : last;
            assertEquals(names[2], flagged.getError().toString());
        }
        // None of the refused saves reached the user record, so the first name is unchanged.
        assertEquals("Asha", me.firstName);

        // These names include a space and a hyphen, and the save accepts them.
        first.setText("Asha Maria");
        last.setText("Rao-Kumar");
        settings.mBinding.settingsSaveButton.performClick();
        // The save is asynchronous, and the success toast marks its end.
        idleUntil(() -> settings.getString(R.string.profile_update_success_text).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Asha Maria", me.firstName);
        assertEquals("Rao-Kumar", me.lastName);
        // The saved name also replaces the first name held in the app's cached login info.
        assertEquals("Asha Maria", ShowAndTell.getInstance().getLoginInfo().getUserInfo().getFirstName());

        settings.mBinding.resetPasswordBtn.performClick();
        assertEquals(ResetPasswordActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theProfilePhotoIsRemovedAfterConfirming() throws Exception {
        Api.User me = user();
        // A 40x40 PNG on the user makes the remove-photo link visible in edit mode.
        me.pic = png(40, 40);
        ProfileSettingsActivity settings = openSettings(loginToHome());
        idleUntil(() -> settings.mBinding.settingsFirstNameEditText.getText().length() > 0);
        settings.findViewById(R.id.rightMenuItem).performClick();
        assertEquals(View.VISIBLE, settings.mBinding.removePhotoTextView.getVisibility());

        settings.mBinding.removePhotoTextView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> settings.getString(R.string.success_remove_photo_text).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(me.pic);
        // Once the photo is gone, the link hides again.
        assertEquals(View.GONE, settings.mBinding.removePhotoTextView.getVisibility());
    }

    /** Opens Profile Settings from the drawer, as the user does. */
    static ProfileSettingsActivity openSettings(HomeActivity home) {
        ListView drawer = home.findViewById(R.id.navigationList);
        // Position 1 of the drawer list opens settings. The click goes through the list's item
        // listener with no view passed.
        drawer.performItemClick(null, 1, 1);
        // The settings activity is built from the intent that the home screen started.
        return launch(shadowOf(home).getNextStartedActivity());
    }
}
