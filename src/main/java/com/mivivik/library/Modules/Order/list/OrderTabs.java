package com.mivivik.library.Modules.Order.list;

import com.mivivik.library.R;

/**
 * Enumeration of Order categories: last week's, history, saved orders
 */
public enum OrderTabs{
	/**
	 * Last week orders
	 */
	LAST_WEEK(R.string.order_no_orders_in_last_days),
	/**
	 * History orders
	 */
	HISTORY(R.string.order_no_orders_in_history),
	/**
	 * Saved orders
	 */
	SAVED_ORDERS(R.string.no_saved_orders);

	/**
	 * Each tab carries the string shown when its list is empty, so a new tab needs its own message
	 * id.
	 */
	int noOrdersMsgResId;

    OrderTabs(int noOrdersMsgResId) {
         this.noOrdersMsgResId = noOrdersMsgResId;
    }

	/**
	 * Method for getting the id of a string to display when there are not orders
	 *
	 * @return Id of a string to display when there are not orders
	 */
	public int getNoOrdersMsgResId() {
        return noOrdersMsgResId;
    }

}
