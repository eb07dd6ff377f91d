package com.mivivik.library.Core.module;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.actions.IAction;
import com.inverce.mod.core.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ordered by order only; elements with equal order compare as 0 even when they differ.
 */
public class BaseModuleElement implements Comparable<BaseModuleElement> {

	public int elementId;
	public String sid;
	public int order;
	public IAction action;
	public String json;

	public int getId() {
		return elementId;
	}

	public String getSid() {
		return sid;
	}

	public BaseModuleElement setId(int id) {
		this.elementId = id;
		return this;
	}

	public int getOrder() {
		return order;
	}

	public BaseModuleElement setOrder(int order) {
		this.order = order;
		return this;
	}

	@Override
	public int compareTo(BaseModuleElement another) {
		// Explicit comparison instead of subtraction, so extreme order values cannot overflow.
		return order < another.order ? -1 : (order == another.order ? 0 : 1);
	}

	public IAction getAction() {
		return action;
	}

	@SuppressWarnings("unchecked")
	public <T extends BaseModuleElement> T parse(JSONObject obj) throws JSONException {
		// Null input resets to defaults: id -1, sid null, empty action.
		if (obj == null) {
			order = 0;
			elementId = -1;
			sid = null;
			action = IAction.EMPTY;
			return (T) this;
		}

		order = obj.optInt("order");
		// A missing or non-numeric id gives -1 here.
		elementId = obj.optInt("id", -1);

		// The same id is also kept as text; productId is used only when id is absent.
		sid = obj.optString("id", null);

		if (sid == null) {
			sid = obj.optString("productId", null);
		}

		// id is not an integer: derive it from the sid
		if (obj.optInt("id", -2) != elementId && sid != null) {
			// The two defaults differ only when id is missing or non-numeric; e.g. id "a1" gives
			// -1 vs -2, so the id becomes "a1".hashCode().
			elementId = sid.hashCode();
			Log.v("ModuleElement", "Id not acceptable, using sid hashcode for id: [" + obj.optInt("id") + " | " + sid + "]");
		}

		// Without id or productId, sid becomes the number as text, e.g. "-1".
		if (sid == null) {
			sid = elementId + "";
		}

		// keep an action already set through setNullAction
		action = action != null ? action : ActionBank.createFromJson(obj.optJSONObject("action"));
		// The raw input is kept so export can return it.
		json = obj.toString();
		return (T) this;
	}

	/**
	 * Returns an empty object if parse never stored json.
	 */
	public JSONObject export() throws JSONException {
		if (json == null)
			return new JSONObject();

		return new JSONObject(json);
	}

	/**
	 * Sets the action only when no action (or the empty action) is set yet.
	 * When called before parse, parse keeps this action instead of the one from json.
	 *
	 * @return this
	 */
	public BaseModuleElement setNullAction(IAction action) {
		if (this.action == null || this.action == IAction.EMPTY)
			this.action = action;

		return this;
	}

	@SuppressWarnings("unchecked")
	public <T extends BaseModuleElement> T cast() {
		return (T) this;
	}
}
