/*
 * Navigates to the page_box page. When the sender is an OfficeModule and all of its element ware
 * ids are among its additional ware ids, it goes to the page_offer page instead, passing those ids
 * as the "whiteList" param.
 */
package com.mivivik.library.Actions;

import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Modules.Office.OfficeModule;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActionPromotionBox extends ActionPage {
	int pageBox;
	int pageOffer;
	public ActionPromotionBox(JSONObject jsonData) {
		super(jsonData);
		this.pageBox = jsonData.optInt("page_box");
		this.pageOffer = jsonData.optInt("page_offer");
	}

	public void performAction(final View view, ActionWrapper sender) {
		pageId = pageBox;
		if(sender.getModule() instanceof OfficeModule) {
			OfficeModule m = ((OfficeModule) sender.getModule());
			ArrayList<String> ids = m.getAdditionalWareIds();
			ArrayList<String> box = m.getElementsWareIds();
			// Example: elements [a,b] and additional [a,b,c] leave the list empty, so the offer
			// page is chosen. removeAll changes the list returned by getElementsWareIds.
			box.removeAll(ids);
			if(box.size() == 0) {
				pageId = pageOffer;
				addParam("whiteList", ids);
			}
		}
		super.performAction(view, sender);
	}
}
