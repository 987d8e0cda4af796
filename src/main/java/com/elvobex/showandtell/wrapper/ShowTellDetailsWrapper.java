/*
 * Drives the details screen for one show-and-tell item: it reads the EachST from the launching
 * intent, fills the activity's bound views (carousel, title, description, QR code, options panel),
 * and answers the activity's clicks. Most actions call ShowTellRequest with a Callback that hides
 * the progress bar and shows a toast on failure. For business users, delete, deactivate and
 * publish first call validateSNTUser, and shareSNTWithRXPSling routes the reply by two flags to
 * the delete, deactivate or publish handler. The eachST field is shared state: edited title,
 * description and options are copied back into it only after a successful metadata update.
 */
package com.elvobex.showandtell.wrapper;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.gtomato.android.ui.transformer.CoverFlowViewTransformer;
import com.loopj.android.http.RequestParams;
import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ReportsActivity;
import com.elvobex.showandtell.RxSlingActivity;
import com.elvobex.showandtell.ScanActivity;
import com.elvobex.showandtell.ShowTellDetailsActivity;
import com.elvobex.showandtell.ShowTellPreviewActivity;
import com.elvobex.showandtell.SlingReportsActivity;
import com.elvobex.showandtell.TemplateOptionsActivity;
import com.elvobex.showandtell.adapters.CarouselAdapter2Sample;
import com.elvobex.showandtell.databinding.LanguageViewBinding;
import com.elvobex.showandtell.databinding.ShowTellDetailActivtyBinding;
import com.elvobex.showandtell.models.AuthorReport;
import com.elvobex.showandtell.models.EachST;
import com.elvobex.showandtell.models.EachShowTellOptions;
import com.elvobex.showandtell.models.RxSlingData;
import com.elvobex.showandtell.models.SlingReportsDetails;
import com.elvobex.showandtell.models.TemplateOptions;
import com.elvobex.showandtell.models.TemplateOptionsResponse;
import com.elvobex.showandtell.models.ValidateSNTUser;
import com.elvobex.showandtell.services.CreateSNTTemplate;
import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.utilities.SocialLogin;
import com.elvobex.showandtell.utilities.SpecialCharWatcher;
import com.elvobex.showandtell.utilities.Utility;
import com.elvobex.showandtell.views.ShowTellOptionsView;
import com.squareup.picasso.Picasso;

import java.io.File;

import net.glxn.qrgen.android.QRCode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no views of its own; every view is reached through context.mBinding, so the activity's
 * binding must exist before this wrapper is constructed.
 */
public class ShowTellDetailsWrapper {
    /**
     * Owning activity, used as the Android Context and for its binding, dialogs, toasts and
     * progress bar.
     */
    private ShowTellDetailsActivity context;
    /**
     * Item shown on this screen, read once from the "eachShowTell" extra; each request below takes
     * its id, short URL or options from it.
     */
    private EachST eachST;
    /**
     * Options panel built in initialiseOptionsView; validation, the update body and
     * updateSTDetails read the edited options from it.
     */
    private ShowTellOptionsView showTellOptionsView;

    /**
     * All setup runs inside the constructor, so the activity's intent and binding must be ready
     * when it is called.
     */
    public ShowTellDetailsWrapper(ShowTellDetailsActivity context) {
        this.context = context;
        init();
    }

    /**
     * eachST is read first because both initialisers dereference it, so the "eachShowTell" extra
     * has to be present.
     */
    private void init() {
        eachST = (EachST) context.getIntent().getSerializableExtra("eachShowTell");
        initialiseShowTellView();
        initialiseOptionsView();

    }

    /**
     * bringToFront raises the top options row above its sibling views. The QR bitmap is only
     * generated when the short URL is a valid string, so an item without one keeps the layout's
     * image. The template view is shown only for media templates. Setting the activate button's
     * label and click handlers comes last.
     */
    private void initialiseShowTellView() {
        context.mBinding.eachShowtellLayout.eachShowtellTopOptions.bringToFront();
        initialiseCarouselView();
        context.mBinding.eachShowtellLayout.sntTypeBtn.setSelected(eachST.isAudio());
        context.mBinding.eachShowtellLayout.eachShowTellTitle.setText(eachST.getTitle());
        context.mBinding.eachShowtellLayout.eachShowTellDesc.setText(eachST.getDescription());
        enableBusinessUserViews(ShowAndTell.getInstance().getLoginInfo().isBusinessUser(), eachST.isTemplateAuthor());
        context.mBinding.shortURLEditText.setText(eachST.getShortenUrl());
        if (Utility.isValidString(eachST.getShortenUrl()))
            context.mBinding.showTellQRcode.setImageBitmap(Utility.getQRCode(eachST.getShortenUrl()));
        context.mBinding.eachShowtellLayout.templateView.setVisibility(eachST.isMediaTemplate() ? View.VISIBLE : View.GONE);
        updateProfilePicToUI();
        initialiseActiveDeActiveView();
    }

