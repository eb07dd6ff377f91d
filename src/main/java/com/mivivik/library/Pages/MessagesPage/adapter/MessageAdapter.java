/*
 * Swipe-enabled RecyclerView adapter for message rows. Every row inflates item_message_list, and
 * its holder caches the row's views. The row count is fixed at three and the adapter holds no
 * message data. Binding only sets the swipe mode and a click listener on the trash icon.
 */
package com.mivivik.library.Pages.MessagesPage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.R;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

public class MessageAdapter extends RecyclerSwipeAdapter<MessageAdapter.MessageViewHolder> {
    private static final int NEW_MESSAGE = 0;
    private static final int OLD_MESSAGE = 1;


    @Override
    public MessageAdapter.MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rootView = inflater.inflate(R.layout.item_message_list, parent, false);

        MessageViewHolder viewHolder = new MessageViewHolder(rootView);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MessageAdapter.MessageViewHolder holder, int position) {
        // PullOut makes the hidden swipe content slide in together with the row's surface as it is
        // swiped.
        holder.swipe.setShowMode(SwipeLayout.ShowMode.PullOut);
        // The listener is set again on each bind because holders are recycled across positions.
        holder.trash.setOnClickListener(v-> {
        });
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // The swipe adapter base uses this id to find the SwipeLayout in each row, so it must
        // match the id the holder looks up.
        return R.id.swipe;
    }

    @Override
    public int getItemCount() {
        // Always three rows, whatever the data, so three placeholder rows are bound.
        return 3;
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding a recycled row needs no
     * findViewById calls.
     */
    class MessageViewHolder extends RecyclerView.ViewHolder {
        private SwipeLayout swipe;
        private ImageView productImage;
        private ImageView greenDot;
        private TextView date;
        private TextView title;
        private TextView description;
        private ImageView trash;

        public MessageViewHolder(View itemView) {
            super(itemView);
            swipe = (SwipeLayout) itemView.findViewById(R.id.swipe);
            productImage = (ImageView) itemView.findViewById(R.id.item_message_image_message);
            greenDot = (ImageView) itemView.findViewById(R.id.item_message_green_dot);
            date = (TextView) itemView.findViewById(R.id.item_message_date);
            title = (TextView) itemView.findViewById(R.id.item_message_title);
            description = (TextView) itemView.findViewById(R.id.item_message_description);
            trash = (ImageView) itemView.findViewById(R.id.item_message_trash_content);
        }
    }

}
