/*
 * Covers SaveShareActivity saving a recording made as the capture screens make it. Each test signs
 * in, builds a recording with ShareTestSupport.recorded(), opens the save screen with it as the
 * order extra and fills the fields before calling startCreatingShowTell. A good save uploads the
 * show and opens its details, and a media template also shows a success alert first. Bad input is
 * refused one rule at a time with a field error or an alert, and nothing reaches the server. A
 * lost video file gives a progress dialog that counts its retries down and then gives up.
 */
package com.elvobex.showandtell.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.SaveShareActivity;
import com.elvobex.showandtell.ShowTellDetailsActivity;
import com.elvobex.showandtell.databinding.EachShowtellSegmentViewBinding;
import com.elvobex.showandtell.models.EachST;
import com.elvobex.showandtell.models.EachShowAndTell;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import standin.server.Api;
import standin.server.StandInServer;

public class SaveShareTest extends ShareTestSupport {

    @Test
    public void savesTheRecordingThroughTheQueueAndOpensItsDetails() throws Exception {
        logInAtHome();
        EachShowAndTell recording = recorded(false);
        SaveShareActivity save = open(new Intent(app, SaveShareActivity.class).putExtra("order", recording));
        EachShowtellSegmentViewBinding options = save.mBinding.eachShowtellOptionsLayout;
        save.mBinding.eachShowtellLayout.eachShowTellDesc.setText("Three new dishes");
        // The first two category rows are picked, which the saved show lists as Education and
        // Business.
        pickCategories(options, 2);
        assertTrue(options.enterhashTagEditText.isShown());
        // The tag is saved without its space and with a leading hash: spring food becomes
        // #springfood.
        options.enterhashTagEditText.setText("spring food");
        options.addTag.performClick();
        options.toggleClickToAction.performClick();
        choose(options.hintSpinner, "WhatsApp Me");
        options.countryPicker.performClick();
        AlertDialog countries = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = countries.getListView();
        for (int i = 0; i < list.getCount(); i++)
            if (list.getItemAtPosition(i).toString().equals("India (+91)"))
                shadowOf(countries).clickOnItem(i);
        // With India (+91) picked in the country list, 98765 43210 is saved as +919876543210.
        options.whatsAppMobileNoEditText.setText("98765 43210");
        options.showTellPasswordEditText.setText("4321");
        cropCover(save, save.mBinding.eachShowtellLayout.eachShowTellBigProfilePic);
        File cover = new File(app.getFilesDir(), "snts/" + recording.getQrID() + "/STProfilePic/showTellProfilePic.jpg");
        // Cropping writes the cover file asynchronously, so the test waits until it has content
        // before saving.
        settle(() -> cover.length() > 0);

        save.mBinding.eachShowtellLayout.eachShowTellTitle.setText("Spring menu");
        save.startCreatingShowTell(null);
        // Saving runs through background uploads and delayed posts, so next() keeps the looper
        // moving until the details screen is started.
        Intent details = next(save);

        assertEquals(ShowTellDetailsActivity.class.getName(), details.getComponent().getClassName());
        Api.Snt snt = onlyShow();
        assertTrue(snt.saved);
        assertEquals("Spring menu", snt.title);
        assertEquals("Three new dishes", snt.description);
        assertEquals(List.of("Education", "Business"), snt.categories);
        assertEquals(List.of("#springfood"), snt.hashTags);
        assertEquals("WhatsApp Me", snt.hrefLabel);
        assertEquals("+919876543210", snt.hrefValue);
        assertEquals("4321", snt.pin);
        // Both photos from recorded() are uploaded as slides.
        assertEquals(2, snt.slides.size());
        assertTrue(snt.duration > 0);
        // The recording file and the cropped cover reach the server byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(recording.getRecordFilePath()).toPath()), snt.action);
        assertArrayEquals(Files.readAllBytes(cover.toPath()), snt.cover);
        // The save is confirmed through a queue message that names the show's short URL.
        assertTrue(StandInServer.mqMessages().stream().anyMatch(m -> m.contains("\"SaveConfirmation\"") && m.contains(snt.shortUrl)));
        EachST each = (EachST) details.getSerializableExtra("eachShowTell");
        assertEquals(snt.shortUrl, each.getShortenUrl());
        assertEquals(snt.id, each.getSntId());
        assertTrue(details.getBooleanExtra("isFromCreate", false));
    }

    @Test
    public void aMediaTemplateIsUploadedBeforeItsDetailsOpen() throws Exception {
        // Only a template author can save a media template, so the flag is set on the signed-up
        // account before reaching Home.
        signUp().templateAuthor = true;
        reachHome();
        EachShowAndTell recording = recorded(false);
        recording.setMediaTemplate(true);
        SaveShareActivity save = open(new Intent(app, SaveShareActivity.class).putExtra("order", recording));
        save.mBinding.eachShowtellLayout.eachShowTellTitle.setText("Clinic tour");
        save.startCreatingShowTell(null);

        // A template save shows a success alert, and the details open only after it is answered.
        assertEquals(app.getString(R.string.template_create_success_msg), answer(DialogInterface.BUTTON_POSITIVE));
        Intent details = next(save);
        Api.Snt snt = onlyShow();
        // The template is uploaded once, and the saved payload marks it as a media template.
        assertEquals(1, snt.templateUploads);
        assertTrue(snt.payload.contains("isMediaTemplate"));
        assertTrue(((EachST) details.getSerializableExtra("eachShowTell")).isMediaTemplate());
    }

