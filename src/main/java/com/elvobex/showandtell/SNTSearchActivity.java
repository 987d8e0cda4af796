package com.elvobex.showandtell;

import android.os.Bundle;
import android.view.View;

import com.elvobex.showandtell.databinding.SearchActivityBinding;
import com.elvobex.showandtell.wrapper.SNTSearchWrapper;

/**
 * This is the Search Screen
 *
 * Here, we will be displaying the searched SNT info to the user
 * All the Search related data Management is handled by SNTSearchWrapper class
 * We will be passing the activity instance to the wrapper class
 *
 * Whenever there is an activity call back, we will be triggering the wrapper method based on the situation
 *
 */
public class SNTSearchActivity extends ShowTellBaseActivity<SearchActivityBinding> {

    private SNTSearchWrapper sntSearchWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getString(R.string.search_page),true);
        // The wrapper gets this activity, so it is created after super.onCreate.
        // getSntSearchWrapper returns null before that point.
        sntSearchWrapper = new SNTSearchWrapper(this);
    }

    public SNTSearchWrapper getSntSearchWrapper() {
        return sntSearchWrapper;
    }

    public void handleTryAgain(View view){
       // Try again simply repeats the search through the wrapper.
       sntSearchWrapper.handleTryAgain();
    }

    @Override
    protected void onDestroy() {
        // Pagination is released before super.onDestroy, while the activity the wrapper holds is
        // still intact.
        sntSearchWrapper.unbindPagination();
        super.onDestroy();
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_search;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.commonToolBar;
    }
}
