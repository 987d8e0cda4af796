/*
 * Models a response listing per-team sent and viewed counts for a content item. Each row is an
 * EachTeam implementing the Team interface that SlingReportsDetails also uses for manager rows.
 * Rows derive not-viewed counts, success rates and share text from their two counts, and fall back
 * from managerId to repEmailId for their email.
 */
package com.elvobex.showandtell.models;

import com.elvobex.showandtell.utilities.Utility;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class TeamDetails extends BaseSlingResponse {
	public List<EachTeam> data;

	public List<EachTeam> getData() {
		return data;
	}

	public boolean isTeamAvailable() {
		return Utility.isValidList(data);
	}

	public EachTeam getEachTeamInstance() {
		return new EachTeam();
	}

	public interface Team {
		boolean isClusterManager();
	}

	public class EachTeam implements Team, Serializable {
		private String sntId;
		private String managerId;
		private int viewedCount;
		private int sentCount;
		private double successRate;
		private AuthorUserInfo authorUserInfo;
		private boolean displayCustomerName;
		private String repEmailId;

		public EachTeam() {
		}

		public void setManagerId(String managerId) {
			this.managerId = managerId;
		}

		/**
		 * Returns managerId, else repEmailId, else an empty string, so the result is never null.
		 */
		public String getManagerId() {
			if (Utility.isValidString(managerId)) {
				return managerId;
			} else if (Utility.isValidString(repEmailId)) {
				return repEmailId;
			}
			return "";

		}

		public void setSentCount(int sentCount) {
			this.sentCount = sentCount;
		}

		public boolean isSNTShared() {
			return sentCount > 0;
		}

		public int getSentCount() {
			return sentCount;
		}

		public void setViewedCount(int viewedCount) {
			this.viewedCount = viewedCount;
		}

		public int getViewedCount() {
			return viewedCount;
		}

		public String getEachItemReport() {
			StringBuilder sb = new StringBuilder();
			if (isAuthorInfoAvailable()) {
				sb.append("Name : " + getAuthorUserInfo().getFullName() + "\n");
			}
			sb.append("Email Id : " + getManagerId() + "\n");
			sb.append("Sent : " + getSentCount() + "\n");
			sb.append("Viewed : " + getViewedCount() + "\n");
			sb.append("Success % : " + getDisplaySuccessRate() + "\n");
			return sb.toString();
		}

		/**
		 * Example: 8 sent and 3 viewed gives 5.
		 */
		public int getNotViewedCount() {
			return sentCount - viewedCount;
		}

		public void setSuccessRate(double successRate) {
			this.successRate = successRate;
		}

		public double getSuccessRate() {
			// Recomputes from the counts and overwrites the field, so a value from setSuccessRate
			// is replaced on the next read. Example: 3 viewed of 8 sent gives 37.5; 0 sent gives 0
			// instead of dividing by zero.
			return successRate = sentCount == 0 ? 0 : ((viewedCount / (double) sentCount) * 100);
		}

		public String getDisplaySuccessRate() {
			successRate = getSuccessRate();
			// The 0.0 pattern keeps one decimal: 37.5 shows as 37.5%, 100/3 as 33.3%, and zero as
			// 0%.
			return successRate == 0 ? "0%" : new DecimalFormat("0.0").format(successRate) + "%";
		}

		public void setAuthorUserInfo(AuthorUserInfo authorUserInfo) {
			this.authorUserInfo = authorUserInfo;
		}

		public boolean toggleCustomerName() {
			// XOR with true flips the flag and returns the new value.
			return displayCustomerName ^= true;
		}

		public boolean isDisplayCustomerName() {
			return displayCustomerName;
		}

		public boolean isAuthorInfoAvailable() {
			return authorUserInfo != null;
		}

		public AuthorUserInfo getAuthorUserInfo() {
			// Creates an empty info object on first access, after which isAuthorInfoAvailable
			// returns true; check availability first when absence matters.
			if (authorUserInfo == null) {
				authorUserInfo = new AuthorUserInfo();
			}
			return authorUserInfo;
		}

		@Override
		public boolean isClusterManager() {
			return false;
		}
	}
}
