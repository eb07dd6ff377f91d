/*
 * Switches the app to another contractor when the action runs. It resets the bestseller coupon
 * sync date, stores the contractor id in the data source and passes it to the reporter as the user
 * id. It then updates the user, posts a contractor-set event and clears the credit limit and offer
 * filter state.
 */
package com.mivivik.library.Actions.internal;

import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.Events.OnContractorSet;
import com.mivivik.library.Modules.Offer.OfferFilterStorage;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.creditLimit.CreditLimitManager;
import com.inverce.mod.events.Event;

public class ActionChangeContractor extends IAction {
	Contractor element;
	
	public ActionChangeContractor(Contractor element) {
		this.element = element;
	}

	@Override
	protected void performAction(View view, final ActionWrapper wrapper) {
		User.getInstance().cleanBestsellerCouponsSyncDate();
		DataSource.CONTRACTOR.setValue(element.getId());
		// Reads the id back from DataSource.CONTRACTOR, so it has to come after the setValue call
		// above to report the newly chosen contractor.
		Tools.getReporter().setUserId(DataSource.CONTRACTOR.get());
        User.getInstance().setAlco(element);
        Event.Bus.post(OnContractorSet.class).contractorSet(element.getId());
		Tools.getReporter().setUserFirebaseDebugData();
		CreditLimitManager.INSTANCE.clear();
		OfferFilterStorage.INSTANCE.clearStorage();
	}
}
