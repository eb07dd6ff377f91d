/*
 * Builds actions from JSON and wraps them as listeners. createFromJson reads the numeric "type",
 * maps it through ActionType.fromId and picks the matching IAction. The wrap helpers attach
 * module, fragment and element context: the wrap variants return null for a null action, while
 * wrapOrEmpty substitutes IAction.EMPTY. actionListAdapter turns list item clicks into wrapped
 * actions.
 */
package com.mivivik.library.Core.actions;

import android.view.View;
import android.widget.AdapterView;

import com.mivivik.library.Actions.ActionDialog;
import com.mivivik.library.Actions.ActionGoBack;
import com.mivivik.library.Actions.ActionLogOut;
import com.mivivik.library.Actions.ActionPage;
import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Actions.ActionPromotionBox;
import com.mivivik.library.Actions.ActionRefreshDataSources;
import com.mivivik.library.Actions.ActionSearch;
import com.mivivik.library.Actions.ActionSendRequest;
import com.mivivik.library.Actions.ActionSettings;
import com.mivivik.library.Actions.ActionShowMenu;
import com.mivivik.library.Actions.ActionUrl;
import com.mivivik.library.Actions.internal.ActionLog;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.page.tag.SpecialPage;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionBank {


	/**
	 *
	 * Allows creating action from json.
	 * @throws JSONException 
	 */
	public static IAction createFromJson(JSONObject jObject) throws JSONException {
		// A null object yields IAction.EMPTY rather than null.
		if(jObject == null)
			return IAction.EMPTY;

		IAction action = null;
		// A missing or non-numeric "type" falls back to -1. fromId maps that to INCORRECT, which
		// the switch turns into EMPTY.
		ActionType type = ActionType.fromId(jObject.optInt("type", -1));
		if(type == ActionType.URL && "lib://logout".equals(jObject.optString("url", ""))) {
			return new ActionLogOut(jObject);
		}
		switch (type) {
		case PAGE:				action = new ActionPage(jObject); break;
		case PAGE_SPECIAL: 		return new ActionPageSpecial(jObject);
		case DIALOG:			action = new ActionDialog(jObject); break;
		case URL:				action = new ActionUrl(jObject); break;
		case SEARCH:			action = new ActionSearch(jObject); break;
		// CART ignores the JSON content and always opens the special Cart page.
		case CART:				action = new ActionPageSpecial(SpecialPage.Cart); break;
		case SHOW_MENU:			action = new ActionShowMenu(jObject); break;
			case GO_BACK:			action = new ActionGoBack(jObject); break;
		case SEND_REQUEST:		action = new ActionSendRequest(jObject); break;
		case LOGOUT:			action = new ActionLogOut(jObject); break;
		case PROMOTION_BOX:		return new ActionPromotionBox(jObject);
		case SETTINGS:			return new ActionSettings(jObject);
		case REFRESH:			return new ActionRefreshDataSources();

		// Invalid, log and empty types all give placeholder actions rather than null. A LOG type
		// from JSON becomes the fixed ACTION_INTERNAL message, not a configurable log.
		case INCORRECT:			return IAction.EMPTY;
		case LOG:				return ActionLog.ACTION_INTERNAL;
		case EMPTY:				return IAction.EMPTY;
		// SYSTEM unwraps the nested "json" object and parses it again. If that key is missing, the
		// recursive call gets null and returns EMPTY.
		case SYSTEM:			return createFromJson(jObject.optJSONObject("json"));
		// Enum constants with no case here, such as SHOW_SEARCH_DIALOG, end up in this branch and
		// yield CANT_CREATE_ACTION.
		default:				return ActionLog.CANT_CREATE_ACTION;
		}

		return action;
	}


	/**
	 * On each item click, looks up the item at the clicked position. Only a BaseModuleElement with
	 * a non-null action is handled. That action is wrapped with this module and fragment, with the
	 * element as caller. The click is then forwarded, so the wrapper records the view, the parent
	 * and the position.
	 */
	public static AdapterView.OnItemClickListener actionListAdapter(final BaseModuleInfo info, final BaseModuleFragment fragment) {
		return new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if(parent.getItemAtPosition(position) == null || !(parent.getItemAtPosition(position) instanceof BaseModuleElement))
					return;
				BaseModuleElement el = (BaseModuleElement) parent.getItemAtPosition(position);
				if(el.action != null)
					ActionBank.wrap(el.action, info, fragment, el).onItemClick(parent, view, position, id);

			}
		};
	}

	/**
	 * Returns null for a null action; use wrapOrEmpty where a listener object is always required.
	 */
	public static ActionWrapper wrap(IAction action, BaseModuleInfo module, BaseModuleFragment fragment, BaseModuleElement self) {
		return action != null ?	new ActionWrapper(action, module, fragment, self) : null;
	}

	public static ActionWrapper wrapOrEmpty(IAction action, BaseModuleInfo module, BaseModuleFragment fragment, BaseModuleElement self) {
		return new ActionWrapper(action == null ? IAction.EMPTY : action, module, fragment, self);
	}

	public static ActionWrapper wrapOrEmpty(IAction action) {
		return new ActionWrapper(action == null ? IAction.EMPTY : action, null,null,null);
	}

	public static ActionWrapper wrap(IAction action) {
		return action != null ? new ActionWrapper(action,null,null,null) : null;
	}

	/**
	 * Through wrapOrEmpty the view always gets a wrapper as its click listener, built around
	 * IAction.EMPTY when the action is null.
	 */
	public static void bindWrap(View view, IAction action, BaseModuleInfo module, BaseModuleFragment fragment, BaseModuleElement self) {
		view.setOnClickListener(wrapOrEmpty(action, module, fragment, self));
	}

	/**
	 * The edit callback runs only for a non-null action. Its return value replaces the wrapper, so
	 * the result may still be null if the callback returns null.
	 */
	public static ActionWrapper wrap(IAction action, ActionBindHelper.EditActionWrapper listener) {
		ActionWrapper wrapper = action == null ? null : new ActionWrapper(action,null,null,null);
		return wrapper != null ? listener.edit(wrapper) : wrapper;
	}

}
