/*
 * Records three viewer hits on a saved show's short URL, two from IN and one from US. It then
 * opens the reports screen from the details menu icon. It checks the total count and the
 * seven-point daily line chart. It also checks the URL that the map WebView loads, whose data
 * parameter carries per-country view counts for the bundled maps.html page.
 */
package com.elvobex.showandtell.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ReportsActivity;
import com.elvobex.showandtell.ShowTellDetailsActivity;
import com.elvobex.showandtell.models.EachST;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;

import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import standin.server.Api;

public class ReportsActivityTest extends ReportsTestSupport {

    /** Details, graph icon, then total views, the daily chart and the views-by-country page. */
    @Test
    public void showsTotalDailyChartAndViewsByCountry() throws Exception {
        Api.Snt s = show(logIn(false), "rep23abc", null);
        view(s, "country=IN&viewer=a");
        view(s, "country=IN&viewer=b");
        view(s, "country=US&viewer=c");
        ShowTellDetailsActivity details = openDetails(s.id);
        details.findViewById(R.id.rightMenuIconItem).performClick();
        Intent next = nextStarted(details);
        // The intent that opens the reports screen carries the same show.
        assertEquals("rep23abc", ((EachST) next.getSerializableExtra("eachShowTell")).getSntId());

        ReportsActivity reports = launch(next);
        // The chart and the map load asynchronously, so the test waits for both before reading
        // either.
        idleUntil(() -> reports.mBinding.noOfViewsChart.getData() != null && shadowOf(reports.mBinding.mapView).getLastLoadedUrl() != null);
        assertEquals("3", reports.mBinding.noOfViewsCount.getText().toString());
        LineDataSet days = reports.mBinding.noOfViewsChart.getData().getDataSetByIndex(0);
        // The chart holds seven days with today last: index 6 holds all three views and index 0
        // holds none.
        assertEquals(7, days.getValues().size());
        assertEquals(3f, days.getValues().get(6).getY(), 0f);
        assertEquals(0f, days.getValues().get(0).getY(), 0f);

        String url = shadowOf(reports.mBinding.mapView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/maps.html?data="));
        // Everything after "data=" is URL-decoded, and the + 5 skips the five characters of
        // "data=".
        String data = URLDecoder.decode(url.substring(url.indexOf("data=") + 5), StandardCharsets.UTF_8);
        // The country codes appear as names, so IN becomes India with 2 views and US becomes
        // United States with 1.
        assertTrue(data, data.contains("{\"viewCount\":2,\"country\":\"India\"}") && data.contains("{\"viewCount\":1,\"country\":\"United States\"}"));
        try (InputStream page = reports.getAssets().open("maps.html")) {
            // The page in the assets must read a data query parameter, which matches the URL
            // checked above.
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("[?&]data="));
        }
    }
}
