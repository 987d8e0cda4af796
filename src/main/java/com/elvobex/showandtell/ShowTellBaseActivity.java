/*
 * A base activity for screens built on a data-binding layout: it sets the status bar colour, binds
 * the layout, initialises the ShowAndTell singleton and wires the custom toolbar according to
 * which concrete activity is running. Methods that pick, crop or edit media launch another
 * activity and store one shared CropListener. onActivityResult then routes the result by request
 * code to that listener and clears it, so only one such request can be pending at a time. Google
 * sign-in keeps its own listener in the same way. Dialog helpers share one alertDialog field and
 * progress helpers share one progressDialog field, so each new dialog replaces the previous one.
 * The profile photo flow chains selectPhoto, selectImageAndCrop, saveProfilePicLocally and
 * uploadProfilePhoto, and ends in a single Callback.
 */
package com.elvobex.showandtell;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.loopj.android.http.RequestParams;
import com.elvobex.imagepicker.model.Image;
import com.elvobex.imagepicker.ui.imagepicker.ImagePicker;
import com.elvobex.materialfilepicker.MaterialFilePicker;
import com.elvobex.photoeditor.PhotoEditorActivity;
import com.elvobex.showandtell.listeners.CropListener;
import com.elvobex.showandtell.models.EachST;
import com.elvobex.showandtell.models.EachShowAndTell;
import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.GetImageFromUriBuilder;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.utilities.SocialLogin;
import com.elvobex.showandtell.utilities.Utility;
import com.elvobex.showandtell.views.shapeimageview.CircularImageView;
import com.elvobex.showandtell.views.splashpicker.SplashPicker;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * T is the generated binding class for the layout returned by getActivityLayout. Subclasses supply
 * the layout and the toolbar view id, and then use mBinding and the toolbar, dialog and picker
 * helpers below.
 */
public abstract class ShowTellBaseActivity<T extends ViewDataBinding> extends AppCompatActivity {

    /**
     * The one dialog shown by the display* helpers. Each helper dismisses the current dialog
     * before building a new one, so only the latest stays on screen. onDestroy dismisses it
     * through hideDialog.
     */
    private AlertDialog alertDialog;
    /**
     * Shared by showProgressBar and showProgressStatusBar. Either call cancels a dialog that is
     * still showing before it creates its own.
     */
    private AlertDialog progressDialog;
    /**
     * Inflated by showProgressBar and kept so that updateProgressText can change its text later.
     * showProgressStatusBar returns its own view to the caller instead of storing it here.
     */
    private View progressBarView;
    /**
     * Passed to SplashPicker.open as the access key when opening the image search screen.
     */
    protected final String CLIENT_ID = "YOUR_UNSPLASH_ACCESS_KEY";
    /**
     * Receiver for the single pending picker, cropper or editor result. Each launching method
     * stores it after starting the activity, and onActivityResult clears it after the matching
     * branch has run. A second launch before the first result arrives overwrites the first
     * listener.
     */
    private CropListener cropListener;
    /**
     * Passed to the file picker and matched first in onActivityResult.
     */
    public static final int FILE_PICKER_REQUEST_CODE = 1;
    private SocialLogin.FacebookLoginListener facebookLoginListener;
    /**
     * Set by googleSignIn and called from the GOOGLE_SIGN_IN branch of onActivityResult. Unlike
     * cropListener, it is not cleared after use.
     */
    private SocialLogin.GoogleLoginListener googleLoginListener;
    /**
     * Assigned in onCreate, so it can be used once super.onCreate has returned.
     */
    public T mBinding;
    /**
     * Stays null until enableToolBar finds it. Every toolbar helper below calls findViewById on
     * it, so they need a non-zero getToolbarViewId and must run after enableToolBar.
     */
    protected Toolbar toolBar;


    /**
     * Layout resource id that onCreate passes to DataBindingUtil.setContentView. It becomes the
     * root of mBinding.
     */
    public abstract  int getActivityLayout();

    /**
     * Id of the Toolbar inside that layout. Returning 0 skips all toolbar setup and leaves toolBar
     * null.
     */
    public abstract int getToolbarViewId();


