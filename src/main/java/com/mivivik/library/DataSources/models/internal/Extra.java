/*
 * Stores string key/value entries in the database and can also be used as a Map.Entry; Extra_Table
 * persists it through DBFlow. forKey loads the row for a key, or builds an unsaved entry with a
 * null value when there is no such row. setEntry fetches through forKey, overwrites the value and
 * saves, so an existing key is updated in place and a new key is inserted.
 */
package com.mivivik.library.DataSources.models.internal;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Map;

public class Extra extends BaseModel implements Map.Entry<String,String> {

	String dict_key;

	String dict_value;

	public Extra() {
		
	}

	public Extra(String key, String val) {
		dict_key = key;
		dict_value = val;
	}

	@Override
	public String getKey() {
		return dict_key;
	}

	@Override
	public String getValue() {
		return dict_value;
	}

	@Override
	public String setValue(String value) {
		String old = dict_value;
		dict_value = value;
		return old;
	}

	public static Extra forKey(String key) {
		Extra extra = SQLite.select().from(Extra.class).where(Extra_Table.dict_key.eq(key)).querySingle();
		if(extra == null) {
			return new Extra(key, null);
		}else {
			return extra;
		}
	}

	/**
	 * Unlike setValue, this writes dict_value directly and does not return the old value.
	 */
	public static Extra setEntry(String key, String val) {
		Extra e = forKey(key);
		e.dict_value = val;
		e.save();
		return e;
	}

	/**
	 * Only the save goes through databaseWrapper; the lookup in forKey still queries the default
	 * database.
	 */
	public static Extra setEntry(DatabaseWrapper databaseWrapper, String key, String val) {
		Extra e = forKey(key);
		e.dict_value = val;
		e.save(databaseWrapper);
		return e;
	}
}
