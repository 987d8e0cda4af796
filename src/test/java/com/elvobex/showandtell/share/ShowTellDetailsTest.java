/*
 * Drives ShowTellDetailsActivity end to end under Robolectric, with StandInServer holding the
 * data. Each test saves and opens a show titled "Spring menu" and taps controls on the details
 * screen. It then checks two things: what the user sees (toasts, dialog messages, button text,
 * started intents) and the Api.Snt record on the server that the taps changed. The steps inside a
 * test run in order, because each one leaves the record in the state the next asserts against.
 * shared and chosen each take one intent off the activity's started-activity queue, so every tap
 * must be read exactly once.
 */
package com.elvobex.showandtell.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ScanActivity;
import com.elvobex.showandtell.ShowTellDetailsActivity;
import com.elvobex.showandtell.TemplateOptionsActivity;
import com.elvobex.showandtell.databinding.EachShowtellSegmentViewBinding;
import com.elvobex.showandtell.databinding.TemplateOptionsActivityBinding;
import com.elvobex.showandtell.models.TemplateOptions;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import net.glxn.qrgen.android.QRCode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Arrays;

import standin.server.Api;
import standin.server.StandInServer;

public class ShowTellDetailsTest extends ShareTestSupport {

    /**
     * Walks the show's lifecycle in order: text edit, new cover, copy protection on and off,
     * deactivate and reactivate, then delete.
     */
    @Test
    public void editsChangesCoverProtectsDeactivatesAndDeletes() throws Exception {
        ShowTellDetailsActivity details = savedAndOpened("Spring menu");
        // The server's own record for the show; the asserts read its fields directly, so they see
        // what the requests actually stored.
        Api.Snt snt = onlyShow();
        EachShowtellSegmentViewBinding options = details.mBinding.eachShowtellOptionsLayout;
        // Before any edit, the short URL box shows the shortUrl the server assigned when the show
        // was saved.
        assertEquals(snt.shortUrl, details.mBinding.shortURLEditText.getText().toString());

        details.mBinding.eachShowtellLayout.eachShowTellTitle.setText("Summer menu");
        details.mBinding.eachShowtellLayout.eachShowTellDesc.setText("Four dishes");
        // The success toast is checked first, and the record must then hold the typed title and
        // description.
        details.findViewById(R.id.updateShowTellBtn).performClick();
        toasted(app.getString(R.string.success_text_snt_update));
        assertEquals("Summer menu", snt.title);
        assertEquals("Four dishes", snt.description);

        // Keeps the old cover bytes; Arrays.equals compares contents, so the check fails if the
        // cropped upload stored identical bytes.
        byte[] cover = snt.cover;
        cropCover(details, details.mBinding.eachShowtellLayout.eachShowTellBigProfilePic);
        toasted(app.getString(R.string.st_profile_pic_success_text));
        assertFalse(Arrays.equals(cover, snt.cover));

        // Each toggle tap raises a confirmation dialog, and only the positive answer leads to the
        // toast naming the new state.
        options.toggleUnoSecurityBtn.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        toasted(app.getString(R.string.cp_toggle_success_msg, app.getString(R.string.activated)));
        assertTrue(snt.cpEnabled && options.toggleUnoSecurityBtn.isChecked());
        // The key is remembered to prove that deactivating keeps the same cpKey rather than
        // clearing or replacing it.
        String key = snt.cpKey;
        assertNotNull(key);
        options.toggleUnoSecurityBtn.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        toasted(app.getString(R.string.cp_toggle_success_msg, app.getString(R.string.deactivated)));
        assertFalse(snt.cpEnabled || options.toggleUnoSecurityBtn.isChecked());
        assertEquals(key, snt.cpKey);

        // The show starts active, so the confirmation names "deactivate". settle waits for the
        // button label to flip to Activate, which happens only after the server replies.
        details.mBinding.activateShowTell.performClick();
        assertEquals(app.getString(R.string.st_activate_confirm_msg, "deactivate"), answer(DialogInterface.BUTTON_POSITIVE));
        settle(() -> app.getString(R.string.activate).contentEquals(details.mBinding.activateShowTell.getText()));
        assertFalse(snt.activated);
        details.mBinding.activateShowTell.performClick();
        assertEquals(app.getString(R.string.st_activate_confirm_msg, "activate"), answer(DialogInterface.BUTTON_POSITIVE));
        settle(() -> app.getString(R.string.deactivate).contentEquals(details.mBinding.activateShowTell.getText()));
        assertTrue(snt.activated);

        // Confirming delete must start Home, leave the server with no shows and finish the details
        // screen.
        details.mBinding.deleteShowTell.performClick();
        assertEquals(app.getString(R.string.alert_delete_st_text), answer(DialogInterface.BUTTON_POSITIVE));
        Intent next = next(details);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(StandInServer.shows().isEmpty());
        assertTrue(details.isFinishing());
    }

