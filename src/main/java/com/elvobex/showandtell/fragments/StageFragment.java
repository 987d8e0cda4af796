/*
 * Shows the public stage: a paged list of show-and-tell items with a search bar, a category filter
 * menu and swipe-to-refresh. Neither onCreateView nor onResume sends a request itself; onResume
 * only rebuilds the list after the blocked-users page was visited. Filter apply, refresh, retry
 * and load-more all call getShowAndTell, which sends the search text, categories and an
 * "offset,20" limit via HomeActivity.getShowTellList and passes the reply to handlePagination. A
 * reply replaces the list only when page is 0 or the call came from a swipe; otherwise it extends
 * the list.
 */
package com.elvobex.showandtell.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loopj.android.http.RequestParams;
import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ShowTellBaseActivity;
import com.elvobex.showandtell.adapters.HomePageShowTellAdapter;
import com.elvobex.showandtell.databinding.StageLayoutBinding;
import com.elvobex.showandtell.models.CategoryResponse;
import com.elvobex.showandtell.models.EachST;
import com.elvobex.showandtell.models.ShowTellListResponse;
import com.elvobex.showandtell.models.ShowTellUserListResponse;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.PaginateErrorItem;
import com.elvobex.showandtell.utilities.PaginateMoreItem;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.utilities.Utility;
import com.elvobex.showandtell.views.CategoryMenuView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import ru.alexbykov.nopaginate.callback.OnLoadMoreListener;
import ru.alexbykov.nopaginate.paginate.NoPaginate;

public class StageFragment extends Fragment {

    private StageLayoutBinding mBinding;
    private CategoryMenuView categoryMenuView;
    /**
     * Replaced each time initialiseStageView runs, which drops the items shown so far.
     */
    private HomePageShowTellAdapter stageShowTellAdapter;
    /**
     * Offset of the next page to request; reset to 0 for fresh loads and advanced by PAGE_LIMIT
     * only when more pages may follow.
     */
    private int page = 0;
    /**
     * Rebuilt together with the adapter; the old instance is unbound first, so only one helper
     * watches the list.
     */
    private NoPaginate noPaginate;

    public StageFragment() {

    }

    public static StageFragment newInstance() {
        return new StageFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.stage_layout, container, false);
        // The title is set once per view creation, not on resume.
        setToolbarTitle(getString(R.string.stage));

