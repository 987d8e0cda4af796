/*
 * Feeds a RecyclerView with token report rows in one of two modes fixed at construction: slide
 * rows with name, view count and bounce rate to the next slide, or activity rows with display
 * time, sent count and view count. setSlideItems and setActivityItems swap in a whole TreeMap and
 * rebind everything. Layout choice, ReportHolder's binding, item count and row binding all branch
 * on the same flag, so they always agree.
 */
package com.elvobex.showandtell.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ShowTellBaseActivity;
import com.elvobex.showandtell.databinding.EachActivityInfoItemBinding;
import com.elvobex.showandtell.databinding.EachTokenReportItemBinding;
import com.elvobex.showandtell.models.TokenReportResponse;

import java.text.DecimalFormat;
import java.util.TreeMap;

public class TokenReportsAdapter extends RecyclerView.Adapter<TokenReportsAdapter.ReportHolder> {
    private ShowTellBaseActivity context;
    private TreeMap<Integer, TokenReportResponse.EachSlideInfo> slideInfoList;
    private TreeMap<Integer, TokenReportResponse.EachActivityInfo> activityInfoList;
    private boolean isForSlideReport = true;

    public TokenReportsAdapter(ShowTellBaseActivity context, boolean isForSlideReport) {
        this.context = context;
        this.isForSlideReport = isForSlideReport;
        slideInfoList = new TreeMap<>();
        activityInfoList = new TreeMap<>();
    }

    @NonNull
    @Override
    public ReportHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReportHolder(LayoutInflater.from(context).inflate(isForSlideReport ? R.layout.each_token_report_item : R.layout.each_activity_info_item, null));
    }

    /**
     * Returns the share of the current slide's viewers who did not reach the next one, to one
     * decimal: 200 views followed by 150 gives (1 - 150/200) * 100 = 25.0, shown as "25.0 %". If
     * either slide is missing, it returns "0%".
     */
    private String getBounceRate(TokenReportResponse.EachSlideInfo nextInfo, TokenReportResponse.EachSlideInfo currentInfo) {
        if(currentInfo == null || nextInfo == null) {
            return "0" + "%";
        }
        return new DecimalFormat("0.0").format( (1 - ((float) nextInfo.getViewCount() / (float) currentInfo.getViewCount())) * 100) + " %";
    }

    @Override
    public void onBindViewHolder(@NonNull ReportHolder holder, int position) {
        if(isForSlideReport) {
            // slide keys start at 1
            int actualPos = position;
            // Pre-increment turns adapter position 0 into key 1; that key labels the row and
            // drives every map lookup below.
            holder.tokenReportItemBinding.slNoTv.setText(String.valueOf(++actualPos));

            holder.tokenReportItemBinding.slideNameTV.setText(slideInfoList.get(actualPos).getSlideName());
            holder.tokenReportItemBinding.viewCountTV.setText(String.valueOf(slideInfoList.get(actualPos).getViewCount()));

            // isLastItem works on zero-based positions, hence key minus one; the final row hides
            // its divider.
            holder.tokenReportItemBinding.eachItemDivider.setVisibility(isLastItem(actualPos - 1) ? View.GONE : View.VISIBLE);
            // Key plus one is the following slide; for the last slide TreeMap.get returns null and
            // the rate falls back to "0%".
            holder.tokenReportItemBinding.bounceRateTV.setText(getBounceRate(slideInfoList.get(actualPos + 1), slideInfoList.get(actualPos)));
        } else {
            // Activity rows are looked up by raw adapter position, so this map's keys must run
            // from 0 to size minus 1.
            holder.activityInfoItemBinding.slNoTv.setText(activityInfoList.get(position).getDisplayTime());
            holder.activityInfoItemBinding.slideNameTV.setText(String.valueOf(activityInfoList.get(position).getSentCount()));
            holder.activityInfoItemBinding.viewCountTV.setText(String.valueOf(activityInfoList.get(position).getViewCount()));

            holder.activityInfoItemBinding.eachItemDivider.setVisibility(isLastItem(position) ? View.GONE : View.VISIBLE);
        }
    }

    private boolean isLastItem(int position) {
        return isForSlideReport ? (position == (slideInfoList.size() - 1)) : (position == (activityInfoList.size() - 1));
    }

    @Override
    public int getItemCount() {
        return isForSlideReport ? slideInfoList.size() : activityInfoList.size();
    }

    public void setSlideItems(TreeMap<Integer, TokenReportResponse.EachSlideInfo> slideInfoList) {
        this.slideInfoList = slideInfoList;
        this.notifyDataSetChanged();
    }

    public void setActivityItems(TreeMap<Integer, TokenReportResponse.EachActivityInfo> activityInfoList) {
        this.activityInfoList = activityInfoList;
        this.notifyDataSetChanged();
    }


    /**
     * Inner, not static, so it can read the adapter's mode; only the binding for that mode is set
     * and the other stays null.
     */
    class ReportHolder extends RecyclerView.ViewHolder {
        private EachTokenReportItemBinding tokenReportItemBinding;

        private EachActivityInfoItemBinding activityInfoItemBinding;

        public ReportHolder(@NonNull View itemView) {
            super(itemView);
            if(isForSlideReport) {
                tokenReportItemBinding = DataBindingUtil.bind(itemView);
            } else {
                activityInfoItemBinding = DataBindingUtil.bind(itemView);
            }
        }
    }
}
