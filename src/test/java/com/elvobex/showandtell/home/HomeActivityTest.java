/*
 * Opens Home after a normal login and checks what it loads and where each control leads. The first
 * name is changed on the server after login, so the drawer can show the new name only if Home
 * fetches the user again when it opens. The test then switches the bottom tabs and taps drawer
 * entries 1 to 5 and both toolbar icons. Finally it answers the exit dialog first with the
 * negative button and then with the positive one.
 */
package com.elvobex.showandtell.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.elvobex.showandtell.BlockedUsersActivity;
import com.elvobex.showandtell.FAQsActivity;
import com.elvobex.showandtell.HelpActivity;
import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.ProfileSettingsActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.SNTSearchActivity;
import com.elvobex.showandtell.TermsConditionsActivity;
import com.elvobex.showandtell.fragments.ProfileFragment;
import com.elvobex.showandtell.fragments.StageFragment;
import com.elvobex.showandtell.utilities.ShowAndTell;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

public class HomeActivityTest extends HomeTestSupport {

    @Test
    public void homeOpensWithTheUserAndItsDrawerTabsAndHelpLeadWhereTheyShould() {
        user();
        Intent toHome = login(true);
        // The name is changed after the login response, so "Ashwini" can only come from the user
        // request that Home sends.
        StandInServer.users().get(EMAIL).firstName = "Ashwini";
        HomeActivity home = openHome(toHome);
        // user info (/user GET), FAQs and languages are stored on open
        idleUntil(() -> ShowAndTell.getInstance().getLanguagesList().size() == 8
                && ShowAndTell.getInstance().getLoginInfo().getUserInfo().getFirstName().equals("Ashwini"));
        assertEquals(6, ShowAndTell.getInstance().getFAQsData().getData().size());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.homeScreenContainer) instanceof StageFragment);
        ListView drawer = home.findViewById(R.id.navigationList);
        // The drawer's header row at position 0 holds the name view; the view is taken now and
        // read again after the Profile tab resumes.
        TextView name = drawer.getAdapter().getView(0, null, drawer).findViewById(R.id.drawerUserNameTextView);

        tab(home, 0, StageFragment.class);
        assertEquals("Stage", ((TextView) home.findViewById(R.id.screenTitle)).getText().toString());
        tab(home, 1, ProfileFragment.class);
        // the profile tab's resume shows the name /user GET brought
        assertEquals("Ashwini", name.getText().toString());
        assertEquals(EMAIL, ((TextView) home.findViewById(R.id.drawerEmailIdTextView)).getText().toString());
        assertEquals("Business", ((TextView) home.findViewById(R.id.accountTypeTv)).getText().toString());

        Class<?>[] screens = {ProfileSettingsActivity.class, BlockedUsersActivity.class, FAQsActivity.class, TermsConditionsActivity.class};
        // Drawer positions 1 to 4 start the four screens in this order.
        for (int i = 0; i < screens.length; i++) {
            drawer.performItemClick(null, i + 1, i + 1);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // Position 5 starts a chooser that wraps an ACTION_SEND intent.
        drawer.performItemClick(null, 5, 5);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());

        home.findViewById(R.id.homeToolbarRightIcon).performClick();
        assertEquals(HelpActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.homeSecondRightIcon).performClick();
        assertEquals(SNTSearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets anything the negative button posted run before the test
        // checks that Home is not finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button, the test waits until Home is finishing.
        idleUntil(home::isFinishing);
    }
}
