/*
 * Holds one button row parsed from JSON: its style, arrow flag, alignment and title, with the
 * title text registered for binding to the title view. The setters return the element so calls can
 * be chained.
 */
package com.mivivik.library.Modules.SingleFrame.Button;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ButtonElement extends BindElement {
	int showArrow;
	int style;
	int textAlignment;
	String title;

	@Override
	public <T extends BaseModuleElement> T parse(JSONObject data) throws JSONException {
		// Missing keys fall back to defaults: style 0, no arrow, and alignment 1, which the
		// adapter draws centred.
		style = data.optInt("style", 0);
		showArrow = data.optInt("show_arrow", 0);
		textAlignment = data.optInt("style", 1);
		title = data.optString("title");
		// The title is handed to the base element through addText under R.id.title before
		// super.parse runs and returns the element.
		addText(R.id.title, this.title);
		return super.parse(data);
	}

	public int getShowArrow() {
		return showArrow;
	}

	public ButtonElement setShowArrow(int showArrow) {
		this.showArrow = showArrow;
		return this;
	}

	public int getStyle() {
		return style;
	}

	public ButtonElement setStyle(int style) {
		this.style = style;
		return this;
	}

	public int getTextAlignment() {
		return textAlignment;
	}

	public ButtonElement setTextAlignment(int textAlignment) {
		this.textAlignment = textAlignment;
		return this;
	}
}
