/*
 * Shows document page images from files, with a page label and a tick on selected pages, on top of
 * a multi-choice adapter base. Each bound item loads its File through Picasso, resized to the
 * preview dimensions, and is labelled with its one-based page number. setActive shrinks the image
 * and shows the tick when an item is selected, and reverses both when it is not. A long click runs
 * the base handling first and then hands the file and its position to the listener registered
 * through setOnLongClickSelectListener.
 */
package com.elvobex.showandtell.views.multichoiceview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.databinding.ItemSampleGalleryBinding;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * An adapter class for showing the documents gallery.
 */
public class DocsGalleryAdapter extends MultiChoiceAdapter<DocsGalleryAdapter.DocsGalleryViewHolder> {

    private final Activity mContext;
    private onLongClickSelectListener longClickSelectListener;
    /**
     * Page files in order: a file's index is its adapter position, which is its page number minus
     * one.
     */
    private ArrayList<File> imageList;

    public DocsGalleryAdapter(Activity context, ArrayList<File> list) {
        mContext = context;
        this.imageList = list;
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    @NonNull
    @Override
    public DocsGalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sample_gallery, parent, false);

        return new DocsGalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DocsGalleryViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // resize with centerInside fits the whole image within the preview width and height
        // without cropping. The same drawable serves as both the loading placeholder and the error
        // image.
        Picasso.get().load(imageList.get(position))
                .placeholder(R.drawable.imagepicker_ic_image)
                .error(R.drawable.imagepicker_ic_image)
                .resize(mContext.getResources().getDimensionPixelSize(R.dimen.docs_preview_img_width),
                        mContext.getResources().getDimensionPixelSize(R.dimen.docs_preview_img_height))
                .centerInside()
                .into(holder.itemSampleGalleryBinding.imageView);

        // One-based label, so position 0 shows "Page - 1".
        holder.itemSampleGalleryBinding.pageNo.setText("Page - " + (position + 1));
    }

    @Override
    public void setActive(View view, boolean state) {
        final ImageView imageView = view.findViewById(R.id.image_view);
        final ImageView tickImage = view.findViewById(R.id.tick_image);

        // Both states set the scale and the tick visibility, so a recycled view never keeps the
        // other state. INVISIBLE keeps the tick's space in the layout.
        if (state) {
            imageView.setScaleX(0.7f);
            imageView.setScaleY(0.7f);
            tickImage.setVisibility(View.VISIBLE);
        } else {
            imageView.setScaleX(1.0f);
            imageView.setScaleY(1.0f);
            tickImage.setVisibility(View.INVISIBLE);
        }
    }

    public void setOnLongClickSelectListener(onLongClickSelectListener longClickSelectListener) {
        this.longClickSelectListener = longClickSelectListener;
    }

    @Override
    protected View.OnClickListener defaultItemViewClickListener(DocsGalleryViewHolder holder, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(mContext, "Click on item " + position, Toast.LENGTH_SHORT).show();
            }
        };
    }

    @Override
    protected void onLongClickOfItem(DocsGalleryViewHolder holder, int position) {
        super.onLongClickOfItem(holder, position);
        // Needs setOnLongClickSelectListener to have been called before any long click reaches
        // here.
        longClickSelectListener.onLongClick(imageList.get(position), position);
    }

    class DocsGalleryViewHolder extends RecyclerView.ViewHolder {
        public ItemSampleGalleryBinding itemSampleGalleryBinding;

        DocsGalleryViewHolder(final View itemView) {
            super(itemView);

            // Binds the already inflated item view to its generated binding class, passing no
            // binding component.
            itemSampleGalleryBinding = DataBindingUtil.bind(itemView, null);
        }
    }

    /**
     * An interface for listening long click on item.
     */
    public interface onLongClickSelectListener {
        void onLongClick(File file, int pos);
    }

}
