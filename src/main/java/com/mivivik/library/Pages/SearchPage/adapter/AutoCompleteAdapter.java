/*
 * Renders autocomplete suggestion rows, each showing a phrase and, when the entry has one, an "in
 * category" line with the category name in bold. A tap on the row or on its category line forwards
 * the phrase and category to the SearchInterface given at construction. The suggestion list itself
 * is held and indexed by the RecyclerViewAdapter base through getItem.
 */
package com.mivivik.library.Pages.SearchPage.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Custom.adapter.RecyclerViewAdapter;
import com.mivivik.library.DataSources.models.rest.SuggesterResponse;
import com.mivivik.library.Modules.Form.SpanUtils;
import com.mivivik.library.Pages.SearchPage.utils.SearchInterface;
import com.mivivik.library.R;

public class AutoCompleteAdapter extends RecyclerViewAdapter<SuggesterResponse.SuggestEntry, AutoCompleteAdapter.Holder> {
    SearchInterface searchInterface;

    public AutoCompleteAdapter(SearchInterface searchInterface) {
        super(null, null);
        this.searchInterface = searchInterface;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflate(parent, R.layout.item_list_suggestion));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The same entry object is captured by both click lambdas below, so a tap reports the
        // entry bound at that moment.
        SuggesterResponse.SuggestEntry entry = getItem(position);

        holder.suggestion.setText(entry.getPhrase());
        // Builds "<in_category string> <bold category>" in the second TextView when a category
        // exists.
        if (entry.getCategoryName() != null) {
            SpanUtils.on(holder.suggestionCategory)
                    .normalText(R.string.in_category)
                    .space()
                    .boldText(entry.getCategoryName())
                    .done();
        } else {
            // recycled holders may still show a previous entry's category
            holder.suggestionCategory.setText("");
        }

        // The row and the category line share one handler, so a tap on either reports the same
        // phrase and category.
        holder.root.setOnClickListener(v -> onClick(searchInterface, entry));
        holder.suggestionCategory.setOnClickListener(v -> onClick(searchInterface, entry));
    }

    private void onClick(SearchInterface searchInterface, SuggesterResponse.SuggestEntry entry) {
        // With no SearchInterface, taps do nothing.
        if (searchInterface != null) {
            // The category name may be null here, meaning a plain phrase suggestion.
            searchInterface.onHintSelected(entry.getPhrase(), entry.getCategoryName());
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        View root;
        public TextView suggestion;
        public TextView suggestionCategory;

        public Holder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.suggestion_root);
            suggestion = itemView.findViewById(R.id.suggestion);
            suggestionCategory = itemView.findViewById(R.id.suggestion_category);
        }
    }
}
