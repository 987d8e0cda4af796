/*
 * Shows a carousel of images given as strings. When the adapter is built for creation, each string
 * is treated as a local file path and wrapped in a File. Otherwise, the string is passed straight
 * to Picasso, which accepts a path or a URI. A null list is replaced with an empty one, so the
 * carousel then shows no items.
 */
package com.elvobex.showandtell.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.databinding.EachCarouselItemBinding;
import com.squareup.picasso.Picasso;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CarouselAdapter2Sample extends RecyclerView.Adapter<CarouselAdapter2Sample.CarouselViewHolder> {

    private Context context;
    private List<String> imagesList;
    /**
     * Set only by the constructor; it selects how each string is loaded in onBindViewHolder.
     */
    private boolean isSTFromCreate = false;

    public CarouselAdapter2Sample(Context context, boolean isCreate, List<String> imagesList) {
        this.context = context;
        // A null argument becomes an empty list, so getItemCount returns 0 instead of failing.
        this.imagesList = imagesList == null ? new ArrayList<>() : imagesList;
        this.isSTFromCreate = isCreate;
    }

    @Override
    public int getItemCount() {
        return imagesList != null ? imagesList.size() : 0;
    }

    @Override
    public CarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarouselViewHolder(LayoutInflater.from(context).inflate(R.layout.each_carousel_item, null));
    }

    @Override
    public void onBindViewHolder(CarouselAdapter2Sample.CarouselViewHolder holder, int position) {
        // Entries are local file paths when coming from creation, otherwise loadable paths or URLs
        if (isSTFromCreate) {
            // Wrapping the string in File makes Picasso read it as a local file.
            Picasso.get().load(new File(imagesList.get(position))).placeholder(R.drawable.st_default_image)
                    .into(holder.mBinding.eachCarouselImageView);
        } else {
            // Picasso's load(String) takes the string as a path or URI.
            Picasso.get().load(imagesList.get(position)).placeholder(R.drawable.st_default_image)
                    .into(holder.mBinding.eachCarouselImageView);
        }
    }

    /**
     * Holds the data binding so onBindViewHolder can reach the image view.
     */
    public class CarouselViewHolder extends RecyclerView.ViewHolder {

        EachCarouselItemBinding mBinding;

        public CarouselViewHolder(@NotNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
