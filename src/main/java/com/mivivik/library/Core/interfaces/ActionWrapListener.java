/*
 * Joins the before and after callbacks so that one object can implement both.
 */
package com.mivivik.library.Core.interfaces;

public interface ActionWrapListener extends ActionPreExecuteListener, ActionPostExecuteListener {
}
