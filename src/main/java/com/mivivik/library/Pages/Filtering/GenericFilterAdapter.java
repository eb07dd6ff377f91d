/*
 * Builds the filter list for the filter page from a FilterStore and writes the user's choices back
 * into the store's filters. The constructor registers one bind method, view holder and layout for
 * each row type, then sets the row list, which depends on whether the store is an OffersFilters.
 * Each interactive row changes its filter, posts applyFilters on the IFilterable event bus with
 * the store's hash code as the request code, and redraws the whole list. Date rows open a picker
 * and write the chosen time into the single DateSelection held by the filter.
 */
package com.mivivik.library.Pages.Filtering;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Supplier;
import com.mivivik.library.Core.adapters.MultiLevelAdapter;
import com.mivivik.library.Core.filters.BaseFilter;
import com.mivivik.library.Core.filters.IFilterable;
import com.mivivik.library.Pages.Filtering.dialogs.ChoiceParameterDialog;
import com.mivivik.library.Pages.Filtering.models.FilterItem;
import com.mivivik.library.Pages.Filtering.models.OffersFilters;
import com.mivivik.library.Pages.Filtering.models.base.FilterStore;
import com.mivivik.library.Pages.Filtering.models.base.common.OffersSpecialTypeFilter;
import com.mivivik.library.Pages.Filtering.models.deal.DateSelection;
import com.mivivik.library.Pages.Filtering.models.deal.DealDatePickerDialog;
import com.mivivik.library.Pages.Filtering.models.offer.BudgetSelection;
import com.mivivik.library.R;
import com.mivivik.library.Singletons.User.User;
import com.github.mikephil.charting.utils.Utils;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows are plain Objects, each dispatched to a bind method by the instanceof tests registered in
 * the constructor.
 */
public class GenericFilterAdapter extends MultiLevelAdapter<Object> {

    private final boolean isFair;
    FilterStore<?> filters;
    /**
     * Supplies the store's current hash code, which is used as the request code on every
     * applyFilters post so the page can tell these posts apart from its own UPDATE and CLOSE
     * codes.
     */
    Supplier<Integer> getHashCode;
    boolean isFromDeal;

    public GenericFilterAdapter(boolean isFair, FilterStore<?> filters, Supplier<Integer> getHashCode , boolean isFromDeal) {
        this.isFair = isFair;
        this.filters = filters;
        this.getHashCode = getHashCode;
        this.isFromDeal = isFromDeal;

        // Each registration pairs an instanceof test with a bind method, a view holder constructor
        // and a layout resource.
        this.register(FilterItem.OnlyCheckbox.class::isInstance, this::bindOnlyCheckbox,
                OnlyCheckboxParameterViewHolder::new, R.layout.item_filter_only_checkbox);

        this.register(FilterItem.ChooseInDialog.class::isInstance, this::bindChooseInDialog,
                TextParametersViewHolder::new, R.layout.item_filter_text_parameter);
        this.register(FilterItem.ChooseOnExpand.class::isInstance, this::bindChooseOnExpandHeader,
                TextParametersViewHolder::new, R.layout.item_filter_callapsible_parameter);

        this.register(FilterItem.ExpandDateItem.class::isInstance, this::bindDateItem,
                CheckboxParameterViewHolder::new, R.layout.item_filter_date_checkboxes);

        this.register(FilterItem.ExpandItem.class::isInstance, this::bindChooseOption,
                ParameterViewHolder::new, R.layout.item_choice_paramteter);


        // Offer stores get manufacturer and brand as dialog rows and assortment, own brand and
        // special types as expandable rows. Capacity is added only for non-ECM users, and the
        // budget checkbox only when budget products exist. For example, a non-ECM user with budget
        // products gets seven rows, while an ECM user without them gets five.
        if (filters instanceof OffersFilters) {
            OffersFilters ofilters = (OffersFilters) filters;
            List<Object> data = new ArrayList<>();
            data.addAll(Arrays.asList(
                new FilterItem.ChooseInDialog(R.string.filter_manufacturer, filters::getManufacturer),
                new FilterItem.ChooseInDialog(R.string.filter_brand, filters::getBrand),
                    new FilterItem.ChooseOnExpand<>(R.string.filter_assortment, ofilters::getAssortmentPimsFilter, o -> o, false),
                    new FilterItem.ChooseOnExpand<>(R.string.filter_own_brand, ofilters::getOwnBrand, s -> s),
                    new FilterItem.ChooseOnExpand<>(R.string.filter_special_types, ofilters::getSpecialType, OffersSpecialTypeFilter.SpecialFilter::getTitle)
            ));
            if (User.getInstance().isEcm() == false){
                data.add(new FilterItem.ChooseOnExpand(R.string.filter_capacity, ofilters::getCapacityFilter, o -> o, false));
            }
            if (ofilters.hasAnyBudgetProducts()) {
                data.add(new FilterItem.OnlyCheckbox(R.string.budget_filter_text, ofilters::getBudgetFilter));
            }

            setData(data);
        } else {
            // Any other store shows only the manufacturer and brand dialog rows.
            setData(Arrays.asList(
                    new FilterItem.ChooseInDialog(R.string.filter_manufacturer, filters::getManufacturer),
                    new FilterItem.ChooseInDialog(R.string.filter_brand, filters::getBrand)
            ));
        }
    }

