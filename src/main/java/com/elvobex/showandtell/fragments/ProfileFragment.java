/*
 * Shows the signed-in user's profile: a header with counts and photo controls, a category filter
 * menu, and a paged list of the user's show-and-tell items. onCreateView builds the menu, adapter
 * and NoPaginate helper but sends no request; the first load comes from onResume. onResume, filter
 * apply, retry and load-more all go through getShowAndTell, which sends the selected categories
 * and an "offset,20" limit via HomeActivity.getShowTellList. A reply updates the header counts in
 * updateUserProfileCount and the list in handlePagination, and handleAfterReceivingData ends every
 * path. page must be reset to 0 before any request whose reply should replace the list rather than
 * extend it.
 */
package com.elvobex.showandtell.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.ProfileSettingsActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ShowTellBaseActivity;
import com.elvobex.showandtell.adapters.HomePageShowTellAdapter;
import com.elvobex.showandtell.databinding.ProfileLayoutBinding;
import com.elvobex.showandtell.models.CategoryResponse;
import com.elvobex.showandtell.models.LoginResponse;
import com.elvobex.showandtell.models.ShowTellUserListResponse;
import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.PaginateErrorItem;
import com.elvobex.showandtell.utilities.PaginateMoreItem;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.views.CategoryMenuView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import ru.alexbykov.nopaginate.callback.OnLoadMoreListener;
import ru.alexbykov.nopaginate.paginate.NoPaginate;

public class ProfileFragment extends Fragment {

    /**
     * Created in initialiseProfileListView with an empty list; handlePagination replaces its items
     * for a first page and appends for later pages.
     */
    private HomePageShowTellAdapter profileShowTellAdapter;
    private ProfileLayoutBinding mBinding;
    /**
     * Holds the selected categories; getShowAndTell reads them on every request, so a filter stays
     * in force across reloads and load-more.
     */
    private CategoryMenuView categoryMenuView;
    /**
     * Offset of the next page to request. It is reset to 0 before a fresh load and advanced by
     * PAGE_LIMIT only when another page may follow, so 0 also marks the next reply as a first
     * page.
     */
    private int page = 0;
    /**
     * Built in initialiseProfileListView and released in onDestroy; every caller relies on
     * onCreateView having run first.
     */
    private NoPaginate noPaginate;

