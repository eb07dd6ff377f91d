/*
 * Converts a ShortMessage to and from an Android Parcel, field by field, using Parceler's
 * IdentityCollection to keep track of instances already handled. writeToParcel and CREATOR each
 * start a fresh IdentityCollection and hand off to the static write and read. Those two methods
 * must visit the same fields in the same order with the same primitive types. Each record opens
 * with an int key: a key already seen stands for an earlier instance, and otherwise the full field
 * list follows. getParcel returns the wrapped message.
 */
package com.mivivik.library.Pages.Inbox.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Generated Parcel Wrapper
 */
public class ShortMessage$$Parcelable implements Parcelable, ParcelWrapper<ShortMessage> {

    /**
     * Holds whatever instance the constructor was given, and writeToParcel serializes it.
     */
    private ShortMessage shortMessage;

    public static final Parcelable.Creator<ShortMessage$$Parcelable> CREATOR = new Parcelable.Creator<ShortMessage$$Parcelable>() {
        @Override
        public ShortMessage$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per top-level read keeps keys from one parcel separate from
            // those of any other.
            ShortMessage message = ShortMessage$$Parcelable.read(parcel, new IdentityCollection());
            return new ShortMessage$$Parcelable(message);
        }

        @Override
        public ShortMessage$$Parcelable[] newArray(int size) {
            return new ShortMessage$$Parcelable[size];
        }
    };

    public ShortMessage$$Parcelable(ShortMessage shortMessage) {
        this.shortMessage = shortMessage;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(shortMessage, parcel, flags, new IdentityCollection());
    }

    public static void write(ShortMessage shortMessage, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey returns -1 for an instance not yet recorded in this collection.
        int hashCode = identityCollection.getKey(shortMessage);
        if (hashCode != -1) {
            parcel.writeInt(hashCode);
        } else {
            // put registers the instance and returns its new key, and that key is written ahead of
            // the fields so read can store the object under the same key.
            parcel.writeInt(identityCollection.put(shortMessage));
            // The order of these writes must match the reads in read exactly. Swapping two
            // writeString calls would silently swap those two values, and pairing a writeLong with
            // a readString would misalign every field after it.
            parcel.writeString(shortMessage.contractorId);
            parcel.writeString(shortMessage.surname);
            parcel.writeString(shortMessage.name);
            parcel.writeString(shortMessage.login);
            parcel.writeString(shortMessage.userId);
            parcel.writeLong(shortMessage.date);
            parcel.writeString(shortMessage.kind);
            parcel.writeLong(shortMessage.readDate);
            parcel.writeLong(shortMessage.dateTo);
            parcel.writeString(shortMessage.description);
            parcel.writeInt(shortMessage.id);
            parcel.writeLong(shortMessage.dateFrom);
            parcel.writeString(shortMessage.title);
            parcel.writeLong(shortMessage.editDate);
            parcel.writeLong(shortMessage.createDate);
            parcel.writeString(shortMessage.status);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ShortMessage getParcel() {
        return shortMessage;
    }

    public static ShortMessage read(Parcel parcel, IdentityCollection identityCollection) {
        ShortMessage shortMessage;
        int hashCode = parcel.readInt();
        // A key that is already known means the object was either fully read earlier or is still
        // being built.
        if (identityCollection.containsKey(hashCode)) {
            // A reserved key means the record refers back to an instance whose fields are still
            // being read, which this reader refuses.
            if (identityCollection.isReserved(hashCode)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ShortMessage) identityCollection.get(hashCode);
        } else {
            // Reserves a slot and stores the empty instance in it before any field is read, so a
            // nested reference during the reads resolves to this object.
            int reserve = identityCollection.reserve();
            shortMessage = new ShortMessage();
            identityCollection.put(reserve, shortMessage);
            shortMessage.contractorId = parcel.readString();
            shortMessage.surname = parcel.readString();
            shortMessage.name = parcel.readString();
            shortMessage.login = parcel.readString();
            shortMessage.userId = parcel.readString();
            shortMessage.date = parcel.readLong();
            shortMessage.kind = parcel.readString();
            shortMessage.readDate = parcel.readLong();
            shortMessage.dateTo = parcel.readLong();
            shortMessage.description = parcel.readString();
            shortMessage.id = parcel.readInt();
            shortMessage.dateFrom = parcel.readLong();
            shortMessage.title = parcel.readString();
            shortMessage.editDate = parcel.readLong();
            shortMessage.createDate = parcel.readLong();
            shortMessage.status = parcel.readString();
            // Registers the finished object under the key read from the parcel, so a later record
            // carrying that key returns this same instance.
            identityCollection.put(hashCode, shortMessage);
        }
        return shortMessage;
    }
}
