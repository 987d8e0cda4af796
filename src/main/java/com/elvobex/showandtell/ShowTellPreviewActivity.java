/*
 * Preview screen that builds a ShowTellPreviewWrapper on create and hands any intent delivered to
 * the running instance to its handleURLs. Back just finishes when the launching intent has
 * isFromDetail true; otherwise it opens HomeActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes.
 * The preview web view is destroyed before super.onDestroy.
 */
package com.elvobex.showandtell;

import android.content.Intent;
import android.os.Bundle;

import com.elvobex.showandtell.databinding.PreviewActivityBinding;
import com.elvobex.showandtell.wrapper.ShowTellPreviewWrapper;

public class ShowTellPreviewActivity extends ShowTellBaseActivity<PreviewActivityBinding> {

    private ShowTellPreviewWrapper showTellPreviewWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTellPreviewWrapper = new ShowTellPreviewWrapper(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showTellPreviewWrapper.handleURLs(intent);
    }

    @Override
    public void onBackPressed() {
        // A missing isFromDetail extra counts as false, so the screen returns to Home.
        if (getIntent().getBooleanExtra("isFromDetail", false))
            finish();
        else {
            startActivity(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
       mBinding.previewWebView.destroy();
        super.onDestroy();
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_preview;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.commonToolBar;
    }
}
