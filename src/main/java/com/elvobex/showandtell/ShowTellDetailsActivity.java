/*
 * Detail screen that forwards its toolbar graph icon, back press, destroy and button handlers to a
 * ShowTellDetailsWrapper built in onCreate. It also takes scan results: a result with request code
 * 6001 and RESULT_OK passes its "shortURL" extra into a non-cancelable language dialog. Once
 * Utility.isValidString accepts the typed text, saving hides the dialog, shows progress and, after
 * 2000 ms, hands the code, the dialog binding and the dialog to createVDetail on the wrapper.
 */
package com.elvobex.showandtell;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.elvobex.showandtell.databinding.LanguageViewBinding;
import com.elvobex.showandtell.databinding.ShowTellDetailActivtyBinding;
import com.elvobex.showandtell.utilities.Utility;
import com.elvobex.showandtell.wrapper.ShowTellDetailsWrapper;

public class ShowTellDetailsActivity extends ShowTellBaseActivity<ShowTellDetailActivtyBinding> {

    /**
     * Created last in onCreate; every delegating method, onBackPressed and onDestroy use it, so
     * none may run before onCreate.
     */
    private ShowTellDetailsWrapper showTellDetailsWrapper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getString(R.string.saveshare_title));
        enableRightIconAction(true, R.drawable.graph_icon_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTellDetailsWrapper.onClickOfGraphReports();
            }
        });
        setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        showTellDetailsWrapper = new ShowTellDetailsWrapper(this);
    }

    /**
     * Each public View-taking method only delegates to the wrapper; some pass the clicked view on,
     * others drop it.
     */
    public void handleShareOptions(View view) {
        showTellDetailsWrapper.handleShareOptions(view);
    }

    public void shareWithSocialMedia(View view) {
        showTellDetailsWrapper.shareWithSocialMedia(view);
    }

    public void openSlingReports(View view) {
        showTellDetailsWrapper.openSlingReports();
    }

    public void pushTemplate(View view) {
        showTellDetailsWrapper.pushTemplate();
    }

    public void addPhoto(View view) {
        showTellDetailsWrapper.addPhoto();
    }

    public void updateShowTellDetails(View view) {
        showTellDetailsWrapper.updateShowTellDetails();
    }

    public void handleTemplateOptions(View view) {
        showTellDetailsWrapper.handleTemplateOptions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 6001 with RESULT_OK counts as a scan; any RESULT_CANCELED, whatever
        // its request code, shows the cancelled toast, and other combinations are ignored.
        if (requestCode == 6001 && resultCode == RESULT_OK) {
            handleScanResult(data.getStringExtra("shortURL"));
        } else if (resultCode == RESULT_CANCELED) {
            displayShortToast(getString(R.string.scanning_cancelled));
        }
    }

    private void handleScanResult(final String qrcodeText) {
        // Nothing is shown when the scanned text fails isValidString.
        if (Utility.isValidString(qrcodeText)) {
            final LanguageViewBinding languageViewBinding = DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.language_view, null));
            final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                    .setTitle(getString(R.string.app_name))
                    .setView(languageViewBinding.getRoot())
                    .setCancelable(false).create();

            // Keeps the save button enabled only while isValidString accepts the current text.
            languageViewBinding.languageEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    languageViewBinding.vDetailSaveBtn.setEnabled(Utility.isValidString(charSequence.toString()));
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            languageViewBinding.vDetailSaveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // hide rather than dismiss, so the same dialog can still be handed to
                    // createVDetail.
                    alertDialog.hide();
                    showProgressBar(getString(R.string.publish_progress_msg));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Any exception from createVDetail is printed and swallowed, so it
                            // does not escape the posted runnable.
                            try {
                                showTellDetailsWrapper.createVDetail(qrcodeText, languageViewBinding, alertDialog);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 2000);
                }
            });

            languageViewBinding.vDetailCancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setCancelable(false) blocks back and outside taps, so this button is the
                    // only way to close the dialog without saving.
                    alertDialog.cancel();
                }
            });
            alertDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the wrapper alone decides what back does.
        showTellDetailsWrapper.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The wrapper is cleaned up before the framework tears the activity down.
        showTellDetailsWrapper.onDestroy();
        super.onDestroy();
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_showtell_detail;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.commonToolBar;
    }
}
