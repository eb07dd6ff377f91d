/*
 * Fetches phrase suggestions from the online API as the query changes and shows them in an
 * AutoCompleteAdapter. Each new query cancels the previous request, so only the latest one feeds
 * the list. Successful results are handed to the adapter on the UI thread; server errors show an
 * error dialog and post an offline state on the event bus, while cancelled calls stay silent.
 */
package com.mivivik.library.Pages.SearchPage.presenters;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.DataSources.models.rest.SuggesterResponse;
import com.mivivik.library.Events.states.AppInternetStateCheckListener;
import com.mivivik.library.Pages.SearchPage.adapter.AutoCompleteAdapter;
import com.mivivik.library.Pages.SearchPage.utils.SearchInterface;
import com.mivivik.library.R;
import com.mivivik.library.Rest.NetUtil;
import com.mivivik.library.Rest.Rest;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AutoCompletePresenter extends SearchPresenter implements Callback<SuggesterResponse> {

    protected AutoCompleteAdapter adapter;
    private Call<SuggesterResponse> lastCall;

    public AutoCompletePresenter(SearchInterface searchInterface) {
        adapter = new AutoCompleteAdapter(searchInterface);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void onQueryChanged(CharSequence charSequence, String category) {
        if (lastCall != null) {
            lastCall.cancel();
        }

        // Asks for at most 10 suggestions; the call is kept so the next keystroke can cancel it.
        lastCall = Rest.apiOnline().getSuggestions(charSequence.toString(), 10);
        lastCall.enqueue(this);
    }

    @Override
    public void onResponse(Call<SuggesterResponse> call, Response<SuggesterResponse> response) {
        // An unsuccessful status or an empty body is treated as a server error.
        if (!response.isSuccessful() || response.body() == null) {
            InfoDialog.show(R.string.server_error);
            Event.Bus.post(AppInternetStateCheckListener.class).onStateChanged(false);
            return;
        }

        List<SuggesterResponse.SuggestEntry> suggestEntries = response.body().getSuggestEntries();
        // A body without entries first marks the app offline, then posts the real connectivity
        // from NetUtil.isOnline, so listeners end on the actual state.
        if (suggestEntries == null) {
            Event.Bus.post(AppInternetStateCheckListener.class).onStateChanged(false);
            Event.Bus.post(AppInternetStateCheckListener.class).onStateChanged(NetUtil.isOnline()); // in case network is not actually down
            return;
        }
        // Adapter updates are posted to the UI thread executor rather than run on the callback
        // thread.
        IM.onUi().execute(()-> {
            adapter.setData(suggestEntries);
        });

    }

    @Override
    public void onFailure(Call<SuggesterResponse> call, Throwable throwable) {
        // Retrofit reports a cancelled call through onFailure; skipping those keeps fast typing,
        // which cancels calls, from showing error dialogs.
        if (!call.isCanceled()) {
            InfoDialog.show(R.string.server_error);
            Event.Bus.post(AppInternetStateCheckListener.class).onStateChanged(false);
        }
    }
}
