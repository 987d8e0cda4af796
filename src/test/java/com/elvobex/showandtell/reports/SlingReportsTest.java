package com.elvobex.showandtell.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.elvobex.showandtell.LoginActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ShowTellDetailsActivity;
import com.elvobex.showandtell.SlingReportDetailsActivity;
import com.elvobex.showandtell.SlingReportsActivity;
import com.elvobex.showandtell.activities.reports.TokenReportActivity;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.charts.chartcreator.AAChartModel;
import com.elvobex.charts.chartcreator.AAChartView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import standin.server.Api;

public class SlingReportsTest extends ReportsTestSupport {

    /** Summary and pie, copy / e-mail, detailed report, then the slide and activity reports. */
    @Test
    public void summaryDetailedSlideAndActivityReports() throws Exception {
        Api.User u = logIn(false);
        Api.Snt s = show(u, "rep24abc", null);
        s.slideNames.add("effects.png");
        s.slides.add(new byte[]{1});
        publish(u, s, "");
        // Two viewers make three views, so the viewed count below is 3 and the unique view count
        // later is still 3 after viewer c adds a fourth view.
        view(s, "viewer=a");
        view(s, "viewer=b");
        view(s, "viewer=a");
        ShowTellDetailsActivity details = openDetails(s.id);
        details.mBinding.sntSlingReportsBtn.performClick();
        SlingReportsActivity summary = launch(nextStarted(details));
        assertEquals("16", summary.mBinding.noOfRepsTV.getText().toString());
        assertEquals("16", summary.mBinding.sentCountTV.getText().toString());
        assertEquals("3", summary.mBinding.viewedCountTV.getText().toString());
        // Viewed over sent: 3 / 16 = 0.1875, shown to one decimal as 18.8%.
        assertEquals("18.8%", summary.mBinding.successRateTV.getText().toString());
        List<PieEntry> pie = summary.mBinding.pieChart.getData().getDataSet().getValues();
        // The pie holds viewed first and the rest second: 3 and 16 - 3 = 13.
        assertEquals(3f, pie.get(0).getY(), 0f);
        assertEquals(13f, pie.get(1).getY(), 0f);
        assertEquals(View.GONE, summary.mBinding.mediaCastReportBtn.getVisibility());
        view(s, "viewer=c");
        // Refresh reloads from the server in the background, so the test idles until the new view
        // count of 4 shows before reading the rate, 4 / 16 = 25.0%.
        summary.onClickOfRefresh(null);
        idleUntil(() -> summary.mBinding.viewedCountTV.getText().toString().equals("4"));
        assertEquals("25.0%", summary.mBinding.successRateTV.getText().toString());

        summary.findViewById(R.id.ctaCopyReportBtn).performClick();
        // The copy button puts the four summary lines on the clipboard, and the e-mail below must
        // carry the same text.
        assertTrue(clip().contains("REPS : 16\nSent : 16\nViewed : 4\nSuccess : 25.0%"));
        summary.findViewById(R.id.ctaEmailBtn).performClick();
        // The e-mail goes through a chooser, so the mail intent itself sits inside it as
        // EXTRA_INTENT.
        Intent mail = shadowOf(summary).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Your Content performance - Dosage guide", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(clip(), mail.getStringExtra(Intent.EXTRA_TEXT));

        summary.findViewById(R.id.ctaDetailReportBtn).performClick();
        SlingReportDetailsActivity detailed = launch(nextStarted(summary));
        assertEquals(21, detailed.mBinding.detailReportsRecyclerView.getAdapter().getItemCount());
        detailed.mBinding.ctaCopyReportBtn.performClick();
        // Four views from viewers a, b, a and c give a view count of 4 and a unique view count of
        // 3.
        assertTrue(clip(), clip().contains("View Count : 4\n2. Unique View Count : 3"));
        detailed.mBinding.infoIcon.performClick();
        // The info dialog's copy button replaces the clipboard with the metric explanations, such
        // as the text behind R.string.view_count_info.
        ShadowDialog.getLatestDialog().findViewById(R.id.infoCopyReportBtn).performClick();
        assertTrue(clip(), clip().contains("View Count : " + detailed.getString(R.string.view_count_info)));

        detailed.mBinding.slideReportBtn.performClick();
        TokenReportActivity slides = launch(nextStarted(detailed));
        assertEquals(View.VISIBLE, slides.mBinding.slideReportView.funnelChartView.getVisibility());
        // The funnel's data is an array of rows, each an array whose first cell is the slide name
        // and whose second is its count.
        Object[] funnel = funnel(slides.mBinding.slideReportView.funnelChartView).series[0].data;
        assertEquals("dose.png", ((Object[]) funnel[0])[0]);
        assertEquals(4, ((Object[]) funnel[1])[1]);
        assertEquals(2, slides.mBinding.slideReportView.reportRecyclerView.getAdapter().getItemCount());

        // The activity report opens from the same detailed screen as the slide report, and it
        // opens the same activity class with the slide view hidden.
        detailed.mBinding.activityReportBtn.performClick();
        TokenReportActivity activity = launch(nextStarted(detailed));
        assertEquals(View.GONE, activity.mBinding.slideReportView.getRoot().getVisibility());
        List<LineDataSet> hours = activity.mBinding.activityReportView.lineChart.getData().getDataSets();
        // The two hourly data sets add up to the sent count of 16 and the view count of 4.
        assertEquals(16f, sum(hours.get(0)), 0f);
        assertEquals(4f, sum(hours.get(1)), 0f);
        assertEquals(24, activity.mBinding.activityReportView.reportRecyclerView.getAdapter().getItemCount());
    }

