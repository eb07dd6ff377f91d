/*
 * A RecyclerView adapter that shows a list of payments, each row with a checkbox. The set of
 * checked payment ids is kept separately from the list, so a selection survives rebinding and can
 * be passed in or read back. Each bound row writes its checkbox changes into that set and posts a
 * FinanceFilterEvent. Other rows open the payment's details page or show tooltips. The sum and
 * all/none queries read data and the id set together.
 */
package com.mivivik.library.Pages.FinanceDetailsPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.DataSources.models.stored.Payment;
import com.mivivik.library.Modules.InVoice.InfoDialogTooltipAlternative;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.tooltip.TooltipBalloon;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class FinanceAdapter extends RecyclerView.Adapter {
    /**
     * Never null: both setters replace null with an empty list.
     */
    private List<Payment> data = new ArrayList<>();
    /**
     * This holds payment ids, not positions, so checked state follows a payment even when the list
     * is reordered or replaced. Ids that match no row in data are kept but ignored by the sum and
     * the checks.
     */
    private HashSet<String> selectedPaymentIds = new HashSet<>();

    public void setData(List<Payment> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setData(List<Payment> data, HashSet<String> selectedPaymentIds) {
        // The id set is replaced before setData, so the single notifyDataSetChanged inside setData
        // rebinds the rows against the new selection.
        this.selectedPaymentIds = selectedPaymentIds == null ? new HashSet<>() : selectedPaymentIds;
        setData(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_finance_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final Payment curr = data.get(position);
        final ViewHolder holder = (ViewHolder) viewHolder;
        // The listener is replaced before setChecked further down. On a recycled holder, a state
        // change caused by rebinding then updates curr's id rather than the previous row's, and it
        // still posts onItemCheckedChange for curr.
        holder.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedPaymentIds.add(curr.getId());
            } else {
                selectedPaymentIds.remove(curr.getId());
            }

            // The event is posted after the set is updated, so a receiver that calls the sum or
            // check methods sees the new state.
            Event.Bus.post(FinanceFilterEvent.class).onItemCheckedChange(curr);
        });

        holder.textsHolder.setOnClickListener((v) -> {
            NavigationRequest.toPage(PaymentDetailsPage.newInstance(curr.getId())).go();
        });
        holder.checkboxHolder.setOnClickListener((v) -> {
            // toggle changes the checked state and so fires the listener above, exactly as a
            // direct tap on the checkbox does.
            holder.checkbox.toggle();
        });

        holder.checkbox.setChecked(selectedPaymentIds.contains(curr.getId()));
        holder.numberValue.setText(curr.getDocNr());
        holder.codeValue.setText(curr.getContractorId());
        holder.dateValue.setText(Tools.convertDate(curr.getDateOfIssue(), AppConfig.Server.DATE_IN_FORMAT_RAW, AppConfig.Server.DATE_OUT_REVERSE_FORMAT));
        holder.dueDateValue.setText(Tools.convertDate(curr.getPaymentDate(), AppConfig.Server.DATE_IN_FORMAT_RAW, AppConfig.Server.DATE_OUT_REVERSE_FORMAT));
        // getDays is passed both as the plural quantity and as the format argument, so for example
        // 5 selects the matching plural form and shows the number 5.
        holder.delayValue.setText(IM.resources().getQuantityString(
                R.plurals.finance_payment_type_value_days,
                curr.getDays(),
                curr.getDays()));
        // Only negative days turn red; for example, -2 is red, while 0 and 3 use the normal text
        // color.
        setDelayColor(holder, curr.getDays() < 0 ? R.color.ek_dark_red : R.color.ek_text_color);
        holder.valueValue.setText(Tools.asPrice(curr.getToPayOff()));
        holder.showDetails.setOnClickListener((v) -> {
            NavigationRequest.toPage(PaymentDetailsPage.newInstance(curr.getId())).go();
        });
        UI.visible(holder.splitPayment, curr.isSplitPay());
        holder.splitPayment.setOnClickListener(v -> {
            InfoDialogTooltipAlternative.Companion.showSplitDialog();
        });
        // When a payment is both fresh and market, the fresh icon wins; the click handler below
        // checks in the same order, so icon and tooltip stay matched.
        if (curr.isFresh()) {
            holder.tooltipIcon.setVisibility(View.VISIBLE);
            holder.tooltipIcon.setImageResource(R.drawable.ic_fresh_green);
        } else if (curr.isFendedexMarket()) {
            holder.tooltipIcon.setVisibility(View.VISIBLE);
            holder.tooltipIcon.setImageResource(R.drawable.market_logo);
        } else {
            holder.tooltipIcon.setVisibility(View.GONE);
        }

        holder.tooltipIcon.setOnClickListener(v -> {
            if (curr.isFresh()) {
                TooltipBalloon.INSTANCE.showTooltip(R.string.fresh_payment, holder.tooltipIcon);
            } else if (curr.isFendedexMarket()) {
                TooltipBalloon.INSTANCE.showTooltip(R.string.normal_payment, holder.tooltipIcon);
            }

        });
    }

    private void setDelayColor(@NonNull ViewHolder holder, @ColorRes int color) {
        holder.delay.setTextColor(IM.resources().getColor(color));
        holder.delayValue.setTextColor(IM.resources().getColor(color));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The sum keeps the rows whose id is in the set and adds their getToPayOff values as a double,
     * then casts to float. For example, selecting rows worth 100.50 and 20.00 out of three gives
     * 120.5.
     */
    public float getSelectedPaymentsPaymentSum() {
        return (float) Stream.of(data).filter(payment -> selectedPaymentIds.contains(payment.getId())).mapToDouble(Payment::getToPayOff).sum();
    }

    boolean isAllChecked() {
        // An empty list counts as not all checked, though isNoneChecked reports it as none
        // checked.
        if (data.isEmpty()) return false;
        // The count of checked rows is compared with the list size, so ids in the set that match
        // no row do not change the result.
        return Stream.of(data).filter(payment -> selectedPaymentIds.contains(payment.getId())).count() == data.size();
    }
    boolean isNoneChecked() {
        if (data.isEmpty()) return true;
        // This is true when no row's id is in the set, for example when the set holds only ids of
        // rows no longer in data.
        return Stream.of(data).filter(payment -> !selectedPaymentIds.contains(payment.getId())).count() == data.size();
    }

    public HashSet<String> getSelectedPaymentIds() {
        // The live set is returned, so a caller that changes it alters the adapter's selection
        // without any rebind.
        return selectedPaymentIds;
    }

    public void setSelectedPaymentIds(HashSet<String> selectedPaymentIds) {
        // Null becomes an empty set, and every row is rebound so the checkboxes match the new set.
        this.selectedPaymentIds = selectedPaymentIds == null ? new HashSet<>() : selectedPaymentIds;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox checkbox;
        private LinearLayout textsHolder;
        private FrameLayout checkboxHolder;
        private TextView numberValue;
        private TextView codeValue;
        private TextView dateValue;
        private TextView dueDateValue;
        private TextView delay;
        private TextView delayValue;
        private TextView valueValue;
        private TextView showDetails;
        private ImageView splitPayment;
        private ImageView tooltipIcon;

        public ViewHolder(View v) {
            super(v);
            checkbox = v.findViewById(R.id.item_list_finance_checkbox);
            textsHolder = v.findViewById(R.id.item_list_finance_texts);
            checkboxHolder = v.findViewById(R.id.item_list_finance_checkbox_holder);
            numberValue = v.findViewById(R.id.item_list_finance_number_value);
            codeValue = v.findViewById(R.id.item_list_finance_code_value);
            dateValue = v.findViewById(R.id.item_list_finance_date_value);
            dueDateValue = v.findViewById(R.id.item_list_finance_due_date_value);
            delay = v.findViewById(R.id.item_list_finance_delay);
            delayValue = v.findViewById(R.id.item_list_finance_delay_value);
            valueValue = v.findViewById(R.id.item_list_finance_value_value);
            showDetails = v.findViewById(R.id.item_list_finance_show_details);
            splitPayment = v.findViewById(R.id.item_list_finance_split_payment);
            tooltipIcon = v.findViewById(R.id.item_list_tooltip_icon);
        }
    }
}
