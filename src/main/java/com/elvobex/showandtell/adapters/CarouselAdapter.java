/*
 * Shows each photo's file as a carousel item through Picasso, with the default image as
 * placeholder. The list is used as passed in, so its size is the item count.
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
import com.elvobex.showandtell.models.EachShowAndTell.EachPhoto;
import com.squareup.picasso.Picasso;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder> {

    private Context context;
    private List<EachPhoto> imagesList;

    public CarouselAdapter(Context context, List<EachPhoto> imagesList) {
        this.context = context;
        this.imagesList = imagesList;
    }

    @Override
    public int getItemCount() {
        return imagesList.size();
    }

    @Override
    public CarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each item is inflated from each_carousel_item without a parent.
        return new CarouselViewHolder(LayoutInflater.from(context).inflate(R.layout.each_carousel_item, null));
    }

    @Override
    public void onBindViewHolder(CarouselAdapter.CarouselViewHolder holder, int position) {
        // The placeholder is shown while Picasso loads the file.
        Picasso.get().load(imagesList.get(position).getPhotoFile()).placeholder(R.drawable.st_default_image)
                .into(holder.mBinding.eachCarouselImageView);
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
