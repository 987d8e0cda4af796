/*
 * Tests the team reports, which drill down from the author's managers through the levels below to
 * one rep. Both tests first call managers(), which publishes a show, records three views each
 * tagged with a rep's e-mail and opens the manager list; it also sets the author field that the
 * tests read the team tree from. Each level is opened by tapping a row's info button in the list
 * and launching the activity that tap starts. row() lays the list out before asking for a view
 * holder, because a RecyclerView binds no rows until it has been laid out.
 */
package com.elvobex.showandtell.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ShowTellDetailsActivity;
import com.elvobex.showandtell.SlingReportsActivity;
import com.elvobex.showandtell.activities.reports.ManagerActivity;
import com.elvobex.showandtell.activities.reports.TeamListActivity;

import org.junit.Test;

import standin.server.Api;
import standin.server.Sling;

public class TeamReportsTest extends ReportsTestSupport {

    /**
     * Set by managers() and read afterwards, so each test must call managers() before using it.
     */
    private Api.User author;

    /** Team reports: managers, then each level below a manager down to one rep's own report. */
    @Test
    public void drillsDownFromManagersToOneRep() throws Exception {
        ManagerActivity managers = managers();
        assertEquals(2, managers.mBinding.teamRecyclerView.getAdapter().getItemCount());
        // The first branch of the team tree: the first manager, that manager's first lead, the
        // lead's first member and that member's first rep, who is the viewer a in managers().
        Sling.Person manager = author.team.get(0), lead = manager.team.get(0), tl = lead.team.get(0), rep = tl.team.get(0);

        TeamListActivity level1 = open(managers, managers.mBinding.teamRecyclerView, 0);
        assertEquals(manager.firstName + " " + manager.lastName, level1.mBinding.personalInfoView.nameTV.getText().toString());
        // Two of the three views are under the first manager, so 2 of 8 sent gives 25.0%.
        assertEquals("8", level1.mBinding.overAllReportView.sentCountTV.getText().toString());
        assertEquals("2", level1.mBinding.overAllReportView.viewedCountTV.getText().toString());
        assertEquals("25.0%", level1.mBinding.overAllReportView.successRateTV.getText().toString());
        level1.mBinding.overAllReportView.ctaView.getRoot().findViewById(R.id.ctaCallBtn).performClick();
        assertEquals("tel:" + manager.mobileNo, shadowOf(level1).getNextStartedActivity().getDataString());
        level1.mBinding.overAllReportView.ctaView.getRoot().findViewById(R.id.ctaWhatsAppListBtn).performClick();
        String chat = shadowOf(level1).getNextStartedActivity().getDataString();
        // The WhatsApp link uses the mobile number without its first character and opens with a
        // greeting to the manager's first name.
        assertTrue(chat, chat.startsWith("https://api.whatsapp.com/send?phone=" + manager.mobileNo.substring(1) + "&text=Hi%20" + manager.firstName));

        // The second segment switches the screen from the person's own report to the list of their
        // team.
        level1.mBinding.segmentControl.getChildAt(1).performClick();
        RecyclerView leads = level1.mBinding.teamListView.teamListRecyclerView;
        assertEquals(lead.email, text(leads, 0, R.id.emailIdTV));
        TeamListActivity level2 = open(level1, leads, 0);
        // The next level fills its header asynchronously, so the test waits for the lead's name
        // before going down further.
        idleUntil(() -> level2.mBinding.personalInfoView.nameTV.getText().toString().equals(lead.firstName + " " + lead.lastName));
        TeamListActivity level3 = open(level2, level2.mBinding.teamListView.teamListRecyclerView, 0);
        TeamListActivity repReport = open(level3, level3.mBinding.teamListView.teamListRecyclerView, 0);
        // A rep has no team below, so the segment control is hidden at this level.
        assertEquals(View.GONE, repReport.mBinding.segmentControl.getVisibility());
        // The rep was sent the show once and viewed it once.
        assertEquals("1", repReport.mBinding.overAllReportView.sentCountTV.getText().toString());
        assertEquals("1", repReport.mBinding.overAllReportView.viewedCountTV.getText().toString());
        idleUntil(() -> repReport.mBinding.personalInfoView.emailTV.getText().toString().equals(rep.email));
        assertEquals(rep.mobileNo, repReport.mBinding.personalInfoView.mobileNoTV.getText().toString());
    }

