/*
 * Runs the search screen: a keyword submitted in the search view starts a paged request to the
 * server, and each response is handed to the list adapter while an infinite-scroll helper asks for
 * the next page as the user nears the end. The fields page and searchString are shared state: a
 * new search resets page to 0, and each response that leaves more to load advances it by
 * ShowAndTell.PAGE_LIMIT, so every request's limit string is offset,size. Tapping an item's detail
 * first fetches its details and then opens the details screen with the enriched item, while
 * preview opens the preview screen directly. The constructor sets up the search view, then the
 * keyboard listener, then the list, and the list setup creates the pagination helper that every
 * later load uses.
 */
package com.elvobex.showandtell.wrapper;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.SNTSearchActivity;
import com.elvobex.showandtell.ShowTellDetailsActivity;
import com.elvobex.showandtell.ShowTellPreviewActivity;
import com.elvobex.showandtell.adapters.SearchPageAdapter;
import com.elvobex.showandtell.models.EachST;
import com.elvobex.showandtell.models.EachSTDetailResponse;
import com.elvobex.showandtell.models.ShowTellUserListResponse;
import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.KeyboardUtils;
import com.elvobex.showandtell.utilities.PaginateErrorItem;
import com.elvobex.showandtell.utilities.PaginateMoreItem;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.utilities.Utility;
import com.elvobex.showandtell.views.HomeSearchView;

import java.util.ArrayList;
import java.util.List;

import ru.alexbykov.nopaginate.callback.OnLoadMoreListener;
import ru.alexbykov.nopaginate.paginate.NoPaginate;

public class SNTSearchWrapper {

    private SearchPageAdapter searchPageAdapter;

    /**
     * The owning activity; its binding supplies the views this class works with, and it also shows
     * the dialogs, toasts, progress bar and keyboard.
     */
    private SNTSearchActivity context;

    private HomeSearchView homeSearchView;

    /**
     * Kept current by the keyboard toggle listener, so openKeyBoard only shows the keyboard when
     * it is hidden and handleAfterReceivingData only hides it when it is shown.
     */
    private boolean isKeyBoardOpen = false;

    /**
     * Created once in initPagination; getShowAndTell and handleAfterReceivingData call it without
     * a null check, so no load may start before the list view has been set up.
     */
    private NoPaginate noPaginate;

    /**
     * Offset in items of the next page to request: 0 for the first page, then PAGE_LIMIT, then 2 *
     * PAGE_LIMIT and so on.
     */
    private int page = 0;

    /**
     * Keyword of the current search, empty until one is submitted; while it is empty the load-more
     * listener marks the list as finished instead of requesting.
     */
    private String searchString = "";

    public SNTSearchWrapper(SNTSearchActivity context) {
        this.context = context;
        initSearchView();
        initialiseKeyboardListener();
        initialiseProfileListView();
    }

