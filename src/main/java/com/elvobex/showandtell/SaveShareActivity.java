/*
 * Finishes a new show-and-tell from the EachShowAndTell passed in under "order": it shows the
 * photo carousel, title and description fields and an options view, then on the create click
 * validates the input, writes it into the model and sends it with CreateShowTellNew. For media
 * templates it then saves speaker notes and runs CreateSNTTemplate before moving on. Both paths
 * end by opening ShowTellDetailsActivity in a cleared task. The model and showTellOptionsView are
 * shared by every step, and onCreate must build the options view before the create click, because
 * validation reads categories and options from it.
 */
package com.elvobex.showandtell;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gtomato.android.ui.transformer.CoverFlowViewTransformer;
import com.elvobex.showandtell.adapters.CarouselAdapter;
import com.elvobex.showandtell.databinding.SaveShareActivityBinding;
import com.elvobex.showandtell.models.EachST;
import com.elvobex.showandtell.models.EachShowAndTell;
import com.elvobex.showandtell.services.CreateSNTTemplate;
import com.elvobex.showandtell.services.CreateShowTellNew;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.utilities.SpecialCharWatcher;
import com.elvobex.showandtell.utilities.Utility;
import com.elvobex.showandtell.views.ShowTellOptionsView;

/**
 * This where we will be finalising our show tell post
 * Once that validation is done. Here, we will have a option called Create show Tell
 */
public class SaveShareActivity extends ShowTellBaseActivity<SaveShareActivityBinding> {

