package com.elvobex.showandtell;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.elvobex.showandtell.databinding.DocPreviewActivityBinding;
import com.squareup.picasso.Picasso;

/**
 * it shows the document from doc gallery
 */
public class DocPreviewActivity extends ShowTellBaseActivity<DocPreviewActivityBinding> {
    /**
     * Needs a zero-based "position" extra shown plus one, so 0 is titled as item 1, and a non-null
     * "previewFile" URI string, because Uri.parse throws on null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //shows the title as document and number of item
        setToolBarTitle(getString(R.string.docs_gallery_preview, getIntent().getIntExtra("position", 0) + 1), false);
        //sets the back button listener
        setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        //loads the selected doc URI
        Picasso.get().load(Uri.parse(getIntent().getStringExtra("previewFile")))
                .into(mBinding.eachCapturedImage);
    }

    /**
     * Handles the cancel click by going back
     *
     * @param view Screen view
     */
    public void onClickOfCancel(View view) {
        //Handles for back press action
        onBackPressed();
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_doc_preview;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.commonToolBar;
    }
}
