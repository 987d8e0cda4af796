/*
 * Checks importing a PDF on the photo capture screen. The file picker returns a generated
 * three-page PDF, the app converts it into page images off the main thread and hands them to a
 * page picker that limits the choice. A long press previews a page, and Done sends the pick back
 * so it lands in the photo strip. pdf builds the input with PDFBox, and waitFor steps the main
 * looper in 100 ms slices while real time lets the conversion run.
 */
package com.elvobex.showandtell.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvobex.materialfilepicker.ui.FilePickerActivity;
import com.elvobex.showandtell.CapturePhotoActivity;
import com.elvobex.showandtell.DocPreviewActivity;
import com.elvobex.showandtell.DocsPhotosPickerActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.models.EachShowAndTell;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

public class DocsTest extends CreateTestSupport {

    @Test
    public void convertsAPdfAndAddsThePagesPickedUpToTheLimit() throws Exception {
        seedUser(false, 25);
        CapturePhotoActivity capture = launch(create(logInToHome(), R.string.from_video_only_template));
        // Drains the activities started for result so far, so the next one fetched is the file
        // picker that the menu item opens.
        while (shadowOf(capture).getNextStartedActivityForResult() != null) {
            // Home's start of this screen is on the same list of started activities
        }
        capture.getToolBar().findViewById(R.id.rightMenuItem).performClick();
        ShadowActivity.IntentForResult forFile = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(FilePickerActivity.class.getName(), forFile.intent.getComponent().getClassName());
        // The picker answers with the path to a PDF whose pages are titled Goals, Budget and Team.
        shadowOf(capture).receiveResult(forFile.intent, Activity.RESULT_OK,
                new Intent().putExtra(FilePickerActivity.RESULT_FILE_PATH, pdf("Plan.pdf", "Goals", "Budget", "Team")));

        // Conversion runs in the background, so the test waits until it starts the page picker.
        waitFor(() -> shadowOf(capture).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult forPages = shadowOf(capture).getNextStartedActivityForResult();
        EachShowAndTell converted = (EachShowAndTell) forPages.intent.getSerializableExtra("eachSNT");
        assertEquals(3, converted.getDocFiles().size());
        // Only one page may be picked.
        assertEquals(1, converted.getSelectableCount());
        // Kept so the end of the test can check that the converted files are removed.
        File secondPage = converted.getDocFiles().get(1);
        DocsPhotosPickerActivity picker = launch(forPages.intent);
        RecyclerView pages = picker.mBinding.multiChoiceRecyclerView;
        // Until it is laid out the list binds no view holders, and
        // findViewHolderForAdapterPosition would return null.
        layOut(pages);
        assertFalse(picker.mBinding.selectionDoneBtn.isEnabled());
        pages.findViewHolderForAdapterPosition(1).itemView.performClick();
        pages.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Done becomes enabled once a page is picked.
        assertTrue(picker.mBinding.selectionDoneBtn.isEnabled());

        pages.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        Intent preview = shadowOf(picker).getNextStartedActivity();
        assertEquals(DocPreviewActivity.class.getName(), preview.getComponent().getClassName());
        DocPreviewActivity previewing = launch(preview);
        // Position 2 is the third page, so the preview's title is built with 3.
        assertEquals(previewing.getString(R.string.docs_gallery_preview, 3),
                ((TextView) previewing.getToolBar().findViewById(R.id.screenTitle)).getText().toString());

        picker.mBinding.selectionDoneBtn.performClick();
        // The finished picker's result code and intent go back to the capture screen as the system
        // would deliver them.
        deliverResult(capture, forPages.intent, picker);
        waitFor(() -> photos(capture).size() == 1);
        // The badge reads picked over allowed, "1/1".
        assertEquals("1/1", capture.mBinding.badgeNumberTextView.getText().toString());
        // the converted pages go once the picked one is copied into the strip
        assertFalse(secondPage.exists());
    }

    /** A PDF in the device's documents folder with one page per title. */
    private static String pdf(String name, String... titles) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), name);
        file.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            for (String title : titles) {
                PDPage page = new PDPage();
                document.addPage(page);
                try (PDPageContentStream text = new PDPageContentStream(document, page)) {
                    text.beginText();
                    text.setFont(PDType1Font.HELVETICA_BOLD, 48);
                    text.newLineAtOffset(72, 600);
                    text.showText(title);
                    text.endText();
                }
            }
            document.save(file);
        }
        return file.getAbsolutePath();
    }

    /** Lets device time go by in small steps (the converter waits between its steps) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            // idleFor moves the device clock 100 ms and runs what falls due, and the sleep gives
            // background threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }
}
