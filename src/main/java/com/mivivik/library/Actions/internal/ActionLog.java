/*
 * Wraps a log message as an action. Running it hands the level, tag, message and format arguments
 * to Log.handleMsg. Two shared instances mark actions that could not be built and actions that are
 * internal.
 */
package com.mivivik.library.Actions.internal;

import android.view.View;

import com.mivivik.library.Core.actions.ActionType;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.inverce.mod.core.Log;

public class ActionLog extends IAction {
	/**
	 * Both shared instances use level 7 and the default "IAction" tag.
	 */
	public static final ActionLog CANT_CREATE_ACTION = new ActionLog(7,	"Something went terribly wrong when creating action.");
	public static final ActionLog ACTION_INTERNAL = new ActionLog(7,	"This type of action is internal and should not be created through api / ignored");
	int lvl;
	String tag;
	String msg;
	Object[] args;

	/**
	 * Uses the default "IAction" tag; the second constructor takes the tag explicitly.
	 */
	public ActionLog(int lvl, String msg, Object ... args) {
		this.type = ActionType.LOG;
		this.lvl = lvl;
		this.tag = "IAction";
		this.msg = msg;
		this.args = args;
	}

	public ActionLog(int lvl, String tag, String msg, Object ... args) {
		this.type = ActionType.LOG;
		this.lvl = lvl;
		this.tag = tag;
		this.msg = msg;
		this.args = args;
	}

	@Override
	public void performAction(View view, ActionWrapper wrapper) {
		Log.handleMsg(lvl, tag, msg, args);
	}
	
}
