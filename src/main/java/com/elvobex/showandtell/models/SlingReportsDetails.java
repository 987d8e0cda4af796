/*
 * Holds the navigation and sharing state of a multi-level content report screen: the level shown,
 * the selected manager or team, the team list at that level and its summed totals. Drilling down
 * is staged in a NextDataToLoad and applied by loadNextLevelData once currentLevel is above 1.
 * Each earlier selection and list is pushed onto teamMap so updateForBack can restore it.
 * setTeamList recomputes the totals and, outside self listing, a copy without the selected
 * manager's own row, which getTeamList prefers. The same state feeds share-text builders and JSON
 * request parameters that add the logged-in user's email.
 */
package com.elvobex.showandtell.models;

import android.content.Context;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.utilities.Utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class SlingReportsDetails implements Serializable {
	private AuthorReport.EachAuthorReport authorReport;
	private EachAuthorDetailsReport authorReportDetails;

	private boolean isForSelfListing;
	private List<ManagerTeam.EachManager> managerList;
	private ManagerTeam.EachManager selectedManager;
	/**
	 * Back stack of earlier selections: the setPrevious*State methods push entries and
	 * updateForBack pops the last one.
	 */
	private List<CurrentSelectedTeam> teamMap = new ArrayList<>();
	private List<TeamDetails.EachTeam> teamList;
	/**
	 * teamList minus the rows whose manager id matches the selected manager email; setTeamList
	 * rebuilds it only when not self listing.
	 */
	private List<TeamDetails.EachTeam> notSelfListingList;
	private EachST eachST;
	/**
	 * reportToShare caches the author share text after its first build.
	 */
	private String reportToShare, managerReportToShare;
	private boolean isForTeamReport = false;
	/**
	 * teamOverAllReport holds the sent and viewed sums across teamList, or a report supplied
	 * directly for the detail view.
	 */
	private TeamDetails.EachTeam selectedTeam, teamOverAllReport;
	private NextDataToLoad nextDataToLoad;

	/**
	 * Levels 1 to 4 are tested below, with 4 meaning the detailed report; the initial 0 matches
	 * none of those checks.
	 */
	private int currentLevel = 0; //Initial stage

	public SlingReportsDetails() {
	}

	public AuthorReport.EachAuthorReport getAuthorReport() {
		return authorReport;
	}

	public EachAuthorDetailsReport getAuthorReportDetails() {
		return authorReportDetails;
	}

	public boolean isForSelfListing() {
		return isForSelfListing;
	}

	public void setForSelfListing(boolean forSelfListing) {
		isForSelfListing = forSelfListing;
	}

	public void setNextDataToLoad(NextDataToLoad nextDataToLoad) {
		this.nextDataToLoad = nextDataToLoad;
	}

	public EachST getEachST() {
		return eachST;
	}

	public void setManagerList(List<ManagerTeam.EachManager> managerList) {
		this.managerList = managerList;
	}

	public void setForTeamReport(boolean forTeamReport) {
		isForTeamReport = forTeamReport;
	}

	public boolean isForTeamReport() {
		return isForTeamReport;
	}

	public void setSelectedTeam(TeamDetails.EachTeam selectedTeam) {
		this.selectedTeam = selectedTeam;
	}

	/**
	 * Precondition: canGoBack() is true, since an empty teamMap makes remove(-1) throw. The
	 * selection is restored before setTeamList so the self-listing filter compares against the
	 * restored manager email.
	 */
	public void updateForBack() {
		CurrentSelectedTeam previous = teamMap.remove(teamMap.size() - 1);
		if (previous.isManager()) {
			updateManager((ManagerTeam.EachManager) previous.getTeam());
		} else {
			updateSelectedTeam((TeamDetails.EachTeam) previous.getTeam());
		}
		setTeamList(previous.getTeamList());
	}

	public boolean isIn3rdLevel() {
		return currentLevel == 3;
	}

	public boolean isForDetailedReport() {
		return currentLevel == 4;
	}

	public boolean isIn1stLevel() {
		return currentLevel == 1;
	}

	public boolean isIn2ndLevel() {
		return currentLevel == 2;
	}

	public int getCurrentLevel() {
		return currentLevel;
	}

	public void setCurrentLevel(int currentLevel) {
		this.currentLevel = currentLevel;
	}

	/**
	 * Level 2 maps to second_level_report and level 3 to first_level_report; every other level, 0
	 * and 4 included, gets third_level_report.
	 */
	public String getCurrentLevelTitle(Context context) {
		switch (currentLevel) {
			case 2:
				return context.getString(R.string.second_level_report);
			case 3:
				return context.getString(R.string.first_level_report);
		}
		return context.getString(R.string.third_level_report);
	}

	private void updateSelectedTeam(TeamDetails.EachTeam selectedTeam) {
		this.selectedTeam = selectedTeam;
	}

	private void updateManager(ManagerTeam.EachManager manager) {
		selectedManager = manager;
	}

	public boolean canGoBack() {
		return teamMap.size() > 0;
	}

	public void setPreviousTeamState() {
		// Snapshots the full teamList, not the filtered one, with the selection, so going back can
		// filter it again.
		teamMap.add(new CurrentSelectedTeam(selectedTeam, teamList));
	}

	public void setPreviousManagerState() {
		teamMap.add(new CurrentSelectedTeam(selectedManager, teamList));
	}

	public void setTeamList(List<TeamDetails.EachTeam> teamList) {
		// Totals are summed over the full list before filtering. The filter reads the current
		// selection, so set selectedTeam or selectedManager and isForTeamReport first.
		this.teamList = teamList;
		processOverAllReport();
		if (!isForSelfListing) {
			// A fresh list on each call, so an earlier level's filter result never carries over.
			notSelfListingList = new ArrayList<>();
			filterSelfListingTeam();
		}
	}

	private void processOverAllReport() {
		// When Utility.isValidList rejects the list, the previous overall report is left
		// untouched.
		if (Utility.isValidList(teamList)) {
			// EachTeam is a non-static inner class, so a TeamDetails instance is needed to create
			// it; its counts start at zero.
			teamOverAllReport = new TeamDetails().getEachTeamInstance();
			for (TeamDetails.EachTeam teamDetails : teamList) {
				teamOverAllReport.setSentCount(teamOverAllReport.getSentCount() + teamDetails.getSentCount());
				teamOverAllReport.setViewedCount(teamOverAllReport.getViewedCount() + teamDetails.getViewedCount());
			}
		}
	}

	private void filterSelfListingTeam() {
		if (Utility.isValidList(teamList)) {
			String selectedManagerEmail = getSelectedManagerEmail();
			if (Utility.isValidString(selectedManagerEmail)) {
				for (TeamDetails.EachTeam team : teamList) {
					if (!team.getManagerId().equalsIgnoreCase(selectedManagerEmail)) {
						notSelfListingList.add(team);
					}
				}
			}
		}
	}

	public void setTeamOverAllReport(TeamDetails.EachTeam teamOverAllReport) {
		this.teamOverAllReport = teamOverAllReport;
	}

	public TeamDetails.EachTeam getTeamOverAllReport() {
		return teamOverAllReport;
	}

	public List<TeamDetails.EachTeam> getTeamList() {
		// The filtered list is used only outside self listing and only when Utility.isValidList
		// accepts it; otherwise the full teamList is returned.
		return !isForSelfListing && Utility.isValidList(notSelfListingList) ? notSelfListingList : teamList;
	}

	public ManagerTeam.EachManager getSelectedManager() {
		return selectedManager;
	}

	public TeamDetails.EachTeam getSelectedTeam() {
		return selectedTeam;
	}

	public TeamDetails.Team getSelectedGenericTeam() {
		// Chooses by isForTeamReport alone, so the result can be null even when the other
		// selection is set.
		return isForTeamReport ? selectedTeam : selectedManager;
	}

	public String getSelectedManagerEmail() {
		// An EachTeam yields getManagerId, which falls back to repEmailId; a null selection gives
		// an empty string.
		TeamDetails.Team team = getSelectedGenericTeam();
		if (team instanceof TeamDetails.EachTeam) {
			return ((TeamDetails.EachTeam) team).getManagerId();
		}
		if (team instanceof ManagerTeam.EachManager) {
			return ((ManagerTeam.EachManager) team).getEmailId();
		}
		return "";
	}

	public String getSelectedManagerName() {
		// In team mode the name comes from the team's author info. Availability is checked first
		// because getAuthorUserInfo would otherwise create an empty one.
		if (isForTeamReport && selectedTeam != null) {
			return selectedTeam.isAuthorInfoAvailable() ? selectedTeam.getAuthorUserInfo().getFirstName() : "";
		}
		return selectedManager != null ? selectedManager.getFirstName() : "";
	}

	public String getSelectedManagerPhoneNo() {
		if (isForTeamReport && selectedTeam != null) {
			return selectedTeam.isAuthorInfoAvailable() ? selectedTeam.getAuthorUserInfo().getMobileNo() : "";
		}
		return selectedManager != null ? selectedManager.getMobileNo() : "";
	}

	public void setSelectedManager(ManagerTeam.EachManager manager) {
		this.selectedManager = manager;
	}

	public List<ManagerTeam.EachManager> getManagerList() {
		return managerList;
	}

	public void setAuthorReport(AuthorReport.EachAuthorReport authorReport) {
		this.authorReport = authorReport;
	}

	public void setEachST(EachST eachST) {
		this.eachST = eachST;
	}

	public void setAuthorReportDetails(EachAuthorDetailsReport authorReportDetails) {
		this.authorReportDetails = authorReportDetails;
	}

	public String getContentEmailSubject(String title) {
		return "Your Content performance - " + title;
	}

	public String getTeamReportSubject(String title, boolean isForTeamOverAllReport) {
		// The detailed-report level takes precedence over the flag; the flag only picks between
		// overall and per-team wording.
		return isForDetailedReport() ? "Your performance for the content - " + title : isForTeamOverAllReport ? "Your team overall performance for the content - " + title : "Your team performance for the content - " + title;
	}

	public String getAuthorReportToShare() {
		// Built once and then cached, so the date in the text is the time of the first call;
		// setReportToShare can replace or clear the cached text.
		if (!Utility.isValidString(reportToShare)) {
			StringBuilder sb = new StringBuilder();
			sb.append("Hi,\n\n");
			sb.append("Below is the information about your content performance as on " + Utility.getDisplayDate(new Date().getTime(), Utility.REPORTS_SHARE_DATE_FORMAT) + ".\n\n");
			sb.append("Content Title : " + eachST.getTitle() + "\n");
			sb.append("Content Desc : " + eachST.getDisplayDescription() + "\n\n");
			// Needs eachST and authorReport to be set; the percent sign is appended here after the
			// author report's display rate.
			sb.append("REPS : " + authorReport.getNoOfReps() + "\n");
			sb.append("Sent : " + authorReport.getSentCount() + "\n");
			sb.append("Viewed : " + authorReport.getViewedCount() + "\n");
			sb.append("Success : " + authorReport.getDisplaySuccessRate() + "%\n\n");
			sb.append("Thank you.\n");
			reportToShare = sb.toString();
		}
		return reportToShare;
	}

	public String getTeamReportToShare() {
		// Rebuilt on every call from teamOverAllReport and eachST, both of which must be set;
		// unlike the author text, nothing is cached.
		StringBuilder sb = new StringBuilder();
		sb.append("Hi " + getSelectedManagerName() + ",\n\n");
		if (isForDetailedReport()) {
			sb.append("Below is your performance report for the content '" + eachST.getTitle() + "' as on " + Utility.getDisplayDate(new Date().getTime(), Utility.REPORTS_SHARE_DATE_FORMAT) + ".\n\n");
		} else {
			sb.append("Below is your team overall performance report for the content '" + eachST.getTitle() + "' as on " + Utility.getDisplayDate(new Date().getTime(), Utility.REPORTS_SHARE_DATE_FORMAT) + ".\n\n");
		}
		sb.append("Content Title : " + eachST.getTitle() + "\n");
		sb.append("Content Desc : " + eachST.getDisplayDescription() + "\n\n");
		sb.append("Sent : " + teamOverAllReport.getSentCount() + "\n");
		sb.append("Viewed : " + teamOverAllReport.getViewedCount() + "\n");
		sb.append("Not Viewed : " + teamOverAllReport.getNotViewedCount() + "\n");
		// No percent sign is added here because EachTeam.getDisplaySuccessRate already ends with
		// one.
		sb.append("Success : " + teamOverAllReport.getDisplaySuccessRate() + "\n\n");
		sb.append("Thank you.\n");
		return sb.toString();
	}

	public String getTeamListReportToShare() {
		StringBuilder sb = new StringBuilder();
		sb.append("Hi " + getSelectedManagerName() + ",\n\n");
		sb.append("Below is your team performance report for the content '" + eachST.getTitle() + "' as on " + Utility.getDisplayDate(new Date().getTime(), Utility.REPORTS_SHARE_DATE_FORMAT) + ".\n\n");
		sb.append("Content Title : " + eachST.getTitle() + "\n");
		sb.append("Content Desc : " + eachST.getDisplayDescription() + "\n\n");
		// Iterates getTeamList(), so outside self listing the selected manager's own row is left
		// out whenever the filtered list is in use.
		for (TeamDetails.EachTeam eachTeam : getTeamList()) {
			sb.append(eachTeam.getEachItemReport() + "\n");
		}
		sb.append("Thank you.\n");
		return sb.toString();
	}

	public void setReportToShare(String reportToShare) {
		this.reportToShare = reportToShare;
	}

	public JSONObject getManagerReportParams(TeamDetails.Team team) {
		// Each params builder prints the stack trace and returns null if anything throws, so
		// callers must handle null.
		try {
			JSONObject params = new JSONObject();
			// A manager sends its email id. Any other Team is cast to EachTeam, and a failed cast
			// lands in the catch and yields null.
			params.put("repEmailId", team instanceof ManagerTeam.EachManager ? ((ManagerTeam.EachManager) team).getEmailId() : ((TeamDetails.EachTeam) team).getManagerId());
			params.put("sntId", eachST.getSNTIdFromURL());
			params.put("authorEmailId", ShowAndTell.getInstance().getLoginInfo().getUserInfo().getEmailId());
			return params;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	public JSONObject getAuthorInfoParams(TeamDetails.EachTeam team) {
		try {
			JSONObject params = new JSONObject();
			params.put("emailId", team.getManagerId());
			return params;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public JSONObject getManagerReportParams() {
		try {
			JSONObject params = new JSONObject();
			params.put("authorEmailId", ShowAndTell.getInstance().getLoginInfo().getUserInfo().getEmailId());
			params.put("sntId", eachST.getSNTIdFromURL());
			return params;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public JSONObject getTeamReportParams(TeamDetails.EachTeam teamDetails) {
		try {
			JSONObject params = new JSONObject();
			params.put("repEmailId", teamDetails.getManagerId());
			params.put("sntId", eachST.getSNTIdFromURL());
			params.put("authorEmailId", ShowAndTell.getInstance().getLoginInfo().getUserInfo().getEmailId());
			return params;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public NextDataToLoad getNextDataToLoad() {
		// Created lazily so callers can fill it in before raising the level.
		if (nextDataToLoad == null) {
			nextDataToLoad = new NextDataToLoad();
		}
		return nextDataToLoad;
	}

	public void loadNextLevelData() {
		// Only levels above 1 apply the staged data, and they read the field directly, so
		// getNextDataToLoad or setNextDataToLoad must have run first. Selection and mode are
		// applied before setTeamList so its filter sees them. The detail view replaces only the
		// overall report and keeps the current list.
		if (currentLevel > 1) {
			setSelectedTeam(nextDataToLoad.getSelectedTeam());
			setForTeamReport(nextDataToLoad.isForTeamReport());
			if (!nextDataToLoad.isForDetailView) {
				setTeamList(nextDataToLoad.getTeamList());
			} else {
				setTeamOverAllReport(nextDataToLoad.getTeamOverAllReport());
			}
		}
	}

	/**
	 * One back-stack entry: the manager or team selected at a level, plus the team list shown with
	 * it.
	 */
	private class CurrentSelectedTeam implements Serializable {
		private TeamDetails.Team team;
		private List<TeamDetails.EachTeam> teamList;

		CurrentSelectedTeam(TeamDetails.Team team, List<TeamDetails.EachTeam> teamList) {
			this.team = team;
			this.teamList = teamList;
		}

		/**
		 * The runtime type of the stored selection decides which selection field updateForBack
		 * restores.
		 */
		public boolean isManager() {
			return team instanceof ManagerTeam.EachManager;
		}

		public TeamDetails.Team getTeam() {
			return team;
		}

		public void setTeam(TeamDetails.EachTeam team) {
			this.team = team;
		}

		public List<TeamDetails.EachTeam> getTeamList() {
			return teamList;
		}
	}

	/**
	 * Staged selection for the next level, applied by loadNextLevelData. As a non-static inner
	 * class, it serializes together with its enclosing SlingReportsDetails.
	 */
	public class NextDataToLoad implements Serializable {
		private TeamDetails.EachTeam selectedTeam, teamOverAllReport;
		/**
		 * isForDetailView decides whether loadNextLevelData applies teamOverAllReport or teamList.
		 */
		private boolean isForTeamReport, isForDetailView;
		private List<TeamDetails.EachTeam> teamList;

		public TeamDetails.EachTeam getSelectedTeam() {
			return selectedTeam;
		}

		public boolean isForDetailView() {
			return isForDetailView;
		}

		public void setForDetailView(boolean forDetailView) {
			isForDetailView = forDetailView;
		}

		public void setSelectedTeam(TeamDetails.EachTeam selectedTeam) {
			this.selectedTeam = selectedTeam;
		}

		public void setForTeamReport(boolean forTeamReport) {
			isForTeamReport = forTeamReport;
		}

		public boolean isForTeamReport() {
			return isForTeamReport;
		}

		public void setTeamList(List<TeamDetails.EachTeam> teamList) {
			this.teamList = teamList;
		}

		public List<TeamDetails.EachTeam> getTeamList() {
			return teamList;
		}

		public void setTeamOverAllReport(TeamDetails.EachTeam teamOverAllReport) {
			this.teamOverAllReport = teamOverAllReport;
		}

		public TeamDetails.EachTeam getTeamOverAllReport() {
			return teamOverAllReport;
		}
	}
}
