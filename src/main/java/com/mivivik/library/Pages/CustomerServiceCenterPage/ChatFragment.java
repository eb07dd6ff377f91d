/*
 * Inflates the chat page layout, finds its RecyclerView and gives it a vertical linear layout
 * manager, and also creates a ChatAdapter with no module fragment or module info.
 */
package com.mivivik.library.Pages.CustomerServiceCenterPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Pages.CustomerServiceCenterPage.adapter.ChatAdapter;
import com.mivivik.library.R;

import java.util.Collections;

public class ChatFragment extends BasePageFragment {
    private RecyclerView recyclerView;
    private ChatAdapter adapter;

    public static ChatFragment newInstance() {
        return new ChatFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_chat_page, container, false);

        findViews(view);


        Collections.nCopies(15, new Object());
        adapter = new ChatAdapter(null, null);
        // Vertical and not reversed, so items run from top to bottom in adapter order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));


        return view;
    }

    /**
     * Only the recycler is looked up; it must run before the layout manager is set, or
     * recyclerView would still be null.
     */
    private void findViews(View view) {
        recyclerView =  view.findViewById(R.id.page_chat_recycle);
    }
}