    /**
     * The status bar colour is set before the content view is attached.
     * DataBindingUtil.setContentView both sets the content view and returns the binding, so no
     * separate setContentView call is needed. DocsPhotosPickerActivity skips toolbar setup, so
     * toolBar stays null in that screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.statusBarColor);
        mBinding = DataBindingUtil.setContentView(this, getActivityLayout());
        ShowAndTell.initialise(this);
        if (!(this instanceof DocsPhotosPickerActivity))
        {
            enableToolBar();
        }
    }

    public void setStatusBarColor(int colorId)
    {
        // Resources.getColor(int, Theme) only exists from API 23. Older versions skip this block
        // and keep the theme's status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(colorId, null));
        }
    }

    public Toolbar getToolBar()
    {
        return toolBar;
    }

    /**
     * Chooses toolbar controls by concrete activity type. Login hides the right text item and
     * leaves the back icon as the layout has it. Home only wires the help icon. Settings shows
     * both the right text and the back icon. Every other screen hides the right text and shows
     * back.
     */
    public void enableToolBar() {
        if (getToolbarViewId() != 0) {
            toolBar = findViewById(getToolbarViewId());
            setSupportActionBar(toolBar);
            // The framework title is hidden because the visible title is the screenTitle TextView,
            // which setToolBarTitle fills. setSupportActionBar on the line above guarantees the
            // action bar here is not null.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            if(this instanceof LoginActivity) { // for login activity
                enableRightTextAction(false);
            } else if( this instanceof HomeActivity) {  // for home page
                enableHomePageControls();
            } else if(this instanceof ProfileSettingsActivity) {  // for settings page
                enableRightTextAction(true);
                enableBackButton(true);
            }  else {  // for all activities
                enableRightTextAction(false);
                enableBackButton(true);
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    public void setToolBarTitle(String title)
    {
        ((TextView) toolBar.findViewById(R.id.screenTitle)).setText(title);
    }

    /**
     * Looks up screenTitle twice, once for the text and once for the caps flag. Passing false
     * shows the title in its given case even if the layout style sets all caps.
     */
    public void setToolBarTitle(String title, boolean setAllCaps)
    {
        ((TextView) toolBar.findViewById(R.id.screenTitle)).setText(title);
        ((TextView) toolBar.findViewById(R.id.screenTitle)).setAllCaps(setAllCaps);
    }

    protected void enableRightTextAction(boolean enable)
    {
        // GONE removes the item from layout, so the other toolbar views can take its space.
        // INVISIBLE would keep that space.
        toolBar.findViewById(R.id.rightMenuItem).setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * The icon is applied as the view's background, so rId must be a drawable resource. The
     * listener replaces any earlier one.
     */
    protected void enableRightIconAction(boolean enable, int rId, View.OnClickListener onClickListener)
    {
        toolBar.findViewById(R.id.rightMenuIconItem).setVisibility(enable ? View.VISIBLE : View.GONE);
        toolBar.findViewById(R.id.rightMenuIconItem).setBackgroundResource(rId);
        toolBar.findViewById(R.id.rightMenuIconItem).setOnClickListener(onClickListener);
    }

    /**
     * The label is only replaced when Utility.isValidString accepts the text, otherwise the
     * layout's text stays. The listener is always replaced, and passing null removes it.
     */
    public void setRightOnClickListener(String text, View.OnClickListener onClickListener)
    {
        if(Utility.isValidString(text))
            ((TextView) toolBar.findViewById(R.id.rightMenuItem)).setText(text);
        toolBar.findViewById(R.id.rightMenuItem).setOnClickListener(onClickListener);
    }

    /**
     * The finish listener is installed even when enable is false and the icon is hidden. A caller
     * that wants a different back action must call setBackButtonListener after this, because this
     * call replaces any earlier listener.
     */
    protected void enableBackButton(boolean enable) {
        toolBar.findViewById(R.id.toolbarLeftIcon).setVisibility(enable ? View.VISIBLE : View.GONE);
        setBackButtonListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    /**
     * Same pattern as enableRightIconAction, but for the second icon on the home toolbar. The
     * layout must contain homeSecondRightIcon, or findViewById returns null.
     */
    protected void enableHomePageSearchAction(boolean enable, int rId, View.OnClickListener onClickListener)
    {
        toolBar.findViewById(R.id.homeSecondRightIcon).setVisibility(enable ? View.VISIBLE : View.GONE);
        toolBar.findViewById(R.id.homeSecondRightIcon).setBackgroundResource(rId);
        toolBar.findViewById(R.id.homeSecondRightIcon).setOnClickListener(onClickListener);
    }

    /**
     * Only the help icon is wired here. Search and other home controls are set by the subclass
     * through enableHomePageSearchAction.
     */
    private void enableHomePageControls()
    {
        toolBar.findViewById(R.id.homeToolbarRightIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShowTellBaseActivity.this, HelpActivity.class));
            }
        });
    }

    public void setBackButtonListener(View.OnClickListener onClickListener)
    {
        toolBar.findViewById(R.id.toolbarLeftIcon).setOnClickListener(onClickListener);
    }

    /**
     * There is a single slot, so setting a new listener silently drops a previous one that never
     * received a result.
     */
    private void setCropListener(CropListener cropListener)
    {
        this.cropListener = cropListener;
    }

    /**
     * Without a connection, the picker is never opened and the listener is not stored, so it
     * receives no callback at all. The user sees the connection dialog instead.
     */
    public void selectImageFromUnSplash(CropListener cropListener)
    {
        if (Utility.isConnectedToInternet(ShowTellBaseActivity.this)) {
            SplashPicker.open(ShowTellBaseActivity.this, CLIENT_ID, getString(R.string.select_title));
            setCropListener(cropListener);
        } else {
            displayConnectToInternetMsg();
        }
    }