    /** The team list: search, a member's name in place of the e-mail, and the list shared by e-mail. */
    @Test
    public void searchesNamesAndSharesTheTeamList() throws Exception {
        ManagerActivity managers = managers();
        // In the second manager's team, the second lead is the one viewed through viewer c and the
        // first has no views.
        Sling.Person other = author.team.get(1), viewed = other.team.get(1), notViewed = other.team.get(0);
        TeamListActivity level1 = open(managers, managers.mBinding.teamRecyclerView, 1);
        level1.mBinding.segmentControl.getChildAt(1).performClick();
        RecyclerView leads = level1.mBinding.teamListView.teamListRecyclerView;
        // The lead with a view is listed first, ahead of the first lead in the tree.
        assertEquals(viewed.email, text(leads, 0, R.id.emailIdTV));
        level1.mBinding.teamListView.searchBtn.performClick();
        level1.mBinding.teamListView.reportsSearchView.searchEditText.setText(notViewed.email);
        // Searching by e-mail narrows the list to the one matching lead, and the count update is
        // asynchronous.
        idleUntil(() -> leads.getAdapter().getItemCount() == 1);
        row(leads, 0).findViewById(R.id.emailIdTV).performClick();
        // Tapping the e-mail cell swaps it for the member's full name.
        idleUntil(() -> text(leads, 0, R.id.emailIdTV).equals(notViewed.firstName + " " + notViewed.lastName));

        level1.mBinding.teamListView.ctaView.getRoot().findViewById(R.id.ctaEmailListBtn).performClick();
        Intent mail = shadowOf(level1).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared list is addressed to the person whose team it is.
        assertEquals(other.email, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body lists each member with sent, viewed and success, here 1 of 4 = 25.0%.
        assertTrue(body, body.contains("Email Id : " + viewed.email + "\nSent : 4\nViewed : 1\nSuccess % : 25.0%"));
    }

    /** The author's published show-and-tell, viewed by two reps of the first manager and one of the second, at the manager list. */
    private ManagerActivity managers() throws Exception {
        author = logIn(false);
        Api.Snt s = show(author, "rep24team", null);
        publish(author, s, "");
        Sling.Person lead = author.team.get(0).team.get(0);
        // The r parameter carries a rep's e-mail, so each view is credited to that rep and the
        // levels above them.
        view(s, "viewer=a&r=" + lead.team.get(0).team.get(0).email);
        view(s, "viewer=b&r=" + lead.team.get(1).team.get(1).email);
        // The one view under the second manager, reached through its second lead, whose row later
        // shows Viewed 1.
        view(s, "viewer=c&r=" + author.team.get(1).team.get(1).team.get(0).team.get(0).email);
        ShowTellDetailsActivity details = openDetails(s.id);
        details.mBinding.sntSlingReportsBtn.performClick();
        SlingReportsActivity summary = launch(nextStarted(details));
        summary.findViewById(R.id.ctaTeamReportBtn).performClick();
        return launch(nextStarted(summary));
    }

    private static <T extends Activity> T open(Activity from, RecyclerView list, int position) {
        // Opens the next level by tapping the row's info button, then launches whichever activity
        // that tap started.
        row(list, position).findViewById(R.id.infoBtn).performClick();
        return launch(nextStarted(from));
    }

    private static View row(RecyclerView list, int position) {
        // Measures and lays the list out at a fixed size so it binds its rows; without layout the
        // view holder lookup below gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