    /** Refusals: nothing published yet, not this author's reports, then a key the service no longer knows. */
    @Test
    public void refusesUnpublishedUnprivilegedAndDeniedReports() throws Exception {
        Api.User u = logIn(false);
        Api.Snt s = show(u, "rep24def", null);
        ShowTellDetailsActivity details = openDetails(s.id);
        details.mBinding.sntSlingReportsBtn.performClick();
        // No report is offered before the show is published.
        ok(details.getString(R.string.no_reports_found));

        publish(u, s, "");
        // Changing the user's e-mail makes the show no longer this user's, and the reports are
        // refused with the disabled message.
        u.email = "someone.else@pharma.example";
        details.mBinding.sntSlingReportsBtn.performClick();
        ok(details.getString(R.string.cp_disabled_message));

        u.email = EMAIL;
        details.mBinding.sntSlingReportsBtn.performClick();
        SlingReportsActivity summary = launch(nextStarted(details));
        summary.findViewById(R.id.ctaDetailReportBtn).performClick();
        SlingReportDetailsActivity detailed = launch(nextStarted(summary));
        // A sling key the service does not know makes the next report request fail as an expired
        // session.
        u.slingKey = "revoked";
        detailed.mBinding.slideReportBtn.performClick();
        ok(details.getString(R.string.error_session_expired));
        // Confirming the expiry sends the user to the login screen with the stored login info
        // cleared.
        assertEquals(LoginActivity.class.getName(), nextStarted(detailed).getComponent().getClassName());
        assertNull(ShowAndTell.getInstance().getLoginInfo());
    }

    /**
     * Adds the Y value of every entry in the set; an empty set gives 0.
     */
    private static float sum(LineDataSet set) {
        float total = 0;
        for (Entry e : set.getValues())
            total += e.getY();
        return total;
    }

    private static AAChartModel funnel(AAChartView view) throws Exception {
        // The chart view keeps its model in a private field named model, so reflection reads it
        // back to check the funnel series it was drawn with.
        Field model = AAChartView.class.getDeclaredField("model");
        model.setAccessible(true);
        return (AAChartModel) model.get(view);
    }
}
