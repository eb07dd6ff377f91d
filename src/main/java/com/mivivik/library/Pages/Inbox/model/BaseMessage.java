/*
 * Serializable inbox message parsed from JSON, with field names taken from the server's keys and
 * date strings turned into epoch timestamps by DateStringToTimestampAdapter. The kind and status
 * codes drive the derived flags isPopup and isUnread; subclasses can also redefine isActive and
 * setAlertAsRead.
 */
package com.mivivik.library.Pages.Inbox.model;

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseMessage implements Serializable {
	private final static String POPUP_MESSAGE = "P";
	private final static String ALERT_MESSAGE = "A";

	/**
	 * isUnread checks for this status on messages of kind BZ or BP.
	 */
	public final static String BUDGET_MESSAGE_READ = "BMO";
	public final static String UNREAD = "N";
	private final static String READ = "O";

	/**
	 * Accepts either Id or KomunikatId from the JSON.
	 */
	@SerializedName(value = "Id", alternate = "KomunikatId")
	int id;
	@JsonAdapter(DateStringToTimestampAdapter.class)
	@SerializedName("Data")
	long date;
	@JsonAdapter(DateStringToTimestampAdapter.class)
	@SerializedName("DataOd")
	long dateFrom;
	@JsonAdapter(DateStringToTimestampAdapter.class)
	@SerializedName("DataDo")
	long dateTo;
	@SerializedName("Tytul")
	String title;
	@SerializedName("Tresc")
	String description;
	@JsonAdapter(DateStringToTimestampAdapter.class)
	@SerializedName(value = "DataOdczytania", alternate = "DataOdczyt")
	long readDate;
	@JsonAdapter(DateStringToTimestampAdapter.class)
	@SerializedName("Modyfikacja")
	long editDate;
	@JsonAdapter(DateStringToTimestampAdapter.class)
	@SerializedName("Utworzono")
	long createDate;
	@SerializedName("Rodzaj")
	String kind;
	@SerializedName("Status")
	String status;


	public int getId() {
		return id;
	}

	public long getDate() {
		return date;
	}

	public long getDateFrom() {
		return dateFrom;
	}

	public long getDateTo() {
		return dateTo;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public long getReadDate() {
		return readDate;
	}

	/**
	 * Setters return this so calls can be chained.
	 */
	public BaseMessage setId(int id) {
		this.id = id;
		return this;
	}

	public BaseMessage setDate(long date) {
		this.date = date;
		return this;
	}

	public BaseMessage setDateFrom(long dateFrom) {
		this.dateFrom = dateFrom;
		return this;
	}

	public BaseMessage setDateTo(long dateTo) {
		this.dateTo = dateTo;
		return this;
	}

	public BaseMessage setTitle(String title) {
		this.title = title;
		return this;
	}

	public BaseMessage setDescription(String description) {
		this.description = description;
		return this;
	}

	public long getEditDate() {
		return editDate;
	}

	public long getCreateDate() {
		return createDate;
	}

	public String getKind() {
		return kind;
	}

	public String getStatus() {
		return status;
	}

	public boolean isPopup() {
		return POPUP_MESSAGE.equals(kind);
	}

	/**
	 * Base messages are always active; Alert narrows this by status.
	 */
	public boolean isActive() {
		return true;
	}

	/**
	 * Messages of kind BZ or BP are unread unless their status is BMO. Any other message is read
	 * only when its status is O or A and a read date is set. For example, kind P with status O and
	 * readDate 0 is unread, while the same message with a non-zero readDate is read.
	 */
	public boolean isUnread() {
		if ((kind != null && (kind.equals("BP")
				|| kind.equals("BZ")))
				|| ((READ.equals(status) || ALERT_MESSAGE.equals(status))
				&& getReadDate() != 0)) {
			return (kind != null && (kind.equals("BP")
					|| kind.equals("BZ"))) && !BUDGET_MESSAGE_READ.equals(status);
		}

		return true;
	}

	/**
	 * Does nothing here; Alert overrides it to report the read to the server.
	 */
	public void setAlertAsRead() {
	}

	/**
	 * After this call, isPopup returns true.
	 */
	public void setPopup() {
		kind = POPUP_MESSAGE;
	}

	public BaseMessage(int id, long date, long dateFrom, long dateTo, String title, String description, long readDate, long editDate, long createDate, String kind, String status) {
		this.id = id;
		this.date = date;
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		this.title = title;
		this.description = description;
		this.readDate = readDate;
		this.editDate = editDate;
		this.createDate = createDate;
		this.kind = kind;
		this.status = status;
	}

	public BaseMessage() {
	}
}