    /**
     * Checks each share button's payload, then decodes the shared QR image back to the short URL.
     */
    @Test
    public void sharesTheShortUrlEveryWayAndItsQrCodeAsAFile() throws Exception {
        ShowTellDetailsActivity details = savedAndOpened("Spring menu");
        String url = onlyShow().shortUrl;
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);

        // Copy puts the bare URL on the clipboard, and the embed button then replaces that clip
        // with embed_code_text formatted around the URL.
        details.findViewById(R.id.copyUrlToClipBoardBtn).performClick();
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        details.findViewById(R.id.shareViaEmbedCode).performClick();
        assertEquals(app.getString(R.string.embed_code_text, url), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Email goes through a chooser whose wrapped intent carries only "mailto:" as data.
        assertEquals("mailto:", chosen(details, R.id.shareViaEmail).getDataString());
        // SMS and Twitter start directly, each with the URL at the end of its text.
        assertTrue(shared(details, R.id.shareViaSMS).getStringExtra("sms_body").endsWith(url));
        assertTrue(shared(details, R.id.shareViaTwitter).getStringExtra(Intent.EXTRA_TEXT).endsWith(url));
        assertTrue(chosen(details, R.id.shareViaTumblr).getStringExtra(Intent.EXTRA_TEXT).endsWith(url));
        // These three put the URL inside their data URI, so it is compared in its Uri.encode form.
        for (int id : new int[]{R.id.shareViaWhatsapp, R.id.shareViaFacebook, R.id.shareViaLinkedin})
            assertTrue(shared(details, id).getDataString().contains(Uri.encode(url)));

        // On a device java.io.tmpdir is the app's cache, which file_paths.xml shares; the system creates the provider.
        System.setProperty("java.io.tmpdir", app.getCacheDir().getPath());
        // The provider is created with the ProviderInfo resolved from the manifest, so it gets the
        // authority and the file-path meta-data it needs to serve the image.
        Robolectric.buildContentProvider(FileProvider.class).create(app.getPackageManager()
                .resolveContentProvider("com.elvobex.showandtell.provider", PackageManager.GET_META_DATA));
        Intent qr = chosen(details, R.id.showTellQRcodeDownload);
        // The chooser wraps an intent whose EXTRA_STREAM is a content URI under the app's provider
        // authority.
        Uri image = qr.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.elvobex.showandtell.provider", image.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(image)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // Packed ARGB ints, width × height of them, the layout RGBLuminanceSource expects.
            // ZXing decoding the image to the URL proves it is a readable QR code of that URL.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            assertEquals(url, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText());
        }
    }

    /**
     * Covers fetching and saving template options, reading them back, and publishing a code
     * scanned from a QR image to VDetail.
     */
    @Test
    public void savesTemplateOptionsAndPublishesAScannedCodeToVDetail() throws Exception {
        ShowTellDetailsActivity details = savedAndOpened("Spring menu");
        Api.Snt snt = onlyShow();

        // while the server has lost the show, fetching its options fails with a message
        StandInServer.shows().remove(snt.id);
        details.findViewById(R.id.sntTemplateOptionsBtn).performClick();
        // settle waits for the generic error toast, which shows only after the failed fetch
        // returns.
        settle(() -> app.getString(R.string.generic_error_message).equals(ShadowToast.getTextOfLatestToast()));
        // Restoring the show lets the next tap fetch options and start TemplateOptionsActivity.
        StandInServer.shows().put(snt.id, snt);
        details.findViewById(R.id.sntTemplateOptionsBtn).performClick();
        TemplateOptionsActivity options = open(next(details));
        TemplateOptionsActivityBinding b = options.mBinding;
        // Running queued main-thread work fills the spinners before choose picks entries from
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        // Saving while the hint entry is selected only raises the validate_language dialog;
        // nothing is sent.
        choose(b.sntLanguagesSpinner, app.getString(R.string.hint_select_language));
        options.updateTemplateOptions(null);
        assertEquals(app.getString(R.string.validate_language), answer(DialogInterface.BUTTON_POSITIVE));
        choose(b.sntLanguagesSpinner, "Hindi");
        choose(b.sntImgTransitionSpinner, "Fade");
        // These taps flip stretch, hide logo, move media overlay and custom background; hideVideo
        // is never tapped, so it is saved as false.
        b.smartStretchCB.performClick();
        b.stretchSeekbar.setProgress(40);
        b.hideLogoCB.performClick();
        b.moveMediaOverlayCB.performClick();
        b.customBgColorCB.performClick();
        b.selectedColorView.performClick();
        // The colour picker is a framework DialogFragment tagged "color_dialog", so it is looked
        // up through getFragmentManager, not the support manager.
        settle(() -> options.getFragmentManager().findFragmentByTag("color_dialog") != null);
        Dialog picker = ((android.app.DialogFragment) options.getFragmentManager().findFragmentByTag("color_dialog")).getDialog();
        // The picker's only searched-for EditText, the first found in its view tree, is the hex
        // input.
        EditText hex = find(picker.getWindow().getDecorView(), EditText.class, e -> true);
        hex.requestFocus();
        hex.setText("FF8800");
        ((androidx.appcompat.app.AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving shows two dialogs in turn: a confirmation, then the success message, after which
        // the options screen finishes.
        options.updateTemplateOptions(null);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.template_options_success_msg), answer(DialogInterface.BUTTON_POSITIVE));
        assertTrue(options.isFinishing());

        // The params JSON the server stored; each field below maps to one control set above.
        JsonObject saved = snt.params;
        assertEquals(snt.id, saved.get("sntId").getAsString());
        assertTrue(saved.get("stretchToFit").getAsBoolean() && saved.get("hideLogo").getAsBoolean() && saved.get("moveVideoToTopRight").getAsBoolean());
        assertFalse(saved.get("hideVideo").getAsBoolean());
        assertEquals(40, saved.get("threshold").getAsInt());
        // Upper-cased so the check holds whatever hex case the picker writes.
        assertEquals("#FF8800", saved.get("bgColor").getAsString().toUpperCase());
        assertEquals("Fade", saved.get("transitionType").getAsString());
        // Choosing "Hindi" is stored as the language code "hi".
        assertEquals("hi", saved.getAsJsonObject("language").get("languageCode").getAsString());
        details.findViewById(R.id.sntTemplateOptionsBtn).performClick();
        // Reopening options passes the saved values back as a Serializable TemplateOptions extra,
        // so 40 and "Fade" must survive the round trip.
        TemplateOptions again = (TemplateOptions) next(details).getSerializableExtra("templateOptions");
        assertEquals(40, again.getThreshold());
        assertEquals("Fade", again.getTransitionType());

        details.findViewById(R.id.shareViaVDetail).performClick();
        Intent scanIntent = shadowOf(details).getNextStartedActivity();
        // Camera permission is granted before ScanActivity is created so the reader view can
        // start.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity scan = open(scanIntent);
        QRCodeReaderView reader = scan.findViewById(R.id.qrdecoderview);
        // The last path part of the scanned link, "VD42XY", is what the publish step stores as
        // shorternUrl.
        assertTrue(reader.decode(QRCode.from("https://vdetail.example/c/VD42XY").withSize(300, 300).bitmap()));
        settle(scan::isFinishing);
        // The scan result is handed back to the details screen by hand, with the scan's own result
        // code and intent.
        shadowOf(details).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // The language dialog takes "hi", and the server record holds it upper-cased as "HI".
        Dialog language = ShadowDialog.getLatestDialog();
        ((EditText) language.findViewById(R.id.languageEditText)).setText("hi");
        language.findViewById(R.id.vDetailSaveBtn).performClick();
        toasted(app.getString(R.string.publish_success_msg));
        JsonObject record = StandInServer.vDetails().get(0);
        assertEquals("VD42XY", record.get("shorternUrl").getAsString());
        assertEquals(snt.shortUrl, record.get("longUrl").getAsString());
        assertEquals("HI", record.get("language").getAsString());
    }

    /** Taps the share button; returns the intent it starts. */
    private static Intent shared(Activity details, int id) {
        details.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so a second call would return the
        // following start.
        return shadowOf(details).getNextStartedActivity();
    }

    /** Taps the share button; returns the intent offered in the chooser it starts. */
    private static Intent chosen(Activity details, int id) {
        Intent chooser = shared(details, id);
        // Asserting the chooser action first makes a button that starts its target directly fail
        // here, not on a null unwrap.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
