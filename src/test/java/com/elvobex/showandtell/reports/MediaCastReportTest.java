/*
 * Walks from a published media template's details screen to its media-cast report and checks what
 * the report shows from the server's data. This covers the overall, master and multi-cast counts
 * and pie slices, and the breakup tab. It also covers copying and e-mailing the breakup text, and
 * the toast shown once the server has no publish data left.
 */
package com.elvobex.showandtell.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ShowTellDetailsActivity;
import com.elvobex.showandtell.SlingReportsActivity;
import com.elvobex.showandtell.activities.reports.MediaCastReportActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.server.Api;

public class MediaCastReportTest extends ReportsTestSupport {

    /** Media-cast report of a media template: overall and breakup, pies, copy / e-mail, then nothing left to report. */
    @Test
    public void showsOverallAndBreakupOfTheCasts() throws Exception {
        Api.User u = logIn(false);
        // The payload marks this show as a media template.
        Api.Snt s = show(u, "rep24cast", "{\"isMediaTemplate\":true}");
        // The show is published through the media personalisation service with the casting and
        // multi-cast flags, which makes the summary offer the media-cast report.
        publish(u, s, ",\"isMediaTemplate\":true,\"isCastable\":true,\"multiCast\":true");
        s.templateUploads = 2;
        ShowTellDetailsActivity details = openDetails(s.id);
        details.mBinding.sntSlingReportsBtn.performClick();
        SlingReportsActivity summary = launch(nextStarted(details));
        assertEquals(View.VISIBLE, summary.mBinding.mediaCastReportBtn.getVisibility());
        summary.mBinding.mediaCastReportBtn.performClick();
        MediaCastReportActivity cast = launch(nextStarted(summary));

        assertEquals("23", cast.mBinding.overallReportView.totalCountTV.getText().toString());
        assertEquals("17", cast.mBinding.overallReportView.setupCountTV.getText().toString());
        // The overall pie has four slices, while the multi-cast pie further down has one.
        assertEquals(4, cast.mBinding.overallReportView.pieChart.getData().getDataSet().getValues().size());
        assertEquals("7", cast.mBinding.masterReportView.totalCountTV.getText().toString());
        assertEquals("2", cast.mBinding.masterReportView.rejectedCountTV.getText().toString());
        assertEquals("16", cast.mBinding.multiCastReportView.setupCountTV.getText().toString());
        assertEquals(1, cast.mBinding.multiCastReportView.pieChart.getData().getDataSet().getValues().size());

        // Segment index 1 switches to the breakup view and hides the overall one.
        cast.mBinding.segmentControl.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, cast.mBinding.breakupView.getVisibility());
        assertEquals(View.GONE, cast.mBinding.overallView.getVisibility());
        cast.findViewById(R.id.ctaCopyReportBtn).performClick();
        // The copied text holds one fixed-width block per role, and the message argument prints
        // the whole clip if the check fails.
        assertTrue(clip(), clip().contains("For Master----------\nSetup    : 1\nRecorded : 2\n"));
        cast.findViewById(R.id.ctaEmailBtn).performClick();
        // The started intent wraps the mail intent in EXTRA_INTENT, so the subject is read from
        // the inner intent.
        Intent mail = shadowOf(cast).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The subject ends with the show's title, which ReportsTestSupport.show sets.
        assertEquals("Media-casting breakup reports for the content : Dosage guide", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // Clearing the stored publish data leaves nothing to report, so a refresh ends in the
        // no-reports toast.
        s.sling = null;
        cast.onClickOfRefresh(null);
        idleUntil(() -> cast.getString(R.string.no_reports_found).equals(ShadowToast.getTextOfLatestToast()));
    }
}