    /**
     * The listener is stored before launching. The result arrives in onActivityResult under
     * SocialLogin.GOOGLE_SIGN_IN.
     */
    public void googleSignIn(Intent googleIntent, SocialLogin.GoogleLoginListener  googleLoginListener)
    {
        this.googleLoginListener = googleLoginListener;
        startActivityForResult(googleIntent, SocialLogin.GOOGLE_SIGN_IN);
    }

    /**
     * The cropped image is saved as JPEG at quality 40. Rotation is allowed in both directions and
     * flipping is not. A padding ratio of 0 makes the initial crop window cover the whole image.
     * The result arrives under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE as a Uri.
     */
    public void selectImageAndCrop(boolean isFixedAspectRatio, Uri outPutUri, CropListener cropListener)
    {
        getCropImageBuilder(isFixedAspectRatio, outPutUri)
                .setAllowFlipping(false)
                .setAllowRotation(true)
                .setAllowCounterRotation(true)
                .setActivityTitle(getResources().getString(R.string.app_name))
                .setInitialCropWindowPaddingRatio(0)
                .setOutputCompressFormat(Bitmap.CompressFormat.JPEG)
                .setOutputCompressQuality(40)
                .setActivityMenuIconColor(ContextCompat.getColor(ShowTellBaseActivity.this,R.color.buttonColor))
                .start(ShowTellBaseActivity.this);
        setCropListener(cropListener);
    }

    /**
     * The path goes out under the "selectedImagePath" extra, and the 5000 branch of
     * onActivityResult reads the edited path back from that same key.
     */
    public  void openPhotoEditor(boolean isFixedAspectRatio, String outPutFilePath, CropListener cropListener) {
        setCropListener(cropListener);
        Intent intent = new Intent(ShowTellBaseActivity.this, PhotoEditorActivity.class);
        intent.putExtra("selectedImagePath", outPutFilePath);
        startActivityForResult(intent, 5000);
    }

    /**
     * With a fixed ratio, outPutUri is not used. For example, (false, null) gives
     * CropImage.activity() with a free ratio, which lets the cropper ask the user for an image
     * first. (false, uri) crops that uri and writes the result back to the same uri.
     */
    private CropImage.ActivityBuilder getCropImageBuilder(boolean isFixedAspectRatio, Uri outPutUri) {
        if (isFixedAspectRatio)
            return CropImage.activity().setFixAspectRatio(true);
        else {
            if (outPutUri == null)
                return CropImage.activity().setFixAspectRatio(false);
            else
                return CropImage.activity(outPutUri).setOutputUri(outPutUri).setFixAspectRatio(false);
        }
    }

    /**
     * Images already in previousListOfImages start out selected, and the user may hold at most
     * imageLimit images. The camera is hidden. onActivityResult reads the chosen list from the
     * "ImagePickerImages" extra.
     */
    public void selectMultipleImages(ArrayList<Image> previousListOfImages, int imageLimit, CropListener cropListener)
    {
        ImagePicker.with(ShowTellBaseActivity.this)
                .setToolbarColor("#001405")
                .setStatusBarColor("#001405")
                .setToolbarTextColor("#FFFFFF")
                .setToolbarIconColor("#FFFFFF")
                .setProgressBarColor("#60993A")
                .setBackgroundColor("#212121")
                .setCameraOnly(false)
                .setMultipleMode(true)
                .setFolderMode(true)
                .setShowCamera(false)
                .setFolderTitle("Albums")
                .setImageTitle("Galleries")
                .setDoneTitle("Done")
                .setLimitMessage(getString(R.string.photo_limit_reached))
                .setMaxSize(imageLimit)
                .setMediaType("images")
                .setSelectedImages(previousListOfImages)
                .setKeepScreenOn(true)
                .start();
        setCropListener(cropListener);
    }

    /**
     * Single-selection variant: mediaType is both the folder title and the media filter. No size
     * limit is set because only one item can be chosen.
     */
    public void selectMedia(String mediaType, CropListener cropListener)
    {
         ImagePicker.with(ShowTellBaseActivity.this)
                 .setToolbarColor("#001405")
                 .setStatusBarColor("#001405")
                 .setToolbarTextColor("#FFFFFF")
                 .setToolbarIconColor("#FFFFFF")
                 .setProgressBarColor("#60993A")
                 .setBackgroundColor("#212121")
                 .setCameraOnly(false)
                 .setMultipleMode(false)
                 .setFolderMode(true)
                 .setShowCamera(false)
                 .setFolderTitle(mediaType)
                 .setImageTitle("Galleries")
                 .setDoneTitle("Done")
                 .setLimitMessage(getString(R.string.photo_limit_reached))
                 .setMediaType(mediaType)
                 .setKeepScreenOn(true)
                 .start();
        setCropListener(cropListener);
    }


