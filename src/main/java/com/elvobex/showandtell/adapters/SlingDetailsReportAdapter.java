/*
 * Shows report sections as header rows, each followed by its child rows, using a section-aware
 * RecyclerView adapter base. The isForInfo flag picks the child layout when a child holder is
 * created: either an info row with label and message, or a row with icon, label and value. Each
 * child holder binds only the layout it was inflated with. Every child except the last in its
 * section shows a divider.
 */
package com.elvobex.showandtell.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.databinding.EachSlingReportInfoItemBinding;
import com.elvobex.showandtell.databinding.EachSlingReportItemBinding;
import com.elvobex.showandtell.databinding.HeaderViewBinding;
import com.elvobex.showandtell.views.sectionview.SectionHeader;
import com.elvobex.showandtell.views.sectionview.SectionRecyclerViewAdapter;
import com.elvobex.showandtell.wrapper.ReportSection;

import java.util.List;

public class SlingDetailsReportAdapter extends SectionRecyclerViewAdapter<SectionHeader, ReportSection.EachItem, SlingDetailsReportAdapter.HeaderViewHolder, SlingDetailsReportAdapter.ChildViewHolder> {

    private Context context;
    private List<SectionHeader> sectionHeaderList;
    /**
     * Picks the child layout at holder creation; setForInfo changes it and asks for a full rebind.
     */
    private boolean isForInfo;

    public SlingDetailsReportAdapter(Context context, @NonNull List<SectionHeader> sectionHeaderList, boolean isForInfo) {
        super(context, sectionHeaderList);
        this.context = context;
        this.sectionHeaderList = sectionHeaderList;
        this.isForInfo = isForInfo;
    }

    public void setForInfo(boolean forInfo) {
        isForInfo = forInfo;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateSectionViewHolder(ViewGroup sectionViewGroup, int viewType) {
        return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.header_view, sectionViewGroup, false));
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        // The flag is passed into the holder so the holder binds only the layout it inflated.
        return new ChildViewHolder(LayoutInflater.from(context).inflate(!isForInfo ? R.layout.each_sling_report_item : R.layout.each_sling_report_info_item, childViewGroup, false),isForInfo);
    }

    @Override
    public void onBindSectionViewHolder(HeaderViewHolder sectionViewHolder, int sectionPosition, SectionHeader section) {
        sectionViewHolder.mBinding.teamReportTitleTV.setText(section.sectionText);
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder childViewHolder, int sectionPosition, int childPosition, ReportSection.EachItem child) {

        // Branches on which binding the holder owns, not on the current isForInfo, so a holder
        // created before setForInfo still binds fields that exist in its own layout.
        if(childViewHolder.infoItemBinding != null) {
            childViewHolder.infoItemBinding.eachTitleTV.setText(child.getLabel());
            childViewHolder.infoItemBinding.eachItemValueTV.setText(child.getInfoMsg());
            childViewHolder.infoItemBinding.eachItemDivider.setVisibility(!isLastItem(sectionPosition, childPosition) ? View.VISIBLE : View.GONE);
        }else {
            childViewHolder.mBinding.eachIconIV.setImageResource(child.getIcon());
            childViewHolder.mBinding.eachTitleTV.setText(child.getLabel());
            childViewHolder.mBinding.eachItemValueTV.setText(child.getValue().toString());
            childViewHolder.mBinding.eachItemDivider.setVisibility(!isLastItem(sectionPosition, childPosition) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * True for the final child of its section, whose divider is hidden; with 3 children only
     * childPosition 2 matches 3 - 1. It reads the same header list that was passed to the base
     * class.
     */
    private boolean isLastItem(int sectionPosition, int childPosition){
        return childPosition == sectionHeaderList.get(sectionPosition).childList.size() - 1;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private HeaderViewBinding mBinding;

        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {

        private EachSlingReportItemBinding mBinding;
        private EachSlingReportInfoItemBinding infoItemBinding;

        ChildViewHolder(@NonNull View itemView, boolean isForInfo) {
            super(itemView);
            // Exactly one binding is set, matching the inflated layout; the other stays null.
            if(isForInfo)
                infoItemBinding = DataBindingUtil.bind(itemView);
            else
                mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
