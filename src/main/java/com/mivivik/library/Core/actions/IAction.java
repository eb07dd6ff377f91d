package com.mivivik.library.Core.actions;

import android.view.View;

import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.inverce.mod.core.Log;

import org.json.JSONObject;

public abstract class IAction {
	public static final IAction EMPTY = new IAction() {
		@Override
		public void performAction(View view, ActionWrapper actionWrapper) {
			Log.i("IAction", "Empty - checking parent action");
			// The identity check stops EMPTY from calling itself when it is also the module's
			// action, which would otherwise recurse without end.
			if(actionWrapper != null && actionWrapper.getModule() != null && actionWrapper.getModule().action != null && this != actionWrapper.getModule().action) {
				actionWrapper.getModule().action.performAction(view, actionWrapper);
			}
		}
	};

	public static final IAction TODO = new IAction() {
		@Override
		public void performAction(View v, ActionWrapper actionWrapper) {
			Log.e("Yey you clicked on "+ v +" yet it had no effect.\n HEY PROGRAMMER did you forget to implement my action, how could you");
		}
	};

	protected ActionType type;
	protected String rawJson;

	public String getRawJson() {
		return rawJson;
	}

	protected IAction() {}

	/**
	 * Builds a minimal config such as {"type":3} so that export still returns JSON. A failure in
	 * put is swallowed.
	 */
	protected IAction(int type) {
		this();
		JSONObject obj = new JSONObject();
		try {
			obj.put("type", type);
		} catch (Exception ignored) { }
		rawJson = obj.toString();
		this.type = ActionType.fromId(type);
	}

	protected IAction(JSONObject config) {
		this();
		rawJson = config != null ? config.toString() : null;
		// A null config maps to the INCORRECT id, and a config with no "type" key resolves id -1.
		type = ActionType.fromId(config != null ? config.optInt("type", -1) : ActionType.INCORRECT.id);
	}

	public String export() {
		return rawJson;
	}

	protected abstract void performAction(View view, ActionWrapper actionWrapper);

	public void invoke(View view, BaseModuleInfo info, BaseModuleFragment fragment, BaseModuleElement element) {
		ActionBank.wrap(this, info, fragment, element).onClick(view);
	}

	public void invoke(View view) {
		ActionBank.wrap(this, null, null, null).onClick(view);
	}

	public ActionType getType() {
		return type;
	}
}
