package com.elvobex.showandtell;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loopj.android.http.RequestParams;
import com.elvobex.showandtell.databinding.BlockedUsersActivityBinding;
import com.elvobex.showandtell.databinding.EachBlockedUserBinding;
import com.elvobex.showandtell.models.BlockedUserResponse;
import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.ShowAndTell;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the users blocked by the current user and lets each one be unblocked after confirmation.
 */
public class BlockedUsersActivity extends ShowTellBaseActivity<BlockedUsersActivityBinding> {

    private BlockedUsersAdapter blockedUsersAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getResources().getString(R.string.blocked_users), true);
        initBlockedUserView();
        // The visited flag is set on every creation, including recreation after rotation.
        ShowAndTell.getInstance().setAsBlockUsersPageVisited(true);
    }

    /**
     * Initializes the user interface view.
     */
    private void initBlockedUserView() {
        // A pull-down refresh passes true, so only the swipe spinner shows, with a toast on
        // success instead of the progress bar.
        mBinding.blockedUsersRefreshList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBlockedUsersList(true);
            }
        });

        mBinding.blockedUsersRecyclerView.setEmptyView(mBinding.blockedUsersEmptyView);
        mBinding.blockedUsersRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with an empty list so the item count is zero, not a crash, until the first
        // response arrives.
        blockedUsersAdapter = new BlockedUsersAdapter(this, new ArrayList<>());
        mBinding.blockedUsersRecyclerView.setAdapter(blockedUsersAdapter);
        // The first load passes false, so the progress bar shows and no update toast follows.
        getBlockedUsersList(false);
    }

    /**
     * Fetches the blocked users list from server
     *
     * @param isForRefresh true - when it is invoked by pull down to refresh
     *                     else false
     */
    private void getBlockedUsersList(final boolean isForRefresh) {
        //check whether it is for pull down refresh alone
        if (!isForRefresh) {
            //if not then shows progress bar with loading more message
            showProgressBar(getString(R.string.loading_more_text));
        }
        // Both outcomes stop the swipe spinner and hide the progress bar, or either would stay on
        // screen.
        ShowTellRequest.getInstance(this).getBlockedUsers(new Callback() {
            @Override
            public void onSuccess(Object response) {
                // The adapter keeps the list from getData() as is; a null list there would make
                // getItemCount throw.
                blockedUsersAdapter.setBlockedUsersList(((BlockedUserResponse) response).getData());
                mBinding.blockedUsersRefreshList.setRefreshing(false);
                hideProgressBar();
                //checks whether it is invoked by pull down to refresh
                if (isForRefresh) {
                    displayShortToast(getString(R.string.unblock_user_list_update_text));
                }
            }

            @Override
            public void onFailure(String message) {
                mBinding.blockedUsersRefreshList.setRefreshing(false);
                hideProgressBar();
                displayShortToast(message);
            }
        });
    }

    /**
     * Asks the user for confirmation and then unblocks the given user
     *
     * @param position     actual user template position
     * @param blockedUser BlockedUser object
     */
    private void startUnblocking(final int position, final BlockedUserResponse.BlockedUser blockedUser) {
        //displaying a alert dialog to the user for confirmation
        displayAlertDialog(this, getString(R.string.unblock_user_alert_text,
                blockedUser.getFirstName() + " " + blockedUser.getLastName()),
                getString(R.string.ok), getString(R.string.cancel_button_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // The server call starts only after OK; Cancel just closes the dialog.
                        unblockUser(position, blockedUser);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

    }

    /**
     * It is private method that calls the server to unblock user
     *
     * @param position    actual user template position
     * @param blockedUser BlockedUser object
     */
    private void unblockUser(final int position, BlockedUserResponse.BlockedUser blockedUser) {
        showProgressBar(getString(R.string.unblock_user_progress_text));
        RequestParams params = new RequestParams();
        // The server identifies the user to unblock by the "userId" parameter.
        params.put("userId", blockedUser.getUserId());
        ShowTellRequest.getInstance(this).unblockUser(params, new Callback() {
            @Override
            public void onSuccess(Object response) {
                // The row is removed only after the server confirms, so a failed request leaves
                // the list unchanged.
                blockedUsersAdapter.removeUser(position);
                hideProgressBar();
                displayShortToast(getString(R.string.unblock_user_success_text));
            }

            @Override
            public void onFailure(String message) {
                hideProgressBar();
                displayShortToast(message);
            }
        });
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_blocked_users;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.commonToolBar;
    }

    /**
     * Inner, not static, so rows can call startUnblocking and the activity's
     * getApplicationContext.
     */
    public class BlockedUsersAdapter extends RecyclerView.Adapter<BlockedUsersAdapter.BlockedUserViewHolder> {

        private List<BlockedUserResponse.BlockedUser> blockedUsersList;
        private Context context;

        public BlockedUsersAdapter(Context context, List<BlockedUserResponse.BlockedUser> blockedUsersList) {
            this.context = context;
            this.blockedUsersList = blockedUsersList;
        }

        class BlockedUserViewHolder extends RecyclerView.ViewHolder {
            private EachBlockedUserBinding mBinding;

            public BlockedUserViewHolder(View itemView) {
                super(itemView);
                mBinding = DataBindingUtil.bind(itemView);
            }
        }

        @Override
        public int getItemCount() {
            return blockedUsersList.size();
        }

        /**
         * Sets the given blocked users list into the recycler view.
         *
         * @param blockedUsersList List of blocked users
         */
        public void setBlockedUsersList(List<BlockedUserResponse.BlockedUser> blockedUsersList) {
            // Stores the given list itself, so later removals change that same list.
            this.blockedUsersList = blockedUsersList;
            notifyDataSetChanged();
        }

        /**
         * It removes the user from the blocked users list.
         *
         * @param position List position of the selected user.
         */
        public void removeUser(int position) {
            // Throws IndexOutOfBoundsException if the position is outside the list.
            blockedUsersList.remove(position);
            // A full refresh rebinds every row, so each click listener gets its new position after
            // a removal.
            notifyDataSetChanged();
        }

        @Override
        public BlockedUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BlockedUserViewHolder(LayoutInflater.from(getApplicationContext()).inflate(R.layout.each_blocked_user, null));
        }

        @Override
        public void onBindViewHolder(BlockedUserViewHolder holder, final int position) {
            // The position is captured in the click listener; it stays correct only because every
            // list change calls notifyDataSetChanged.
            final BlockedUserResponse.BlockedUser blockedUser = blockedUsersList.get(position);
            holder.mBinding.blockedUserName.setText(blockedUser.getFirstName() + " " + blockedUser.getLastName());
            //Handles the click listener for removing user from the blocked users list
            holder.mBinding.blockUserBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startUnblocking(position, blockedUser);
                }
            });
        }
    }
}
