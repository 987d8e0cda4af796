/*
 * Drives a category filter panel bound through CategoryPrefsLayoutBinding. It fills a horizontal
 * RecyclerView with the app-wide category list and keeps the selection in a CategoryAdapter. The
 * Clear button and the Apply label follow the selection count. In admin mode the panel is visible
 * from the start, with its filter controls, title and close button hidden and a transparent
 * background. Otherwise it starts hidden and toggleCategoryMenu shows or hides it. Callers attach
 * the close and apply handlers, read the selection as names or positions, preselect names with
 * setCategories, and swap data with updateDataToMenu, which builds a fresh adapter.
 */
package com.elvobex.showandtell.views;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.databinding.CategoryPrefsLayoutBinding;
import com.elvobex.showandtell.models.CategoryResponse;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.views.multichoiceview.CategoryAdapter;
import com.elvobex.showandtell.views.multichoiceview.MultiChoiceAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategoryMenuView {

    /**
     * Updated by toggleCategoryMenu from the real visibility. It starts false even in admin mode,
     * where the panel is visible, and setOpened changes only the flag, never the view.
     */
    private boolean isOpened = false;
    private Activity context;
    private CategoryPrefsLayoutBinding mBinding;
    private CategoryAdapter adapter;
    /**
     * Read once from the ShowAndTell instance. setCategories matches names against this list, not
     * against a list later passed to updateDataToMenu.
     */
    private List<CategoryResponse.EachCategory> categoryList;

    public CategoryMenuView(Activity context, CategoryPrefsLayoutBinding mBinding, boolean isAdmin) {
        this.context = context;
        this.mBinding = mBinding;
        this.mBinding.getRoot().setVisibility(isAdmin ? View.VISIBLE: View.GONE);
        this.categoryList = ShowAndTell.getInstance().getCategories();
        setUpCategoryPrefsView(isAdmin);
    }

    public void toggleCategoryMenu(){
        // Raises the panel above its sibling views so that it draws on top when shown.
        mBinding.getRoot().bringToFront();
        // Anything not VISIBLE, INVISIBLE included, becomes VISIBLE, and VISIBLE becomes GONE.
        mBinding.getRoot().setVisibility(mBinding.getRoot().getVisibility() == View.VISIBLE? View.GONE:View.VISIBLE);
        this.isOpened = (mBinding.getRoot().getVisibility() == View.VISIBLE);
    }

    public boolean isOpened() {
        return isOpened;
    }

    public void setOpened(boolean opened) {
        isOpened = opened;
    }

    public List<Integer> getSelectedCatPositions(){
        if(adapter != null){
            return adapter.getSelectedItemList();
        }
        return null;
    }

    /**
     * Maps each selected position to its category name, in the order the adapter lists the
     * selection.
     */
    public String[] getSelectedCategories(){
        final List<String> selectedNames = new ArrayList<>();
        for(final Integer eachIndex: adapter.getSelectedItemList()){
            selectedNames.add(adapter.getCategoryAtPosition(eachIndex).getCategoryName());
        }
        return selectedNames.toArray(new String[]{});
    }

    private void setUpCategoryPrefsView(boolean isAdmin){
        mBinding.applyFilterView.setVisibility(isAdmin? View.GONE: View.VISIBLE);
        mBinding.categoryMenuCloseBtn.setVisibility(isAdmin? View.GONE: View.VISIBLE);
        mBinding.categoryPrefsMenuTitle.setVisibility(isAdmin? View.GONE: View.VISIBLE);
        mBinding.categoryPrefsOuterView.setBackgroundColor(
                ContextCompat.getColor(context, isAdmin? R.color.transparent: R.color.category_menu_bg
        ));
        mBinding.categoryPrefsRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setUpAdapter(categoryList);
        mBinding.clearFilterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the adapter's selection, then disables Clear and sets the label back to
                // Apply(0).
                adapter.onClearButtonPressed();
                toggleApplyClearBtnStates(0);
            }
        });
    }

    public boolean areCategoriesSelected(){
        // Builds the whole name array only to check that it holds at least one entry.
        return getSelectedCategories().length > 0;
    }

    public void setOnToggleClickListener(@NonNull View.OnClickListener listener){
        mBinding.categoryMenuCloseBtn.setOnClickListener(listener);
    }

    public void setOnApplyFilterClickListener(@NonNull View.OnClickListener listener){
        mBinding.applyFilterBtn.setOnClickListener(listener);
    }

    /**
     * A null or empty array leaves the current selection as it is. Otherwise it deselects all,
     * then selects every row whose name equals any entry, ignoring case, so ["news"] selects a row
     * named "News", and rows with the same name are all selected.
     */
    public void setCategories(String[] categories){
        if(categories != null && categories.length > 0){
            adapter.deselectAll();
            for(final String eachEntry: categories)
                for(int i=0; i<categoryList.size();i++){
                    if(categoryList.get(i).getCategoryName().equalsIgnoreCase(eachEntry)){
                        adapter.selectInitialCategories(i);
                    }
                }
        }
    }

    public void updateDataToMenu(List<CategoryResponse.EachCategory> categoryList){
        // Does nothing while no adapter exists; otherwise replaces the adapter with one built from
        // the new list.
        if(adapter != null){
            setUpAdapter(categoryList);
        }
    }

    // Private Helper Function(s)
    private void setUpAdapter(List<CategoryResponse.EachCategory> categoryList){
        // Sets the Clear and Apply controls to the zero-selection state before the new adapter
        // goes in.
        toggleApplyClearBtnStates(0);
        adapter = new CategoryAdapter(categoryList, context);
        adapter.setSingleClickMode(true);
        mBinding.categoryPrefsRecyclerView.setEmptyView(mBinding.categoryEmptyView);
        mBinding.categoryPrefsRecyclerView.setAdapter(adapter);
        // A new adapter needs its own listener, or selection changes would stop updating the
        // buttons.
        initialiseListener();
    }

    private void initialiseListener() {
        // Select, deselect and deselect-all pass the new count on to the buttons; select-all
        // leaves them as they are.
        adapter.setMultiChoiceSelectionListener(new MultiChoiceAdapter.Listener() {
            @Override
            public void OnItemSelected(int position, int selectionsCount, int allItemsCount) {
                toggleApplyClearBtnStates(selectionsCount);
            }

            @Override
            public void OnItemDeselected(int position, int selectionsCount, int allItemsCount) {
                toggleApplyClearBtnStates(selectionsCount);
            }

            @Override
            public void OnSelectAll(int selectionsCount, int allItemsCount) {
                // No Implementation Available
            }

            @Override
            public void OnDeselectAll(int selectionsCount, int allItemsCount) {
                toggleApplyClearBtnStates(selectionsCount);
            }
        });
    }

    /**
     * Clear is enabled only with at least one selection; with three selected the label reads
     * "Apply(3)".
     */
    private void toggleApplyClearBtnStates(int selectionsCount){
        mBinding.clearFilterBtn.setEnabled(selectionsCount != 0);
        mBinding.applyFilterBtn.setText("Apply(" + selectionsCount + ")");
    }

}
