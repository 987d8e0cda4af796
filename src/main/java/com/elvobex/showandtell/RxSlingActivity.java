package com.elvobex.showandtell;

import android.os.Bundle;

import com.elvobex.showandtell.databinding.RxSlingActivityBinding;
import com.elvobex.showandtell.wrapper.RxSlingWrapper;

/**
 * Publishes a show and tell to RxSling. ShowTellDetailsWrapper starts it with the "sntDetails"
 * extra; the options, distribution groups and the publish request are kept by RxSlingWrapper.
 */
public class RxSlingActivity extends ShowTellBaseActivity<RxSlingActivityBinding> {

    private RxSlingWrapper rxSlingWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getString(R.string.rxsling_title));
        // The wrapper reads the intent and fills the controls, so it needs the binding from super.
        rxSlingWrapper = new RxSlingWrapper(this);
        mBinding.selectGroupBtn.setOnClickListener(v -> rxSlingWrapper.onClickOfSelectGroup());
        // A failed check shows its own message and nothing is sent.
        mBinding.saveUpdateOptions.setOnClickListener(v -> {
            if (rxSlingWrapper.isInputValid())
                rxSlingWrapper.onClickOfPublish();
        });
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_rxsling;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.commonToolBar;
    }
}
