/*
 * Wraps a bound search bar: typing shows or hides the clear button, the clear button empties the
 * field, and the keyboard's search action reports the text to a SearchListener. The constructor
 * wires the text watcher and the default clear behaviour. startSearching supplies the listener,
 * and the public setUpClearListener overload replaces the default clear action.
 */
package com.elvobex.showandtell.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.elvobex.showandtell.databinding.HomeSearchViewBinding;
import com.elvobex.showandtell.utilities.Utility;

public class HomeSearchView {
    private HomeSearchViewBinding mBinding;

    public HomeSearchView(HomeSearchViewBinding homeSearchViewBinding){
        mBinding = homeSearchViewBinding;
        initialise();
        setUpClearListener();
    }

    private SearchListener searchListener;
    /**
     * Must be called before the user presses the keyboard search action, because the editor action
     * handler calls the listener without checking for null.
     */
    public void startSearching(SearchListener searchListener){
        this.searchListener = searchListener;
    }

    private void setUpClearListener(){
        mBinding.clearSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.searchEditText.setText("");
            }
        });
    }

    /**
     * Replaces the default clear handler set in the constructor, so the field is no longer emptied
     * unless the new listener does it.
     */
    public void setUpClearListener(View.OnClickListener clickListener){
        mBinding.clearSearchBtn.setOnClickListener(clickListener);
    }

    public void resetSearchView() {
        mBinding.searchEditText.setText("");
    }

    private void initialise() {
        mBinding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the text passes Utility.isValidString, so
                // emptying the field, including through resetSearchView, hides it again.
                mBinding.clearSearchBtn.setVisibility(Utility.isValidString(s.toString())?View.VISIBLE:View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mBinding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, int actionId, final KeyEvent keyEvent) {
                // Only the search action is handled and consumed; returning false for other
                // actions lets the default editor handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (Utility.isValidString(mBinding.searchEditText.getText().toString())) {
                        searchListener.onSearchComplete(mBinding.searchEditText.getText().toString());
                    } else {
                        searchListener.onSearchFailure();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public interface SearchListener {
        void onSearchFailure();

        void onSearchComplete(String searchString);

        void onRefreshList();
    }

}
