/*
 * Lists the slides of a show and tell for recording media onto them. Each row shows a thumbnail
 * and a slide label. When media is attached, the row also shows a video icon, the duration and,
 * when allowed, a delete button. One selected position gets the selected state, and addMedia
 * attaches media to that slide. Row and delete clicks are only forwarded to the
 * OnItemClickListener, so the caller decides what happens next. The list starts as the show and
 * tell's ordered photos and can be replaced with setPhotosList.
 */
package com.elvobex.showandtell.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.databinding.EachPhotoItemBinding;
import com.elvobex.showandtell.models.EachShowAndTell;
import com.elvobex.showandtell.models.EachShowAndTell.EachPhoto;
import com.elvobex.showandtell.utilities.Utility;
import com.squareup.picasso.Picasso;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CapturedVideosRecyclerAdapter extends RecyclerView.Adapter<CapturedVideosRecyclerAdapter.ViewHolder> {

    private Context context;
    private List<EachPhoto> photosList;

    private OnItemClickListener onItemClickListener;

    /**
     * Starts at 0, so the first slide is selected until makeViewAsSelected changes it.
     */
    private int selectedPosition = 0;
    private EachShowAndTell eachShowAndTell;

    public CapturedVideosRecyclerAdapter(Context context, EachShowAndTell eachShowAndTell) {
        this.context = context;
        this.eachShowAndTell = eachShowAndTell;
        this.photosList = eachShowAndTell.getOrderPhotosList();
    }

    public List<EachPhoto> getPhotosList() {
        return this.photosList;
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setPhotosList(List<EachPhoto> photosList) {
        this.photosList = photosList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return photosList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A full refresh is used because both the previously selected row and the new one need
     * rebinding.
     */
    public void makeViewAsSelected(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * Acts on the currently selected slide, so callers select a position first. Only that row is
     * rebound.
     */
    public void addMedia() {
        photosList.get(selectedPosition).addMedia(context);
        notifyItemChanged(selectedPosition);
    }

    /**
     * Clears the media and timing but keeps the slide in the list, so the row drops back to its
     * no-media state on rebind.
     */
    public void deleteMedia(int position) {
        photosList.get(position).removeMedia();
        photosList.get(position).clearTime();
        notifyItemChanged(position);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.each_photo_item, null));
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        final int pos = position;

        final EachPhoto eachPhoto = photosList.get(pos);

        // Rows without media hide the delete button, video icon and duration.
        if (eachPhoto.isMediaExists()) {
            // Recordings made for an empty-media show and tell cannot be deleted
            holder.mBinding.imageDelete.setVisibility(eachShowAndTell.isForEmptyMediaRecording() ? View.GONE : View.VISIBLE);
            holder.mBinding.videoIcon.setVisibility(View.VISIBLE);

            // The duration shown is the media end time, formatted by Utility.formatTime with false
            // passed as is.
            holder.mBinding.durationView.setText(Utility.formatTime(eachPhoto.getMediaEndTime(), false));
            holder.mBinding.durationView.setVisibility(View.VISIBLE);

        } else {
            holder.mBinding.imageDelete.setVisibility(View.GONE);
            holder.mBinding.videoIcon.setVisibility(View.GONE);
            holder.mBinding.durationView.setVisibility(View.GONE);
        }
        holder.mBinding.slideName.setText("Slide-" + (position + 1));
        // Thumbnails here load from the photo's URI, not its file.
        Picasso.get().load(eachPhoto.getPhotoURI())
                .placeholder(R.drawable.st_default_image)
                .into(holder.mBinding.eachCapturedImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no listener has been set, clicks do nothing.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(pos, eachPhoto);
            }
        });
        holder.mBinding.imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemDelete(pos, eachPhoto);
            }
        });
        // Only the row at selectedPosition is marked selected; every other bound row is cleared.
        holder.itemView.setSelected(selectedPosition == pos);

    }

    /**
     * The crop button is hidden for good, and the video icon stays hidden until a row with media
     * shows it. The delete button, video icon and duration are raised above the thumbnail.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private EachPhotoItemBinding mBinding;

        public ViewHolder(@NotNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);

            mBinding.imageCrop.setVisibility(View.GONE);
            mBinding.videoIcon.setVisibility(View.GONE);

            mBinding.slideName.setVisibility(View.VISIBLE);

            mBinding.imageDelete.bringToFront();
            mBinding.videoIcon.bringToFront();
            mBinding.durationView.bringToFront();
        }
    }

    /**
     * Receives the row position and photo for taps on a row and on its delete button.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, EachPhoto eachPhoto);

        void onItemDelete(int position, EachPhoto eachPhoto);
    }
}
