/*
 * Renders plain strings as numbered rows "N. text" in the shared provider item layout. The number
 * comes from the adapter position, so it is 1-based and follows list order.
 */
package com.mivivik.library.Modules.FairModule.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.R;
import com.inverce.mod.integrations.support.recycler.RecyclerAdapter;

public class ProvidersAdapter extends RecyclerAdapter<String, ProvidersAdapter.ProviderHolder> {

    @Override
    public ProviderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProviderHolder(inflate(parent, R.layout.item_provider));
    }

    @Override
    public void onBindViewHolder(ProviderHolder holder, String item, int position) {
        // Position 2 shows "3. "; the number and the text sit in separate views.
        holder.numberTv.setText((position + 1) + ". ");

        holder.nameTv.setText(item);
    }

    @Override
    public int getItemCount() {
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
