package com.elvobex.showandtell.views.sectionview;

import com.elvobex.showandtell.wrapper.ReportSection;

import java.util.List;

/**
 * One titled group of report rows. index is the group's number in the report, starting at 1.
 */
public class SectionHeader implements SectionRecyclerViewAdapter.Section<ReportSection.EachItem> {

    public List<ReportSection.EachItem> childList;
    public String sectionText;
    public int index;

    public SectionHeader(List<ReportSection.EachItem> childList, String sectionText, int index) {
        this.childList = childList;
        this.sectionText = sectionText;
        this.index = index;
    }

    @Override
    public List<ReportSection.EachItem> getChildItems() {
        return childList;
    }
}
