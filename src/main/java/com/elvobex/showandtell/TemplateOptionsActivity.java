/*
 * Advanced template options screen that delegates its update button to
 * TemplateOptionsWrapper.confirmUpdateOptions. Both the toolbar back button and system back go
 * through onBackPressed, which shows a go-back confirmation and finishes only from the dialog's
 * click listener.
 */
package com.elvobex.showandtell;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.elvobex.showandtell.databinding.TemplateOptionsActivityBinding;
import com.elvobex.showandtell.wrapper.TemplateOptionsWrapper;

public class TemplateOptionsActivity extends ShowTellBaseActivity<TemplateOptionsActivityBinding> {

    private TemplateOptionsWrapper templateOptionsWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getString(R.string.advance_options));
        enableBackButton(true);
        setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        templateOptionsWrapper = new TemplateOptionsWrapper(this);
    }

    public void updateTemplateOptions(View view) {
        templateOptionsWrapper.confirmUpdateOptions();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so leaving this screen always goes through the
        // confirmation.
        displayAlertDialog(this, getString(R.string.generic_go_back_text), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_template_options;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.commonToolBar;
    }
}