    @Test
    public void refusesMissingOrBadDetailsAndSendsNothing() throws Exception {
        logInAtHome();
        SaveShareActivity save = open(new Intent(app, SaveShareActivity.class).putExtra("order", recorded(false)));
        EachShowtellSegmentViewBinding options = save.mBinding.eachShowtellOptionsLayout;
        TextView title = save.mBinding.eachShowtellLayout.eachShowTellTitle, desc = save.mBinding.eachShowtellLayout.eachShowTellDesc;

        // An empty title is refused first.
        refuses(save, title, R.string.error_valid_title);
        title.setText("Menu <b>");
        // Markup-like characters are refused in the title and in the description.
        refuses(save, title, R.string.error_special_characters);
        title.setText("Menu");
        desc.setText("50% <off>");
        refuses(save, desc, R.string.error_special_characters);
        desc.setText("");
        // Six categories trip the maximum-category alert.
        pickCategories(options, 6);
        save.startCreatingShowTell(null);
        assertEquals(app.getString(R.string.max_category_text_create), answer(DialogInterface.BUTTON_POSITIVE));
        // Turning on call to action without picking a type gives an alert of its own.
        options.toggleClickToAction.performClick();
        save.startCreatingShowTell(null);
        assertEquals(app.getString(R.string.error_valid_call_to_action_type), answer(DialogInterface.BUTTON_POSITIVE));
        choose(options.hintSpinner, "Email Me");
        options.callToActionURLEditText.setText("asha@");
        // Each call-to-action type checks its own value: an e-mail, a web address or a mobile
        // number.
        refuses(save, options.callToActionURLEditText, R.string.error_valid_mail);
        choose(options.hintSpinner, "Visit Website");
        options.callToActionURLEditText.setText("not a site");
        refuses(save, options.callToActionURLEditText, R.string.error_valid_url);
        choose(options.hintSpinner, "SMS Me");
        options.whatsAppMobileNoEditText.setText("12");
        refuses(save, options.whatsAppMobileNoEditText, R.string.error_valid_mobile_text);
        choose(options.hintSpinner, "Visit Website");
        options.callToActionURLEditText.setText("https://shop.example.com");
        // With every field valid, the six categories still picked are refused again.
        save.startCreatingShowTell(null);
        assertEquals(app.getString(R.string.max_category_text_create), answer(DialogInterface.BUTTON_POSITIVE));

        // Lets any pending posts run, so a save that slipped through would show up on the server
        // or as a started screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StandInServer.shows().isEmpty());
        assertNull(shadowOf(save).getNextStartedActivity());
    }

    @Test
    public void aFailedUploadOffersRetriesThenGivesUp() throws Exception {
        logInAtHome();
        // The recording's video file is emptied, so the upload fails after the slides are sent.
        SaveShareActivity save = open(new Intent(app, SaveShareActivity.class).putExtra("order", recorded(true)));
        save.mBinding.eachShowtellLayout.eachShowTellTitle.setText("Lost video");
        save.startCreatingShowTell(null);
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.retryButton) != null);
        AlertDialog progress = (AlertDialog) ShadowDialog.getLatestDialog();
        View retry = progress.findViewById(R.id.retryButton);
        settle(() -> retry.isShown());
        assertEquals(app.getString(R.string.st_creation_error), text(progress, R.id.progressBarText));
        // The first failure offers one retry.
        assertEquals("Retry(1)", text(progress, R.id.retryButton));

        retry.performClick();
        settle(() -> retry.isShown());
        // After one retry the count reads 0, and the next tap only shows the final error.
        assertEquals("Retry(0)", text(progress, R.id.retryButton));
        retry.performClick();
        assertEquals(app.getString(R.string.st_creation_retry_error), text(progress, R.id.progressBarText));
        progress.findViewById(R.id.doneButton).performClick();

        assertFalse(progress.isShowing());
        Api.Snt snt = onlyShow();
        // The show exists on the server with both slides but is never marked saved, and no details
        // screen opens.
        assertFalse(snt.saved);
        assertEquals(2, snt.slides.size());
        assertNull(shadowOf(save).getNextStartedActivity());
    }

    private static void pickCategories(EachShowtellSegmentViewBinding options, int count) {
        RecyclerView categories = options.categoryPrefsMenu.categoryPrefsRecyclerView;
        for (int i = 0; i < count; i++) {
            // Scrolls and idles so the row's view holder is bound before it is looked up and
            // tapped.
            categories.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            categories.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
    }

    /** Saving shows the error on the field (typing may have shown it already, so it is cleared first). */
    private void refuses(SaveShareActivity save, TextView field, int error) {
        field.setError(null);
        save.startCreatingShowTell(null);
        assertEquals(app.getString(error), field.getError());
    }

    /**
     * Reads the text of a view in the dialog by id.
     */
    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
