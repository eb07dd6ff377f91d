/*
 * Shows a platform date picker for one filter entry and reports the outcome on the event bus
 * through DatePickerInteractions. The entry comes in the fragment arguments and is unwrapped in
 * onCreate. It is sent back with either the picked date or a no-date notice, so the receiver knows
 * which entry the result belongs to.
 */
package com.mivivik.library.Modules.Order.sort.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import com.mivivik.library.Core.dialogs.AppLibDialogFragment;
import com.mivivik.library.Modules.Order.sort.DatePickerInteractions;
import com.mivivik.library.Modules.Order.sort.model.FilterChild;
import com.inverce.mod.events.Event;

import java.util.Calendar;

import org.parceler.Parcels;

public class DatePickerDialog extends AppLibDialogFragment implements android.app.DatePickerDialog.OnDateSetListener {

    public static final String KEY_BUNDLE = "key_filter";

    private FilterChild filterChild;
    /**
     * Set when a date is picked, so the dismiss that follows does not also report that nothing was
     * chosen.
     */
    private boolean isDataSet = false;

    public static DatePickerDialog newInstance(FilterChild filterChild) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_BUNDLE, Parcels.wrap(filterChild));
        DatePickerDialog DatePickerDialog = new DatePickerDialog();
        DatePickerDialog.setArguments(bundle);
        return DatePickerDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            filterChild = Parcels.unwrap(getArguments().getParcelable(KEY_BUNDLE));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar calendar = Calendar.getInstance();
        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);

        android.app.DatePickerDialog picker = new android.app.DatePickerDialog(getActivity(), this, yy, mm, dd);
        // The picker opens on today and is capped at the current moment, so future days cannot be
        // chosen.
        picker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        return picker;

    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        isDataSet = true;
        // The month is zero-based, as the platform picker delivers it; the sort dialog receives
        // this while it is registered for DatePickerInteractions.
        Event.Bus.post(DatePickerInteractions.class).onDateSet(year, month, dayOfMonth, filterChild);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancel or back dismisses without calling onDateSet, so only that path posts onNoDateSet.
        if (!isDataSet) {
            Event.Bus.post(DatePickerInteractions.class).onNoDateSet(filterChild);
        }
    }
}
