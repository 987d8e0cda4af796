/*
 * Drives the RxSling share flow from a show's details screen. The tests cover choosing options and
 * a group and publishing, reopening with the stored options, and the checks that block a publish.
 * They also cover unpublishing, and pushing then publishing a media template. Each test logs in
 * through ReportsTestSupport and then reads what the server stored on the show (s.sling, s.sent,
 * s.templateUploads). The reps helper walks the server's team tree to list the leaves that a group
 * publish reaches.
 */
package com.elvobex.showandtell.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.RxSlingActivity;
import com.elvobex.showandtell.ShowTellDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import standin.server.Api;
import standin.server.Sling;
import standin.server.StandInServer;

public class RxSlingPublishTest extends ReportsTestSupport {

    /** Details, share to RxSling, options and one distribution group, publish; then the stored options come back for an update. */
    @Test
    public void publishesToTheChosenGroupAndOffersAnUpdate() throws Exception {
        Api.User u = logIn(false);
        Api.Snt s = show(u, "rx25abc", null);
        ShowTellDetailsActivity details = openDetails(s.id);
        details.mBinding.shareViaRXP.performClick();
        RxSlingActivity rx = launch(nextStarted(details));
        // Custom distribution needs an explicit group, which the next steps choose.
        rx.mBinding.customDisBtn.performClick();
        rx.mBinding.selectGroupBtn.performClick();
        Dialog groups = ShadowDialog.getLatestDialog();
        ((AlertDialog) groups).getListView().performItemClick(null, 1, 1);
        press(groups, android.R.id.button1);
        assertEquals(rx.getString(R.string.select_distribution_group, 1), rx.mBinding.noOfSelectedGroupsTV.getText().toString());
        rx.mBinding.hideShareBtnCB.performClick();
        rx.mBinding.sntMessageET.setText("Please watch %link% today");
        rx.mBinding.saveUpdateOptions.performClick();
        ok(rx.getString(R.string.publish_success_msg));
        // The options screen closes once the success alert is confirmed.
        assertTrue(rx.isFinishing());

        // s.sling holds the JSON body that the server received for the publish.
        JsonObject sent = s.sling;
        assertEquals("Please watch %link% today", sent.get("customMessageText").getAsString());
        assertTrue(sent.get("hideShareBtn").getAsBoolean());
        // The thumbnail is the URL of the show's first slide.
        assertEquals(StandInServer.baseUrl() + "/media/rx25abc/slide/0", sent.get("thumbnailURL").getAsString());
        // Only the leaf reps under the chosen group receive the show, and reps() collects exactly
        // those.
        assertEquals(reps(u.team.get(1), new HashSet<>()), s.sent.keySet());

        details.mBinding.shareViaRXP.performClick();
        // A published show asks whether to update, and the positive button opens the options
        // screen again.
        press(alert(details.getString(R.string.rxsling_update_alert_msg)), android.R.id.button1);
        RxSlingActivity update = launch(nextStarted(details));
        assertTrue(update.mBinding.hideShareBtnCB.isChecked());
        assertTrue(update.mBinding.customDisBtn.isChecked());
        // The stored options come back, including the count of one selected group.
        assertEquals(rx.getString(R.string.select_distribution_group, 1), update.mBinding.noOfSelectedGroupsTV.getText().toString());
    }

    /** The wrapper's checks, in order: a group, the doctor limit, the link placeholder, no "%Name%". Nothing is sent. */
    @Test
    public void refusesIncompleteOptions() throws Exception {
        Api.User u = logIn(false);
        Api.Snt s = show(u, "rx25def", null);
        ShowTellDetailsActivity details = openDetails(s.id);
        details.mBinding.shareViaRXP.performClick();
        RxSlingActivity rx = launch(nextStarted(details));
        // The first check to fail is a custom distribution with no group chosen.
        rx.mBinding.customDisBtn.performClick();
        rx.mBinding.saveUpdateOptions.performClick();
        ok(rx.getString(R.string.validate_group));

        // Switching to all mapped groups passes the group check, so the doctor limit is checked
        // next.
        rx.mBinding.allMappedDisBtn.performClick();
        rx.mBinding.doctorLimitBtnCB.performClick();
        assertEquals(View.VISIBLE, rx.mBinding.doctorLimitView.getVisibility());
        // An empty doctor limit is refused.
        rx.mBinding.sntDoctorLimitET.setText("");
        rx.mBinding.saveUpdateOptions.performClick();
        ok(rx.getString(R.string.snt_wise_doctor_limit_error_text));

        rx.mBinding.sntDoctorLimitET.setText("5");
        rx.mBinding.sntMessageET.setText("Please watch today");
        rx.mBinding.saveUpdateOptions.performClick();
        // A message without %link% is refused.
        ok(rx.getString(R.string.validate_custom_dynamic_msg_text, "%link%"));
        rx.mBinding.sntMessageET.setText("Dear %Name%, please watch %link%");
        rx.mBinding.saveUpdateOptions.performClick();
        // The text contains %Name%, and the alert names that placeholder as %name%.
        ok(rx.getString(R.string.validate_custom_dynamic_msg_text, "%name%"));
        // None of the refused attempts reached the server.
        assertNull(s.sling);
    }

