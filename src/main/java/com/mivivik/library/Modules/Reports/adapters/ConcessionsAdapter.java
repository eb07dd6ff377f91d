/*
 * Shows a list of Conssesion records in a RecyclerView, one row per record with its kind letter, a
 * label for that letter, its end date and the days left. onCreateViewHolder inflates the row
 * layout, and the ViewHolder looks up its four text views once. onBindViewHolder fills those views
 * from getItem and then calls color to tint the row by how near the end date is.
 */
package com.mivivik.library.Modules.Reports.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Custom.adapter.RecyclerViewAdapter;
import com.mivivik.library.DataSources.models.stored.Conssesion;
import com.mivivik.library.R;

import java.util.Date;

public class ConcessionsAdapter extends RecyclerViewAdapter<Conssesion, ConcessionsAdapter.ViewHolder> {
    public ConcessionsAdapter(BaseModuleFragment fragment, BaseModuleInfo moduleInfo) {
        super(fragment, moduleInfo);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.module_reports_concetion_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Conssesion item = getItem(position);
        // The kind is shown as is, and the label defaults to "brak". Only kinds "A", "B" and "C"
        // replace that default, so a null or any other kind keeps it.
        holder.kind.setText(item.getKind());
        holder.desc.setText("brak");
        if(item.getKind() != null) {
            switch (item.getKind()) {
                case "A":
                    holder.desc.setText("Piwo");
                    break;
                case "B":
                    holder.desc.setText("Wino");
                    break;
                case "C":
                    holder.desc.setText("Wódka");
                    break;
            }
        }
        // A dateTo of 0 is treated as no date. That row shows the incorrect-date text, zero days
        // and the neutral colours.
        if(item.getDateTo() != 0) {
            Date date = new Date(item.getDateTo());
            Date curDate = new Date();
            holder.date.setText(AppConfig.Server.DATE_OUT_FORMAT.format(date));
            // Integer division by 86,400,000 ms truncates toward zero before the +1. An end 36
            // hours ahead gives 1 + 1 = 2. An end 10 hours ahead gives 0 + 1 = 1, and so does an
            // end 10 hours past. An end 30 hours past gives -1 + 1 = 0, which is shown as expired.
            int daysLeft = (int) ((date.getTime() - curDate.getTime()) / (1000*60*60*24)) + 1;
            if(daysLeft < 1) {
                holder.left.setText(R.string.date_expired);
            } else {
                holder.left.setText(string(R.string.date_days, daysLeft));
            }
            // Expired rows also fall below 30 and are highlighted. Each branch sets both colours,
            // so a recycled row never keeps a previous item's tint.
            if(daysLeft < 30) {
                color(holder, R.color.ek_additional_color, R.color.ek_promotion_negative);
            } else {
                color(holder, R.color.ek_text_color, R.color.white);
            }
        } else {
            holder.date.setText(R.string.date_incorrect);
            holder.left.setText(string(R.string.date_days, 0));
            color(holder, R.color.ek_text_color, R.color.white);
        }
    }

    /**
     * Applies backgroundId to the whole row, then resolves colorId once to a colour value that all
     * four text views share.
     */
    private void color(ViewHolder holder, int colorId, int backgroundId) {
        holder.itemView.setBackgroundResource(backgroundId);
        int c1 = ActivityCompat.getColor(holder.itemView.getContext(), colorId);
        holder.kind.setTextColor(c1);
        holder.desc.setTextColor(c1);
        holder.date.setTextColor(c1);
        holder.left.setTextColor(c1);
    }

    /**
     * Resolves the four TextViews once through BindViewHolder, so each bind only sets text and
     * colours.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        BindViewHolder bind;
        TextView kind;
        TextView desc;
        TextView date;
        TextView left;

        public ViewHolder(View itemView) {
            super(itemView);
            bind = BindViewHolder.createFromView(itemView);

            kind = bind.findT(R.id.l_type);
            desc = bind.findT(R.id.description);
            date = bind.findT(R.id.l_date_to);
            left = bind.findT(R.id.l_days_left);
        }
    }
}