    /**
     * The filter matches names whose extension is one of the listed types in all lowercase or all
     * uppercase. For example, "notes.pdf" and "NOTES.PDF" pass but "notes.Pdf" does not. Hidden
     * files are listed too. The chosen path comes back in the "result_file_path" extra.
     */
    protected void openDocumentsPicker(CropListener cropListener)
    {
        new MaterialFilePicker()
                .withActivity(this)
                .withRequestCode(FILE_PICKER_REQUEST_CODE)
                .withHiddenFiles(true)
                .withFilter(Pattern.compile("^.*\\.(doc|docx|DOCX|DOC|pdf|PDF|txt|TXT|PPTX|PPT|ppt|pptx|xlsx|xls|XLSX|XLS)$"))
                .withTitle(getString(R.string.app_name))
                .start();
        setCropListener(cropListener);
    }

    /**
     * super runs first so that fragments of this activity still receive their own results. The
     * file, Unsplash, gallery and editor branches call cropListener directly, so they rely on the
     * matching launch method having stored one. Each of those branches clears the listener when it
     * is done.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_PICKER_REQUEST_CODE) {
            // A missing intent counts as a cancel, just like a non-OK result code.
            if (resultCode == RESULT_OK && data != null)
            {
                cropListener.onCropSuccess(data.getStringExtra("result_file_path"));
            } else {
                cropListener.onCropCancel();
            }
            setCropListener(null);
        } else if (requestCode == 4) { // single image picked from Unsplash
            // Result codes other than OK and CANCELED reach neither callback, but the listener is
            // still cleared below.
            if (resultCode == RESULT_OK) {
                cropListener.onCropSuccess(data.getParcelableExtra("IMAGE"));
            } else if (resultCode == RESULT_CANCELED) {
                cropListener.onCropCancel();
            }
            setCropListener(null);
        } else if (requestCode == 100) { // images picked from the gallery
            // OK with null data calls neither callback. The listener is still cleared.
            if (resultCode == RESULT_OK && data != null) {
                cropListener.onCropSuccess(data.getParcelableArrayListExtra("ImagePickerImages"));
            } else if (resultCode == RESULT_CANCELED) {
                cropListener.onCropCancel();
            }
            setCropListener(null);
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The crop library reads its result object from the returned intent. An OK result with
            // no Uri is reported as a cancel. The error code passes the exception's localised
            // message to onCropFailure. Any other result code, with a listener present, is
            // reported as a cancel.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK && cropListener != null) {
                if (result.getUri() != null) {
                    cropListener.onCropSuccess(result.getUri());
                } else {
                    cropListener.onCropCancel();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE && cropListener != null) {
                cropListener.onCropFailure(result.getError().getLocalizedMessage());
            } else if(requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && cropListener != null) {
                cropListener.onCropCancel();
            }
            setCropListener(null);
        } else  if(requestCode == 5000) { // photo editor
            if(resultCode == RESULT_OK  && data!=null)
            {
                // This reads the same extra key that openPhotoEditor used to send the input path.
                cropListener.onCropSuccess((data.getStringExtra("selectedImagePath")));
            } else
            {
                cropListener.onCropCancel();
            }
            setCropListener(null);
        } else if (requestCode == SocialLogin.GOOGLE_SIGN_IN) { // Google sign-in
                // getResult(ApiException.class) throws when sign-in did not succeed. Every such
                // case, including a real error, is reported with the same sign-in-cancelled
                // message.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                googleLoginListener.onGoogleLoginSuccess(task.getResult(ApiException.class));
            } catch (ApiException e) {
                googleLoginListener.onGoogleLoginFailure(getString(R.string.sign_cancelled));
            }
        }
    }

    /**
     * Only the shared alertDialog is dismissed. Progress dialogs are handled by hideProgressBar.
     */
    private void hideDialog() {
        if (alertDialog != null)
            alertDialog.dismiss();
    }

    /**
     * The last access time is recorded on every destroy, including rotation. Both dialogs are
     * dismissed before super.onDestroy so that neither outlives the activity's window.
     */
    @Override
    protected void onDestroy() {
        ShowAndTell.getInstance().setLastAccessedTime();
        hideDialog();
        hideProgressBar();
        super.onDestroy();
    }

    public void loadLanguages() {
        // Goes through the ShowTellRequest singleton with no callback, so the caller is not told
        // when loading finishes.
        ShowTellRequest.getInstance(ShowTellBaseActivity.this).loadLanguages(null);
    }

