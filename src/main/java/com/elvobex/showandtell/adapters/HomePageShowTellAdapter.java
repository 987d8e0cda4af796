/*
 * Feeds show-and-tell items into a RecyclerView for either a stage or a profile fragment, and the
 * host type decides which small picture each row shows and how some taps are handled. The two list
 * fields start out as the same list object. A search Filter copies the full list on a worker
 * thread, keeps items whose title or description contains the query, and points filteredList at
 * the result. An empty query or resetFilter makes both fields the same object again.
 * addShowTellItems and updateShowTellItems change the lists under listLock and write to both only
 * when they differ. Each bound row loads images with Picasso and sends its taps to sharing
 * utilities, the preview screen, or a detail fetch through the hosting ProfileFragment.
 */
package com.elvobex.showandtell.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ShowTellDetailsActivity;
import com.elvobex.showandtell.ShowTellPreviewActivity;
import com.elvobex.showandtell.databinding.HomePageShowtellLayoutBinding;
import com.elvobex.showandtell.fragments.ProfileFragment;
import com.elvobex.showandtell.fragments.StageFragment;
import com.elvobex.showandtell.models.EachST;
import com.elvobex.showandtell.models.EachSTDetailResponse;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.NumberUtilities;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.utilities.Utility;
import com.elvobex.showandtell.views.HomeSearchView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomePageShowTellAdapter extends RecyclerView.Adapter<HomePageShowTellAdapter.HomePageShowTellViewHolder> implements Filterable {

    private Context context;
    /**
     * The list rows are drawn from; it is the same object as showTellList until a non-empty search
     * publishes a separate result list.
     */
    private List<EachST> filteredList;
    /**
     * Full, unfiltered items and the source every search copies from; it is the list object the
     * constructor received, so adds and clears here also change the caller's list.
     */
    private List<EachST> showTellList;
    private ShowTellSearchFilter showTellSearchFilter;
    private HomeSearchView homeSearchView;
    /**
     * Guards the contents of both lists while the mutators change them on the calling thread and
     * the filter copies them on its worker thread.
     */
    private final Object listLock = new Object();
    /**
     * Host fragment; the code casts it to StageFragment or ProfileFragment, so it is expected to
     * be one of those two, and it also decides the small profile image and whether share options
     * show.
     */
    private Fragment fromWhichFragment;
    /**
     * Cached picture of the signed-in user, as either a network URL or a local file;
     * updateProfilePic keeps at most one of the two non-null.
     */
    private String userProfileLink = null;
    private File userProfilePic = null;
    public HomePageShowTellAdapter(Context context, List<EachST> showTellResponseList, Fragment fromWhichFragment){
        this.context = context;
        filteredList = showTellResponseList;
        this.showTellList = showTellResponseList;
        this.fromWhichFragment = fromWhichFragment;
        showTellSearchFilter = new ShowTellSearchFilter();
        // Filled without notifying, since no rows are bound yet.
        updateProfilePic(false);
    }

    /**
     * Re-reads the user's picture from the ShowAndTell singleton, but only for a ProfileFragment
     * host; a stage host leaves both fields null because its rows show each item's own user
     * picture.
     */
    public void updateProfilePic(boolean shouldUpdate){
        if(fromWhichFragment instanceof ProfileFragment){
            String profileUrl = ShowAndTell.getInstance().getUserProfilePicUrl();
            if(Utility.isValidString(profileUrl)){
                // An http or https address is kept for Picasso to load as a URL; any other string
                // accepted by isValidString is treated as a local file path.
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
            // Pass true after the picture changes so bound rows reload their small image; the
            // constructor passes false.
            if(shouldUpdate)
                notifyDataSetChanged();
        }
    }

    public void setHomeSearchView(HomeSearchView homeSearchView) {
        this.homeSearchView = homeSearchView;
        this.homeSearchView.startSearching(new HomeSearchView.SearchListener() {
            @Override
            public void onSearchComplete(String searchQuery) {
            }

            @Override
            public void onSearchFailure() {
            }

            @Override
            public void onRefreshList() {
            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    @Override
    public Filter getFilter() {
        return showTellSearchFilter;
    }

    /**
     * Replaces all items: both lists are emptied, then refilled through updateShowTellItems, which
     * also notifies. When the two fields are the same object, the single clear of filteredList
     * empties both.
     */
    public void addShowTellItems(List<EachST> showTellItem){
        synchronized (listLock) {
            if (filteredList != showTellList)
                showTellList.clear();
            filteredList.clear();
        }
        updateShowTellItems(showTellItem);
    }

    public void updateShowTellItems(List<EachST> showTellItem){
        synchronized (listLock) {
            // When both fields hold the same list, one addAll is enough; adding to each would
            // insert every item twice, so 3 new items would grow the list by 6.
            if (filteredList != showTellList)
                showTellList.addAll(showTellItem);
            filteredList.addAll(showTellItem);
        }
        notifyDataSetChanged();
    }

    @Override
    public HomePageShowTellViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomePageShowTellViewHolder(LayoutInflater.from(context).inflate(R.layout.home_page_showtell_layout, parent, false),fromWhichFragment);
    }

    /**
     * Indexes the filtered list, so positions match what is on screen and not the full list.
     */
    public EachST getItemAtPosition(int position){
        return filteredList.get(position);
    }

    @Override
    public void onBindViewHolder(HomePageShowTellViewHolder holder, final int position) {
        final EachST eachST = getItemAtPosition(position);

        eachST.setPayload(eachST.getPayload());
        eachST.setSntMimeType(eachST.getSntMimeType());

        // Carousel slots are set again on every bind because holders are recycled between items.
        updateCenterView(holder,eachST.getSlidePath());

        Picasso.get().load(eachST.getProfilePic()).placeholder(R.drawable.user_image).into(holder.mBinding.eachShowTellBigProfilePic);

        // Stage rows show each item's own user picture. Profile rows show the cached user picture,
        // preferring the local file over the URL, and leave the image as it is when neither is
        // set.
        if(fromWhichFragment instanceof StageFragment){
            Picasso.get().load(eachST.getUserProfilePic()).placeholder(R.drawable.user_image).into(holder.mBinding.eachShowTellSmallProfilePic);
        }else {
            if(userProfilePic!=null)
                Picasso.get().load(userProfilePic).placeholder(R.drawable.user_image).into(holder.mBinding.eachShowTellSmallProfilePic);
            else if(userProfileLink!=null)
                Picasso.get().load(userProfileLink).placeholder(R.drawable.user_image).into(holder.mBinding.eachShowTellSmallProfilePic);
        }

        holder.mBinding.publishedTime.setReferenceTime(eachST.getCreatedTxTimestamp());
        holder.mBinding.templateView.setVisibility( eachST.isMediaTemplate() ? View.VISIBLE : View.GONE );
        holder.mBinding.sntTypeBtn.setSelected(eachST.isAudio());
        holder.mBinding.noOfViews.setText(NumberUtilities.formatNumbers(eachST.getViewCount())+ context.getString(R.string.views));
        holder.mBinding.eachShowtellDesc.setText(eachST.getTitle());

        // Listeners are set again on every bind so each one captures the item at this position,
        // not the item a recycled holder showed before.
        holder.mBinding.moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadSTDetailsView(eachST);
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
            public void onClick(View view) {
                // Online taps open the preview screen with the whole item and its liked state as
                // extras; SINGLE_TOP reuses the preview activity if it is already on top.
                if(Utility.isConnectedToInternet(context)){
                    context.startActivity(new Intent(context, ShowTellPreviewActivity.class)
                            .putExtra("isFromStage", false)
                            .putExtra("shortURL", eachST.getCpURL())
                            .putExtra("isLiked", eachST.isLiked())
                            .putExtra("eachSNT", eachST)
                            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

                }else{
                    // Offline taps ask the host to show its no-internet state; any host that is
                    // not a StageFragment is cast to ProfileFragment.
                    if(fromWhichFragment instanceof StageFragment)
                        ((StageFragment)fromWhichFragment).displayAsNoInternet();
                    else
                        ((ProfileFragment)fromWhichFragment).displayAsNoInternet();
                }

            }
        });

    }

    /**
     * Fills the three carousel slots from the first three slide paths, in the order center, left,
     * right; extra paths are ignored. Each step first resets the later slots to the default image.
     * With one path, left and right show the default. With two, only right shows the default. A
     * null or empty list shows the default in all three slots.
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
                    // Resetting the later slots clears pictures left from the item a recycled
                    // holder showed before, so a shorter slide list does not keep old images.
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

    /**
     * Details are fetched only from a profile host that is online; otherwise the host shows its
     * no-internet state.
     */
    private void loadSTDetailsView(final EachST eachST){
        if(Utility.isConnectedToInternet(context) && fromWhichFragment instanceof ProfileFragment){
            startLoadingDetailsView(eachST);
        }else if(fromWhichFragment instanceof StageFragment){
            ((StageFragment)fromWhichFragment).displayAsNoInternet();
        }else{
            ((ProfileFragment)fromWhichFragment).displayAsNoInternet();
        }
    }

    /**
     * Reached only with a ProfileFragment host, which loadSTDetailsView checks first; the fragment
     * fetches details by sntId and answers through the callback.
     */
    private void startLoadingDetailsView(final EachST eachST){
        ((ProfileFragment)fromWhichFragment).getShowTellDetails(eachST.getSntId(), new Callback() {
            @Override
            public void onSuccess(Object data) {
                EachSTDetailResponse eachSTDetailResponse = (EachSTDetailResponse) data;
                // A response with data copies options, payload and MIME type into the existing
                // item before it goes to the details screen, so that screen receives the full
                // record in one extra.
                if(eachSTDetailResponse != null && eachSTDetailResponse.hasData()){
                    eachST.setOptions(eachSTDetailResponse.getData().getOptions());
                    eachST.setPayload(eachSTDetailResponse.getData().getPayload());
                    eachST.setSntMimeType(eachSTDetailResponse.getData().getSntMimeType());
                    fromWhichFragment.startActivity(new Intent(fromWhichFragment.getActivity(), ShowTellDetailsActivity.class).setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT).putExtra("eachShowTell", eachST));
                }else{
                    // Missing or empty data is handled like a failed request: the host shows the
                    // loading_error text as a toast.
                    onFailure(context.getString(R.string.loading_error));
                }
            }

            @Override
            public void onFailure(String msg) {
                ((ProfileFragment)fromWhichFragment).displayToast(msg);
            }
        });

    }

    private void likeUnlikeShowTell(final EachST eachST, final boolean isLiked, final int position){
        updateLikedInfoToUI(eachST, isLiked, position);
        ((HomeActivity)fromWhichFragment.getActivity()).likeUnlikeShowTell(eachST.getSntId(), isLiked, new Callback() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFailure(String msg) {
                if(fromWhichFragment instanceof ProfileFragment)
                    ((ProfileFragment)fromWhichFragment).displayToast(msg);
                else
                    ((StageFragment)fromWhichFragment).displayToast(msg);
            }
        });
    }

    private void updateLikedInfoToUI(final EachST eachST, final boolean isLiked, final int position){
        eachST.setLiked(isLiked);
        long noOfCount = eachST.getLightCount();
        eachST.setLightCount(isLiked ? ++noOfCount : --noOfCount);
        notifyItemChanged(position);
        if(fromWhichFragment instanceof ProfileFragment)
            ((ProfileFragment)fromWhichFragment).updateUserProfileCount(isLiked);
    }

    /**
     * Makes filteredList the same object as showTellList again, which the mutators rely on to
     * avoid adding items twice.
     */
    public void resetFilter(){
        filteredList = showTellList;
        notifyDataSetChanged();
    }

    public class HomePageShowTellViewHolder extends RecyclerView.ViewHolder {

        private HomePageShowtellLayoutBinding mBinding;

        public HomePageShowTellViewHolder(View itemView, Fragment fromWhichFragment) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
            // Raises the big profile picture above its siblings in drawing order so overlapping
            // views do not cover it.
            mBinding.eachShowTellBigProfilePic.bringToFront();
            // Share buttons show only for non-stage hosts; this is decided once per holder because
            // the host passed in never changes.
            mBinding.eachShowTellShareOptions.setVisibility(fromWhichFragment instanceof StageFragment ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * As with any android.widget.Filter, performFiltering runs on a worker thread and
     * publishResults runs on the main thread.
     */
    private class ShowTellSearchFilter extends Filter{
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<EachST> sourceList;
            synchronized (listLock) {
                // Copied under listLock so the scan does not see the list change partway through
                // if items are added on the main thread.
                sourceList = new ArrayList<>(showTellList);
            }
            List<EachST> searchList = new ArrayList<>(sourceList.size());
            // Case-insensitive substring match on title or description; for example, the query
            // "Cat" keeps an item titled "My cat video".
            if(constraint != null && !constraint.toString().isEmpty()){
                for(EachST eachST: sourceList){
                    if(eachST.getTitle().toLowerCase().contains(constraint.toString().toLowerCase())
                            || eachST.getDescription().toLowerCase().contains(constraint.toString().toLowerCase()))
                        searchList.add(eachST);
                }
            }else{
                // A null or empty query returns showTellList itself, not a copy, so publishing it
                // makes the two fields the same list again.
                searchList = showTellList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = searchList;
            filterResults.count = searchList.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only the reference is swapped, so showTellList stays whole for later searches.
            filteredList = (List<EachST>) results.values;
            notifyDataSetChanged();
        }
    }
}
