/*
 * Lets the user pick documents from the doc files of an EachShowAndTell passed in under "eachSNT",
 * shown as a four-column grid with a multi-choice toolbar. The model has to be read before the
 * adapter is built, because the adapter takes its file list and selectable count from it. Each
 * selection change turns the Done button on or off. Done maps the adapter's selected indices back
 * onto the same file list, stores the files on the model and returns the model as an OK result,
 * while Back returns a cancelled result.
 */
package com.elvobex.showandtell;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elvobex.showandtell.databinding.DocsPhotosPickerActivityBinding;
import com.elvobex.showandtell.models.EachShowAndTell;
import com.elvobex.showandtell.views.multichoiceview.DocsGalleryAdapter;
import com.elvobex.showandtell.views.multichoiceview.MultiChoiceAdapter;
import com.elvobex.showandtell.views.multichoiceview.MultiChoiceToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DocsPhotosPickerActivity extends ShowTellBaseActivity<DocsPhotosPickerActivityBinding> {

    public static final String SELECTED_IMAGES = "selected_images";

    private DocsGalleryAdapter adapter;
    /**
     * Model received from the caller; it supplies the grid's files and selection limit and is
     * handed back with the chosen files on Done.
     */
    private EachShowAndTell eachShowAndTell;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarColor(R.color.statusBarColor);

        // The toolbar must be installed before the recycler setup, because the multi-choice
        // toolbar is built around getToolBar().
        setToolbar();

        // The caller must supply this extra, since the grid setup that follows dereferences the
        // model directly.
        eachShowAndTell = (EachShowAndTell) getIntent().getSerializableExtra("eachSNT");

        setUpMultiChoiceRecyclerView();

    }

    private void setToolbar() {
        toolBar = findViewById(getToolbarViewId());
        setSupportActionBar(toolBar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
            getSupportActionBar().setTitle(R.string.docs_gallery);
            // Both the toolbar arrow and system Back go through onBackPressed, so either one exits
            // with RESULT_CANCELED.
            toolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    private void setUpMultiChoiceRecyclerView() {

        mBinding.multiChoiceRecyclerView.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));

        // Builds the toolbar the adapter uses while items are selected, titled with the gallery
        // name plus the " - Selected" suffix; its default icon also cancels the picker.
        MultiChoiceToolbar multiChoiceToolbar = new MultiChoiceToolbar.Builder(this, getToolBar())
                .setTitles(getString(R.string.docs_gallery), " - Selected")
                .setMultiChoiceColours(R.color.statusBarColor, R.color.statusBarColor)
                .setDefaultIcon(R.drawable.ic_arrow_back_white_24dp, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                })
                .build();

        adapter = new DocsGalleryAdapter(this, eachShowAndTell.getDocFiles());
        adapter.setMultiChoiceToolbar(multiChoiceToolbar);
        // The model's selectable count is given to the adapter as the number of selections
        // allowed.
        adapter.setNoOfSelectionsCanBeMade(true, eachShowAndTell.getSelectableCount());
        adapter.setSingleClickMode(true);
        adapter.setMultiChoiceSelectionListener(new MultiChoiceAdapter.Listener() {
            @Override
            public void OnSelectAll(int selectedItemCount, int totalItemsAdded) {

            }

            @Override
            public void OnItemSelected(int noOfSelectableCanBeMadeLeft,
                                       int toolBarCount,
                                       int imageListSize) {
                // Done is enabled only while at least one item is selected: selecting a first item
                // gives a count of 1 and enables it, and deselecting that item drops the count to
                // 0 and disables it again.
                mBinding.selectionDoneBtn.setEnabled(toolBarCount != 0);
            }

            @Override
            public void OnItemDeselected(int noOfSelectionsCanBeMadeLeft,
                                         int selectedItemsSize,
                                         int totalItemsAdded) {
                mBinding.selectionDoneBtn.setEnabled(selectedItemsSize != 0);

            }

            @Override
            public void OnDeselectAll(int selectedItemsCount,
                                      int totalImageCount) {
                mBinding.selectionDoneBtn.setEnabled(selectedItemsCount != 0);

            }
        });

        mBinding.multiChoiceRecyclerView.setAdapter(adapter);

        // A long press previews a file instead of selecting it, passing the file as a file URI
        // string together with its index.
        adapter.setOnLongClickSelectListener(new DocsGalleryAdapter.onLongClickSelectListener() {
            @Override
            public void onLongClick(File file, int index) {
                startActivity(new Intent(DocsPhotosPickerActivity.this, DocPreviewActivity.class)
                        .putExtra("previewFile", Uri.fromFile(file).toString())
                        .putExtra("position", index));
            }

        });

    }

    public void onClickOfDone(View view) {
        // The selection is written onto the model before the model goes into the result intent, so
        // the caller receives the chosen files inside the same object.
        eachShowAndTell.setSelectedDocFilesList(getSelectedItemsList());
        Intent intent = new Intent(DocsPhotosPickerActivity.this, CapturePhotoActivity.class);
        intent.putExtra("eachSNT", eachShowAndTell);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    /**
     * Selected indices are positions in the list the adapter was built from, so they index
     * eachShowAndTell.getDocFiles() directly; for example, selections at 0 and 3 return the first
     * and fourth files, in the order the adapter reports them.
     */
    private ArrayList<File> getSelectedItemsList() {
        ArrayList<File> selectedImagesList = new ArrayList<>();
        List<Integer> selectedIndices = adapter.getSelectedItemList();
        for (Integer index : selectedIndices) {
            selectedImagesList.add(eachShowAndTell.getDocFiles().get(index));
        }
        return selectedImagesList;
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_docs_photos_picker;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.toolbar;
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