    public void displayShortToast(String message) {
        // Null or invalid messages, as judged by Utility.isValidString, are dropped without
        // showing a toast.
        if (Utility.isValidString(message))
            Toast.makeText(ShowTellBaseActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    public void displayLongToast(String message) {
        if (Utility.isValidString(message))
            Toast.makeText(ShowTellBaseActivity.this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Not cancelable, so back and outside taps do not close it. Cancel has no handler and just
     * closes the dialog. Any dialog still open from another helper is dismissed first.
     */
    public void displayAlertDialog(Context context, String message, DialogInterface.OnClickListener okHandler) {
        if (alertDialog != null)
            alertDialog.dismiss();
        alertDialog = getAlertBuilder(context)
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), okHandler)
                .setNegativeButton(getString(R.string.cancel_button_text), null)
                .create();
        alertDialog.show();
    }

    private void updateDialogTextSize(AlertDialog alertDialog) {
        ((TextView) alertDialog.findViewById(android.R.id.message)).setTextSize(getResources().getDimension(R.dimen.dialog_body_text_size));
    }

    /**
     * Every alert helper builds from this, so all alerts share the AlertDialogTheme style. The
     * context comes from the caller rather than always being this activity.
     */
    private AlertDialog.Builder getAlertBuilder(Context context) {
        return new AlertDialog.Builder(context, R.style.AlertDialogTheme);
    }

    /**
     * Single-button variant: the positive button runs okHandler, and there is no way to close the
     * dialog without it.
     */
    public void displayJustAlertDialog(Context context, String message, DialogInterface.OnClickListener okHandler) {
        if (alertDialog != null)
            alertDialog.dismiss();
        alertDialog = getAlertBuilder(context)
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), okHandler)
                .create();
        alertDialog.show();
    }

