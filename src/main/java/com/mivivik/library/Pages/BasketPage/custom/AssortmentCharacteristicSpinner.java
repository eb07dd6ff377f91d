/*
 * A compound view that pairs a label with a drop-down of KeyData items for one of three
 * characteristics: payment, transport or department. Every constructor defaults the characteristic
 * to Payment and inflates the layout before any other method runs. Callers then use setup to
 * choose the characteristic and copy the offer type and executing branch from a
 * ViewAssortmentAndBranch, and setData to fill the spinner. The choice is read back through
 * getSelectedItem together with getOfferType and getDepartment.
 */
package com.mivivik.library.Pages.BasketPage.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.mivivik.library.DataSources.models.in_memory.KeyData;
import com.mivivik.library.DataSources.models.stored.ViewAssortmentAndBranch;
import com.mivivik.library.Pages.BasketPage.adapter.AssortmentSpinnerAdapter;
import com.mivivik.library.R;

import java.util.List;

/**
 * T is bounded by KeyData so that getSelectedItem can cast whatever the adapter holds to KeyData.
 */
public class AssortmentCharacteristicSpinner<T extends KeyData> extends RelativeLayout {
	private Spinner paymentSpinner;
	private TextView label;
	private Characteristic characteristic;
	/**
	 * offerType and department are copied in setup and stay 0 and null until it is called.
	 */
	private long offerType;
	private String department;
	private View arrow;
	
	public AssortmentCharacteristicSpinner(Context context) {
		super(context);
		characteristic = Characteristic.Payment;
		init(context);
	}
	
	public AssortmentCharacteristicSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		characteristic = Characteristic.Payment;
		init(context);
	}
	
	public AssortmentCharacteristicSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		characteristic = Characteristic.Payment;
		init(context);
	}

	private void init(Context context) {
		// Inflating with this as the root attaches the layout's children directly, so the
		// findViewById lookups below search that layout.
		inflate(context, R.layout.view_assortment_payment, this);
		paymentSpinner = findViewById(R.id.page_basket_order_summary_page_spinner_payments);
		label = findViewById(R.id.page_basket_order_summary_payment_label);
		arrow = findViewById(R.id.arrow_icon);
	}
	
	public void setData(List<T> data){
		if (paymentSpinner == null) return;
		AssortmentSpinnerAdapter<T> adapter = new AssortmentSpinnerAdapter<>(data);

		paymentSpinner.setAdapter(adapter);

		// With zero or one item there is nothing to choose. The spinner is locked, the touch
		// listener returns true to consume every touch so the drop-down never opens, and the arrow
		// is hidden. For example, a list of 1 is locked, while a list of 2 becomes usable.
		if(data.size() < 2) {
			paymentSpinner.setClickable(false);
			paymentSpinner.setOnTouchListener((view, motionEvent) -> true);
			arrow.setVisibility(INVISIBLE);
		} else {
			paymentSpinner.setClickable(true);
			// The blocking listener has to be cleared here because setData can be called again
			// with a longer list, and the touch block from the earlier call would otherwise
			// remain.
			paymentSpinner.setOnTouchListener(null);
			arrow.setVisibility(VISIBLE);
		}
	}
	
	public Characteristic getCharacteristic() {
		return characteristic;
	}
	
	/**
	 * Returns null while the spinner has no selection, for example after an empty list has been
	 * set.
	 */
	public KeyData getSelectedItem() {
		if(paymentSpinner.getSelectedItem() == null) {
			return null;
		}
		return (KeyData) paymentSpinner.getSelectedItem();
	}
	
	public long getOfferType() {
		return offerType;
	}
	
	public String getDepartment() {
		return department;
	}
	
	public void setup(Characteristic characteristic, ViewAssortmentAndBranch item) {
		this.characteristic = characteristic;
		offerType = item.getExtOfferType();
		department = item.getExecutingBranch();
		
		// Transport's text is the fallback, and Payment and Department replace it. Each string is
		// formatted with the item's alternative logistic name.
		int tTag = R.string.delivery_transport;
		if(characteristic == Characteristic.Payment) {
			tTag = R.string.delivery_payment;
		} else if(characteristic == Characteristic.Department) {
			tTag = R.string.delivery_department;
		}
		if(label != null)
			label.setText(getContext().getString(tTag, item.getLogisticNameAlternative()));
	}

	public void setOnSelectionListener(AdapterView.OnItemSelectedListener itemSelectedListener) {
		if(paymentSpinner != null)
			paymentSpinner.setOnItemSelectedListener(itemSelectedListener);
	}

	public enum Characteristic {
		Payment, Transport, Department
	}
}
