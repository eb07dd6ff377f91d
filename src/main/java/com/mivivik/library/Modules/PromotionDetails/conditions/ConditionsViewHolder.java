/*
 * Holds the views of one promotion-conditions row and fills them from a PromotionConditions
 * object. The constructor looks up every child view once and prepares two tinted copies of the
 * same check icon. bindHeaderHolder then reuses these on each bind, choosing colours, texts, icon
 * and which rows show from the conditions' fulfilled state, counts and values. When the add-packet
 * button is shown, its clicks go out through the event bus as an AddPacketListener call, not to a
 * direct reference.
 */
package com.mivivik.library.Modules.PromotionDetails.conditions;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Modules.PromotionDetails.AddPacketListener;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.events.Event;

public class ConditionsViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public TextView labelTxt;
    public ImageView imageView;
    public TextView countRequired;
    public TextView countTotalLabel;
    public TextView countTotal;
    public TextView valueRequired;
    public TextView valueRequiredLabel;
    public TextView valueTotal;
    public View rowCount;
    public View rowValue;
    public View rowConditions;
    public View promotionView;
    public Button addPacket;
    public View splitUp;
    public View splitDown;
    /**
     * Tinted icons built once per holder, so bindHeaderHolder can swap them by fulfilled state
     * without loading the resource again.
     */
    private Drawable redIcon;
    private Drawable greenIcon;

    public ConditionsViewHolder(View v) {
        super(v);
        rootView = v;
        labelTxt = rootView.findViewById(R.id.label_txt);
        imageView = rootView.findViewById(R.id.fulfilled_img);
        countRequired = rootView.findViewById(R.id.target_count_txt);
        countTotalLabel = rootView.findViewById(R.id.sum_value_label);
        countTotal = rootView.findViewById(R.id.sum_value_txt);
        valueRequiredLabel = rootView.findViewById(R.id.target_count_txt_label);
        valueRequired = rootView.findViewById(R.id.target_value_txt);
        valueTotal = rootView.findViewById(R.id.values_sum_value_txt);
        rowCount = rootView.findViewById(R.id.row_count);
        rowValue = rootView.findViewById(R.id.row_value);
        rowConditions = rootView.findViewById(R.id.conditions);
        promotionView = rootView.findViewById(R.id.promotion_view);
        splitUp = rootView.findViewById(R.id.sale_split_up);
        splitDown = rootView.findViewById(R.id.sale_split_down);
        addPacket = rootView.findViewById(R.id.add_packet);

        // mutate() gives this drawable its own state, so the colour filter set next does not tint
        // other uses of the same resource. The icon is loaded twice so the red and green copies
        // stay independent of each other.
        redIcon = ContextCompat.getDrawable(Tools.getContext(), R.drawable.check_circle_icon).mutate();
        // MULTIPLY scales the icon's pixels by the colour, so the result still depends on the
        // icon's own colours.
        redIcon.setColorFilter(ContextCompat.getColor(Tools.getContext(), R.color.ek_additional_color), PorterDuff.Mode.MULTIPLY);

        greenIcon = ContextCompat.getDrawable(Tools.getContext(), R.drawable.check_circle_icon).mutate();
        greenIcon.setColorFilter(ContextCompat.getColor(Tools.getContext(), R.color.ek_base_color), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * isAddPacketUsed picks the add-packet button background, and isInCart picks which of the two
     * split views is shown.
     */
    public void bindHeaderHolder(PromotionConditions info, boolean isAddPacketUsed, boolean isInCart) {
        // An improper condition hides the whole promotion view and returns before any other view
        // is touched, so those views keep whatever an earlier bind set.
        if (!info.isProper()) {
            promotionView.setVisibility(View.GONE);
            return;
        }
        promotionView.setVisibility(View.VISIBLE);

        // Exactly one split view is visible: splitUp when in the cart, splitDown otherwise.
        UI.visible(splitUp, isInCart);
        UI.visible(splitDown, !isInCart);

        if (info.isFulfilled()) {
            rowConditions.setBackgroundColor(Util.getColor(R.color.ek_light_green));
            labelTxt.setText(R.string.conditions_fulfilled);
            Util.setTextColor(labelTxt, R.color.ek_base_color);
            imageView.setImageDrawable(greenIcon);
        } else {
            rowConditions.setBackgroundColor(Util.getColor(R.color.ek_promotion_negative));
            labelTxt.setText(R.string.conditions_not_fulfilled);
            Util.setTextColor(labelTxt, R.color.ek_promotion_negative_txt);
            imageView.setImageDrawable(redIcon);
        }
        // Counts are shown as plain integers, while values go through Tools.asPrice.
        countRequired.setText(String.valueOf(info.getRequiredCount()));
        countTotal.setText(String.valueOf(info.getTotalCount()));
        valueRequired.setText(Tools.asPrice(info.getRequiredValue()));
        valueTotal.setText(Tools.asPrice(info.getTotalValue()));
        // GRO conditions use the package-based label texts, and all others use the generic ones.
        if (info.isGRO()) {
            valueRequiredLabel.setText(R.string.target_count_packages);
            countTotalLabel.setText(R.string.quantity_sum_packages);
        } else {
            valueRequiredLabel.setText(R.string.target_count);
            countTotalLabel.setText(R.string.quantity_sum);
        }

        // A row appears only when its requirement is positive. For example, a required count of 0
        // with a total of 4 hides the count row, while a required value of 50 keeps the value row
        // shown.
        UI.visible(rowCount, info.getRequiredCount() > 0);
        UI.visible(rowValue, info.getRequiredValue() > 0);
        // The button is styled and given a listener only when UI.visible returns true for the
        // fixed-package flag.
        if (UI.visible(addPacket, info.isFixedPackage())) {
            addPacket.setBackgroundResource(isAddPacketUsed ? R.drawable.rounded_red_button : R.drawable.rounded_green_button);
            // The click is forwarded through Event.Bus as an AddPacketListener call, so the holder
            // keeps no reference to whatever handles it.
            addPacket.setOnClickListener(v -> Event.Bus.post(AddPacketListener.class).onAddPacketPromotion());
        }
    }
}
