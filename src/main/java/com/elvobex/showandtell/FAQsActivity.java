/*
 * Shows the FAQ list held by the ShowAndTell singleton as expandable question-and-answer rows,
 * with a search panel that filters the list as the user types. The floating search button opens
 * the panel and keyboard. Each text change goes to the adapter's Filter, which matches question or
 * answer case-insensitively and swaps the adapter's visible list, and cancel closes the panel and
 * restores the full list. The adapter keeps the full list plus a filtered view of it, and a shared
 * expansion collection is set to keep only one answer open.
 */
package com.elvobex.showandtell;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection;
import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;
import com.elvobex.showandtell.databinding.EachFaqLayoutBinding;
import com.elvobex.showandtell.databinding.FAQsActivityBinding;
import com.elvobex.showandtell.models.FAQResponse;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.utilities.Utility;

import java.util.ArrayList;
import java.util.List;

public class FAQsActivity extends ShowTellBaseActivity<FAQsActivityBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolBarTitle(getResources().getString(R.string.faqs), false);

        initialiseSearchView();
        initialiseFaqView();

    }

    private void initialiseFaqView() {
        mBinding.faqRecyclerView.setEmptyView(mBinding.faqEmptyView);
        mBinding.faqRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        try {
            FAQResponse faQResponse = ShowAndTell.getInstance().getFAQsData();
            // When there is no response or it holds no data, an adapter over an empty list is
            // still installed, so the search code that casts and uses the adapter finds one in
            // that case too.
            if (faQResponse != null && faQResponse.hasFAQData()) {
                mBinding.faqRecyclerView.setAdapter(new FAQAdapter(FAQsActivity.this, faQResponse.getData()));
            } else {
                mBinding.faqRecyclerView.setAdapter(new FAQAdapter(FAQsActivity.this, new ArrayList<FAQResponse.FAQData>()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mBinding.searchFaqFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null is passed as the view because toggleSearchView does not use its argument.
                FAQsActivity.this.toggleSearchView(null);
            }
        });

    }

    private void initialiseSearchView() {
        mBinding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every text change starts a new filter pass on the adapter; the results arrive
                // later through publishResults, so the completion listener here has nothing to do.
                FAQAdapter adapter = (FAQAdapter) mBinding.faqRecyclerView.getAdapter();
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int i) {
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void toggleSearchView(View view) {
        // Acts only while the search button is shown or showing; once it is hidden, repeated calls
        // leave the open panel alone until cancel shows the button again.
        if (mBinding.searchFaqFAB.isOrWillBeShown()) {
            mBinding.searchFaqFAB.hide();
            mBinding.searchLayout.setVisibility(View.VISIBLE);
            mBinding.searchEditText.requestFocus();
            showKeyBoard(mBinding.searchEditText);
        }
    }

    public void onClickOfSearchCancel(View view) {
        mBinding.searchLayout.setVisibility(View.GONE);
        // Clearing the text also fires onTextChanged with an empty string, which filters back to
        // the full list; resetFilter below restores the list at once without waiting for that
        // pass.
        mBinding.searchEditText.setText("");
        hideKeyBoard(mBinding.searchEditText);
        mBinding.searchFaqFAB.show();
        ((FAQAdapter) mBinding.faqRecyclerView.getAdapter()).resetFilter();
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_faqs;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.commonToolBar;
    }

    public class FAQAdapter extends RecyclerView.Adapter<FAQAdapter.FAQViewHolder> implements Filterable {

        private Context context;
        private List<FAQResponse.FAQData> list;
        private List<FAQResponse.FAQData> filteredList;
        private FAQFilter faqFilter;

        /**
         * Shared by every bound row; with openOnlyOne set, expanding one answer collapses any
         * other open one.
         */
        private final ExpansionLayoutCollection expansionsCollection = new ExpansionLayoutCollection();

        public FAQAdapter(Context context, List<FAQResponse.FAQData> dataList) {
            expansionsCollection.openOnlyOne(true);
            this.context = context;
            this.list = dataList;
            // Starts as the same list object as list, so an unfiltered adapter shows every FAQ.
            this.filteredList = list;
            this.faqFilter = new FAQFilter();
        }


        @Override
        public FAQViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(FAQsActivity.this.getApplicationContext())
                    .inflate(R.layout.each_faq_layout, null);
            return new FAQViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FAQViewHolder holder, int i) {
            // bind collapses the row without animation, so a recycled view never carries over the
            // expanded state of the FAQ it showed before.
            holder.bind(filteredList.get(i));
            holder.mBinding.headerTitle.setText(filteredList.get(i).getQuestion());
            holder.mBinding.descriptionTextView.setAutoLinkText(filteredList.get(i).getAnswer());

            holder.mBinding.descriptionTextView.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
                @Override
                public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String s) {
                    Utility.sendEmail(FAQsActivity.this, s);
                }
            });

            //add the holder on expansionLayout callback. so that when expanding one layout we should collapse those views which are are expanded
            expansionsCollection.add(holder.getExpansionLayout());
        }


        @Override
        public int getItemCount() {
            return filteredList.size();
        }

        public void setItems(List<FAQResponse.FAQData> dataList) {
            // While no filter is applied, filteredList is the same object as list, so items added
            // here also join the full list; after a search they join only the filtered list.
            filteredList.addAll(dataList);
            notifyDataSetChanged();

        }

        @Override
        public Filter getFilter() {
            return faqFilter;
        }

        /**
         * Points the visible list back at the full list without running the filter.
         */
        public void resetFilter() {
            this.filteredList = list;
            notifyDataSetChanged();
        }

        class FAQViewHolder extends RecyclerView.ViewHolder {
            EachFaqLayoutBinding mBinding;

            public FAQViewHolder(View itemView) {
                super(itemView);
                mBinding = DataBindingUtil.bind(itemView);
                // Auto-link setup happens once per holder rather than on every bind, since it
                // depends only on the view.
                mBinding.descriptionTextView.addAutoLinkMode(AutoLinkMode.MODE_EMAIL);
                mBinding.descriptionTextView.enableUnderLine();
                mBinding.descriptionTextView.setEmailModeColor(ContextCompat.getColor(FAQsActivity.this, R.color.colorAccent));
            }

            public void bind(FAQResponse.FAQData FAQData) {
                mBinding.expansionLayout.collapse(false);
            }

            public ExpansionLayout getExpansionLayout() {
                return mBinding.expansionLayout;
            }
        }


        public class FAQFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs off the main thread, as Filter does, and only reads list; the adapter's
                // visible list is changed later in publishResults.
                List<FAQResponse.FAQData> filteredFaqs = new ArrayList<>(list.size());

                // An empty or null query returns the full list itself, not a copy.
                if (constraint == null || constraint.toString().isEmpty()) {
                    //no filter
                    filteredFaqs = list;

                } else {
                    for (FAQResponse.FAQData item : list) {//complete list
                        if (item.getQuestion().toLowerCase().contains(constraint.toString().toLowerCase())
                                || item.getAnswer().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filteredFaqs.add(item);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredFaqs;
                filterResults.count = filteredFaqs.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread after performFiltering, swapping in the new list and
                // redrawing every row.
                filteredList = (List<FAQResponse.FAQData>) results.values;
                notifyDataSetChanged();

            }
        }
    }

}
