/*
 * Backs a RecyclerView of managers, showing each one's region and full name with an info button
 * that reports the tapped manager to a listener. Two lists are kept: list is the full set and
 * filteredList is what is shown, and every row read goes through filteredList. The nested filter
 * matches names against list and publishes into filteredList. setItems and resetFilter point both
 * fields at the full set again.
 */
package com.elvobex.showandtell.activities.reports;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.databinding.EachManagerItemBinding;
import com.elvobex.showandtell.models.ManagerTeam;
import com.elvobex.showandtell.utilities.Utility;

import java.util.ArrayList;
import java.util.List;

public class ManagerAdapter extends RecyclerView.Adapter<ManagerAdapter.ManagerHolder> implements Filterable {

    public interface onItemSelectedListener {
        void onItemSelected(ManagerTeam.EachManager eachManager, int position);
    }

    private onItemSelectedListener onItemSelectedListener;
    private ManagerActivity context;
    /**
     * Full, unfiltered source that the filter searches; setItems replaces it.
     */
    private List<ManagerTeam.EachManager> list;
    /**
     * Rows currently displayed; it starts as the same list object as list, so with no search the
     * two fields share one list.
     */
    private List<ManagerTeam.EachManager> filteredList;
    private ManagerFilter managerFilter;

    public ManagerAdapter(ManagerActivity context, List<ManagerTeam.EachManager> managerTeamList) {
        this.context = context;
        this.list = managerTeamList;
        this.filteredList = list;
        managerFilter = new ManagerFilter();
    }

    public void setContext(ManagerActivity context) {
        this.context = context;
    }

    public void setOnItemSelectedListener(ManagerAdapter.onItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @NonNull
    @Override
    public ManagerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_width and layout_height of the item root are not
        // applied against the RecyclerView.
        return new ManagerHolder(LayoutInflater.from(context).inflate(R.layout.each_manager_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ManagerHolder holder, int position) {
        holder.mBinding.regionTV.setText(filteredList.get(position).getRegion());
        holder.mBinding.nameTV.setText(filteredList.get(position).getFullName());
        holder.mBinding.infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelectedListener != null) {
                    // position is the value captured at bind time; every filter result and
                    // setItems call notifies a full data change, so rows are rebound against the
                    // current filteredList.
                    onItemSelectedListener.onItemSelected(filteredList.get(position),position);
                }
            }
        });
        // Hides the divider only under the final shown row; for example, with 3 rows, position 2
        // gets GONE and positions 0 and 1 stay VISIBLE.
        holder.mBinding.eachItemDivider.setVisibility(isLastItem(position)?View.GONE:View.VISIBLE);
    }

    private boolean isLastItem(int position) {
        return (position == (filteredList.size() - 1));
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    /**
     * Replaces the data and clears any active filter, since both fields point at items afterwards;
     * search text still in the view is not reapplied.
     */
    public void setItems(List<ManagerTeam.EachManager> items) {
        filteredList = items;
        list = filteredList;
        notifyDataSetChanged();
    }

    public List<ManagerTeam.EachManager> getList() {
        return list;
    }

    @Override
    public Filter getFilter() {
        return managerFilter;
    }

    /**
     * Shows the full list again without changing the search text.
     */
    public void resetFilter() {
        filteredList = list;
        notifyDataSetChanged();
    }

    public class ManagerFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence searchString) {
            List<ManagerTeam.EachManager> matches = new ArrayList<>(list.size());
            // Text that Utility.isValidString rejects returns list itself, so every row shows.
            if (Utility.isValidString(searchString.toString())) {
                for (ManagerTeam.EachManager eachManager : list) {
                    // Substring match ignoring case: the search "ann" matches any full name that
                    // contains "Ann", "ANN" or "ann" at any position.
                    if (eachManager.getFullName().toLowerCase().contains(searchString.toString().toLowerCase())) {
                        matches.add(eachManager);
                    }
                }
            } else {
                matches = list;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = matches;
            filterResults.count = matches.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread; values always holds the List built in performFiltering,
            // then all rows are rebound.
            filteredList = (List<ManagerTeam.EachManager>) results.values;
            notifyDataSetChanged();
        }
    }

    class ManagerHolder extends RecyclerView.ViewHolder {

        private EachManagerItemBinding mBinding;

        public ManagerHolder(View itemView) {
            super(itemView);
            // Attaches the generated binding to the row view that was already inflated.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

}
