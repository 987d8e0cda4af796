package com.elvobex.showandtell.views;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elvobex.showandtell.databinding.ReportsSearchViewBinding;

/**
 * Wraps the reports search bar binding. Every edit is reported to an OnTextChangedListener so
 * the list can filter as the user types; the clear button empties the text.
 */
public class ReportSearchView {

    private final Activity mContext;
    private final ReportsSearchViewBinding mBinding;

    public ReportSearchView(Activity context, ReportsSearchViewBinding reportsSearchViewBinding) {
        mContext = context;
        mBinding = reportsSearchViewBinding;
    }

    public void initialiseSearchListeners(final OnTextChangedListener onTextChangedListener) {
        mBinding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBinding.clearSearchBtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                onTextChangedListener.onTextChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mBinding.clearSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.searchEditText.setText("");
            }
        });
    }

    /**
     * Shows the bar with the keyboard, or hides it. Hiding empties the text, so the list is
     * unfiltered again.
     */
    public void toggleSearchView() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mBinding.getRoot().getVisibility() == View.VISIBLE) {
            mBinding.searchEditText.setText("");
            imm.hideSoftInputFromWindow(mBinding.searchEditText.getWindowToken(), 0);
            mBinding.getRoot().setVisibility(View.GONE);
        } else {
            mBinding.getRoot().setVisibility(View.VISIBLE);
            mBinding.searchEditText.requestFocus();
            imm.showSoftInput(mBinding.searchEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public interface OnTextChangedListener {
        void onTextChanged(String text);
    }
}
