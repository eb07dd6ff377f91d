/*
 * Page fragment that only inflates the message detail layout, with no data binding. newInstance is
 * a plain factory with no arguments.
 */
package com.mivivik.library.Pages.MessagesPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.R;

public class MessageDetail extends BasePageFragment {

    public MessageDetail() {
    }

    public static MessageDetail newInstance() {
        return new MessageDetail();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.page_message_detail, container, false);
    }
}