    private void bindOnlyCheckbox(OnlyCheckboxParameterViewHolder holder, FilterItem.OnlyCheckbox item, int pos) {
        holder.checkBox.setText(item.title());
        boolean isSelected = item.filter().hasSelection();
        // Selected rows use the normal text colour and unselected rows the light one.
        int colorRes = isSelected ? R.color.ek_text_color : R.color.ek_text_light_color;
        holder.checkBox.setTextColor(IM.resources().getColor(colorRes));


        // The listener is removed before setChecked so that restoring a recycled row's state does
        // not fire the previous item's listener and re-apply a filter.
        holder.checkBox.setOnCheckedChangeListener(null);

        holder.checkBox.setChecked(isSelected);
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ((BaseFilter) item.filter()).select(new BudgetSelection(), isChecked);
            Event.Bus.post(IFilterable.class).applyFilters(getHashCode.get(), (BaseFilter) item.filter(), false);
            notifyDataSetChanged();
        });
    }

    private void bindChooseInDialog(TextParametersViewHolder holder, FilterItem.ChooseInDialog item, int pos) {
        holder.text.setHint(item.title());
        // Shows the current selections joined by commas, e.g. two selected brands give "A, B".
        // With nothing selected the text is empty and the hint stays visible.
        holder.text.setText(TextUtils.join(", ", ((BaseFilter) item.filter()).getSelected()));
        // Tapping opens the choice dialog with the title, the whole store, the filter as returned
        // by prepareForEdit, the fair flag and the item's search option.
        holder.itemView.setOnClickListener(v -> ChoiceParameterDialog
                .newInstance(item.title(), filters, ((BaseFilter) item.filter()).prepareForEdit(filters), isFair, item.showSearch())
                .show());
    }

    private void bindChooseOnExpandHeader(TextParametersViewHolder holder, FilterItem.ChooseOnExpand<?> item, int pos) {
        // Expansion state is read once per bind, and the click handler captures it and asks for
        // the opposite state.
        boolean isExpanded = this.isExpanded(item);

        holder.text.setHint(item.title());

        // Expanded headers show only the title, and only when something is chosen. Collapsed
        // headers list the selected names joined by commas.
        if (isExpanded) {
            holder.text.setText(item.filter().getSelected().size() == 0 ? "" : item.title());
        } else {
            holder.text.setText(TextUtils.join(", ", item.selectedNames()));
        }

        // The arrow icon is turned 180 degrees while the header is expanded.
        holder.icon.setRotation(isExpanded ? -180f : 0f);
        holder.itemView.setOnClickListener(v -> expand(item, !isExpanded, false));
    }

    private void bindChooseOption(ParameterViewHolder holder, FilterItem.ExpandItem<Object> item, int pos) {
        holder.radioButton.setText(item.title());
        // Same listener reset as in bindOnlyCheckbox, needed because option rows are recycled.
        holder.radioButton.setOnCheckedChangeListener(null);
        holder.radioButton.setChecked(item.filter().isSelected(item.getItem()));
        holder.radioButton.setOnCheckedChangeListener((b, isChecked) -> {
            // Passes the option and its new checked state to the filter and posts the filter. It
            // then redraws every row, so other options of the same filter refresh their checked
            // state as well.
            item.filter().select(item.getItem(), isChecked);
            Event.Bus.post(IFilterable.class).applyFilters(getHashCode.get(), item.filter(), false);
            notifyDataSetChanged();
        });
        // Only one assortment type needs an icon
        bindChooseIcon(holder.radioButton, item);
    }

    private void bindChooseIcon(final CheckBox radioButton, final FilterItem.ExpandItem<Object> item) {
        // 15 dp converted to pixels, used as the gap between the icon and the text.
        final int p15Dp = (int) Utils.convertDpToPixel(15F);
        // The row is matched by comparing its title with the localised string, so the check
        // follows the current language.
        if (item.title().equals(radioButton.getContext().getResources().getString(R.string.delivery_offer_type_central))) {
            radioButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.assortment_cental_gray_20dp, 0, 0, 0);
            radioButton.setCompoundDrawablePadding(p15Dp);
        } else {
            radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            radioButton.setCompoundDrawablePadding(0);
        }
    }

    /**
     * Returns the adapter's originalData list, which GenericFilterPage walks on dismiss to report
     * selections.
     */
    public List<Object> getData() {
        return originalData;
    }


    /* DATE PICKERS */

    private void bindDateItem(CheckboxParameterViewHolder holder, FilterItem.ExpandDateItem item, int pos) {
        // Dates are shown as a two-digit day, a two-digit month and a four-digit year separated by
        // dots.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

        // Listeners, checked states and labels are reset first, so a recycled row starts plain
        // before the filter's state is applied.
        holder.checkboxFrom.setOnClickListener(null);
        holder.checkBoxTo.setOnClickListener(null);
        holder.checkboxFrom.setChecked(false);
        holder.checkBoxTo.setChecked(false);

        holder.checkboxFrom.setText(R.string.date_from);
        holder.checkBoxTo.setText(R.string.date_to);

        if (item.filter().hasSelection()) {
            DateSelection selection = item.filter().getSingleSelected();

            // A bound of 0 means unset. Each bound that is set appends its formatted date to its
            // label and checks its box.
            if (selection.getFrom() != 0) {
                holder.checkboxFrom.setText(IM.resources().getString(R.string.date_from) +" "+ dateFormatter.format(new Date(selection.getFrom())));
                holder.checkboxFrom.setChecked(true);
            }
            if (selection.getTo() != 0) {
                holder.checkBoxTo.setText(IM.resources().getString(R.string.date_to) +" "+ dateFormatter.format(new Date(selection.getTo())));
                holder.checkBoxTo.setChecked(true);
            }
        }

        // The from and to boxes share setupDateCheckbox and differ only in which DateSelection
        // bound their setter writes.
        setupDateCheckbox(holder.checkboxFrom, (BaseFilter) item.filter(), time -> item.filter().getSingleSelected().setFrom(time), true);
        setupDateCheckbox(holder.checkBoxTo, (BaseFilter) item.filter(), time -> item.filter().getSingleSelected().setTo(time), false);
    }

    private void setupDateCheckbox(CheckBox checkbox, BaseFilter<DateSelection> filter, Consumer<Long> timeSetter, boolean isFromDate) {
        checkbox.setOnClickListener(v -> {
            // The click has already toggled the box, so a checked box means the user is turning
            // the bound on. A picker then opens, seeded with the current time.
            if (checkbox.isChecked()) {
                DealDatePickerDialog dateDialog = DealDatePickerDialog.
                        newInstance(System.currentTimeMillis(), time -> {
                            // A DateSelection is selected first when the filter has none, because
                            // the setters write into getSingleSelected.
                            if (!filter.hasSelection()) {
                                filter.select(new DateSelection());
                            }

                        timeSetter.accept(time);
                        // Posting and redrawing are queued onto the UI thread through IM.onUi so
                        // the list is updated where views may be touched.
                        IM.onUi().execute(() -> {
                                Event.Bus.post(IFilterable.class).applyFilters(getHashCode.get(), filter, false);
                                notifyDataSetChanged();
                        });
                });
                dateDialog.show();
            } else {
                // Unchecking stores 0, the unset value. When the remaining selection then reports
                // isEmpty, the filter's selection is cleared entirely.
                timeSetter.accept(0L);
                if (filter.hasSelection() && filter.getSingleSelected().isEmpty()) {
                    filter.selectClear();
                }
            }
            // Runs in both branches right after the click. For a checked box this happens before a
            // date is picked, and the picker callback posts again once a date is chosen.
            Event.Bus.post(IFilterable.class).applyFilters(getHashCode.get(), filter, false);
            notifyDataSetChanged();
        });
    }



    /**
     * Holder for dialog rows and expandable headers; the text shows selections over a hint, and
     * the icon is the arrow rotated by the header binding.
     */
    class TextParametersViewHolder extends RecyclerView.ViewHolder {
        private TextView text;
        private ImageView icon;

        public TextParametersViewHolder(View itemView) {
            super(itemView);

            text = itemView.findViewById(R.id.item_filter_parameter_text);
            icon = itemView.findViewById(R.id.item_filter_parameter_button);
        }
    }

    /**
     * Holder for a single selectable option row.
     */
    public class ParameterViewHolder extends RecyclerView.ViewHolder {
        private CheckBox radioButton;

        public ParameterViewHolder(View itemView) {
            super(itemView);

            radioButton = itemView.findViewById(R.id.item_choice_parameter_radio);
        }
    }

    class OnlyCheckboxParameterViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;

        public OnlyCheckboxParameterViewHolder(View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.filter_only_checkbox);
        }
    }

    /**
     * Holder for the date row, with separate from and to checkboxes.
     */
    class CheckboxParameterViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkboxFrom;
        private CheckBox checkBoxTo;

        public CheckboxParameterViewHolder(View itemView) {
            super(itemView);

            checkboxFrom = itemView.findViewById(R.id.filter_date_from);
            checkBoxTo = itemView.findViewById(R.id.filter_date_to);
        }
    }
}
