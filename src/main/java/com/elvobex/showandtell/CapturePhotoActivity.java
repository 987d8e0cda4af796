package com.elvobex.showandtell;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvobex.imagepicker.model.Image;
import com.elvobex.showandtell.adapters.CapturedPhotosRecyclerAdapter;
import com.elvobex.showandtell.databinding.CapturePhotoActivityBinding;
import com.elvobex.showandtell.listeners.CropListener;
import com.elvobex.showandtell.models.EachShowAndTell;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.GetMultipleImagesBuilder;
import com.elvobex.showandtell.utilities.Utility;
import com.elvobex.showandtell.utilities.cloudconverter.CloudConverter;
import com.elvobex.showandtell.utilities.sort.RecyclerItemTouch;
import com.elvobex.showandtell.utilities.sort.RecyclerItemTouchCallback;
import com.rxprismhs.cameraview.CameraListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * First step of the create flow: photos come from the camera, the gallery or document pages, and
 * are edited, deleted and reordered in the strip before recording. A new show and tell is started
 * from Home's extras; the recording screens come back with the same one as "order".
 */
public class CapturePhotoActivity extends ShowTellBaseActivity<CapturePhotoActivityBinding> implements RecyclerItemTouch {

    /**
     * Must differ from the request codes handled in ShowTellBaseActivity.onActivityResult.
     */
    private static final int DOCS_PICKER_REQUEST_CODE = 6000;
    private static final int MAX_PHOTOS = 20;

    /**
     * Read by CapturedPhotosRecyclerAdapter for the badge and the limit checks. A video-only show
     * and tell has a single photo.
     */
    public int photosLimit = MAX_PHOTOS;