    /**
     * Share-to-RXP is shown when the item was not opened right after creation and the user is a
     * business user or the author of a media template. Example: a non-business template author
     * opening a media template from the list sees it; the same item opened right after creation
     * does not. INVISIBLE keeps the button's space, while the other buttons use GONE and collapse.
     * Sling reports need a business user and an item not from create; template options need only a
     * business user.
     */
    private void enableBusinessUserViews(boolean isBusinessUser, boolean isTemplateAuthor) {

        // showtells opened right after creation can't be pushed to sling
        boolean enableShareOption = !eachST.isSTFromCreate() &&
                (isBusinessUser || (isTemplateAuthor && eachST.isMediaTemplate()));
        context.mBinding.shareViaRXP.setVisibility(enableShareOption ? View.VISIBLE : View.INVISIBLE);
        context.mBinding.sntSlingReportsBtn.setVisibility(eachST.isSTFromCreate() || !isBusinessUser ? View.GONE : View.VISIBLE);
        context.mBinding.sntTemplateOptionsBtn.setVisibility(isBusinessUser ? View.VISIBLE : View.GONE);

        // The push-template button is shown only when isThisTemplateExists returns true for this
        // item.
        context.mBinding.pushTemplateBtn.setVisibility(!eachST.isThisTemplateExists(context) ? View.GONE : View.VISIBLE);

    }

    private void initialiseCarouselView() {
        // The adapter receives the from-create flag along with the slide paths, and the carousel
        // starts at slide 0 with fling and click-to-scroll enabled.
        context.mBinding.eachShowtellLayout.eachShowTellCarousel.setAdapter(new CarouselAdapter2Sample(context, eachST.isSTFromCreate(), eachST.getSlidePath()));
        context.mBinding.eachShowtellLayout.eachShowTellCarousel.smoothScrollToPosition(0);
        context.mBinding.eachShowtellLayout.eachShowTellCarousel.setEnableFling(true);
        context.mBinding.eachShowtellLayout.eachShowTellCarousel.setClickToScroll(true);
        context.mBinding.eachShowtellLayout.eachShowTellCarousel.setTransformer(new CoverFlowViewTransformer());

        // The SpecialCharWatcher instances on title and description are attached here, while the
        // carousel is set up, not in initialiseShowTellView.
        context.mBinding.eachShowtellLayout.eachShowTellTitle.addTextChangedListener(new SpecialCharWatcher(context,
                context.mBinding.eachShowtellLayout.eachShowTellTitle, true));
        context.mBinding.eachShowtellLayout.eachShowTellDesc.addTextChangedListener(new SpecialCharWatcher(context,
                context.mBinding.eachShowtellLayout.eachShowTellDesc, true));

    }