    private void initSearchView() {
        homeSearchView = new HomeSearchView (context.mBinding.homeSearchView);
        homeSearchView.setUpClearListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeSearchView.resetSearchView ();
            }
        });
        homeSearchView.startSearching (new HomeSearchView.SearchListener() {
            @Override
            public void onSearchComplete(String searchString) {
                // Stored before loading, because every later page request reads the keyword from
                // this field rather than from the text box.
                SNTSearchWrapper.this.searchString = searchString;
                // true routes the load through handleTryAgain, which re-reads and checks the typed
                // text and uses the full-screen progress bar.
                initLoadingItems(true);
            }

            @Override
            public void onRefreshList() {
            }

            @Override
            public void onSearchFailure() {
                context.displayJustAlertDialog (context, context.getString (R.string.no_search_keyword_msg));
            }
        });
    }

    private void initialiseKeyboardListener() {
        KeyboardUtils.addKeyboardToggleListener(context, new KeyboardUtils.SoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                isKeyBoardOpen = isVisible;
            }
        });
    }

    // handle click of try again
    public void handleTryAgain() {
        // Reads the trimmed text straight from the edit box, so it serves both a fresh search and
        // a retry. An empty or invalid keyword only shows an alert and sends nothing. page is not
        // reset here, so a retry asks again for the current offset.
        if (Utility.isValidString (context.mBinding.homeSearchView.searchEditText.getText().toString().trim())) {
            searchString = context.mBinding.homeSearchView.searchEditText.getText().toString().trim();
            // true shows the blocking progress bar rather than the list's loading row.
            loadMoreItems(true);
        } else {
            context.displayJustAlertDialog(context, context.getString (R.string.no_search_keyword_msg));
        }
    }

    private void openKeyBoard() {
        // Focus is requested every time, but showKeyBoard is only called when the listener last
        // reported the keyboard as hidden.
        context.mBinding.homeSearchView.searchEditText.requestFocus();
        if (!isKeyBoardOpen) {
            context.showKeyBoard();
        }
    }

    private void initialiseProfileListView() {
        context.mBinding.searchPageListView.setLayoutManager (new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Starts empty; results arrive later through addShowTellItems and updateShowTellItems in
        // handlePagination.
        searchPageAdapter = new SearchPageAdapter (context, new ArrayList<>());
        searchPageAdapter.setHomePageListingListener(new SearchPageAdapter.HomePageListingListener() {
            @Override
            public void onClickOfDetail(EachST eachST) {
                loadSTDetailsView (eachST);
            }

            @Override
            public void onClickOfPreview(EachST eachST) {
                moveToPreviewPage(eachST);
            }
        });
        context.mBinding.searchPageListView.setAdapter (searchPageAdapter);
        context.mBinding.searchPageListView.setEmptyView(context.mBinding.noSntEmptyView);
        initPagination();
    }

    private void moveToPreviewPage(EachST eachST) {
        // The connection is checked before leaving the screen; when offline only a message is
        // shown.
        if (Utility.isConnectedToInternet(context)) {
            // The preview screen loads the shortURL extra and reads eachSNT to decide whether to
            // fetch a code first. SINGLE_TOP reuses a preview screen already on top instead of
            // stacking another.
            context.startActivity(new Intent (context, ShowTellPreviewActivity.class)
                                    .putExtra ("isFromStage", false)
                                    .putExtra ("shortURL", eachST.getCpURL())
                                    .putExtra ("isLiked", eachST.isLiked())
                                    .putExtra ("isFromDetail", true)
                                    .putExtra ("eachSNT", eachST)
                                    .setFlags (Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else {
            context.displayConnectToInternetMsg();
        }
    }

    private void initPagination() {
        // Guarded so that repeated calls keep a single helper bound to the list.
        if (noPaginate == null) {
            noPaginate = NoPaginate.with(context.mBinding.searchPageListView)
                    .setLoadingTriggerThreshold(1)
                    .setOnLoadMoreListener(new OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            // The helper calls this when the user scrolls to within one item of
                            // the end (threshold 1); with no keyword there is nothing to page, so
                            // it is told to stop.
                            if (Utility.isValidString (searchString)) {
                                // false shows the helper's loading row rather than the full-screen
                                // progress bar.
                                loadMoreItems(false);
                            } else {
                                noPaginate.setNoMoreItems (true);
                            }
                        }
                    })
                    .setCustomErrorItem(new PaginateErrorItem (context))
                    .setCustomLoadingItem(new PaginateMoreItem())
                    .build();
        }
    }

    /**
     * Shows the progress bar and requests one item's details. On failure the progress bar is
     * hidden and the callback is told at once. On success both happen only after 3000 ms, through
     * a Handler created on the thread that delivers the response.
     */
    public void getShowTellDetails(String sntId, final Callback callback) {
        context.showProgressBar (context.getString (R.string.loading_st_text));
            RequestParams params = new RequestParams();
            params.put("sntId", sntId);
            ShowTellRequest.getInstance(context).getShowAndTellDetails(params, new Callback() {
                @Override
                public void onSuccess(Object response) {
                    // after the response, wait 3000ms before completing
                    new Handler ().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateSuccess(callback, response);
                        }
                    }, 3000);
                }

                @Override
                public void onFailure(String error) {
                    context.hideProgressBar();
                    callback.onFailure(error);
                }
            });
    }

    private void resetPage() {
        page = 0;
    }

    private void updatePage() {
        // Runs only when handlePagination finds more pages left, so page always points at the next
        // page still to be requested.
        page += ShowAndTell.PAGE_LIMIT;
    }

    /**
     * Formats offset,size for the limit parameter; for example, if PAGE_LIMIT were 10, the third
     * page would send 20,10.
     */
    private String getCurrentLimitString() {
        return page + "," + ShowAndTell.PAGE_LIMIT;
    }

    /**
     * Call when the screen goes away so the helper stops watching the list; the field stays set,
     * so initPagination will not build a new helper.
     */
    public void unbindPagination() {
        if (noPaginate != null) {
            noPaginate.unbind ();
        }
    }

    public void onClickOfStartSearch() {
        openKeyBoard();
    }

    /**
     * Always starts again from offset 0. true checks the typed keyword and uses the full-screen
     * progress bar; false reuses the stored keyword and the list's loading row.
     */
    public void initLoadingItems(boolean isFromSearch) {
        resetPage();
        if (isFromSearch) {
            handleTryAgain ();
        } else {
            loadMoreItems (false);
        }
    }

    /**
     * Asks for the page at the current offset. page only moves forward in handlePagination, so two
     * calls made before a response arrives request the same page.
     */
    public void loadMoreItems(boolean showProgressBar) {
        getShowAndTell (searchString, getCurrentLimitString(), showProgressBar);
    }

    /**
     * showProgressBar picks between the blocking progress bar and the pagination loading row;
     * handleAfterReceivingData clears both, whichever way the request ends.
     */
    private void getShowAndTell(String searchToString, String limit, boolean showProgressBar) {
        try {
                if (showProgressBar) {
                    context.showProgressBar(context.getString(R.string.progress_text_generic));
                } else {
                    noPaginate.showLoading(true);
                }
                RequestParams requestParams = new RequestParams ();
                requestParams.put("searchString", searchToString);
                requestParams.put("limit", limit);
                ShowTellRequest.getInstance(context).listShowAndTellBySearch(requestParams, new Callback() {
                    @Override
                    public void onSuccess(Object object) {
                        handlePagination((ShowTellUserListResponse) object);
                    }

                    @Override
                    public void onFailure(String error) {
                        context.displayShortToast(error);
                        // false makes handleAfterReceivingData show the helper's error row.
                        handleAfterReceivingData (false);
                    }
                });
        } catch (Exception e) {
            // An exception while starting the request ends like a server failure: loading is
            // cleared and the error row is shown.
            e.printStackTrace ();
            handleAfterReceivingData (false);
        }
    }

    /**
     * Decides from the response whether more pages remain. Paging stops when the server reports
     * all pages loaded, when hasEnoughData is false, or when the adapter already holds
     * MAX_SNT_LIMIT items or more. In every branch the first page goes to addShowTellItems and
     * later pages go to updateShowTellItems. Only the branch with data left clears the no-more
     * flag and moves page forward.
     */
    private void handlePagination(ShowTellUserListResponse response) {
        if (response.getData().areAllPagesLoaded()) {
            // no more pages to load, add all items
            noPaginate.setNoMoreItems (true);
            if (page == 0) {
                // add normal listing if it's first page
                searchPageAdapter.addShowTellItems (response.getData().getSntList());
            } else {
                // add update listing only
                searchPageAdapter.updateShowTellItems (response.getData().getSntList());
            }
        } else {
            // there are more pages to load now
            if (!response.getData().hasEnoughData() || searchPageAdapter.getItemCount() >= ShowAndTell.MAX_SNT_LIMIT) {
                // on reaching the end of search results
                noPaginate.setNoMoreItems (true);
                if (page == 0) {
                    // add normal listing if it's first page
                    searchPageAdapter.addShowTellItems (response.getData().getSntList());
                } else {
                    // add update listing only
                    searchPageAdapter.updateShowTellItems (response.getData().getSntList());
                }
            } else {
                // if there are more than one page and not reached the end of the search results
                if (page == 0) {
                    // add normal listing if it's first page
                    searchPageAdapter.addShowTellItems (response.getData().getSntList());
                } else {
                    // add update listing only
                    searchPageAdapter.updateShowTellItems (response.getData().getSntList());
                }
                // Loading is turned back on here, since an earlier response may have set the
                // no-more flag.
                noPaginate.setNoMoreItems (false);
                // Moved only after the items are added, so the page == 0 checks above still see
                // the first page.
                updatePage();
            }
        }
        // true hides the error row after every successful response, whichever branch ran.
        handleAfterReceivingData (true);
    }

    /**
     * Common end of every request: it clears both loading indicators, shows the error row only
     * when showMoreItemsView is false, and hides the keyboard if it is open.
     */
    private void handleAfterReceivingData(boolean showMoreItemsView) {
        noPaginate.showLoading(false);
        noPaginate.showError(!showMoreItemsView);
        context.hideProgressBar();
        if (isKeyBoardOpen) {
            context.hideKeyBoard();
        }
    }

    private void handleSearchResults(List<EachST> eachSTList, boolean isSuccess, String searchTerm) {
        searchPageAdapter.addShowTellItems(isSuccess ? eachSTList : new ArrayList<EachST> ());
        context.mBinding.searchPageListView.scrollToPosition (0);
        context.hideProgressBar ();
        context.mBinding.searchResultsTV.setVisibility (isSuccess ? View.VISIBLE : View.GONE);
        context.mBinding.searchResultsTV.setText (getSearchResultsString (searchTerm));
        if (isKeyBoardOpen) {
            context.hideKeyBoard ();
        }
    }

    private String getSearchResultsString(String searchTerm) {
        return context.getString (R.string.search_results_text_dynamic,
                searchPageAdapter.getItemCount(),
                context.getResources().getQuantityString (R.plurals.result_text, searchPageAdapter.getItemCount()), "'" + searchTerm + "'");
    }

    private void updateSuccess(final Callback callback, Object response) {
            // Hides the progress bar that getShowTellDetails showed, then passes the response on
            // unchanged.
            context.hideProgressBar();
            callback.onSuccess(response);
    }

    private void loadSTDetailsView(final EachST eachST) {
        if (Utility.isConnectedToInternet(context)) {
            startLoadingDetailsView (eachST);
        } else {
            context.displayConnectToInternetMsg ();
        }
    }

    private void startLoadingDetailsView(final EachST eachST) {
        getShowTellDetails(eachST.getSntId(), new Callback() {
            @Override
            public void onSuccess(Object response) {
                EachSTDetailResponse eachSTDetailResponse = ((EachSTDetailResponse) response);
                if (eachSTDetailResponse != null && eachSTDetailResponse.hasData()) {
                    // load here details
                    moveToDetailsPage(eachSTDetailResponse, eachST);
                } else {
                    // A null response, or one without data, is treated like a failed request: it
                    // ends in a toast with the generic loading error.
                    onFailure(context.getString (R.string.loading_error));
                }
            }

            @Override
            public void onFailure(String error) {
                context.displayShortToast (error);
            }
        });
    }

    private void moveToDetailsPage(EachSTDetailResponse eachSTDetailResponse, EachST eachST) {
        // Copies options, payload and mime type from the detail response onto the EachST passed
        // in, changing that object in place, and the enriched item is sent as the eachShowTell
        // extra.
        eachST.setOptions(eachSTDetailResponse.getData ().getOptions());
        eachST.setPayload(eachSTDetailResponse.getData().getPayload());
        eachST.setSntMimeType(eachSTDetailResponse.getData().getSntMimeType());
        context.startActivity(new Intent(context, ShowTellDetailsActivity.class)
                .setFlags (Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                .putExtra ("eachShowTell", eachST)) ;
    }
}
