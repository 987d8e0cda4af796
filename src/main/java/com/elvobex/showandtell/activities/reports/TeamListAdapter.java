/*
 * Shows team entries in a RecyclerView, with per-row sent and viewed counts, a success rate and a
 * text search over manager ids. Two list fields hold the data: list is the full set and
 * filteredList is what is shown, and every row lookup and the item count use filteredList, so
 * positions index the filtered order. The filter builds a list of matches in performFiltering and
 * swaps it into filteredList in publishResults, then redraws every row. Info-button clicks go to a
 * listener set from outside, and clicks on the email text go to the activity's wrapper.
 */
package com.elvobex.showandtell.activities.reports;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.databinding.EachTeamItemBinding;
import com.elvobex.showandtell.models.TeamDetails;
import com.elvobex.showandtell.utilities.Utility;

import java.util.ArrayList;
import java.util.List;

public class TeamListAdapter extends RecyclerView.Adapter<TeamListAdapter.TeamHolder> implements Filterable {

    private TeamListActivity context;
    private List<TeamDetails.EachTeam> list;
    /**
     * Starts as the same list object as list, so with no filter applied both fields refer to one
     * list.
     */
    private List<TeamDetails.EachTeam> filteredList;
    private ManagerFilter managerFilter;
    private onItemSelectedListener onItemSelectedListener;

    public TeamListAdapter(TeamListActivity context, List<TeamDetails.EachTeam> list) {
        this.context = context;
        this.list = list;
        filteredList = list;
        managerFilter = new ManagerFilter();
    }

    public void setContext(TeamListActivity context) {
        this.context = context;
    }

    public void setOnItemSelectedListener(TeamListAdapter.onItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public TeamListAdapter.TeamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeamHolder(LayoutInflater.from(context).inflate(R.layout.each_team_item, null));
    }

    /**
     * Flips whether this entry shows the author's full name or the manager id, then redraws only
     * that row; position is an index into filteredList.
     */
    public void toggle(int position) {
        filteredList.get(position).toggleCustomerName();
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(final TeamListAdapter.TeamHolder holder, final int position) {

        // The full name shows only when the toggle is on and author info exists; for example, with
        // the toggle on but no author info, the manager id is shown instead.
        holder.mBinding.emailIdTV.setText(filteredList.get(position).isDisplayCustomerName() && filteredList.get(position).isAuthorInfoAvailable() ? filteredList.get(position).getAuthorUserInfo().getFullName() : filteredList.get(position).getManagerId());
        holder.mBinding.sentCountTV.setText(String.valueOf(filteredList.get(position).getSentCount()));
        holder.mBinding.viewedCountTV.setText(String.valueOf(filteredList.get(position).getViewedCount()));
        holder.mBinding.successRateTV.setText(filteredList.get(position).getDisplaySuccessRate());
        holder.mBinding.infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set after rows are bound.
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(filteredList.get(position), position);
                }
            }
        });


        holder.mBinding.emailIdTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the entry, a true flag and the row position to the activity's wrapper
                // object.
                context.getTeamListWrapper().onClickOfEmailId(filteredList.get(position), true, position);
            }
        });
    }


    private boolean isLastItem(int position) {
        // For an empty list this compares against -1, so it never matches.
        return (position == filteredList.size() - 1);
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    public void setItems(List<TeamDetails.EachTeam> items) {
        // Both fields get the same object, so any active filter is dropped along with the old
        // data.
        this.filteredList = items;
        this.list = items;
        notifyDataSetChanged();
    }

    public List<TeamDetails.EachTeam> getList() {
        return list;
    }

    class TeamHolder extends RecyclerView.ViewHolder {
        private EachTeamItemBinding mBinding;

        public TeamHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
            // Set once per holder, since the holder and its binding are reused for every row it
            // shows.
            mBinding.emailIdTV.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
    }


    public interface onItemSelectedListener {
        void onItemSelected(TeamDetails.EachTeam eachTeam, int position);
    }

    @Override
    public Filter getFilter() {
        return managerFilter;
    }

    public void resetFilter() {
        // Points back at the full list object rather than a copy, then redraws all rows.
        filteredList = list;
        notifyDataSetChanged();
    }

    public class ManagerFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<TeamDetails.EachTeam> tempManagerList = new ArrayList<>(list.size());
            // Matching is a case-insensitive substring test on the manager id; for example, a
            // constraint of "Ann" matches "team_ann".
            if (Utility.isValidString(constraint.toString())) {
                for (TeamDetails.EachTeam manager : list) {
                    if (manager.getManagerId().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        tempManagerList.add(manager);
                    }
                }
            } else {
                // A constraint that fails the validity check returns the full list object itself,
                // so the unfiltered rows show.
                tempManagerList = list;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = tempManagerList;
            filterResults.count = tempManagerList.size();
            return filterResults;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs after performFiltering; the cast works because values is always set to a list
            // there.
            filteredList = (List<TeamDetails.EachTeam>) results.values;
            notifyDataSetChanged();

        }
    }

}