    /** Unpublishing a plain show-and-tell from a template author's account goes to the service it was published on. */
    @Test
    public void unpublishes() throws Exception {
        Api.User u = logIn(true);
        Api.Snt s = show(u, "rx25ghi", null);
        // The show is published with an empty extra, which sends it through SendSNTDetails even
        // though the user is a template author.
        publish(u, s, "");
        ShowTellDetailsActivity details = openDetails(s.id);
        details.mBinding.shareViaRXP.performClick();
        // The negative button of the update alert is the one that unpublishes.
        press(alert(details.getString(R.string.rxsling_update_alert_msg)), android.R.id.button2);
        ok(details.getString(R.string.unpublish_success_msg));
        assertNull(s.sling);
        // Unpublishing also clears the record of which reps received the show.
        assertTrue(s.sent.isEmpty());
    }

    /** Media template: missing until pushed, pushed (create, then PUT upload), then published as a castable template. */
    @Test
    public void pushesAndPublishesAMediaTemplate() throws Exception {
        Api.User u = logIn(true);
        Api.Snt s = show(u, "rx25tpl", "{\"isMediaTemplate\":true}");
        ShowTellDetailsActivity details = openDetails(s.id);
        details.mBinding.shareViaRXP.performClick();
        // No zip is saved yet, so sharing stops with this alert.
        ok(details.getString(R.string.media_template_not_found));

        // The zip the creation screen left in the app's files.
        File zip = new File(details.getFilesDir(), "templates/rx25tpl/temp_rx25tpl_" + EMAIL + ".zip");
        zip.getParentFile().mkdirs();
        Files.write(zip.toPath(), new byte[]{'P', 'K', 3, 4, 9, 9});
        // The details screen is opened again so that it sees the new file and shows the push
        // button.
        ShowTellDetailsActivity again = openDetails(s.id);
        assertEquals(View.VISIBLE, again.mBinding.pushTemplateBtn.getVisibility());
        again.mBinding.pushTemplateBtn.performClick();
        // Two alerts come in order: the upload confirmation, then the success message after the
        // create and upload.
        ok(again.getString(R.string.template_upload_alert_msg));
        ok(again.getString(R.string.template_create_success_msg));
        // The server recorded one template upload.
        assertEquals(1, s.templateUploads);

        again.mBinding.shareViaRXP.performClick();
        RxSlingActivity rx = launch(nextStarted(again));
        assertEquals(View.VISIBLE, rx.mBinding.mediaTemplateView.getVisibility());
        // The audio option is disabled for a media template.
        assertFalse(rx.mBinding.audioBtn.isEnabled());
        rx.mBinding.allowCastBtnCB.performClick();
        rx.mBinding.saveUpdateOptions.performClick();
        ok(rx.getString(R.string.publish_success_msg));
        assertTrue(s.sling.get("isMediaTemplate").getAsBoolean());
        assertTrue(s.sling.get("isCastable").getAsBoolean());
        // The template id is the zip's file name without ".zip".
        assertEquals("temp_rx25tpl_" + EMAIL, s.sling.get("templateId").getAsString());
    }

    /**
     * Collects leaves depth-first. A person with no team is a rep and is added, and anyone else is
     * walked through their team. For example, a manager with two reps adds both reps' emails but
     * not the manager's.
     */
    private static Set<String> reps(Sling.Person p, Set<String> into) {
        if (p.team.isEmpty())
            into.add(p.email);
        p.team.forEach(c -> reps(c, into));
        return into;
    }
}