    /**
     * Model read from the intent. areInputDetailsValid fills it in and returns this same instance,
     * so validShowAndTell and this field always refer to one object.
     */
    private EachShowAndTell eachShowAndTell;
    /**
     * Built once in initialiseOptionsView and read again during validation for the selected
     * categories and updated options.
     */
    private ShowTellOptionsView showTellOptionsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getResources().getString(R.string.saveshare_title));
        // Must be an EachShowAndTell stored under "order", since the setup methods below
        // dereference it with no null check.
        eachShowAndTell = (EachShowAndTell) getIntent().getSerializableExtra("order");
        // Right toolbar icon opens the help screen without leaving this one.
        enableRightIconAction(true, R.drawable.help_icon_bg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SaveShareActivity.this,HelpActivity.class));
            }
        });
        // The options view is built here, before any click can reach startCreatingShowTell.
        initialiseShowTellView();
        initialiseOptionsView();
    }

    /**
     * We will be updating the show tell view = completely populated view
     */
    private void initialiseShowTellView(){
        // bringToFront raises the top options above their sibling views in drawing order.
        mBinding.eachShowtellLayout.eachShowtellTopOptions.bringToFront();
        updateProfilePhotoToViews(mBinding.eachShowtellLayout.eachShowTellBigProfilePic);
        // The type button's selected state mirrors whether the post is audio.
        mBinding.eachShowtellLayout.sntTypeBtn.setSelected(eachShowAndTell.isAudio());
        // The template view shows only for media templates and is removed from layout otherwise.
        mBinding.eachShowtellLayout.templateView.setVisibility(eachShowAndTell.isMediaTemplate() ? View.VISIBLE : View.GONE);
        // The carousel shows only the photos the model reports as used.
        mBinding.eachShowtellLayout.eachShowTellCarousel.setAdapter(new CarouselAdapter(this, eachShowAndTell.getUsedPhotosList()));
        mBinding.eachShowtellLayout.eachShowTellCarousel.setClickToScroll(true);
        mBinding.eachShowtellLayout.eachShowTellCarousel.setTransformer(new CoverFlowViewTransformer());
        // The same watcher type guards the title and the description as the user types. The final
        // check still runs again in areInputDetailsValid.
        mBinding.eachShowtellLayout.eachShowTellTitle.addTextChangedListener(new SpecialCharWatcher(this,mBinding.eachShowtellLayout.eachShowTellTitle,true));
        mBinding.eachShowtellLayout.eachShowTellDesc.addTextChangedListener(new SpecialCharWatcher(this,mBinding.eachShowtellLayout.eachShowTellDesc,true));
    }

    public void addPhoto(View view){
        // Delegates to the base activity's addPhoto with the big profile picture view. Both
        // callbacks are empty, so this screen does nothing extra on success or failure.
        addPhoto(true, eachShowAndTell, null, new Callback() {
            @Override
            public void onSuccess(Object object) {

            }

            @Override
            public void onFailure(String message) {

            }
        }, mBinding.eachShowtellLayout.eachShowTellBigProfilePic);
    }

    /**
     * We will be enabling the options Category, location and option such as using social network(whatsapp,mail)/others
     * User can edit the details
     */
    private void initialiseOptionsView(){
        // Binds the options layout to the model's current options. Later edits are read back
        // through getUpdatedOptions.
        showTellOptionsView = new ShowTellOptionsView.Builder(this,true)
                .setView(mBinding.eachShowtellOptionsLayout)
                .setEachShowTellOptions(eachShowAndTell.getEachShowTellOptions()).build(null);
        showTellOptionsView.initialiseOptionsView();
    }

    /**
     * Click handler for creating Show Tell
     * We will be validating the input values, while creating the SNT
     * If it is validated successfully, return and create SNT
     */
    public void startCreatingShowTell(View view){
        // Null means validation already showed an error or alert, so nothing is sent.
        EachShowAndTell validShowAndTell = areInputDetailsValid(eachShowAndTell);
        if(validShowAndTell != null) {
            if(ShowAndTell.getInstance().isConnectedToInternet()){
                new CreateShowTellNew.Builder(this).setEachShowTell(validShowAndTell).start(new CreateShowTellNew.ShowTellCreatedListener() {
                    @Override
                    public void onShowTellCreateSuccess(Object  result) {
                        // For media templates the details screen opens only after the second
                        // request succeeds. The failure callbacks are empty, so a failed create
                        // leaves the user on this screen with no message from here.
                        if(validShowAndTell.isMediaTemplate()){
                            validShowAndTell.saveSpeakerNotes();
                            handleSNTTemplateCreation();
                        }else {
                            handleSNTCreatedResult();
                        }
                    }

                    @Override
                    public void onShowTellCreateFailure(Object object) {}
                });
            }else {
                displayShortToast(getString(R.string.error_internet_text));
            }
        }
    }

    /**
     * Handle Show Tell Creation result
     * We will be starting a new activity with the created result
     */
    private void handleSNTCreatedResult(){
        // Wraps the just-created model in an EachST for the details screen. NEW_TASK with
        // CLEAR_TASK makes that screen the only activity in a fresh task, so Back cannot return to
        // this flow.
        displayShortToast(getString(R.string.st_create_success_text));
        EachST eachST = new EachST();
        eachST.setEachShowAndTell(eachShowAndTell);
        startActivity(new Intent(this,ShowTellDetailsActivity.class)
                .putExtra("eachShowTell",eachST)
                .putExtra("isFromCreate",true)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Send the request for the Show Tell template creation
     * Only, if there is internet connectivity
     * Otherwise, show error message
     */
    private void handleSNTTemplateCreation(){
        // Connectivity is checked again because the first request has already finished by the time
        // this runs.
        if(ShowAndTell.getInstance().isConnectedToInternet()){
            new CreateSNTTemplate.Builder(this).setEachShowTell(eachShowAndTell).setForCreate(true)
                    .start(new CreateSNTTemplate.ShowTellCreatedListener() {
                @Override
                public void onShowTellCreateSuccess(Object result) {
                    handleSNTCreatedResult();
                }

                @Override
                public void onShowTellCreateFailure(Object object) {}
            });
        }else {
            displayShortToast(getString(R.string.error_internet_text));
        }
    }

    /**
     * Validating the input details of options selected by the user
     * Type of selections are Social network
     * 1) whats App
     * 2) mail
     * 3) URL
     * Any selections, what ever the choice, we should be validating
     */
    private EachShowAndTell areInputDetailsValid(EachShowAndTell eachShowAndTell){
        // Checks run in a fixed order: title empty, title special characters, description special
        // characters, then call-to-action rules. The first failure focuses its field and returns
        // null. An empty description passes.
        if(TextUtils.isEmpty(mBinding.eachShowtellLayout.eachShowTellTitle.getText().toString().trim())){
            mBinding.eachShowtellLayout.eachShowTellTitle.setError(getString(R.string.error_valid_title));
            mBinding.eachShowtellLayout.eachShowTellTitle.requestFocus();
            return null;
        }else if(Utility.hasSpecialCharacters(mBinding.eachShowtellLayout.eachShowTellTitle.getText().toString().trim())){
            mBinding.eachShowtellLayout.eachShowTellTitle.setError(getString(R.string.error_special_characters));
            mBinding.eachShowtellLayout.eachShowTellTitle.requestFocus();
            return null;
        }else if(Utility.hasSpecialCharacters(mBinding.eachShowtellLayout.eachShowTellDesc.getText().toString().trim())){
            mBinding.eachShowtellLayout.eachShowTellDesc.setError(getString(R.string.error_special_characters));
            mBinding.eachShowtellLayout.eachShowTellDesc.requestFocus();
            return null;
        }else if(eachShowAndTell.getEachShowTellOptions().isCallToActionEnabled()){
            if(!eachShowAndTell.getEachShowTellOptions().isCallToActionValid()){
                displayJustAlertDialog(this, getString(R.string.error_valid_call_to_action_type), getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                return null;
            }else if(eachShowAndTell.getEachShowTellOptions().isWhatsAppOrSMS() && !mBinding.eachShowtellOptionsLayout.countryPicker.isValid()){
                mBinding.eachShowtellOptionsLayout.whatsAppMobileNoEditText.setError(getString(R.string.error_valid_mobile_text));
                mBinding.eachShowtellOptionsLayout.whatsAppMobileNoEditText.requestFocus();
                mBinding.eachShowtellOptionsLayout.showTellSegmentedOptions.setPosition(0);
                return null;
            }else if(eachShowAndTell.getEachShowTellOptions().isEmail() && !Utility.isEmailAddressValid(mBinding.eachShowtellOptionsLayout.callToActionURLEditText.getText().toString().trim())){
                mBinding.eachShowtellOptionsLayout.callToActionURLEditText.setError(getString(R.string.error_valid_mail));
                mBinding.eachShowtellOptionsLayout.callToActionURLEditText.requestFocus();
                mBinding.eachShowtellOptionsLayout.showTellSegmentedOptions.setPosition(0);
                return null;
            }else if(eachShowAndTell.getEachShowTellOptions().isOthers() && !Utility.isValidUrl(mBinding.eachShowtellOptionsLayout.callToActionURLEditText.getText().toString().trim())){
                mBinding.eachShowtellOptionsLayout.callToActionURLEditText.setError(getString(R.string.error_valid_url));
                mBinding.eachShowtellOptionsLayout.callToActionURLEditText.requestFocus();
                mBinding.eachShowtellOptionsLayout.showTellSegmentedOptions.setPosition(0);
                return null;
            }
        }
        // Runs whether or not call to action is enabled. For example, six selected categories
        // trigger the alert and exactly five pass.
        if(showTellOptionsView.getCategoryMenuView().getSelectedCategories().length > 5){
            displayJustAlertDialog(this, getString(R.string.max_category_text_create), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            return null;
        }
        // Clears errors left on these fields by earlier failed attempts, since this point is
        // reached only when every check has passed.
        mBinding.eachShowtellOptionsLayout.whatsAppMobileNoEditText.setError(null);
        mBinding.eachShowtellOptionsLayout.callToActionURLEditText.setError(null);
        // Title and description are stored untrimmed, although validation trimmed them, so " Trip
        // " passes and is saved with its spaces.
        eachShowAndTell.setTitle(mBinding.eachShowtellLayout.eachShowTellTitle.getText().toString());
        eachShowAndTell.setDesc(mBinding.eachShowtellLayout.eachShowTellDesc.getText().toString());
        eachShowAndTell.setCategories(showTellOptionsView.getCategoryMenuView().getSelectedCategories());
        // The model's options are replaced with the options view's current state, including any
        // edits made on this screen.
        eachShowAndTell.setEachShowTellOptions(showTellOptionsView.getUpdatedOptions());
        return eachShowAndTell;
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_saveshare;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.commonToolBar;
    }
}
