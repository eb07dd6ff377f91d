/*
 * Binds deal list items into recycler rows, each showing the promotion code with leading zeroes
 * stripped, the name, the date range, the type and the status. The status text is coloured by
 * status code. Each row holds three details buttons, and one of them is shown depending on the
 * item's fresh-meat and fresh-fruit flags. All three buttons route clicks through onDetailsClick,
 * which reports the click and then navigates to the offline page, the fresh details page or the
 * regular details page. onCreateViewHolder inflates the row layout and VH caches its views once
 * per holder.
 */
package com.mivivik.library.Modules.Deals.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Modules.Deals.details.DealsDetailsFragment;
import com.mivivik.library.Modules.Deals.details.NoInternetDealsFilterPage;
import com.mivivik.library.Modules.Deals.detailsFresh.DealsFreshDetailsFragment;
import com.mivivik.library.R;
import com.mivivik.library.Rest.model.deal.DealListItem;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.core.IM;
import com.inverce.mod.integrations.support.recycler.RecyclerAdapter;

import java.util.Date;

public class DealsListAdapter extends RecyclerAdapter<DealListItem, DealsListAdapter.VH> {
    /**
     * Status codes that get special colours: "ZD" uses the accent colour and "W" the base colour;
     * any other status, including null, uses the plain text colour.
     */
    private static final String TO_ACCEPT = "ZD";
    private static final String SENDED = "W";

    @Override
    public void onBindViewHolder(VH holder, DealListItem item, int position) {
        holder.code.setText(Tools.deleteLeadingZeroes(item.getPromotionId()));
        holder.name.setText(item.getName());
        // A failure here is swallowed; both date fields are cleared first so a recycled holder
        // never shows the previous item's dates.
        holder.decSince.setText("");
        holder.decTill.setText("");
        try {
            holder.decSince.setText(AppConfig.Server.DATE_DOT_HOURS.format(new Date(item.getDateFrom())));
            holder.decTill.setText(AppConfig.Server.DATE_DOT_HOURS.format(new Date(item.getDateTo())));
        } catch (Exception ignore) {}
        holder.type.setText(item.getType());
        holder.status.setText(item.getStatusName());

        // Colours are resolved from the application context on every bind, not cached in the
        // adapter.
        int colorBase = IM.context().getResources().getColor(R.color.ek_base_color);
        int colorAccent = IM.context().getResources().getColor(R.color.ek_additional_color);
        int colorText = IM.context().getResources().getColor(R.color.ek_text_color);

        // A null status is mapped to "" because switching on a null String throws a
        // NullPointerException; "" matches no case and falls to the default colour.
        switch (item.getStatus() != null ? item.getStatus() : "") {
            case TO_ACCEPT:
                setDetailsColor(holder, colorAccent);
                break;
            case SENDED:
                setDetailsColor(holder, colorBase);
                break;
            default:
                setDetailsColor(holder, colorText);
        }

        // Computed once per bind and captured by the click lambdas, so a click uses the flags the
        // item had when it was bound.
        boolean isFresh = item.isFreshMeat() || item.isFreshFruit();
        // Listeners are reassigned on every bind, so a recycled holder always navigates for the
        // item it currently shows.
        holder.showDetails.setOnClickListener(v -> onDetailsClick(item, isFresh));
        holder.showDetailsGreen.setOnClickListener(v -> onDetailsClick(item, isFresh));
        holder.showDetailsOrange.setOnClickListener(v -> onDetailsClick(item, isFresh));

        // All three buttons are hidden first and exactly one is then shown, so a recycled row
        // never keeps a stale button. Meat takes priority: with meat=true and fruit=true the green
        // button appears, and isFresh=true opens the fresh details page.
        UI.visible(holder.showDetails, false);
        UI.visible(holder.showDetailsGreen, false);
        UI.visible(holder.showDetailsOrange, false);

        if (item.isFreshMeat()) {
            UI.visible(holder.showDetailsGreen, true);
        } else if (item.isFreshFruit()) {
            UI.visible(holder.showDetailsOrange, true);
        } else {
            UI.visible(holder.showDetails, true);
        }
    }

    /**
     * The report is sent before the connectivity check, so clicks made offline are reported too.
     * The offline page receives only the deal name and null, not the promotion id.
     */
    private void onDetailsClick(DealListItem item, boolean isFresh) {
        Tools.getReporter().reportDealShowDetailsClick(item.getPromotionId());
        if (!Tools.isOnline()) {
            NavigationRequest.toPage(NoInternetDealsFilterPage.newInstance(item.getName(), null)).go();
        } else {
            if (isFresh) {
                NavigationRequest.toPage(DealsFreshDetailsFragment.newInstance(item.getPromotionId())).go();
            } else {
                NavigationRequest.toPage(DealsDetailsFragment.newInstance(item.getPromotionId())).go();
            }
        }
    }

    /**
     * Applies the status colour to the dates, type and status texts; code and name keep their
     * layout colour.
     */
    private void setDetailsColor(VH holder, int color) {
        holder.decTill.setTextColor(color);
        holder.decSince.setTextColor(color);
        holder.type.setTextColor(color);
        holder.status.setTextColor(color);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(inflate(parent, R.layout.item_deals_header_element));
    }

    public class VH extends RecyclerView.ViewHolder {
        private TextView code;
        private TextView name;
        private TextView decSince;
        private TextView decTill;
        private TextView type;
        private TextView status;
        private TextView showDetails;
        private TextView showDetailsGreen;
        private TextView showDetailsOrange;

        public VH(View itemView) {
            super(itemView);
            code = itemView.findViewById(R.id.deals_header_set_code);
            name = itemView.findViewById(R.id.deals_header_set_name);
            decSince = itemView.findViewById(R.id.deals_header_set_dec_since);
            decTill = itemView.findViewById(R.id.deals_header_set_dec_till);
            type = itemView.findViewById(R.id.deals_header_set_type);
            status = itemView.findViewById(R.id.deals_header_set_status);
            showDetails = itemView.findViewById(R.id.deals_header_details);
            showDetailsGreen = itemView.findViewById(R.id.deals_header_details_green);
            showDetailsOrange = itemView.findViewById(R.id.deals_header_details_orange);
        }
    }
}