    /**
     * The OK button only dismisses the dialog, for messages that need no follow-up action.
     */
    public void displayJustAlertDialog(Context context, String message) {
        if (alertDialog != null)
            alertDialog.dismiss();
        alertDialog = getAlertBuilder(context)
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok),new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();
    }

    public void displayJustAlertDialog(Context context, String message, String positiveButtonText, DialogInterface.OnClickListener okHandler) {
        if (alertDialog != null)
            alertDialog.dismiss();
        alertDialog = getAlertBuilder(context)
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveButtonText, okHandler)
                .create();
        alertDialog.show();
    }

    /**
     * The View passed as title becomes the dialog body, and the title is always the app name.
     */
    public void displayJustAlertDialog(Context context, View title , String positiveButtonText, DialogInterface.OnClickListener okHandler) {
        if (alertDialog != null)
            alertDialog.dismiss();
        alertDialog = getAlertBuilder(context)
                .setTitle(getResources().getString(R.string.app_name))
                .setView(title)
                .setCancelable(false)
                .setPositiveButton(positiveButtonText, okHandler)
                .create();
        alertDialog.show();
    }

    /**
     * Here the caller sets both the title text and the body view.
     */
    public void displayJustAlertDialog(Context context, String title , View view, String positiveButtonText, DialogInterface.OnClickListener okHandler) {
        if (alertDialog != null)
            alertDialog.dismiss();
        alertDialog = getAlertBuilder(context)
                .setTitle(title)
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(positiveButtonText, okHandler)
                .create();
        alertDialog.show();
    }


    /**
     * Both buttons take caller text and handlers. A null handler just closes the dialog on that
     * button.
     */
    public void displayAlertDialog(Context context, String message, String positiveButtonText, String negativeButtonText,
                                   DialogInterface.OnClickListener okHandler, DialogInterface.OnClickListener cancelHandler) {
        if (alertDialog != null)
            alertDialog.dismiss();
        alertDialog = getAlertBuilder(context)
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveButtonText, okHandler)
                .setNegativeButton(negativeButtonText, cancelHandler)
                .create();
        alertDialog.show();
    }

    /**
     * checkedItem is the preselected index, and -1 selects nothing. checkedHandler runs on each
     * tap without closing the dialog, and okHandler runs on Apply. This variant is cancelable.
     */
    public void displaySingleChoiceDialog(Context context, String title, String[] items,  int checkedItem, DialogInterface.OnClickListener checkedHandler, DialogInterface.OnClickListener okHandler) {
        if (alertDialog != null)
            alertDialog.dismiss();
        alertDialog = getAlertBuilder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, checkedItem, checkedHandler)
                .setPositiveButton(getString(R.string.apply), okHandler)
                .setNegativeButton(getString(R.string.cancel_button_text), null)
                .setCancelable(true)
                .create();
        alertDialog.show();
    }

    /**
     * Same as above, but with custom positive text and not cancelable, so the user must choose
     * Apply or Cancel.
     */
    public void displaySingleChoiceDialog(Context context, String title, String[] items, String positiveButtonText, int checkedItem, DialogInterface.OnClickListener checkedHandler, DialogInterface.OnClickListener okHandler) {
        if (alertDialog != null)
            alertDialog.dismiss();
        alertDialog = getAlertBuilder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, checkedItem, checkedHandler)
                .setPositiveButton(positiveButtonText, okHandler)
                .setNegativeButton(getString(R.string.cancel_button_text), null)
                .setCancelable(false)
                .create();
        alertDialog.show();
    }

    /**
     * Three buttons. The platform places the neutral button apart from positive and negative,
     * whatever order they are set in here.
     */
    public void displayAlertDialog(Context context, String message, String positiveButtonText, String negativeButtonText,
                                   String neutralButtonText, DialogInterface.OnClickListener okHandler,
                                   DialogInterface.OnClickListener negativeButtonHandler,
                                   DialogInterface.OnClickListener neutralButtonHandler) {
        if (alertDialog != null)
            alertDialog.dismiss();
        alertDialog = getAlertBuilder(context)
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage(message)
                .setCancelable(false)
                .setNeutralButton(neutralButtonText, neutralButtonHandler)
                .setPositiveButton(positiveButtonText, okHandler)
                .setNegativeButton(negativeButtonText, negativeButtonHandler)
                .create();
        alertDialog.show();
    }

    /**
     * Tapping an item calls itemClickHandler with its index and closes the dialog. Cancel and back
     * also close it without a choice.
     */
    public void displayListAlertDialog(Context context, String title, String[] items, DialogInterface.OnClickListener itemClickHandler) {
        if (alertDialog != null)
            alertDialog.dismiss();
        alertDialog = getAlertBuilder(context)
                .setTitle(title)
                .setItems(items, itemClickHandler)
                .setNegativeButton(getString(R.string.cancel), null)
                .setCancelable(true)
                .create();
        alertDialog.show();
    }

    /**
     * Always uses this activity as context and a fixed title. selectedItems must be the same
     * length as items. Clear runs clearHandler, and the dialog cannot be dismissed by back or
     * outside taps.
     */
    public void displayMultiSelectDialog(String[] items, boolean[] selectedItems, DialogInterface.OnMultiChoiceClickListener multiChoiceItemsClickHandler, DialogInterface.OnClickListener okHandler, DialogInterface.OnClickListener cancelHandler, DialogInterface.OnClickListener clearHandler) {
        if (alertDialog != null)
            alertDialog.dismiss();
        alertDialog = getAlertBuilder(this)
                .setTitle(R.string.select_distribution_group_title)
                .setMultiChoiceItems(items, selectedItems, multiChoiceItemsClickHandler)
                .setPositiveButton(getString(R.string.ok), okHandler)
                .setNegativeButton(getString(R.string.cancel_button_text), cancelHandler)
                .setNeutralButton(R.string.clear, clearHandler)
                .setCancelable(false)
                .create();
        alertDialog.show();
    }


    /**
     * A fresh view is inflated on each call and stored for updateProgressText. The dialog cannot
     * be dismissed by the user, so every path that shows it must end in hideProgressBar.
     */
    public void showProgressBar(String message) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.cancel();
        progressBarView = LayoutInflater.from(ShowTellBaseActivity.this).inflate(R.layout.progress_bar, null);
        ((TextView) progressBarView.findViewById(R.id.progressBarText)).setText(message);
        progressDialog = new AlertDialog.Builder(ShowTellBaseActivity.this, R.style.AlertDialogTheme)
                .setView(progressBarView)
                .setCancelable(false)
                .create();
        progressDialog.show();
    }

    public void updateProgressText(String message) {
        // Does nothing once the dialog is hidden, so late progress updates are ignored.
        if (progressDialog != null && progressDialog.isShowing())
            ((TextView) progressBarView.findViewById(R.id.progressBarText)).setText(message);
    }

    /**
     * Titled variant using a different layout. The view is returned so the caller can update its
     * widgets, and it can be closed with hideProgressBar like the plain one.
     */
    public View showProgressStatusBar(String message) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.cancel();
        View progressStatusBarView = LayoutInflater.from(ShowTellBaseActivity.this).inflate(R.layout.progress_bar_status, null);
        ((TextView) progressStatusBarView.findViewById(R.id.progressBarText)).setText(message);
        progressDialog = new AlertDialog.Builder(ShowTellBaseActivity.this, R.style.AlertDialogTheme).setView(progressStatusBarView)
                .setTitle(R.string.app_name)
                .setCancelable(false)
                .create();
        progressDialog.show();
        return progressStatusBarView;
    }

    public void hideProgressBar() {
        // Checking isShowing makes repeated calls harmless. onDestroy relies on this.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public void displayConnectToInternetMsg() {
        // The progress dialog is hidden first so the message is not hidden behind a spinner. A
        // finishing activity is skipped so no window is opened for a screen that is going away.
        hideProgressBar();

        if (!isFinishing())
            displayJustAlertDialog(ShowTellBaseActivity.this,
                    getString(R.string.error_internet_text), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    });
    }

    public void showComingSoonDialog() {
        // The OK button only cancels the dialog. The text is a literal rather than a string
        // resource.
        displayJustAlertDialog(ShowTellBaseActivity.this, "Coming soon...",new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.cancel();
            }
        });
    }

    public void hideKeyBoard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves a keyboard open if it was opened with SHOW_FORCED, as
        // showKeyBoard(View) does. The no-argument hideKeyBoard passes 0 and hides it in that case
        // too.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void showKeyBoard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, not just when focus
        // moves.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public void hideKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the decor view's token, so no focused view is needed. Flags of 0 hide a keyboard
        // that was forced open as well.
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    public void showKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so calling this while the keyboard is already
        // open closes it.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /**
     * An http or https value is loaded as a URL. Any other non-empty value is treated as a local
     * file path, for example a path returned by Utility.savePhoto. Empty or invalid values show
     * the default user image. invalidate evicts Picasso's cached copy first, so a new photo saved
     * under the same URL or path is reloaded.
     */
    public void updateProfilePhotoToViews(final CircularImageView profilePicImageViews) {
        final String profilePhotoPath = ShowAndTell.getInstance().getUserProfilePicUrl();

        if (Utility.isValidString(profilePhotoPath)) {
            if (URLUtil.isHttpsUrl(profilePhotoPath) || URLUtil.isHttpUrl(profilePhotoPath)) {
                Picasso.get().invalidate(profilePhotoPath);
                Picasso.get().load(profilePhotoPath).placeholder(R.drawable.user_image).into(profilePicImageViews);
            } else {
                Picasso.get().invalidate(new File(profilePhotoPath));
                Picasso.get().load(new File(profilePhotoPath)).placeholder(R.drawable.user_image).into(profilePicImageViews);
            }
        } else {
            Picasso.get().load(R.drawable.user_image).placeholder(R.drawable.user_image).into(profilePicImageViews);
        }
    }


    /**
     * RequestParams.put with a File throws if the file cannot be read. That exception is reported
     * to the callback as an upload error after the progress dialog is hidden.
     */
    private void uploadProfilePhoto(final String filePath, final Callback callback, final CircularImageView profilePicImageViews) {
        RequestParams requestParams = null;

        try {
            requestParams = new RequestParams();
            requestParams.put("file", new File(filePath));


        } catch (Exception e) {
            e.printStackTrace();
            hideProgressBar();
            callback.onFailure(getString(R.string.profile_pic_upload_error));
        }

        if (requestParams != null) {
            // On success, the preview is reloaded from the local file rather than from the server,
            // and the server response object is ignored. The local path is stored in ShowAndTell,
            // the progress dialog is hidden, and the callback receives the success text as a
            // String.
            ShowTellRequest.getInstance(ShowTellBaseActivity.this).uploadProfilePhoto(requestParams, new Callback() {
                @Override
                public void onSuccess(Object objects) {
                    Picasso.get().invalidate(new File(filePath));
                    Picasso.get().load(new File(filePath)).placeholder(R.drawable.user_image).into(profilePicImageViews);
                    ShowAndTell.getInstance().updateProfilePic(null, filePath);
                    hideProgressBar();
                    callback.onSuccess(getString(R.string.profile_pic_upload_text));
                }

                @Override
                public void onFailure(String message) {
                    hideProgressBar();
                    callback.onFailure(getString(R.string.profile_pic_upload_error));
                }
            });
        }
    }

    /**
     * The positive button opens an email to the support address from resources, then closes the
     * dialog.
     */
    public void handleUserNotActivatedError() {
        displayAlertDialog(ShowTellBaseActivity.this, getString(R.string.invalid_account_error), getString(R.string.send_email),
                getString(R.string.cancel_button_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Utility.sendEmail(ShowTellBaseActivity.this, getString(R.string.support_email));
                        dialogInterface.cancel();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
    }

    /**
     * The dialog is cancelled before the Play Store opens. Cancel only closes it.
     */
    public void handleAppVersionExpiredError() {
        displayAlertDialog(ShowTellBaseActivity.this, getString(R.string.app_version_expired_msg), getString(R.string.update),
                getString(R.string.cancel_button_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                        Utility.openAppInPlayStore(ShowTellBaseActivity.this);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
    }


    /**
     * Shows the same success or error strings that uploadProfilePhoto passes to its callback.
     */
    public void updateProfileUpdateStatus(boolean isSuccess) {
        String msg = isSuccess ? getString(R.string.profile_pic_upload_text) : getString(R.string.profile_pic_upload_error);
        displayJustAlertDialog(ShowTellBaseActivity.this, msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
    }

    /**
     * Fixed-ratio crop with no output Uri. Connectivity is checked before decoding, and again in
     * saveProfilePicLocally after decoding. A cancel only shows a toast, and the callback is not
     * called.
     */
    public void selectPhoto(final Callback callback, final CircularImageView profilePicImageViews) {
        selectImageAndCrop(true, null, new CropListener() {
            @Override
            public void onCropSuccess(Object object) {
                if (Utility.isConnectedToInternet(ShowTellBaseActivity.this)) {
                    saveProfilePicLocally((Uri) object, callback, profilePicImageViews);

                } else {
                    callback.onFailure(getString(R.string.profile_pic_upload_error));
                }
            }

            @Override
            public void onCropFailure(Object object) {
                displayShortToast((String) object);
                callback.onFailure((String) object);
            }

            @Override
            public void onCropCancel() {
                displayShortToast(getString(R.string.image_select_cancel_text));
            }
        });
    }

    /**
     * Shows the progress dialog, decodes the Uri to a Bitmap and saves it under the same folder
     * and file name each time. The saved path is then uploaded. Each failure path hides the
     * progress dialog before calling callback.onFailure, and on success uploadProfilePhoto hides
     * it.
     */
    public void saveProfilePicLocally(final Uri object, final Callback callback, final CircularImageView profilePicImageViews) {
        showProgressBar(getString(R.string.profile_pic_upload_progress_text));

        GetImageFromUriBuilder.getInstance(ShowTellBaseActivity.this).set(object).start(new GetImageFromUriBuilder.ImageCaptureListener() {
            @Override
            public void onImageCaptureSuccess(Bitmap bitmap) {
                if (Utility.isConnectedToInternet(ShowTellBaseActivity.this)) {
                    String path = Utility.savePhoto(ShowTellBaseActivity.this, bitmap, "profilePic", "profile.jpg");
                    if (Utility.isValidString(path)) {
                        uploadProfilePhoto(path, callback, profilePicImageViews);
                    } else {
                        hideProgressBar();
                        callback.onFailure(getString(R.string.profile_pic_upload_error));
                    }
                } else {
                    hideProgressBar();
                    callback.onFailure(getString(R.string.profile_pic_upload_error));

                }
            }

            @Override
            public void onImageCaptureFailure(Bitmap bitmap) {
                hideProgressBar();
                callback.onFailure(getString(R.string.profile_pic_upload_error));
            }
        });
    }


    /**
     * The cropped Uri is shown right away in every given view, before it is saved. An empty
     * varargs array just skips the preview. Crop failure passes the library's message to the
     * callback, and a cancel only shows a toast.
     */
    public void addPhoto(final boolean isFixedAspectRatio, final EachShowAndTell eachShowAndTell, final EachST eachST, final Callback callback, final CircularImageView... profilePicImageViews) {
        selectImageAndCrop(isFixedAspectRatio, null, new CropListener() {
            @Override
            public void onCropSuccess(Object object) {
                for (CircularImageView imageView : profilePicImageViews) {
                    Picasso.get().load((Uri) object).placeholder(R.drawable.play_icon).into(imageView);
                }
                saveProfilePicLocally((Uri) object, eachShowAndTell, eachST, callback);
            }

            @Override
            public void onCropFailure(Object object) {
                callback.onFailure((String) object);
            }

            @Override
            public void onCropCancel() {
                displayShortToast(getString(R.string.image_select_cancel_text));
            }
        });
    }

    /**
     * eachShowAndTell takes precedence over eachST. It is saved under a relative folder named by
     * its QR id, while eachST goes under the app cache directory and its snt id. Both use the same
     * file name. The model changes only when a path is returned, but callback.onSuccess(null) is
     * called in every success case, including when neither model is given.
     */
    public void saveProfilePicLocally(final Uri object, final EachShowAndTell eachShowAndTell, final EachST eachST, final Callback callback) {
        GetImageFromUriBuilder.getInstance(ShowTellBaseActivity.this).set(object).start(new GetImageFromUriBuilder.ImageCaptureListener() {
            @Override
            public void onImageCaptureSuccess(Bitmap bitmap) {
                if (eachShowAndTell != null) {
                    String path = Utility.savePhoto(ShowTellBaseActivity.this, bitmap, "snts" + File.separator + eachShowAndTell.getQrID() + File.separator + "STProfilePic",
                            "showTellProfilePic.jpg");
                    if (path != null) {
                        eachShowAndTell.setEachSTProfilePic(path);
                    }
                } else if (eachST != null) {
                    String imageSaveLocationPath = ShowTellBaseActivity.this.getCacheDir() + File.separator + eachST.getSntId() + File.separator + "STProfilePic";
                    String imageNameToSave = "showTellProfilePic.jpg";
                    String path = Utility.savePhoto(ShowTellBaseActivity.this, bitmap, imageSaveLocationPath, imageNameToSave);
                    if (path != null) {
                        eachST.setProfilePic(path);
                        eachST.setProfilePicChanged(true);
                    }
                }
                callback.onSuccess(null);
            }

            @Override
            public void onImageCaptureFailure(Bitmap bitmap) {
                hideProgressBar();
                callback.onFailure(getString(R.string.error_profile_pic_selection));
            }
        });
    }
}
