/*
 * Stores one local account per user name in SQLite through DBFlow, keeping the nick, password,
 * user id, selected contractor and two long timestamps. forName looks up a stored row, and
 * getOrCreate falls back to a fresh unsaved instance. Setters return this so that calls can be
 * chained before saving.
 */
package com.mivivik.library.DataSources.models.stored;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class LocalUser extends BaseModel{
	/**
	 * querySingle yields the first matching row or null when no row has this name.
	 */
	public static LocalUser forName(String userName){
		return SQLite.select().from(LocalUser.class).where(LocalUser_Table.userName.eq(userName)).querySingle();
	}

	/**
	 * A new instance has only its name set and stays unsaved until the caller saves it; a stored
	 * user comes back as loaded.
	 */
	public static LocalUser getOrCreate(String userName){
		LocalUser localUser = forName(userName);
		return localUser == null ? new LocalUser().setUserName(userName) : localUser;
	}

	/**
	 * The name itself is the key, so saving two instances with the same name targets one row.
	 */
	@Column
	@PrimaryKey
	String userName;
	@Column
	String userNick;

	@Column
	String password;
	@Column
	long loggedDate;
	@Column
	long syncDate;
	@Column
	String selectedContractor;
	@Column
	String userId;

	public String getUserName() {
		return userName;
	}

	public LocalUser setUserName(String userName) {
		this.userName = userName;
		return this;
	}

	public String getPassword() {
		return password;
	}

	public LocalUser setPassword(String password) {
		this.password = password;
		return this;
	}

	public long getLoggedDate() {
		return loggedDate;
	}

	public LocalUser setLoggedDate(long loggedDate) {
		this.loggedDate = loggedDate;
		return this;
	}

	public long getSyncDate() {
		return syncDate;
	}

	public LocalUser setSyncDate(long syncDate) {
		this.syncDate = syncDate;
		return this;
	}

	public String getSelectedContractor() {
		return selectedContractor;
	}

	public LocalUser setSelectedContractor(String selectedContractor) {
		this.selectedContractor = selectedContractor;
		return this;
	}

	public String getUserNick() {
		return userNick;
	}

	public LocalUser setUserNick(String userNick) {
		this.userNick = userNick;
		return this;
	}

	public LocalUser setUserId(String userId) {
		this.userId = userId;
		return this;
	}

	public String getUserId() {
		return userId;
	}
}
