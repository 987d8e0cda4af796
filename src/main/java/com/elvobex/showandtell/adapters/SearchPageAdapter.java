/*
 * Feeds show-and-tell search results into a RecyclerView hosted by the search activity. It holds
 * one list, the object the caller passed in, and changes it in place when items are replaced,
 * appended or cleared, with a full rebind each time. Rows use the same layout as the home feed and
 * load images with Picasso. The small avatar is the signed-in user's picture, cached by
 * updateProfilePic. Detail and preview taps go to a HomePageListingListener set by the owner,
 * while sharing taps call Utility directly.
 */
package com.elvobex.showandtell.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.SNTSearchActivity;
import com.elvobex.showandtell.databinding.HomePageShowtellLayoutBinding;
import com.elvobex.showandtell.models.EachST;
import com.elvobex.showandtell.utilities.NumberUtilities;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.utilities.Utility;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class SearchPageAdapter extends RecyclerView.Adapter<SearchPageAdapter.HomePageShowTellViewHolder> {

    private SNTSearchActivity context;
    /**
     * The caller's list by reference, so clear and addAll here also change the list the caller
     * holds.
     */
    private List<EachST> filteredList;
    /**
     * At most one of these is non-null: a network URL or a local file for the user's picture.
     */
    private String userProfileLink = null;
    private File userProfilePic = null;
    /**
     * Must be set before a detail or preview tap, because onBindViewHolder's listeners call it
     * without a null check.
     */
    private HomePageListingListener homePageListingListener;

    public interface HomePageListingListener{
        void onClickOfDetail(EachST eachST);
        void onClickOfPreview(EachST eachST);
    }
    public SearchPageAdapter(SNTSearchActivity context, List<EachST> showTellResponseList){
        this.context = context;
        filteredList = showTellResponseList;
        // Filled without notifying, since nothing is bound yet.
        updateProfilePic(false);
    }

    public void setHomePageListingListener(HomePageListingListener homePageListingListener) {
        this.homePageListingListener = homePageListingListener;
    }

    /**
     * Runs for every caller, with no host check: an http or https value becomes the link, any
     * other string accepted by isValidString becomes a local file, and anything else clears both.
     */
    public void updateProfilePic(boolean shouldUpdate){
            String profileUrl = ShowAndTell.getInstance().getUserProfilePicUrl();
            if(Utility.isValidString(profileUrl)){
                if(URLUtil.isNetworkUrl(profileUrl)) {
                    userProfileLink = profileUrl;
                    userProfilePic = null;
                }
                else {
                    userProfilePic = new File(profileUrl);
                    userProfileLink = null;
                }
            }else{
                userProfileLink = null;
                userProfilePic = null;
            }
            if(shouldUpdate)
                notifyDataSetChanged();
    }

   @Override
    public int getItemCount() {
        return filteredList.size();
    }

    /**
     * Replaces the contents with a single rebind, since updateShowTellItems notifies after adding.
     */
    public void addShowTellItems(List<EachST> showTellItem){
        filteredList.clear();
        updateShowTellItems(showTellItem);
    }

    public void clearList(){
        filteredList.clear();
        notifyDataSetChanged();
    }

    public void updateShowTellItems(List<EachST> showTellItem){
        filteredList.addAll(showTellItem);
        notifyDataSetChanged();
    }

    @Override
    public HomePageShowTellViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomePageShowTellViewHolder(LayoutInflater.from(context).inflate(R.layout.home_page_showtell_layout, parent, false));
    }

    public EachST getItemAtPosition(int position){
        return filteredList.get(position);
    }

    @Override
    public void onBindViewHolder(HomePageShowTellViewHolder holder, final int position) {
        final EachST eachST = getItemAtPosition(position);

        eachST.setPayload(eachST.getPayload());
        eachST.setSntMimeType(eachST.getSntMimeType());

        // Set on every bind because holders are recycled across results.
        updateCenterView(holder,eachST.getSlidePath());

        Picasso.get().load(eachST.getProfilePic()).placeholder(R.drawable.user_image).into(holder.mBinding.eachShowTellBigProfilePic);
        // The small avatar prefers the local file over the URL; when neither is set it is not
        // reloaded.
        if(userProfilePic!=null)
            Picasso.get().load(userProfilePic).placeholder(R.drawable.user_image).into(holder.mBinding.eachShowTellSmallProfilePic);
        else if(userProfileLink!=null)
            Picasso.get().load(userProfileLink).placeholder(R.drawable.user_image).into(holder.mBinding.eachShowTellSmallProfilePic);

        holder.mBinding.publishedTime.setReferenceTime(eachST.getCreatedTxTimestamp());
        holder.mBinding.templateView.setVisibility( eachST.isMediaTemplate() ? View.VISIBLE : View.GONE );
        holder.mBinding.sntTypeBtn.setSelected(eachST.isAudio());
        holder.mBinding.noOfViews.setText(NumberUtilities.formatNumbers(eachST.getViewCount())+context.getString(R.string.views));
        holder.mBinding.eachShowtellDesc.setText(eachST.getTitle());

        // Listeners are set per bind so they capture the item at this position.
        holder.mBinding.moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homePageListingListener.onClickOfDetail(eachST);
            }
        });

        holder.mBinding.smsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.openSMS(context, eachST);
            }
        });

        holder.mBinding.whatsAppIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.openWhatsApp(context, eachST);
            }
        });

        holder.mBinding.copyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.copyToClipBoard(context, eachST.getShortenUrl(), true);
            }
        });

        holder.mBinding.eachShowTellPlayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homePageListingListener.onClickOfPreview(eachST);
            }
        });

    }

    /**
     * Fills center, left and right from the first three slide paths; each step resets the later
     * slots to the default image so a recycled holder keeps nothing from its previous item. For
     * example, two paths fill center and left and leave right on the default; a null or empty list
     * shows the default in all three, and paths past the third are ignored.
     */
    private void updateCenterView(HomePageShowTellViewHolder holder, List<String> slidePathList){
        if(slidePathList == null || slidePathList.isEmpty()) {
            Picasso.get().load(R.drawable.st_default_image).placeholder(R.drawable.st_default_image).into(holder.mBinding.eachShowTellCarousel.eachCarouselCenterImage);
            Picasso.get().load(R.drawable.st_default_image).placeholder(R.drawable.st_default_image).into(holder.mBinding.eachShowTellCarousel.eachCarouselLeftImage);
            Picasso.get().load(R.drawable.st_default_image).placeholder(R.drawable.st_default_image).into(holder.mBinding.eachShowTellCarousel.eachCarouselRightImage);
        }
        if(slidePathList != null) {
            for (int i = 0; i < slidePathList.size(); i++) {
                if (i == 0) {
                    Picasso.get().load(slidePathList.get(i)).placeholder(R.drawable.st_default_image).into(holder.mBinding.eachShowTellCarousel.eachCarouselCenterImage);
                    Picasso.get().load(R.drawable.st_default_image).placeholder(R.drawable.st_default_image).into(holder.mBinding.eachShowTellCarousel.eachCarouselLeftImage);
                    Picasso.get().load(R.drawable.st_default_image).placeholder(R.drawable.st_default_image).into(holder.mBinding.eachShowTellCarousel.eachCarouselRightImage);
                } else if (i == 1) {
                    Picasso.get().load(slidePathList.get(i)).placeholder(R.drawable.st_default_image).into(holder.mBinding.eachShowTellCarousel.eachCarouselLeftImage);
                    Picasso.get().load(R.drawable.st_default_image).placeholder(R.drawable.st_default_image).into(holder.mBinding.eachShowTellCarousel.eachCarouselRightImage);
                } else if (i == 2)
                    Picasso.get().load(slidePathList.get(i)).placeholder(R.drawable.st_default_image).into(holder.mBinding.eachShowTellCarousel.eachCarouselRightImage);
            }
        }
    }

    public class HomePageShowTellViewHolder extends RecyclerView.ViewHolder {

        private HomePageShowtellLayoutBinding mBinding;

        public HomePageShowTellViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
            // Draws the big profile picture above overlapping siblings.
            mBinding.eachShowTellBigProfilePic.bringToFront();
        }
    }


}
