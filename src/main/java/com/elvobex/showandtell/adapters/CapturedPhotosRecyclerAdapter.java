/*
 * Shows the photos captured in CapturePhotoActivity as a grid of thumbnails, each with a delete
 * button and a crop button. Every add or remove goes through updateCapturedView. It scrolls to the
 * affected item, updates the "count/limit" badge, swaps between the grid and the empty view, and
 * enables or disables the capture and gallery icons against the activity's photosLimit. It then
 * rebinds the whole grid. Cropping opens the activity's photo editor on the photo's file, and a
 * successful edit clears Picasso's cached copy so the thumbnail reloads.
 */
package com.elvobex.showandtell.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elvobex.showandtell.CapturePhotoActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.databinding.CapturePhotoActivityBinding;
import com.elvobex.showandtell.databinding.EachPhotoItemBinding;
import com.elvobex.showandtell.listeners.CropListener;
import com.elvobex.showandtell.models.EachShowAndTell.EachPhoto;
import com.elvobex.showandtell.utilities.Utility;
import com.squareup.picasso.Picasso;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CapturedPhotosRecyclerAdapter extends RecyclerView.Adapter<CapturedPhotosRecyclerAdapter.ViewHolder> {

    private CapturePhotoActivity context;
    private CapturePhotoActivityBinding mBinding;
    /**
     * The caller's list is kept by reference and changed in place, so the caller sees every add
     * and remove.
     */
    private List<EachPhoto> photosList;

    public CapturedPhotosRecyclerAdapter(CapturePhotoActivity context, CapturePhotoActivityBinding mBinding, List<EachPhoto> photosList) {
        this.context = context;
        this.mBinding = mBinding;
        this.photosList = photosList;
    }

    public List<EachPhoto> getPhotosList() {
        return this.photosList;
    }

    /**
     * The new photo is appended, so the last index is the one to scroll to; with two photos
     * already present, the size becomes 3 and index 2 is used.
     */
    public void addPhoto(EachPhoto eachPhoto) {
        this.photosList.add(eachPhoto);
        int index = getItemCount() - 1;
        updateCapturedView(index);
    }

    /**
     * The bounds check skips scrolling when the index is past the end. For example, removing
     * position 2 from three photos leaves a size of 2, so index 2 fails the check. The full notify
     * comes last so every row rebinds and the slide labels renumber.
     */
    private void updateCapturedView(int index) {
        if (index >= 0 && index < getItemCount()) {
            mBinding.addPhotoGridview.smoothScrollToPosition(index);
        }

        updateUI();

        checkForEmptyList();

        togglePhotoSelectionControls(isLimitReached());

        notifyDataSetChanged();
    }

    /**
     * The controls are re-enabled as soon as a refresh finds the list below the limit. The toast
     * appears on each refresh that finds the limit reached, not only on the add that reached it.
     */
    private void togglePhotoSelectionControls(boolean maxLimitReached) {
        mBinding.capturePhotoIcon.setEnabled(!maxLimitReached);
        mBinding.galleryIcon.setEnabled(!maxLimitReached);

        if (maxLimitReached) {
            context.displayShortToast(context.getString(R.string.photo_limit_reached));
        }
    }

    private void updateUI() {
        // With 3 photos and a photosLimit of 5, the badge reads "3/5".
        mBinding.badgeNumberTextView.setText(getItemCount() + "/" + context.photosLimit);
    }

    /**
     * The number of photos that can still be added, for example 5 - 3 = 2.
     */
    public int getAvailableLimit() {
        return context.photosLimit - getItemCount();
    }

    public void removePhoto(int position) {
        // The photo is only dropped from the list if its file could be deleted
        if (photosList.get(position).deleteThisPhoto()) {
            deleteMedia(position);
            photosList.remove(position);
        }
        // The view refresh runs whether or not the file deletion succeeded.
        updateCapturedView(position);

    }

    /**
     * This must run before the entry is removed, because it looks the photo up by position. It
     * clears the attached media and timing on the photo.
     */
    private void deleteMedia(int position) {
        photosList.get(position).removeMedia();
        photosList.get(position).clearTime();
        notifyItemChanged(position);

    }

    private void checkForEmptyList() {
        boolean isEmptyList = getItemCount() == 0;
        mBinding.addPhotoGridview.setVisibility(isEmptyList ? View.GONE : View.VISIBLE);
        mBinding.noPhotosEmptyView.setVisibility(isEmptyList ? View.VISIBLE : View.GONE);
    }

    private boolean isLimitReached() {
        // Exact equality: this is true only when the size equals photosLimit.
        return photosList.size() == context.photosLimit;
    }

    private void cropThisImage(EachPhoto eachPhoto) {
        // The editor is opened on the file's absolute path; the result arrives through one of the
        // three callbacks.
        context.openPhotoEditor(false, eachPhoto.getPhotoFile().getAbsolutePath(), new CropListener() {
            @Override
            public void onCropSuccess(Object objDetails) {
                // The edited image overwrites the same file, so drop Picasso's cached copy
                Picasso.get().invalidate(eachPhoto.getPhotoFile());
                // A full rebind reloads the edited file into its thumbnail.
                notifyDataSetChanged();
            }

            @Override
            public void onCropFailure(Object objDetails) {
                context.displayShortToast(context.getString(R.string.image_edit_failed));
            }

            @Override
            public void onCropCancel() {
                context.displayShortToast(context.getString(R.string.image_edit_canceled));
            }
        });
    }

    @Override
    public int getItemCount() {
        return photosList.size();
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.each_photo_item, null));
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        // pos is captured by the delete click listener and passed to removePhoto.
        final int pos = position;

        EachPhoto eachPhoto = photosList.get(pos);

        Picasso.get().load(eachPhoto.getPhotoFile())
                .placeholder(R.drawable.st_default_image)
                .into(holder.mBinding.eachCapturedImage);

        holder.mBinding.imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removePhoto(pos);
            }
        });

        // Cropping is offered only for files that Utility.isGifFormat does not report as GIFs.
        holder.mBinding.imageCrop.setVisibility(Utility.isGifFormat(eachPhoto.getPhotoFile()) ?
                View.GONE : View.VISIBLE);
        holder.mBinding.imageCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropThisImage(eachPhoto);
            }
        });
        // Labels are 1-based, so position 0 shows "Slide-1".
        holder.mBinding.slideName.setText("Slide-" + (position + 1));

    }

    public boolean isLastItem(int position) {
        // On an empty list this compares against -1, so it returns false for any position that is
        // not negative.
        return getItemCount() - 1 == position;
    }

    /**
     * Brings the delete and crop buttons above the image, shows the slide name, and hides the
     * video icon for every row of this adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private EachPhotoItemBinding mBinding;

        public ViewHolder(@NotNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);

            mBinding.imageDelete.bringToFront();
            mBinding.imageCrop.bringToFront();
            mBinding.slideName.setVisibility(View.VISIBLE);
            mBinding.videoIcon.setVisibility(View.GONE);
        }
    }
}
