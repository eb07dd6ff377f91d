package com.mivivik.library.Modules.Order.list;

/**
 * Class containing callback functionality for Errors
 */
@FunctionalInterface
public interface OnFailureCallback {
	/**
	 * Callback to be executed on failure
	 */
    void onFailure();
}
