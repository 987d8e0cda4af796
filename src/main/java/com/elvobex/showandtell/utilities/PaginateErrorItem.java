/*
 * Supplies the row shown at the end of a paginated RecyclerView when loading fails, inflating an
 * error layout that holds a retry button. A click on that button goes to whichever owner built the
 * item: a StageFragment or ProfileFragment through its onClickOfRepeat, or otherwise the search
 * activity, whose search wrapper reloads its items.
 */
package com.elvobex.showandtell.utilities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.SNTSearchActivity;
import com.elvobex.showandtell.ShowTellBaseActivity;
import com.elvobex.showandtell.fragments.ProfileFragment;
import com.elvobex.showandtell.fragments.StageFragment;

import ru.alexbykov.nopaginate.callback.OnRepeatListener;
import ru.alexbykov.nopaginate.item.ErrorItem;

public class PaginateErrorItem implements ErrorItem {
  /**
   * Each constructor sets only one of these two fields, and a null fragment is what sends a retry
   * click to the activity.
   */
  Fragment whichFragment;
  ShowTellBaseActivity activity;
  
  public PaginateErrorItem(Fragment fragment) {
    this.whichFragment=fragment;
  }

  public PaginateErrorItem(ShowTellBaseActivity sntSearchActivity) {
    this.activity = sntSearchActivity;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.paginate_error_view, parent, false);
    // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed just to wrap
    // the inflated view.
    return new RecyclerView.ViewHolder(view) {
    };
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos, final OnRepeatListener onRepeatListener) {
    Button errorBtn = holder.itemView.findViewById(R.id.loadingErrorButton);
    errorBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Any fragment that is not a StageFragment is cast to ProfileFragment, so only those two
        // fragment types may be passed in; the activity branch likewise needs an SNTSearchActivity
        // or the cast throws.
        if (whichFragment!=null){
          if (whichFragment instanceof StageFragment) {
            ((StageFragment) whichFragment).onClickOfRepeat();
          } else {
            ((ProfileFragment) whichFragment).onClickOfRepeat();
          }
        }else{
          ((SNTSearchActivity)activity).getSntSearchWrapper().initLoadingItems(true);
        }
      }
    });

  }



}
