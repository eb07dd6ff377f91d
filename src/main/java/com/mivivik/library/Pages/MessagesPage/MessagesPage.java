/*
 * Message list page. It inflates its layout, finds the list, and gives it a vertical linear
 * layout, a gray divider between rows and a MessageAdapter. The page passes no data to the
 * adapter, which decides its row count on its own.
 */
package com.mivivik.library.Pages.MessagesPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Custom.adapter.SimpleDividerDecorator;
import com.mivivik.library.Pages.MessagesPage.adapter.MessageAdapter;
import com.mivivik.library.R;

public class MessagesPage extends BasePageFragment {

    private RecyclerView recyclerView;
    private MessageAdapter adapter;

    public MessagesPage() {
    }

    public static MessagesPage newInstance() {
        return new MessagesPage();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_messages_page, container, false);
        // The cast assumes the view with this id in page_messages_page is a RecyclerView.
        recyclerView = (RecyclerView) view.findViewById(R.id.page_messages_page_list);
        adapter = new MessageAdapter();
        // A RecyclerView lays out no rows until it has a layout manager, so this must be set for
        // anything to show.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SimpleDividerDecorator(getContext(), R.drawable.divider_gray));
        recyclerView.setAdapter(adapter);
        return view;
    }
}
