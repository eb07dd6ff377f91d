/*
 * Renders participants as numbered rows of the form "N. brand (price)" in the shared provider item
 * layout. The number comes from the adapter position, so it is 1-based and follows list order.
 */
package com.mivivik.library.Modules.FairModule.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Modules.FairModule.model.Participant;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.integrations.support.recycler.RecyclerAdapter;

public class ParticipantsAdapter extends RecyclerAdapter<Participant, ParticipantsAdapter.ProviderHolder> {

    @Override
    public ProviderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProviderHolder(inflate(parent, R.layout.item_provider));
    }

    @Override
    public void onBindViewHolder(ProviderHolder holder, Participant item, int position) {
        // Position 0 shows "1. ", position 4 shows "5. ".
        holder.numberTv.setText((position + 1) + ". ");

        // The value is formatted by Tools.asPrice and placed in parentheses after the brand name.
        holder.nameTv.setText(item.getBrandName() + " (" + Tools.asPrice(item.getValue()) + ")");
    }

    @Override
    public int getItemCount() {
        // The item count is the size of the backing data list.
        return data.size();
    }

    public class ProviderHolder extends RecyclerView.ViewHolder {

        private TextView numberTv;
        private TextView nameTv;

        public ProviderHolder(View itemView) {
            super(itemView);

            numberTv = itemView.findViewById(R.id.item_provider_number);
            nameTv = itemView.findViewById(R.id.item_provider_name);
        }
    }
}
