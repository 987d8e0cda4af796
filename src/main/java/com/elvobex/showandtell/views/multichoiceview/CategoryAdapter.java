/*
 * Shows a list of categories, each as a title and an image loaded by Picasso, on top of a
 * multi-choice adapter base. onCreateViewHolder inflates each_category_item and binds it.
 * onBindViewHolder runs the base binding and then fills the title and image from the category at
 * that position. The categories list drives the item count, binding and getCategoryAtPosition, and
 * updateDataToMenu replaces it with a copy. setActive marks a selected item by giving its image a
 * background drawable, and clears that background to transparent otherwise.
 */
package com.elvobex.showandtell.views.multichoiceview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.databinding.EachCategoryItemBinding;
import com.elvobex.showandtell.models.CategoryResponse.EachCategory;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter class made for showing category list.
 */
public class CategoryAdapter extends MultiChoiceAdapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * Backing list, indexed by adapter position in binding, item count and getCategoryAtPosition;
     * updateDataToMenu replaces it as a whole.
     */
    private List<EachCategory> categories;
    /**
     * Used to resolve the selection drawable and colour and to show toasts.
     */
    private Context mContext;

    public CategoryAdapter(List<EachCategory> categories, Context context) {
        this.categories = categories;
        mContext = context;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.each_category_item, parent, false);
        return new CategoryViewHolder(view);
    }

    /**
     * This method is used to update the data to the adapter.
     *
     * @param catList data to be updated.
     */
    public void updateDataToMenu(List<EachCategory> catList) {
        // A null or empty list is ignored and the current items stay shown, so this method can't
        // clear the list.
        if (catList == null || catList.isEmpty())
            return;

        // Copied so that later edits to the caller's list don't change the adapter's data without
        // a notify.
        this.categories = new ArrayList<>(catList);

        // Full refresh, because the whole list has been swapped.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        EachCategory category = categories.get(position);
        holder.mBinding.categoryTitle.setText(category.getCategoryName());
        // The placeholder drawable shows until the image from the category's URL has loaded.
        Picasso.get().load(category.getCategoryImageURL()).
                placeholder(R.drawable.st_default_image)
                .into(holder.mBinding.categoryImage);

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * This method returns the {@link EachCategory} at the specified position.
     *
     * @param position position of the required category.
     * @return the corresponding category object.
     */
    public EachCategory getCategoryAtPosition(int position) {
        return categories.get(position);
    }


    @Override
    public void setActive(View view, boolean state) {
        // Both branches set a background, so a recycled view never keeps a stale highlight from
        // another item.
        final AppCompatImageView imageCat = view.findViewById(R.id.categoryImage);
        if (state) {
            imageCat.setBackground(ContextCompat.getDrawable(mContext, R.drawable.category_item_bg));
        } else {
            imageCat.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        }
    }

    @Override
    protected View.OnClickListener defaultItemViewClickListener(CategoryViewHolder holder, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(mContext, "Click on item " + position, Toast.LENGTH_SHORT).show();
            }
        };
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        private EachCategoryItemBinding mBinding;

        CategoryViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
