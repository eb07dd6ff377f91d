/*
 * Drives the fair autocomplete list. Short queries get a stored history list, and longer ones
 * trigger a suggestion request whose results replace the adapter data. Only one request is kept in
 * lastCall, and each new query or history display cancels it before acting, so a late reply from
 * an older query cannot overwrite the current list.
 */
package com.mivivik.library.Pages.Fair.SearchPage;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.DataSources.models.rest.SuggesterResponse;
import com.mivivik.library.Pages.SearchPage.presenters.SearchPresenter;
import com.mivivik.library.Pages.SearchPage.utils.SearchInterface;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.inverce.mod.core.IM;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FairAutoCompletePresenter extends SearchPresenter implements Callback<SuggesterResponse>  {


    private Call<SuggesterResponse> lastCall;
    protected FairAutoCompleteAdapter adapter;

    public FairAutoCompletePresenter(SearchInterface searchInterface) {
        adapter = new FairAutoCompleteAdapter(searchInterface);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void showHistory(List<String> history){
        if (lastCall != null)
            lastCall.cancel();
        adapter.setStoryMode(true);
        adapter.setData(history);
    }

    @Override
    public void onQueryChanged(CharSequence oldQuery, String newQuery) {
        if (lastCall != null)
            lastCall.cancel();

        // The list is emptied at once so that stale suggestions are not shown while the request is
        // pending.
        adapter.setData(new ArrayList<>());

        // The request text comes from oldQuery: the fragment passes the input text there and null
        // as newQuery. At most 10 suggestions are requested.
        lastCall = Rest.apiOnline().getSuggestions(oldQuery.toString(), 10);
        lastCall.enqueue(this);
    }

    public boolean isStoryMode(){ return adapter.isStoryMode(); }

    @Override
    public void onResponse(Call<SuggesterResponse> call, Response<SuggesterResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            List<String> suggestions = response.body().getSuggestions();

            if (suggestions != null) {
                // Data is applied on the UI thread, and the flag is reset so that rows show the
                // suggestion marker.
                IM.onUi().execute(() -> {
                    adapter.setStoryMode(false);
                    adapter.setData(suggestions);
                });
            }
        } else if (response.code() == 500)
            InfoDialog.show(R.string.server_error);
    }

    @Override
    public void onFailure(Call<SuggesterResponse> call, Throwable t) {

    }
}
