/*
 * Inbox message model that adds sender details to BaseMessage. Gson fills the fields from the JSON
 * keys named in SerializedName, and @Parcel lets the generated wrapper copy them into a Parcel.
 * The model also decides whether it is currently active, builds a sender label, and reports itself
 * as read to the server.
 */
package com.mivivik.library.Pages.Inbox.model;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.model.MessageReadRequestBody;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.EmptyCallback;
import com.google.gson.annotations.SerializedName;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.verification.Conditions;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class ShortMessage extends BaseMessage {
    @SerializedName("Nazwisko")
    String surname;

    @SerializedName("Imie")
    String name;

    @SerializedName("Login")
    String login;

    @SerializedName("UzytkownikId")
    String userId;

    @SerializedName("KontrahentId")
    String contractorId;

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getLogin() {
        return login;
    }

    @Override
    public boolean isActive() {
        // Both bounds are inclusive, and the clock is read once for each bound. For example, with
        // dateFrom 1000 and dateTo 2000, a clock reading of 2000 still counts as active.
        return getDateFrom() <= System.currentTimeMillis() && getDateTo() >= System.currentTimeMillis();
    }

    public String prepareSender() {
        // login must be non-null, because String.concat throws NullPointerException on a null
        // argument. With name "A", surname "B" and login "x", the result is "A B [x]". If either
        // name part is null or empty, it is just "[x]".
        String out = "[".concat(login).concat("]");
        if (!Conditions.nullOrEmpty(name) && !Conditions.nullOrEmpty(surname)) {
            out = getName()
                    .concat(" ")
                    .concat(getSurname())
                    .concat(" ")
                    .concat(out);
        }
        return out;
    }

    @Override
    public void setAlertAsRead() {
        // Builds and sends the request on a background executor and does not wait for it.
        // EmptyCallback drops the response and any failure.
        IM.onBg().execute(() -> {
            MessageReadRequestBody body = new MessageReadRequestBody();
            // An empty or null contractorId is sent as "", and an empty or null userId is sent as
            // "0".
            body.setContractorId(!Conditions.nullOrEmpty(contractorId) ? contractorId : "");
            body.setUserId(!Conditions.nullOrEmpty(userId) ? userId : "0");
            body.setMessageId(id);
            // The read date is the current time formatted with the server's date format.
            body.setReadDate(AppConfig.Server.DATE_IN_FORMAT.format(new Date()));

            Rest.apiOnline()
                    .markMessageAsRead(User.getInstance().getBusinessUnit(),
                            body)
                    .enqueue(new EmptyCallback<>());

        });
    }
}