    private EachShowAndTell eachShowAndTell;
    private CapturedPhotosRecyclerAdapter capturedPhotosRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getString(R.string.capture_photo_title));
        enableRightIconAction(true, R.drawable.help_icon_selected, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CapturePhotoActivity.this, HelpActivity.class));
            }
        });
        enableRightTextAction(true);
        setRightOnClickListener(getString(R.string.capture_documents), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDocuments();
            }
        });
        setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A new EachShowAndTell wipes every earlier session's files, so one is made only when no
        // recording screen handed back the current one.
        eachShowAndTell = (EachShowAndTell) getIntent().getSerializableExtra("order");
        if (eachShowAndTell == null) {
            eachShowAndTell = new EachShowAndTell(this);
            eachShowAndTell.setForFrameToFrame(getIntent().getBooleanExtra("isForFrameToFrame", false));
            eachShowAndTell.setPreRecordedMediaMode(getIntent().getBooleanExtra("isForRecordedMedia", false));
            eachShowAndTell.setForVideoOnly(getIntent().getBooleanExtra("isForVideoOnly", false));
            eachShowAndTell.setMediaTemplate(getIntent().getBooleanExtra("isForMediaTemplate", false));
            // The picked-media paths (GetVideoBuilder, VideoOnlyWrapper) read the files directly.
            eachShowAndTell.initialiseMediaFile(this);
        }
        photosLimit = eachShowAndTell.isForVideoOnly() ? 1 : MAX_PHOTOS;

        mBinding.transparentHeaderView.bringToFront();
        mBinding.cameraControlsLayout.bringToFront();
        mBinding.captureImageSessionIcon.setSelected(true);

        initialiseCamera();
        initialisePhotosStrip();

        mBinding.capturePhotoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capturePhoto();
            }
        });
        mBinding.galleryIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFromGallery();
            }
        });
        mBinding.capturePhotoProceedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickOfProceed(v);
            }
        });
    }

    private void initialiseCamera() {
        mBinding.capturePhotoCamera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(byte[] jpeg) {
                capturedPhotosRecyclerAdapter.addPhoto(eachShowAndTell.createPhoto(CapturePhotoActivity.this, jpeg));
            }
        });
    }

    /**
     * The adapter shares the model's photo list, so adding, deleting and moving photos change the
     * order that the recording screens read.
     */
    private void initialisePhotosStrip() {
        capturedPhotosRecyclerAdapter = new CapturedPhotosRecyclerAdapter(this, mBinding, eachShowAndTell.getOrderPhotosList());
        mBinding.addPhotoGridview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.addPhotoGridview.setItemAnimator(new DefaultItemAnimator());
        mBinding.addPhotoGridview.setAdapter(capturedPhotosRecyclerAdapter);
        new ItemTouchHelper(new RecyclerItemTouchCallback(this) {
            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // The slide labels and delete positions are bound per position, so they are
                // rebound once the drag is over.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        capturedPhotosRecyclerAdapter.notifyDataSetChanged();
                    }
                });
            }
        }).attachToRecyclerView(mBinding.addPhotoGridview);

        int count = capturedPhotosRecyclerAdapter.getItemCount();
        mBinding.badgeNumberTextView.setText(count + "/" + photosLimit);
        mBinding.addPhotoGridview.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        mBinding.noPhotosEmptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        mBinding.capturePhotoIcon.setEnabled(count < photosLimit);
        mBinding.galleryIcon.setEnabled(count < photosLimit);
    }

    @Override
    public void itemTouchOnMove(int oldPosition, int newPostion) {
        Collections.swap(eachShowAndTell.getOrderPhotosList(), oldPosition, newPostion);
        capturedPhotosRecyclerAdapter.notifyItemMoved(oldPosition, newPostion);
    }

    private boolean isLimitReached() {
        if (capturedPhotosRecyclerAdapter.getAvailableLimit() <= 0) {
            displayShortToast(getString(R.string.photo_limit_reached));
            return true;
        }
        return false;
    }

    private void capturePhoto() {
        if (!isLimitReached()) {
            mBinding.capturePhotoCamera.capturePicture();
        }
    }

    private void selectFromGallery() {
        if (isLimitReached()) {
            return;
        }
        selectMultipleImages(new ArrayList<Image>(), capturedPhotosRecyclerAdapter.getAvailableLimit(), new CropListener() {
            @Override
            public void onCropSuccess(Object images) {
                addImages(images, false);
            }

            @Override
            public void onCropCancel() {
                displayShortToast(getString(R.string.image_select_cancel_text));
            }

            @Override
            public void onCropFailure(Object error) {

            }
        });
    }

    /**
     * Gallery images arrive as an ArrayList of Image, document pages as an ArrayList of File. The
     * builder adds them to the strip once all are saved.
     */
    private void addImages(Object images, final boolean isDocImages) {
        GetMultipleImagesBuilder.getInstance(this)
                .set(images, isDocImages, eachShowAndTell)
                .start(new GetMultipleImagesBuilder.ImageCaptureListener() {
                    @Override
                    public void onImageCaptureSuccess(Bitmap bitmap) {
                        // The pages are copied into the images folder, so the converted pages can go.
                        if (isDocImages) {
                            eachShowAndTell.deleteAllDocImages(CapturePhotoActivity.this);
                        }
                    }

                    @Override
                    public void onImageCaptureFailure(Bitmap bitmap) {
                        displayShortToast(getString(R.string.generic_error_message));
                    }
                }, capturedPhotosRecyclerAdapter);
    }

    /**
     * Document -> CloudConverter -> page images. A single page is added at once; several pages go
     * to DocsPhotosPickerActivity, which may select up to the photos still allowed.
     */
    private void addDocuments() {
        if (isLimitReached()) {
            return;
        }
        openDocumentsPicker(new CropListener() {
            @Override
            public void onCropSuccess(Object filePath) {
                convertDocument((String) filePath);
            }

            @Override
            public void onCropCancel() {
                displayShortToast(getString(R.string.capture_document_cancel_text));
            }

            @Override
            public void onCropFailure(Object error) {

            }
        });
    }

    private void convertDocument(String filePath) {
        eachShowAndTell.deleteAllDocImages(this);
        new CloudConverter.Builder(this, eachShowAndTell)
                .setFileToUpload(filePath)
                .start(new Callback() {
                    @Override
                    public void onSuccess(Object isZipFile) {
                        // An unzipped result already sets the doc files; a single image is the
                        // only file in the documents folder.
                        if (!(Boolean) isZipFile) {
                            eachShowAndTell.setDocFiles(Utility.getFilesInFolder(eachShowAndTell.getDocumentsFolder(CapturePhotoActivity.this)));
                        }
                        if (!eachShowAndTell.hasDocImagesExists()) {
                            displayShortToast(getString(R.string.generic_error_message));
                        } else if (eachShowAndTell.hasSingleImage()) {
                            addImages(eachShowAndTell.getDocFiles(), true);
                        } else {
                            eachShowAndTell.setSelectableCount(capturedPhotosRecyclerAdapter.getAvailableLimit());
                            startActivityForResult(new Intent(CapturePhotoActivity.this, DocsPhotosPickerActivity.class)
                                    .putExtra("eachSNT", eachShowAndTell), DOCS_PICKER_REQUEST_CODE);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        displayShortToast(errorMsg);
                    }
                });
    }

    /**
     * The picker returns its own copy of the model, so only the selected pages are taken from it;
     * the photos stay on this screen's model.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != DOCS_PICKER_REQUEST_CODE) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == RESULT_OK && data != null) {
            ArrayList<File> selectedDocFiles = ((EachShowAndTell) data.getSerializableExtra("eachSNT")).getSelectedDocFilesList();
            eachShowAndTell.setSelectedDocFilesList(selectedDocFiles);
            addImages(selectedDocFiles, true);
        }
    }

    /**
     * Video only goes to CaptureVideoOnlyActivity, frame by frame to CaptureVideoFBFActivity, live
     * and recorded media to CaptureVideoActivity. Those two recording screens come back here with
     * "order", so this screen closes; CaptureVideoOnlyActivity's back returns to it.
     */
    public void onClickOfProceed(View view) {
        if (capturedPhotosRecyclerAdapter.getItemCount() == 0) {
            displayShortToast(getString(R.string.capture_photo_empty_msg));
            return;
        }
        if (eachShowAndTell.isForVideoOnly()) {
            startActivity(new Intent(this, CaptureVideoOnlyActivity.class).putExtra("order", eachShowAndTell));
        } else {
            startActivity(new Intent(this, eachShowAndTell.isForFrameToFrame() ? CaptureVideoFBFActivity.class : CaptureVideoActivity.class)
                    .putExtra("order", eachShowAndTell));
            finish();
        }
    }

    /**
     * Leaving the create flow deletes this show and tell's files once the user agrees.
     */
    @Override
    public void onBackPressed() {
        if (capturedPhotosRecyclerAdapter.getItemCount() == 0) {
            finish();
            return;
        }
        displayAlertDialog(this, getString(R.string.generic_go_back_text), getString(R.string.yes),
                getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        eachShowAndTell.deleteRawData(CapturePhotoActivity.this);
                        finish();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.capturePhotoCamera.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.capturePhotoCamera.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.capturePhotoCamera.destroy();
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_capture_photo;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.transparentToolbar;
    }
}