    public ProfileFragment() {

    }

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.profile_layout, container, false);
        // Raised above its siblings so the opened category menu draws over the header and list.
        mBinding.categoryPrefsMenu.getRoot().bringToFront();

        // The menu's own toggle and the header filter icon both route through toggleCategoryMenu,
        // so open and close go through one path.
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
        // The list is set up before the header, so noPaginate exists by the time onResume first
        // requests data.
        initialiseProfileListView();
        initialiseHeaderView();
        return mBinding.getRoot();
    }

    /**
     * With more than five categories selected, only an alert appears and nothing is sent. For
     * example, six picks give a length of 6, which is greater than 5. Otherwise the menu closes
     * and the list reloads from offset 0, with true asking getShowAndTell to show the filter
     * progress message.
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
            toggleCategoryMenu();
            noPaginate.showLoading(true);
            // Reset before the request, so handlePagination treats the reply as a first page and
            // replaces the list.
            resetPage();
            getShowAndTell(true, "0,20");
        }
    }

    private void setToolbarTitle(String title) {
        ((HomeActivity) getActivity()).setToolBarTitle(title);
    }

    /**
     * The filter icon opens the same menu, settings starts ProfileSettingsActivity, and both the
     * add icon and the picture itself start the photo picker.
     */
    private void initialiseHeaderView() {

        mBinding.profileHeaderView.filterIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategoryMenu();
            }
        });

        mBinding.profileHeaderView.settingsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ProfileSettingsActivity.class));
            }
        });
        mBinding.profileHeaderView.addPicIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPhoto();
            }
        });

        mBinding.profileHeaderView.profilePicImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPhoto();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this fragment, including from ProfileSettingsActivity, so the
        // title, photo and first page are refreshed each time.
        setToolbarTitle(ShowAndTell.getInstance().getLoginInfo().getUserInfo().getFirstName());
        updateProfilePic();
        noPaginate.showLoading(true);
        resetPage();
        // false only skips the filter progress message; any selected categories are still sent.
        getShowAndTell(false, "0,20");
    }

    /**
     * Redraws the drawer's user details and the header picture from HomeActivity's stored data;
     * both casts require a HomeActivity host.
     */
    private void updateProfilePic() {
        ((HomeActivity) getActivity()).updateUserDetailsInDrawer();
        ((HomeActivity) getActivity()).updateProfilePhotoToViews(mBinding.profileHeaderView.profilePicImage);
    }

    /**
     * Passes the header image view to HomeActivity.selectPhoto. On success the header and drawer
     * are refreshed, the adapter is told the picture changed, and the response, cast to String, is
     * shown as a toast. On failure only the message is shown.
     */
    private void addPhoto() {
        ((HomeActivity) getActivity()).selectPhoto(new Callback() {
            @Override
            public void onSuccess(Object response) {
                updateProfilePic();
                profileShowTellAdapter.updateProfilePic(true);
                displayToast((String) response);
            }

            @Override
            public void onFailure(String response) {
                displayToast(response);
            }
        }, mBinding.profileHeaderView.profilePicImage);
    }

    /**
     * When the menu reports itself open, its flag is cleared before
     * categoryMenuView.toggleCategoryMenu runs, so the toggle sees a closed flag in that case.
     */
    public void toggleCategoryMenu() {
        if (categoryMenuView.isOpened())
            categoryMenuView.setOpened(false);
        categoryMenuView.toggleCategoryMenu();
    }

    /**
     * The null check lets the host push category data before onCreateView has created the menu;
     * data sent that early is dropped.
     */
    public void updateDataToMenu(List<CategoryResponse.EachCategory> categoryDataList) {
        if (categoryMenuView != null)
            categoryMenuView.updateDataToMenu(categoryDataList);
    }

    private void resetPage() {
        page = 0;
    }

    private void updatePage() {
        page += ShowAndTell.PAGE_LIMIT;
    }

    private void initialiseProfileListView() {
        mBinding.profileRecyclerView.setEmptyView(mBinding.showTellEmptyView);
        mBinding.profileRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        profileShowTellAdapter = new HomePageShowTellAdapter(getActivity(), new ArrayList<>(), this);
        mBinding.profileRecyclerView.setAdapter(profileShowTellAdapter);
        noPaginate = NoPaginate.with(mBinding.profileRecyclerView)
                .setLoadingTriggerThreshold(1)
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // page is not reset here, so the reply is appended unless page is still 0.
                        // For example, after a first page page equals PAGE_LIMIT, and the limit
                        // becomes that number followed by ",20".
                        String limit = page + ",20";
                        noPaginate.showLoading(true);
                        getShowAndTell(false, limit);

                    }
                })
                .setCustomErrorItem(new PaginateErrorItem(this))
                .setCustomLoadingItem(new PaginateMoreItem())
                .build();
    }


    /**
     * Retry from the error row's state: reloads from offset 0 and shows the filter progress only
     * when categories are selected.
     */
    public void onClickOfRepeat() {
        noPaginate.showLoading(true);
        resetPage();
        getShowAndTell(categoryMenuView.areCategoriesSelected(), "0,20");
    }

    /**
     * Builds the request from the menu state: categories as a JSON array of the selected values,
     * and limit as an "offset,count" string such as "0,20". The filter icon's selected state
     * mirrors whether any category is chosen. Any exception while building or sending, including a
     * host that is not a HomeActivity, is logged and handled as a failed load, so the error row
     * shows.
     */
    private void getShowAndTell(boolean isFilterSelected, String limit) {
        try {
            if (isFilterSelected) {
                showProgressBar(getString(R.string.apply_filter_message));
            }
            mBinding.profileHeaderView.filterIcon.setSelected(categoryMenuView.areCategoriesSelected());
            RequestParams mainParams = new RequestParams();
            mainParams.put("categories", new JSONArray(categoryMenuView.getSelectedCategories()));
            mainParams.put("limit", limit);

            ((HomeActivity) getActivity()).getShowTellList(true, mainParams, false, new Callback() {
                @Override
                public void onSuccess(Object response) {
                    // The header counts are updated before paging; both casts assume this request
                    // is answered with a ShowTellUserListResponse.
                    updateUserProfileCount(((ShowTellUserListResponse) response).getData());
                    handlePagination((ShowTellUserListResponse) response);
                }

                @Override
                public void onFailure(String response) {
                    handleAfterReceivingData(false);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            handleAfterReceivingData(false);
        }
    }

    private void handlePagination(ShowTellUserListResponse showTellResponse) {
        // Paging stops once the server reports all pages loaded, a page lacks enough data, or the
        // adapter already holds 150 items (a first page replaces them, so it counts none). In that
        // case page is not advanced, and load-more is told there are no more items.
        if (!showTellResponse.getData().areAllPagesLoaded() && showTellResponse.getData().hasEnoughData() && (page == 0 ? 0 : profileShowTellAdapter.getItemCount()) < ShowAndTell.MAX_SNT_LIMIT) {
            // A first page replaces the adapter's list and later pages are appended; the no-more
            // branch below does the same, so a final page still reaches the list.
            if (page == 0) {
                profileShowTellAdapter.addShowTellItems(showTellResponse.getData().getSntList());
            } else {
                profileShowTellAdapter.updateShowTellItems(showTellResponse.getData().getSntList());
            }
            noPaginate.setNoMoreItems(false);
            updatePage();
        } else {
            // page is not advanced here because no further page is expected.
            noPaginate.setNoMoreItems(true);
            if (page == 0) {
                profileShowTellAdapter.addShowTellItems(showTellResponse.getData().getSntList());
            } else {
                profileShowTellAdapter.updateShowTellItems(showTellResponse.getData().getSntList());
            }
        }
        handleAfterReceivingData(true);
    }

    /**
     * Ends every request: hides the loading row, shows the error row only when noError is false,
     * and dismisses any progress dialog.
     */
    private void handleAfterReceivingData(boolean noError) {
        noPaginate.showLoading(false);
        noPaginate.showError(!noError);
        hideProgressBar();
    }

    /**
     * Copies the server totals into the cached login data, then redraws the three header counts
     * from that cache and stores it back with setUserInfo. A null sntList keeps the cached totals
     * but still redraws the header. The show-and-tell count comes from the account limit, while
     * the created count uses totalSnt.
     */
    private void updateUserProfileCount(ShowTellUserListResponse.UserSTListItem sntList) {
        LoginResponse.LoginData loginRes = ShowAndTell.getInstance().getLoginInfo();
        if (loginRes != null) {
            if (sntList != null) {
                loginRes.setTotalLight(sntList.getTotalLight());
                loginRes.setTotalSnt(sntList.getTotalSnt());
            }
            mBinding.profileHeaderView.noOfShowTellsTextView.setText(String.valueOf(loginRes.getAccountDetails().getLimit()));
            mBinding.profileHeaderView.noOfLightsTextView.setText(String.valueOf(loginRes.getTotalLight()));
            mBinding.profileHeaderView.noOfCreatedTextView.setText(String.valueOf(loginRes.getTotalSnt()));

            ShowAndTell.getInstance().setUserInfo(loginRes);
        }
    }

    /**
     * Moves the cached lights total by one: 10 becomes 11 when incrementCount is true and 9 when
     * it is false. Only that header count is redrawn, and the cache is saved back.
     */
    public void updateUserProfileCount(boolean incrementCount) {
        LoginResponse.LoginData loginRes = ShowAndTell.getInstance().getLoginInfo();
        if (loginRes != null) {
            int lightsCount = incrementCount ? loginRes.getTotalLight() + 1 : loginRes.getTotalLight() - 1;
            mBinding.profileHeaderView.noOfLightsTextView.setText(String.valueOf(lightsCount));
            loginRes.setTotalLight(lightsCount);

            ShowAndTell.getInstance().setUserInfo(loginRes);
        }
    }

    /**
     * These helpers do nothing while the fragment is detached or hosted by another activity,
     * because getActivity is then null or not a HomeActivity.
     */
    public void displayToast(String text) {
        if (getActivity() instanceof HomeActivity && getActivity() != null) {
            ((HomeActivity) getActivity()).displayShortToast(text);
        }
    }

    public void displayAsNoInternet() {
        if (getActivity() instanceof HomeActivity && getActivity() != null) {
            ((HomeActivity) getActivity()).displayConnectToInternetMsg();
        }
    }

    public void showProgressBar(String text) {
        if (getActivity() instanceof HomeActivity && getActivity() != null) {
            ((HomeActivity) getActivity()).showProgressBar(text);
        }
    }

    public void hideProgressBar() {
        if (getActivity() instanceof HomeActivity && getActivity() != null) {
            ((HomeActivity) getActivity()).hideProgressBar();
        }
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
        // noPaginate is null if onCreateView never ran; unbinding detaches it from the list.
        if (noPaginate != null)
            noPaginate.unbind();
        super.onDestroy();
    }

    /**
     * Fetches one item by sntId with a loading message shown. A failure hides the message and
     * passes the text on at once. A success is handed to updateSuccess 3000 ms later through a
     * Handler bound to the looper of the thread that ran onSuccess.
     */
    public void getShowTellDetails(String sntId, final Callback callback) {
        showProgressBar(getString(R.string.loading_st_text));
        RequestParams requestParams = new RequestParams();
        requestParams.put("sntId", sntId);
        ShowTellRequest.getInstance((ShowTellBaseActivity) getActivity()).getShowAndTellDetails(requestParams, new Callback() {
            @Override
            public void onSuccess(final Object response) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateSuccess(callback, response);
                    }
                }, 3000);
            }

            @Override
            public void onFailure(String response) {
                hideProgressBar();
                callback.onFailure(response);
            }
        });
    }

    /**
     * Hides the progress message before the caller gets the response.
     */
    private void updateSuccess(Callback callback, Object response) {
        hideProgressBar();
        callback.onSuccess(response);
    }
}