        categoryMenuView = new CategoryMenuView(getActivity(), mBinding.categoryPrefsMenu, false);
        categoryMenuView.setOnToggleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategoryMenu();
            }
        });
        categoryMenuView.setOnApplyFilterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleApplyFilter();
            }
        });
        initialiseStageView();
        // The filter icon beside the search bar opens the same menu as the menu's own toggle.
        mBinding.stageFilterIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategoryMenu();
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt with a fresh adapter and page 0 only after the blocked-users page
        // was visited. The flag is then cleared, so later resumes keep the current list.
        if (ShowAndTell.getInstance().isBlockUsersPageVisited()) {
            resetPage();
            initialiseStageView();
            ShowAndTell.getInstance().setAsBlockUsersPageVisited(false);
        }
    }

    private void setToolbarTitle(String title) {
        ((HomeActivity) getActivity()).setToolBarTitle(title);
    }

    /**
     * Has the same five-category cap as the profile screen. On a valid selection the keyboard is
     * hidden from the search bar before the menu closes and the list reloads from offset 0.
     */
    private void handleApplyFilter() {
        if (categoryMenuView.getSelectedCategories().length > 5) {
            ((HomeActivity) getActivity()).displayJustAlertDialog(getActivity(), getString(R.string.max_category_text_search), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            ((ShowTellBaseActivity)getActivity()).hideKeyBoard(mBinding.stageSearchBar);
            toggleCategoryMenu();
            noPaginate.showLoading(true);
            resetPage();
            getShowAndTell(true, false, false, "0,20");
        }
    }

    private void resetPage() {
        page = 0;
    }
    private void updatePage() {
        page += ShowAndTell.PAGE_LIMIT;
    }

    /**
     * Can run more than once. The refresh listener is replaced, and the previous NoPaginate is
     * unbound before a new one is bound to a new, empty adapter.
     */
    private void initialiseStageView() {
        mBinding.stageRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When offline, a toast is shown and the spinner stops without a request. When
                // online, page is reset and true marks the reply as a swipe, so it replaces the
                // list.
                if (Utility.isConnectedToInternet(getContext())) {
                    noPaginate.showLoading(true);
                    resetPage();
                    getShowAndTell(false, false, true, "0,20");
                } else {
                    displayToast(getString(R.string.error_internet_connect));
                    mBinding.stageRefreshView.setRefreshing(false);
                }
            }
        });

        if (noPaginate != null)
            noPaginate.unbind();
        mBinding.stageRecyclerView.setEmptyView(mBinding.showTellEmptyView);
        mBinding.stageRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        stageShowTellAdapter = new HomePageShowTellAdapter(getActivity(), new ArrayList<>(), this);
        mBinding.stageRecyclerView.setAdapter(stageShowTellAdapter);
        noPaginate = NoPaginate.with(mBinding.stageRecyclerView)
                .setLoadingTriggerThreshold(1)
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // Uses the current offset without resetting it; after a first page this is
                        // PAGE_LIMIT followed by ",20".
                        String limit = page + ",20";
                        noPaginate.showLoading(true);
                        getShowAndTell(false, false, false, limit);
                    }
                })
                .setCustomErrorItem(new PaginateErrorItem(this))
                .setCustomLoadingItem(new PaginateMoreItem())
                .build();
    }

    public void updateDataToMenu(List<CategoryResponse.EachCategory> categoryDataList) {
        if (categoryMenuView != null)
            categoryMenuView.updateDataToMenu(categoryDataList);
    }

    /**
     * Reloads from offset 0 and shows the filter progress only when categories are selected.
     */
    public void onClickOfRepeat() {
        noPaginate.showLoading(true);
        resetPage();
        getShowAndTell(categoryMenuView.areCategoriesSelected(), false, false, "0,20");
    }

    /**
     * Swipe-to-refresh stays enabled only for a swipe-driven call, so no swipe can start while
     * another load runs; handleAfterReceivingData enables it again. The filter message takes
     * priority over the generic progress text. Trimmed search text is sent as a one-element JSON
     * array only when Utility.isValidString accepts it. Exceptions are logged and handled as a
     * failed load.
     */
    public void getShowAndTell(boolean isFilterSelected, boolean showGenericProgress, boolean isFromSwipeToRefresh, String limit) {
        try {
            mBinding.stageRefreshView.setEnabled(isFromSwipeToRefresh);
            RequestParams mainParams = new RequestParams();
            if (isFilterSelected) {
                showProgressBar(getString(R.string.apply_filter_message));
            } else if (showGenericProgress) {
                showProgressBar(getString(R.string.progress_text_generic));
            }
            if (Utility.isValidString(mBinding.stageSearchBar.getText().toString().trim())) {
                List<String> searchStrings = new ArrayList<>();
                searchStrings.add(mBinding.stageSearchBar.getText().toString().trim());
                mainParams.put("searchString", new JSONArray(searchStrings));
            }
            mBinding.stageFilterIcon.setSelected(categoryMenuView.areCategoriesSelected());
            mainParams.put("categories", new JSONArray(categoryMenuView.getSelectedCategories()));
            mainParams.put("limit", limit);


            ((HomeActivity) getActivity()).getShowTellList(false, mainParams, Utility.isValid(mBinding.stageSearchBar), new Callback() {
                @Override
                public void onSuccess(Object response) {
                    // A search replies with ShowTellUserListResponse, the plain list with ShowTellListResponse.
                    if (response instanceof ShowTellUserListResponse) {
                        ShowTellUserListResponse.UserSTListItem userListData = ((ShowTellUserListResponse) response).getData();
                        handlePagination(userListData.areAllPagesLoaded(), userListData.hasEnoughData(), userListData.getSntList(), isFromSwipeToRefresh);
                    } else {
                        ShowTellListResponse list = (ShowTellListResponse) response;
                        handlePagination(list.areAllPagesLoaded(), list.hasEnoughData(), list.getData(), isFromSwipeToRefresh);
                    }
                }

                @Override
                public void onFailure(String response) {
                    // The failure text is shown as a toast before the error row appears.
                    displayToast(response);
                    handleAfterReceivingData(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            handleAfterReceivingData(false);
        }
    }


    /**
     * Applies the same paging rules as the profile screen, but a swipe counts as a first page even
     * if page is not 0. In that case its items replace the list, and the adapter count in the cap
     * test is taken as 0. So a first page or swipe reply passes that test whatever the list held
     * before.
     */
    private void handlePagination(boolean allPagesLoaded, boolean hasEnoughData, List<EachST> items, boolean isFromSwipe) {
        if (!allPagesLoaded && hasEnoughData && ((page == 0 || isFromSwipe) ? 0 : stageShowTellAdapter.getItemCount()) < ShowAndTell.MAX_SNT_LIMIT) {
            if (page == 0 || isFromSwipe) {
                stageShowTellAdapter.addShowTellItems(items);
            } else {
                stageShowTellAdapter.updateShowTellItems(items);
            }
            noPaginate.setNoMoreItems(false);
            updatePage();
        } else {
            // Marks that no more items will come, but still delivers the final items; page stays
            // where it is.
            noPaginate.setNoMoreItems(true);
            if (page == 0 || isFromSwipe) {
                stageShowTellAdapter.addShowTellItems(items);
            } else {
                stageShowTellAdapter.updateShowTellItems(items);
            }
        }
        handleAfterReceivingData(true);
    }

    /**
     * Also re-enables swipe-to-refresh and stops its spinner, undoing the disabling done in
     * getShowAndTell.
     */
    private void handleAfterReceivingData(boolean noError) {
        noPaginate.showLoading(false);
        noPaginate.showError(!noError);
        mBinding.stageRefreshView.setEnabled(true);
        mBinding.stageRefreshView.setRefreshing(false);
        hideProgressBar();
    }

    /**
     * Does nothing while the fragment is detached or hosted outside HomeActivity; the progress
     * helpers below follow the same rule.
     */
    public void displayToast(String text) {
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).displayShortToast(text);
        }
    }

    public void showProgressBar(String text) {
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showProgressBar(text);
        }
    }

    /**
     * instanceof alone covers the detached case, since it is false for a null activity.
     */
    public void displayAsNoInternet() {
        if (getActivity() instanceof HomeActivity)
            ((HomeActivity) getActivity()).displayConnectToInternetMsg();
    }

    public void hideProgressBar() {
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).hideProgressBar();
        }
    }

    /**
     * Clears the opened flag of an open menu before toggling, the same as on the profile screen.
     */
    public void toggleCategoryMenu() {
        if (categoryMenuView.isOpened())
            categoryMenuView.setOpened(false);
        categoryMenuView.toggleCategoryMenu();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Unbinds whichever NoPaginate initialiseStageView built last; it is null if the view was
        // never created.
        if (noPaginate != null)
            noPaginate.unbind();
        super.onDestroy();
    }
}
