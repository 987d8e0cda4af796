/*
 * Pages through the captured photos in a ViewPager, inflating one page view per position. Each
 * page's ViewHolder shows either the GIF view or the regular image view, depending on the file's
 * format. instantiateItem then loads the file into whichever view is visible. Each page's key
 * object is its own view, so isViewFromObject compares identity and destroyItem removes that same
 * view.
 */
package com.elvobex.showandtell.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.databinding.EachCapturedImageBinding;
import com.elvobex.showandtell.models.EachShowAndTell.EachPhoto;
import com.elvobex.showandtell.utilities.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CapturedPhotosViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<EachPhoto> photosList;

    private ViewPager viewPager;

    public CapturedPhotosViewPagerAdapter(Context context, ViewPager viewPager, List<EachPhoto> photosList) {
        this.context = context;
        this.photosList = photosList;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return photosList.size();
    }

    public EachPhoto getItemAtPosition(int position) {
        // Uses the list as shared with the caller; a position outside the list makes List.get
        // throw IndexOutOfBoundsException.
        return photosList.get(position);
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.each_preview_photo_item, null);
        // The holder sets up view visibility for this photo before any image is loaded.
        ViewHolder holder = new ViewHolder(view, photosList.get(position));
        // Dropping the cached copy first makes the page show the file's current contents, for
        // example after an edit overwrote the same file.
        Picasso.get().invalidate(photosList.get(position).getPhotoFile());

        // GIFs are shown in a separate view by URI instead of through Picasso
        boolean isGifFormat = Utility.isGifFormat(photosList.get(position).getPhotoFile());
        if (isGifFormat) {
            holder.eachCapturedImageBinding.eachCapturedGifImage.setImageURI(
                    Uri.fromFile(photosList.get(position).getPhotoFile())
            );
        } else {
            // Non-GIF files are loaded through Picasso into the regular image view.
            Picasso.get().load(photosList.get(position).getPhotoFile()).into(holder.eachCapturedImageBinding.eachCapturedImage);
        }
        container.addView(view);
        // The returned view is the object the pager later passes to isViewFromObject and
        // destroyItem.
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    /**
     * Exactly one of the two image views is visible, chosen by Utility.isGifFormat on the photo's
     * file.
     */
    class ViewHolder {
        EachCapturedImageBinding eachCapturedImageBinding;

        public ViewHolder(View view, EachPhoto eachPhoto) {
            eachCapturedImageBinding = DataBindingUtil.bind(view);

            boolean isGifFormat = Utility.isGifFormat(eachPhoto.getPhotoFile());
            if (isGifFormat) {
                eachCapturedImageBinding.eachCapturedImage.setVisibility(View.GONE);
                eachCapturedImageBinding.eachCapturedGifImage.setVisibility(View.VISIBLE);
            } else {
                eachCapturedImageBinding.eachCapturedGifImage.setVisibility(View.GONE);
                eachCapturedImageBinding.eachCapturedImage.setVisibility(View.VISIBLE);
            }
        }
    }

}
