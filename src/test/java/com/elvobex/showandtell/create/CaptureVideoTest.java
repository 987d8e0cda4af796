package com.elvobex.showandtell.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.elvobex.showandtell.CaptureVideoActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.SaveShareActivity;
import com.elvobex.showandtell.models.EachShowAndTell;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CaptureVideoTest extends CreateTestSupport {

    @Test
    public void recordsLiveVideoOverThePhotosWithNotesAndGoesOnToSave() throws Exception {
        Intent intent = capturedOrder(R.string.record_live, 2);
        assertEquals(CaptureVideoActivity.class.getName(), intent.getComponent().getClassName());
        CaptureVideoActivity video = launch(intent);
        video.mBinding.notesIcon.performClick();
        video.mBinding.notesSection.notesEditText.setText("Welcome everyone");

        video.mBinding.captureVideoIcon.performClick();
        runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        letTimePass(2000);
        video.mBinding.addPhotoViewPager.setCurrentItem(1);
        letTimePass(2000);
        video.mBinding.captureVideoIcon.performClick();
        runUntil(() -> video.mBinding.previewVideoBottomControlsView.getVisibility() == View.VISIBLE);

        video.mBinding.previewVideoProceedText.performClick();
        Intent save = shadowOf(video).getNextStartedActivity();
        assertEquals(SaveShareActivity.class.getName(), save.getComponent().getClassName());
        EachShowAndTell order = (EachShowAndTell) save.getSerializableExtra("order");
        assertTrue(order.isMediaReady());
        // the slide changes 2 s into the recording and it stops 2 s later; live video adds 1.2 s
        JSONObject record = new JSONObject(read(order.getRecordFilePath()));
        List<String> times = times(record);
        assertEquals(3, times.size());
        assertEquals("00:00:0000", times.get(0));
        assertTrue(times.get(1).startsWith("00:03:"));
        assertEquals(2, record.getJSONArray(times.get(1)).getJSONObject(1).getJSONObject("viewState").getInt("slide"));
        assertTrue(times.get(2).startsWith("00:05:"));
        assertEquals("disconnect", record.getJSONObject(times.get(2)).getString("type"));
        assertEquals("[0,1]", record.getJSONArray("presented").toString());
        JSONObject data = new JSONObject(read(new File(order.getFolderPath(video), "data.json").getPath()));
        assertEquals("00.jpg", data.getString("0"));
        assertEquals("01.jpg", data.getString("1"));
        assertEquals("{\"0\":\"Welcome everyone\",\"1\":\"\"}", order.getNotesText());
    }

    /** The record's time keys in order. */
    static List<String> times(JSONObject record) {
        List<String> times = new ArrayList<>();
        for (Iterator<String> keys = record.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (key.matches("\\d\\d:\\d\\d:\\d+")) {
                times.add(key);
            }
        }
        Collections.sort(times);
        return times;
    }

    static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
    }
}
