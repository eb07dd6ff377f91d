/*
 * Renders button rows: each element's style picks one of three button layouts as its view type,
 * and binding then sets the title's horizontal alignment and the arrow's visibility from the
 * element's fields. getItemViewType and onCreateViewHolder both read the same style values, so the
 * two switches must stay in step.
 */
package com.mivivik.library.Modules.SingleFrame.Button;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.R;

public class ButtonAdapter extends BindAdapterBase {
	@Override
	public BindViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
		// layout_2 is set before delegating so that the base class inflates the chosen template;
		// style 2 selects the orange one, and any style other than 1 or 2 gets the default one.
		switch (viewType) {
			case 0:
			default:
				layout_2 = R.layout.template_single_frame_button_default;
				break;
			case 1:
				layout_2 = R.layout.template_single_frame_button_gray;
				break;
			case 2:
				layout_2 = R.layout.template_single_frame_button_orange;
				break;
		}
		return super.onCreateViewHolder(inflater, parent, viewType);
	}

	@Override
	public void onBindViewHolder(BindViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		ButtonElement data = (ButtonElement) getElement(position);
		String title = data.title;
		TextView titleView = holder.findT(R.id.title);
		// Alignment 0 is left and 2 is right, both keeping vertical centring; 1 or any other value
		// centres the title.
		switch (data.textAlignment) {
			case 1:
			default:
				titleView.setGravity(Gravity.CENTER);
				break;
			case 0:
				titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
				break;
			case 2:
				titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
				break;
		}
		// The arrow view is shown only when showArrow is exactly 1.
		holder.visible(data.showArrow == 1, R.id.l_arrow);
	}

	@Override
	public int getItemViewType(int position) {
		ButtonElement data = (ButtonElement) getElement(position);
		return data.style;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}
}
