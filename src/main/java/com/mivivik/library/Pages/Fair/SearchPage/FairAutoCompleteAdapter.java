/*
 * Shows autocomplete rows for the fair search screen, one string per row, and reports a tapped row
 * to the SearchInterface given at construction. A story-mode flag, set by the presenter before it
 * loads data, decides which of two marker views each row shows: one for history entries and one
 * for fetched suggestions.
 */
package com.mivivik.library.Pages.Fair.SearchPage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Custom.adapter.RecyclerViewAdapter;
import com.mivivik.library.Pages.SearchPage.utils.SearchInterface;
import com.mivivik.library.R;
import com.inverce.mod.core.Ui;

public class FairAutoCompleteAdapter extends RecyclerViewAdapter<String, FairAutoCompleteAdapter.Holder> {
    SearchInterface searchInterface;
    /**
     * True while the rows are search history. The presenter reads it to tell the fragment which
     * empty-state view to show.
     */
    boolean storyMode;

    public FairAutoCompleteAdapter(SearchInterface searchInterface) {
        super(null, null);
        this.searchInterface = searchInterface;
    }

    public void setStoryMode(boolean storyMode){
        this.storyMode = storyMode;
    }

    public boolean isStoryMode(){
        return this.storyMode;
    }

    @NonNull
    @Override
    public FairAutoCompleteAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FairAutoCompleteAdapter.Holder(inflate(parent, R.layout.item_list_fair_suggestion));
    }

    @Override
    public void onBindViewHolder(@NonNull FairAutoCompleteAdapter.Holder holder, int position) {
        // Exactly one of the two marker views is visible per row. Because the flag is
        // adapter-wide, a change to it takes effect only when rows are rebound.
        Ui.visible(holder.modeInStory, storyMode);
        Ui.visible(holder.modeInFind, !storyMode);

        final String suggester = getItem(position);

        holder.suggestion.setText(suggester);
        holder.itemView.setOnClickListener(v -> {
            if (searchInterface != null) {
                // No provider id is known for a suggestion row, so null is passed on.
                searchInterface.onHintSelected(suggester, null);
            }
        });
    }

    public class Holder extends RecyclerView.ViewHolder {
        public TextView suggestion;
        public View modeInFind;
        public View modeInStory;

        public Holder(View itemView) {
            super(itemView);

            suggestion = itemView.findViewById(R.id.suggestion);
            modeInFind = itemView.findViewById(R.id.modeInFind);
            modeInStory = itemView.findViewById(R.id.modeInStory);
        }

    }
}