    /**
     * The connectivity check runs before the confirmation dialog, so offline users get a toast and
     * no prompt; the positive button leads to startPushingTemplate.
     */
    public void pushTemplate() {
        // confirm, then push the current showtell as a template
        if (!ShowAndTell.getInstance().isConnectedToInternet()) {
            context.displayShortToast(context.getString(R.string.error_internet_text));

            return;
        }

        context.displayAlertDialog(context, context.getString(R.string.template_upload_alert_msg), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startPushingTemplate();
            }
        });

    }

    private void startPushingTemplate() {
        // Connectivity is checked again because the dialog can stay open while the network state
        // changes.
        if (!ShowAndTell.getInstance().isConnectedToInternet()) {
            context.displayShortToast(context.getString(R.string.error_internet_text));
            return;
        }

        handleSNTTemplateCreation();

    }

    /**
     * The builder is given this item with setForCreate(false). Both listener callbacks are empty,
     * so this wrapper changes no state on either outcome.
     */
    protected void handleSNTTemplateCreation() {

        new CreateSNTTemplate.Builder(context)
                .setEachST(eachST).setForCreate(false).start(new CreateSNTTemplate.ShowTellCreatedListener() {
            @Override
            public void onShowTellCreateSuccess(Object data) {

            }

            @Override
            public void onShowTellCreateFailure(Object status) {

            }
        });

    }

    protected void initialiseActiveDeActiveView() {
        // The label names the opposite of the current state: an activated item shows "deactivate".
        context.mBinding.activateShowTell.setText(eachST.getEachShowTellOptions().isActivated() ? context.getString(R.string.deactivate) : context.getString(R.string.activate));

        context.mBinding.deleteShowTell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSNTDelete();
            }
        });
        context.mBinding.activateShowTell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click asks to confirm the opposite state, and eachST's activated flag is
                // read at click time, so it reflects earlier toggles made through
                // doActiveDeActive.
                if (eachST.getEachShowTellOptions().isActivated()) {
                    // first confirm that, deactivation is done.
                    confirmActivateDeactivateSNT(false);
                } else {
                    confirmActivateDeactivateSNT(true);
                }
            }
        });

    }

    /**
     * The business-user path calls validateSNTUser with isForDelete true; handleSNTDeleteFromSling
     * then either blocks the delete or calls deleteShowTell.
     */
    private void handleSNTDeletionCheck() {
        // for business users, check with RxSling whether the video is already published before deleting

        if (ShowAndTell.getInstance().getLoginInfo().isBusinessUser())

            shareSNTWithRXPSling(null, true, false);

        else
            deleteShowTell();

    }

    /**
     * The null negative listener leaves "no" with nothing to do beyond closing the dialog.
     */
    private void handleSNTDelete() {
        // call delete api after confirmation
        context.displayAlertDialog(context, context.getString(R.string.alert_delete_st_text),
                context.getString(R.string.yes), context.getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handleSNTDeletionCheck();
                    }
                }, null);
    }

    /**
     * Items opened right after creation keep their profile picture as a local file path, so it is
     * loaded from a File. Other items pass the stored value to Picasso as a path string. When a
     * created item has no local picture, the activity fills the view with the user's own photo
     * instead. user_image is shown while loading.
     */
    private void updateProfilePicToUI() {
        // update profile pic to UI
        if (eachST.isSTFromCreate()) {
            // check local profile pic and set to UI
            if (Utility.isValidString(eachST.getProfilePic())) {
                Picasso.get().load(new File(eachST.getProfilePic())).placeholder(R.drawable.user_image).into(context.mBinding.eachShowtellLayout.eachShowTellBigProfilePic);
            } else
                // update user profile pic to ui
                context.updateProfilePhotoToViews(context.mBinding.eachShowtellLayout.eachShowTellBigProfilePic);
        } else
            Picasso.get().load(eachST.getProfilePic()).placeholder(R.drawable.user_image).into(context.mBinding.eachShowtellLayout.eachShowTellBigProfilePic);
    }

    /**
     * Connectivity is checked first. The gate tests getShortenUrl, while the "shortURL" extra
     * carries getDetailPageCpURL; the preview also receives the whole item and isFromDetail true.
     */
    public void onClickOfViewVideo() {
        if (!Utility.isConnectedToInternet(context)) {
            context.displayConnectToInternetMsg();
            return;
        }

        if (Utility.isValidString(eachST.getShortenUrl()))
            context.startActivity(new Intent(context, ShowTellPreviewActivity.class).putExtra("shortURL", eachST.getDetailPageCpURL()).putExtra("eachSNT", eachST).putExtra("isFromDetail", true));
        else
            context.displayShortToast("ShortUrl is empty.");

    }

    private void initialiseOptionsView() {
        // The options view is bound to the options layout and eachST's options, keyed by the snt
        // id, and then populated by initialiseOptionsView.
        showTellOptionsView = new ShowTellOptionsView.Builder(context, false).setView(context.mBinding.eachShowtellOptionsLayout).setEachShowTellOptions(eachST.getEachShowTellOptions()).build(eachST.getSntId());
        showTellOptionsView.initialiseOptionsView();

    }

    public void addPhoto() {
        // Picking the photo is left to the activity, which gets eachST and the big profile image
        // view; only a successful pick leads to the server upload.
        context.addPhoto(true, null, eachST, new Callback() {
            @Override
            public void onSuccess(Object data) {
                // update profile pic to server
                updateProfilePicToServer();
            }

            @Override
            public void onFailure(String error) {
                context.displayShortToast(error);
            }
        }, context.mBinding.eachShowtellLayout.eachShowTellBigProfilePic);

    }

    private void updateProfilePicToServer() {
        // The upload only happens when eachST reports a changed picture; otherwise a dialog says
        // nothing changed. The progress bar is hidden in both callbacks.
        if (eachST.isProfilePicChanged()) {
            context.showProgressBar(context.getString(R.string.st_profile_pic_update_text));
            ShowTellRequest.getInstance(context).createSNTPicV2(getSTProfilePicParams(), new Callback() {
                @Override
                public void onSuccess(Object data) {
                    context.hideProgressBar();
                    context.displayShortToast(context.getString(R.string.st_profile_pic_success_text));
                }

                @Override
                public void onFailure(String error) {
                    context.hideProgressBar();
                    context.displayShortToast(error);
                }
            });
        } else
            context.displayJustAlertDialog(context, context.getString(R.string.st_profile_pic_not_change));

    }

    private RequestParams getSTProfilePicParams() {
        // allocationId is always set. "file" gets the picture file only when the picture changed
        // and the path is a valid string; in every other case it is an empty string.
        RequestParams params = new RequestParams();
        params.put("allocationId", eachST.getSntId());
        try {
            if (eachST.isProfilePicChanged()) {
                if (Utility.isValidString(eachST.getProfilePic()))
                    params.put("file", eachST.getEachSTProfilePicFile());
                else
                    params.put("file", "");
            } else {
                params.put("file", "");
            }
        } catch (Exception ex) {
            // The put calls sit in a try because attaching a file can throw; if that happens the
            // params are still returned, possibly without a "file" entry.
            ex.printStackTrace();
        }
        return params;

    }

    public void updateShowTellDetails() {
        // Passes isFromEdit false, so a successful update ends with a short toast instead of the
        // publish prompt.
        updateSNTDetailsToServer(false);
    }

    private void updateSNTDetailsToServer(final boolean isFromEdit) {
        // A null result means validation failed and its error is already on screen, so nothing is
        // sent.
        JSONObject object = areInputDetailsValid();
        if (object != null) {

            // The JSON goes in the body, while the allocationId travels as request params.
            RequestParams params = new RequestParams();
            params.put("allocationId", eachST.getSntId());
            context.showProgressBar(context.getString(R.string.progress_text_snt_update));
            ShowTellRequest.getInstance(context).createSNTMetadataV2(Utility.getMetadataPostBody(object.toString()), params, new Callback() {
                @Override
                public void onSuccess(Object data) {
                    // eachST is updated before the success handling because the publish path that
                    // may follow (updateRxSlingData) reads title, description and options from
                    // eachST.
                    updateSTDetails();
                    context.hideProgressBar();
                    handleUpdateSNTSuccess(isFromEdit);
                }

                @Override
                public void onFailure(String error) {
                    context.hideProgressBar();
                    context.displayShortToast(error);
                }
            });
        }
    }

    private void handleUpdateSNTSuccess(final boolean isFromEdit) {
        // With isFromEdit true the user is offered to publish; "publish" runs shareSNTWithRXPSling
        // with both flags false, the plain publish path.
        if (isFromEdit) {
            context.displayAlertDialog(context, context.getString(R.string.success_snt_update_edit_msg),
                    context.getString(R.string.publish), context.getString(R.string.no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            shareSNTWithRXPSling(null, false, false);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
        } else
            context.displayShortToast(context.getString(R.string.success_text_snt_update));

    }

    public void handleTemplateOptions() {
        // call template options api for fetching saved options for this showtell and start template options activity.

        RequestParams params = new RequestParams();
        params.put("sntId", eachST.getSntId());
        context.showProgressBar(context.getString(R.string.progress_text_generic));
        ShowTellRequest.getInstance(context).saveGetTemplateOptions(false, params, new Callback() {
            @Override
            public void onSuccess(Object data) {
                context.hideProgressBar();
                TemplateOptions options = ((TemplateOptionsResponse) data).getData();
                if (options == null) {
                    options = new TemplateOptions();
                    options.setSntId(eachST.getSntId());
                }
                context.startActivity(new Intent(context, TemplateOptionsActivity.class).putExtra("templateOptions", options));
            }

            @Override
            public void onFailure(String error) {
                context.hideProgressBar();
                context.displayShortToast(error);
            }
        });

    }

    public void openSlingReports() {
        // call for obtaining sling reports and open sling reports activity
        JSONObject object = eachST.getSlingReportsParams();
        if (object != null) {
            context.showProgressBar(context.getString(R.string.progress_text_generic));
            ShowTellRequest.getInstance(context).getAuthorReport(Utility.getMetadataPostBody(object.toString()), new Callback() {
                @Override
                public void onSuccess(Object data) {
                    // The report data and the item are bundled into one SlingReportsDetails so the
                    // reports activity gets both through a single extra.
                    SlingReportsDetails details = new SlingReportsDetails();
                    details.setEachST(eachST);
                    details.setAuthorReport(((AuthorReport) data).getData());
                    context.hideProgressBar();
                    context.startActivity(new Intent(context, SlingReportsActivity.class).putExtra("slingReportDetails", details));

                }

                @Override
                public void onFailure(String error) {
                    context.hideProgressBar();
                    context.displayShortToast(error);
                }
            });


        }
    }

    private void updateSTDetails() {
        // Title and description are trimmed the same way prepareParams trims them, so the local
        // copy matches what was sent.
        eachST.setTitle(context.mBinding.eachShowtellLayout.eachShowTellTitle.getText().toString().trim());
        eachST.setDescription(context.mBinding.eachShowtellLayout.eachShowTellDesc.getText().toString().trim());
        eachST.setEachShowTellOptions(showTellOptionsView.getUpdatedOptions());

    }

    /**
     * Returns the request body, or null after showing the first failing check. Checks run in
     * order: title empty, title special characters, description special characters, the category
     * limit, then the call-to-action checks when it is enabled.
     */
    private JSONObject areInputDetailsValid() {

        if (TextUtils.isEmpty(context.mBinding.eachShowtellLayout.eachShowTellTitle.getText().toString().trim())) {
            context.mBinding.eachShowtellLayout.eachShowTellTitle.setError(context.getString(R.string.error_valid_title));
            context.mBinding.eachShowtellLayout.eachShowTellTitle.requestFocus();
        } else if (Utility.hasSpecialCharacters(context.mBinding.eachShowtellLayout.eachShowTellTitle.getText().toString().trim())) {
            context.mBinding.eachShowtellLayout.eachShowTellTitle.setError(context.getString(R.string.error_special_characters));
            context.mBinding.eachShowtellLayout.eachShowTellTitle.requestFocus();
        } else if (Utility.hasSpecialCharacters(context.mBinding.eachShowtellLayout.eachShowTellDesc.getText().toString().trim())) {
            context.mBinding.eachShowtellLayout.eachShowTellDesc.setError(context.getString(R.string.error_special_characters));
            context.mBinding.eachShowtellLayout.eachShowTellDesc.requestFocus();
        } else if (showTellOptionsView.getCategoryMenuView().getSelectedCategories().length > 5) {

            // Reached when more than five categories are selected: five passes validation, six
            // shows this dialog.
            context.displayJustAlertDialog(context, context.getString(R.string.max_category_text_create), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });


        } else if (eachST.getEachShowTellOptions().isCallToActionEnabled()) {
            // The call-to-action flags are read from eachST.getEachShowTellOptions(). An invalid
            // type stops validation here, so the mobile, email and URL checks only run once the
            // type is valid.
            if (!eachST.getEachShowTellOptions().isCallToActionValid()) {
                context.displayJustAlertDialog(context, context.getString(R.string.error_valid_call_to_action_type), context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                return null;
            }

            // Each failing sub-check sets an error on its field, focuses it and moves
            // showTellSegmentedOptions to position 0 before falling through to the null return.
            if (eachST.getEachShowTellOptions().isWhatsAppOrSMS() && !context.mBinding.eachShowtellOptionsLayout.countryPicker.isValid()) {

                context.mBinding.eachShowtellOptionsLayout.whatsAppMobileNoEditText.setError(context.getString(R.string.error_valid_mobile_text));
                context.mBinding.eachShowtellOptionsLayout.whatsAppMobileNoEditText.requestFocus();
                context.mBinding.eachShowtellOptionsLayout.showTellSegmentedOptions.setPosition(0);

            } else if (eachST.getEachShowTellOptions().isEmail() && !Utility.isEmailAddressValid(context.mBinding.eachShowtellOptionsLayout.callToActionURLEditText.getText().toString().trim())) {
                context.mBinding.eachShowtellOptionsLayout.callToActionURLEditText.setError(context.getString(R.string.error_valid_mail));
                context.mBinding.eachShowtellOptionsLayout.callToActionURLEditText.requestFocus();
                context.mBinding.eachShowtellOptionsLayout.showTellSegmentedOptions.setPosition(0);
            } else if (eachST.getEachShowTellOptions().isOthers() && !Utility.isValidUrl(context.mBinding.eachShowtellOptionsLayout.callToActionURLEditText.getText().toString().trim())) {
                context.mBinding.eachShowtellOptionsLayout.callToActionURLEditText.setError(context.getString(R.string.error_valid_url));
                context.mBinding.eachShowtellOptionsLayout.callToActionURLEditText.requestFocus();
                context.mBinding.eachShowtellOptionsLayout.showTellSegmentedOptions.setPosition(0);
            } else
                return prepareParams();
        } else
            return prepareParams();

        // Every failing branch above ends here; callers read null as "error already shown".
        return null;
    }

    private JSONObject prepareParams() {
        try {
            // Errors left on the call-to-action fields from an earlier failed attempt are cleared,
            // since the input is now accepted.
            context.mBinding.eachShowtellOptionsLayout.whatsAppMobileNoEditText.setError(null);
            context.mBinding.eachShowtellOptionsLayout.callToActionURLEditText.setError(null);
            JSONObject object = new JSONObject();
            object.put("title", context.mBinding.eachShowtellLayout.eachShowTellTitle.getText().toString().trim());
            object.put("description", context.mBinding.eachShowtellLayout.eachShowTellDesc.getText().toString().trim());
            // The body takes options from the options view and title and description from the text
            // fields, all trimmed.
            EachShowTellOptions options = showTellOptionsView.getUpdatedOptions();
            // When the call to action is not valid, both href fields are sent as empty strings,
            // clearing any saved call to action on the server.
            if (options.isCallToActionValid()) {

                object.put("hrefLabel", options.getCallToActionType());
                object.put("hrefValue", options.getCallToActionURL());
            } else {
                object.put("hrefLabel", "");
                object.put("hrefValue", "");
            }
            object.put("isActivated", options.isActivated());
            object.put("pin", options.getPin());
            object.put("categories", new JSONArray(options.getCategories()));
            object.put("hashTags", new JSONArray(options.getHashTags()));
            object.put("isPublic", options.isPublic());

            // payload is nested as a JSON string, not an object. Video-only mode is checked first,
            // so an item that is both video-only and a media template sends {"template":"video"}.
            // An item that is neither sends no payload key.
            if (eachST.isVideoOnlyMode()) {
                JSONObject payload = new JSONObject();
                payload.put("template", "video");
                object.put("payload", payload.toString());
            } else if (eachST.isMediaTemplate()) {
                JSONObject payload = new JSONObject();
                payload.put("isMediaTemplate", true);
                object.put("payload", payload.toString());
            }

            return object;
        } catch (Exception ex) {
            // On a JSON error null is returned; updateSNTDetailsToServer then sends nothing, and
            // no message is shown.
            ex.printStackTrace();
        }

        return null;
    }

    private void checkForTemplate() {
        // Used for media-template authors. The server checks the template by its media file name,
        // and only on success does the normal publish path run with both flags false.
        JSONObject object = getCheckForTemplateParams();
        if (object != null) {
            context.showProgressBar(context.getString(R.string.progress_text_generic));
            ShowTellRequest.getInstance(context).checkForMediaTemplate(Utility.getMetadataPostBody(object.toString()), new Callback() {
                @Override
                public void onSuccess(Object data) {
                    context.hideProgressBar();
                    shareSNTWithRXPSling(null, false, false);

                }

                @Override
                public void onFailure(String error) {
                    context.hideProgressBar();
                    context.displayShortToast(error);
                }
            });
        }

    }

    private JSONObject getCheckForTemplateParams() {
        try {
            JSONObject object = new JSONObject();
            // The media template name is the only field this check sends.
            object.put("mediaFileName", eachST.getMediaTemplateName());
            return object;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    private boolean isTitleDescEdited() {

        // Compares the stored values with the untrimmed field text, so trailing spaces count as an
        // edit: stored "Demo" against field "Demo " returns true.
        if (!Utility.areBothEqual(eachST.getTitle(), context.mBinding.eachShowtellLayout.eachShowTellTitle.getText().toString()))
            return true;

        return !Utility.areBothEqual(eachST.getDescription(), context.mBinding.eachShowtellLayout.eachShowTellDesc.getText().toString());
    }

    public void shareSNTWithRXPSling(View v, final boolean isForDelete, final boolean isForActivateDeactivate) {

        // The same email and short URL body serves all three flows. The request is also told
        // whether the item is a media template.
        JSONObject object = getValidateSNTUserParams();
        if (object != null) {
            context.showProgressBar(context.getString(R.string.validating_user));
            ShowTellRequest.getInstance(context).validateSNTUser(Utility.getMetadataPostBody(object.toString()), eachST.isMediaTemplate(), new Callback() {
                @Override
                public void onSuccess(final Object data) {
                    context.hideProgressBar();
                    // isForDelete is tested first, so it wins if both flags are true. Callers pass
                    // (true, false) from delete, (false, true) from deactivate and (false, false)
                    // to publish.
                    if (isForDelete)
                        handleSNTDeleteFromSling((ValidateSNTUser) data);
                    else if (isForActivateDeactivate)
                        handleSNTDeactivateFromSling((ValidateSNTUser) data);
                    else
                        handleSNTUserResponse((ValidateSNTUser) data);

                }

                @Override
                public void onFailure(String error) {
                    context.hideProgressBar();
                    context.displayShortToast(error);
                }
            });
        }

    }

    private void handleSNTDeleteFromSling(ValidateSNTUser userObject) {
        // An item that already exists on RxSling cannot be deleted here; the dialog only closes
        // and the user must unpublish first. Any other reply, not-authorised included, goes
        // straight to deleteShowTell.
        if (userObject.isAuthorisedAndExists()) {
            context.displayJustAlertDialog(context, context.getString(R.string.rxsling_snt_delete_msg), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
        } else
            deleteShowTell();

    }

    private void handleSNTUserResponse(final ValidateSNTUser userObject) {
        // Exists: offer update, unpublish or cancel. Authorised but not yet there: go straight to
        // RxSlingActivity. Not authorised: dialog. If none of the three flags is true, nothing
        // happens.
        if (userObject.isAuthorisedAndExists()) {
            context.displayAlertDialog(context, context.getString(R.string.rxsling_update_alert_msg),
                    context.getString(R.string.update), context.getString(R.string.unpublish),
                    context.getString(R.string.cancel_button_text), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            updateSNTToSling(userObject);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Unpublish needs the existing sntInfo for its delete params; it
                            // passes false, so success ends with a plain notice, not a delete
                            // offer.
                            if (userObject.getData().getSntInfo() != null)
                                deleteSNTDetailsFromSling(userObject.getData().getSntInfo(), false);
                            else
                                context.displayJustAlertDialog(context, context.getString(R.string.no_sling_data));
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
        } else if (userObject.isAuthorisedAndNotExists()) {
            updateSNTToSling(userObject);
        } else if (userObject.isNotAuthorised()) {
            context.displayJustAlertDialog(context, context.getString(R.string.rxsling_not_authorised_msg), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
    }

    private void updateSNTToSling(ValidateSNTUser userObject) {
        // When the reply has no sntInfo, a new RxSlingData is filled from eachST; otherwise the
        // existing one is overwritten with current values. The result goes to RxSlingActivity
        // under "sntDetails".
        if (userObject != null && userObject.getData() != null && userObject.getData().getSntInfo() == null)
            userObject.getData().setSntInfo(updateRxSlingData(new RxSlingData()));
        else {
            userObject.getData().setSntInfo(updateRxSlingData(userObject.getData().getSntInfo()));
        }

        Intent intent = new Intent(context, RxSlingActivity.class);
        intent.putExtra("sntDetails", userObject.getData());
        context.startActivity(intent);
    }

    /**
     * Mutates and returns the same object. The thumbnail is the first slide path, so the slide
     * list must not be empty; createdBy is the logged-in user's email.
     */
    private RxSlingData updateRxSlingData(RxSlingData sntInfo) {
        sntInfo.setTitle(eachST.getTitle());
        sntInfo.setDesc(eachST.getDescription());
        sntInfo.setThumbnailURL(eachST.getSlidePath().get(0));
        sntInfo.setSntURL(eachST.getShortenUrl());
        sntInfo.setCtaLabel(eachST.getEachShowTellOptions().getCallToActionType());
        sntInfo.setCtaValue(eachST.getEachShowTellOptions().getCallToActionURL());
        sntInfo.setCreatedBy(ShowAndTell.getInstance().getLoginInfo().getUserInfo().getEmailId());
        sntInfo.setAccessKey(eachST.getEachShowTellOptions().getKey());

        // media template info
        sntInfo.setTemplateId(eachST.getMediaTemplateID());
        sntInfo.setIsMediaTemplate(eachST.isMediaTemplate());
        sntInfo.setAudio(eachST.isAudio());

        return sntInfo;
    }


    /**
     * The progress bar stays up through the 3000 ms delay after success and is hidden in
     * handleDeleteSNTFromSlingResponse; on failure it is hidden at once.
     */
    private void deleteSNTDetailsFromSling(RxSlingData sntData, final boolean isFromSNTDelete) {
        JSONObject object = getValidateSNTUserParams();
        if (object != null) {
            context.showProgressBar(context.getString(R.string.remove_snt_details));
            ShowTellRequest.getInstance(context).sendSNTDetailsToSling(Utility.getMetadataPostBody(object.toString()),
                    eachST.isMediaTemplate(), sntData.getDeleteParams(true), new Callback() {
                        @Override
                        public void onSuccess(Object data) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    handleDeleteSNTFromSlingResponse(isFromSNTDelete);
                                }
                            }, 3000);


                        }

                        @Override
                        public void onFailure(String error) {
                            context.hideProgressBar();
                            context.displayShortToast(error);
                        }
                    });
        }

    }

    private void handleDeleteSNTFromSlingResponse(boolean isFromSNTDelete) {
        context.hideProgressBar();
        // With isFromSNTDelete true, a successful unpublish is followed by an offer to delete the
        // item as well; otherwise the user only gets a confirmation.
        if (isFromSNTDelete) {
            context.displayAlertDialog(context, context.getString(R.string.unpublish_success_msg_for_delete), context.getString(R.string.delete),
                    context.getString(R.string.cancel_button_text), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteShowTell();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
        } else
            context.displayJustAlertDialog(context, context.getString(R.string.unpublish_success_msg), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

    }

    /**
     * Body for validateSNTUser and for the unpublish request: the logged-in user's email and the
     * item's short URL. A JSON error returns null, and both callers then skip the request.
     */
    private JSONObject getValidateSNTUserParams() {
        try {
            JSONObject object = new JSONObject();
            object.put("emailId", ShowAndTell.getInstance().getLoginInfo().getUserInfo().getEmailId());
            object.put("sntURL", eachST.getShortenUrl());
            return object;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    public void shareWithVDetail() {
        // open vdetail scan activity

        context.startActivityForResult(new Intent(context, ScanActivity.class), 6001);
    }


    /**
     * The confirmation text is formatted with the lower-cased action label, and OK leads to
     * checkSlingAndDeactivate with the same flag.
     */
    private void confirmActivateDeactivateSNT(final boolean isForActivate) {
        // show alert and do successive activation if yes, otherwise cancel
        context.displayAlertDialog(context, context.getString(R.string.st_activate_confirm_msg,
                context.getString(isForActivate ? R.string.activate : R.string.deactivate).toLowerCase()), context.getString(R.string.ok),
                context.getString(R.string.cancel_button_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkSlingAndDeactivate(isForActivate);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
    }


    /**
     * Activating, or deactivating as a non-business user, goes straight to the request. A business
     * user deactivating is first checked against RxSling with isForActivateDeactivate true.
     */
    private void checkSlingAndDeactivate(boolean isForActivate) {
        // business users deactivating check with sling first, otherwise activate or deactivate directly
        if (isForActivate || !ShowAndTell.getInstance().getLoginInfo().isBusinessUser())
            activateDeactivateSNT(isForActivate);
        else
            shareSNTWithRXPSling(null, false, true);

    }

    private void activateDeactivateSNT(final boolean isForActivate) {
        // The progress text joins the action-specific message with a wait suffix. The request
        // starts 2000 ms later, and doActiveDeActive's callbacks hide the bar.
        context.showProgressBar(context.getString(isForActivate ? R.string.progress_activate_snt_text
                : R.string.progress_deactivate_snt_text) + context.getString(R.string.progress_text_wait));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doActiveDeActive(isForActivate);
            }
        }, 2000);


    }

    private void handleSNTDeactivateFromSling(final ValidateSNTUser userObject) {
        // A null reply or an item not on RxSling is deactivated without asking. Both branches only
        // ever deactivate, never activate.
        if (userObject != null && userObject.isAuthorisedAndExists()) {
            context.displayAlertDialog(context, context.getString(R.string.snt_deactive_msg_pushed_to_sling),
                    context.getString(R.string.yes), context.getString(R.string.no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activateDeactivateSNT(false);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

        } else
            activateDeactivateSNT(false);
    }

    /**
     * On success the local activated flag is updated first, so the next click asks for the
     * opposite state. The label then flips: after activating it reads "deactivate".
     */
    private void doActiveDeActive(final boolean isForActivate) {
        RequestParams params = new RequestParams();
        params.put("sntId", eachST.getSntId());
        ShowTellRequest.getInstance(context).activateDeActiveShowTell(params, isForActivate, new Callback() {
            @Override
            public void onSuccess(Object data) {
                eachST.getEachShowTellOptions().setActivated(isForActivate);
                context.mBinding.activateShowTell.setText(isForActivate ? context.getString(R.string.deactivate)
                        : context.getString(R.string.activate));
                context.displayShortToast(context.getString(R.string.st_activate_msg, isForActivate ? context.getString(R.string.activated) : context.getString(R.string.deactivated)));
                context.hideProgressBar();
            }

            @Override
            public void onFailure(String error) {
                context.hideProgressBar();
                context.displayShortToast(error);
            }
        });


    }

    private void deleteShowTell() {

        // The progress bar is shown before the request and, on success, stays through the 3000 ms
        // delay until updateDeleteSuccess hides it.
        context.showProgressBar(context.getString(R.string.progress_delete_st_text));
        RequestParams params = new RequestParams();
        params.put("allocationId", eachST.getSntId());
        ShowTellRequest.getInstance(context).deleteShowTell(params, new Callback() {
            @Override
            public void onSuccess(Object data) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateDeleteSuccess();
                    }
                }, 3000);


            }

            @Override
            public void onFailure(String error) {
                context.hideProgressBar();
                context.displayShortToast(error);
            }
        });
    }

    /**
     * After the toast the screen is left through the activity's back handling.
     */
    private void updateDeleteSuccess() {
        context.hideProgressBar();
        context.displayShortToast(context.getString(R.string.success_text_snt_delete_update));
        context.onBackPressed();
    }

    public void onBackPressed() {
        // An item opened right after creation restarts HomeActivity in a cleared task, so back
        // does not return to the creation screens; finish runs in both cases.
        if (eachST.isSTFromCreate())
            context.startActivity(new Intent(context, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        context.finish();
    }

    public void onDestroy() {
        // Local data for an item from create is removed when the screen is destroyed. The null
        // check covers an activity whose eachST was never read.
        if (eachST != null && eachST.isSTFromCreate()) {
            eachST.getEachShowAndTell().deleteAll(context);
        }
    }

    public void onClickOfGraphReports() {
        context.startActivity(new Intent(context, ReportsActivity.class).putExtra("eachShowTell", eachST));
    }

    /**
     * The scanned URL is cut to the text after its last slash: "a/b/abc" gives "abc", and a URL
     * with no slash is kept whole because lastIndexOf returns -1. The language is upper-cased, and
     * on failure the dialog is shown again so the user can retry. Both callbacks hide the progress
     * bar.
     */
    public void createVDetail(String shortURL, LanguageViewBinding viewBinding, final AlertDialog alertDialog) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("shorternUrl", shortURL.substring(shortURL.lastIndexOf("/") + 1));
        object.put("mobileNo", "5550100000");
        object.put("longUrl", eachST.getShortenUrl());
        object.put("language", viewBinding.languageEditText.getText().toString().toUpperCase());
        ShowTellRequest.getInstance(context).createVDetail(Utility.getMetadataPostBody(object.toString()), new Callback() {
            @Override
            public void onSuccess(Object data) {
                context.hideProgressBar();
                context.displayShortToast(context.getString(R.string.publish_success_msg));
            }

            @Override
            public void onFailure(String error) {
                context.hideProgressBar();
                alertDialog.show();
                context.displayShortToast(error);
            }
        });
    }

    public void shareWithSocialMedia(View view) {
        // Dispatches by the clicked view's id; an id not listed does nothing.
        switch (view.getId()) {
            case R.id.shareViaFacebook:
                Utility.openFaceBook(context, eachST);
                break;
            case R.id.shareViaTwitter:
                SocialLogin.getInstance().shareViaTwitter(eachST);
                break;
            case R.id.shareViaRXP:
                // Media-template authors go through the template check first; other business users
                // go straight to validation and publish; everyone else sees the not-authorised
                // dialog.
                if (eachST.isTemplateAuthor() && eachST.isMediaTemplate()) {
                    checkForTemplate();
                } else {
                    if (ShowAndTell.getInstance().getLoginInfo().isBusinessUser())
                        shareSNTWithRXPSling(null, false, false);
                    else {
                        context.displayJustAlertDialog(context, context.getString(R.string.rxsling_not_authorised_msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
                break;
            case R.id.shareViaLinkedin:
                Utility.openLinkedInApp(context, eachST);
                break;
            case R.id.shareViaVDetail:
                shareWithVDetail();
                break;
            case R.id.shareViaTumblr:
                Utility.genericShare(context, eachST);
                break;
            case R.id.showTellQRcodeDownload:
                // Generates a 250x250 QR image file named "QRcode" for the short URL and exposes
                // it through FileProvider. The authority is the package name plus ".provider",
                // which must match the provider declared in the manifest.
                File file = QRCode.from(eachST.getShortenUrl()).withSize(250, 250).file("QRcode");
                Uri imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                Utility.shareQRCode(context, eachST, imageUri);
                break;
        }
    }

    public void handleShareOptions(View v) {
        switch (v.getId()) {
            case R.id.viewSNTBtn:
                onClickOfViewVideo();
                break;
            case R.id.copyUrlToClipBoardBtn:
                // Copies the trimmed text of the short URL field, which initialiseShowTellView set
                // from getShortenUrl.
                Utility.copyToClipBoard(context, context.mBinding.shortURLEditText.getText().toString().trim(), true);
                break;
            case R.id.shareViaEmail:
                Utility.openEmailApp(context, eachST);
                break;
            case R.id.shareViaWhatsapp:
                Utility.openWhatsApp(context, eachST);
                break;
            case R.id.shareViaSMS:
                Utility.openSMS(context, eachST);
                break;
            case R.id.shareViaEmbedCode:
                // The embed code is built by formatting embed_code_text with the short URL; a
                // separate toast confirms the copy.
                Utility.copyToClipBoard(context, context.getString(R.string.embed_code_text, eachST.getShortenUrl()), false);
                context.displayShortToast(context.getString(R.string.embed_code_copied_text));
                break;
        }
    }
}
