/*
 * Numeric ids used by JSON action definitions, mapped back to constants by fromId. The ids are not
 * in declaration order and have gaps.
 */
package com.mivivik.library.Core.actions;

public enum ActionType {
	EMPTY(0),
	PAGE(1),
	PAGE_SPECIAL(18),
	DIALOG(2),
	URL(3),
	SEND_REQUEST(4),
	SEARCH(5),
	CART(6),
	SHOW_MENU(7),
	GO_BACK(8),

	LOGOUT(14),
	REFRESH(15),
	SHOW_SEARCH_DIALOG(16),
	SETTINGS(17),
	PROMOTION_BOX(19),

	INCORRECT(-1),
	LOG(-2),
	SYSTEM(777);

	int id;

	ActionType(int id) {
		this.id = id;
	}


	/**
	 * Linear scan of values(). For example, 18 returns PAGE_SPECIAL, while 9 matches nothing and
	 * returns INCORRECT.
	 */
	public static ActionType fromId(int idToSearch) {
		synchronized (ActionType.class) {
			ActionType[] values = ActionType.values();
			for(ActionType type : values) {
				if(type.id == idToSearch)
					return type;
			}
		}
		return INCORRECT;
	}

	public int getId() {
		return id;
	}

	@Override
	public String toString() {
		return "ActionType{" +
				"id=" + id +
				'}';
	}

}
