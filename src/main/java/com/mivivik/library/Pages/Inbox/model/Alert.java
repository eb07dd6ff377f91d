/*
 * Message variant read from the server with a group, a link and their descriptions; whether it
 * counts as active depends on its status code. Marking it read sends the alert id, the current
 * user id and the current time to the server from a background thread.
 */
package com.mivivik.library.Pages.Inbox.model;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.model.AlertReadRequestBody;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.EmptyCallback;
import com.google.gson.annotations.SerializedName;
import com.inverce.mod.core.IM;

import java.util.Date;

public class Alert extends BaseMessage {
	private final static String STATUS_INACTIVE = "U";
	private final static String STATUS_ACTIVE = "A";

	@SerializedName("Grupa")
	String group;
	@SerializedName("GrupaOpis")
	String groupDescription;
	@SerializedName("Url")
	String link;
	@SerializedName("LinkOpis")
	String linkDescription;

	public String getGroup() {
		return group;
	}

	public String getGroupDescription() {
		return groupDescription;
	}

	public String getLink() {
		return link;
	}

	public String getLinkDescription() {
		return linkDescription;
	}

	@Override
	public boolean isActive() {
		// Only status A counts as active; U or a null status gives false.
		return STATUS_ACTIVE.equals(getStatus());
	}

	@Override
	public void setAlertAsRead() {
		IM.onBg().execute(() -> {
			AlertReadRequestBody body = new AlertReadRequestBody();
			body.setAlertId(id);
			// The user id is stored as a string and parsed here, so a non-numeric value throws
			// inside the background task.
			body.setUserId(Integer.parseInt(User.USER_ID.get()));
			body.setReadDate(AppConfig.Server.DATE_IN_FORMAT.format(new Date()));
			Rest.apiOnline()
					.markAlertAsRead(User.getInstance().getBusinessUnit(), body)
					.enqueue(new EmptyCallback<>());
		});
	}
}
