package com.mivivik.library.Pages.Filtering.models.deal;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import com.mivivik.library.Core.dialogs.AppLibDialogFragment;
import com.inverce.mod.core.functional.IConsumer;

import java.util.Calendar;

/**
 * Shows the platform date picker starting at a millisecond time and hands the picked date back as
 * milliseconds through a callback. newInstance sets the callback and start time; the callback must
 * be set before a date is chosen. After passing the result on, the dialog dismisses itself even if
 * its state was already saved.
 */
public class DealDatePickerDialog extends AppLibDialogFragment implements DatePickerDialog.OnDateSetListener {

	IConsumer<Long> onTimeChanged;
	long time;

	public static DealDatePickerDialog newInstance(long time, IConsumer<Long> onTimeChanged) {
		return new DealDatePickerDialog()
				.setOnTimeChanged(onTimeChanged)
				.setTime(time);
	}

	public DealDatePickerDialog setTime(long time) {
		this.time = time;
		return this;
	}

	public DealDatePickerDialog setOnTimeChanged(IConsumer<Long> onTimeChanged) {
		this.onTimeChanged = onTimeChanged;
		return this;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private boolean isDataSet = false;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Calendar c = Calendar.getInstance();

		// The start date is read in the device's default time zone, and Calendar months count from
		// 0, as the picker expects.
		c.setTimeInMillis(time);

		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);

		return new DatePickerDialog(getActivity(), this, year, month, day);
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		isDataSet = true;
		Calendar c = Calendar.getInstance();
		// Starting from time 0 resets the fields that are not set below, so the time of day is
		// whatever epoch zero shows in the default zone (midnight only in UTC).
		c.setTimeInMillis(0L);
		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, month);
		c.set(Calendar.DAY_OF_MONTH, day);
		onTimeChanged.accept(c.getTime().getTime());
		dismissAllowingStateLoss();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}
}
