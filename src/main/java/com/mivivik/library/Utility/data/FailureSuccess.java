/*
 * Callback base whose failure and success hooks do nothing until a subclass overrides either one.
 */
package com.mivivik.library.Utility.data;

public class FailureSuccess<T, E extends Exception> {
	public void onFailure(T r, E e) {

	}

	public void onSuccess(T r, E e) {

	}
}
