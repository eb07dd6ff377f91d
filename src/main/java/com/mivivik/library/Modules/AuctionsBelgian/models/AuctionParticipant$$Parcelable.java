/*
 * Lets an AuctionParticipant travel in an Android Parcel through the Parceler library, writing and
 * reading its two fields in a fixed order. One IdentityCollection is shared across a single write
 * or read. It maps each instance to an integer key, so an object seen before is sent as its key
 * alone and read back as the same instance.
 */
package com.mivivik.library.Modules.AuctionsBelgian.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AuctionParticipant$$Parcelable implements Parcelable, ParcelWrapper<AuctionParticipant> {

    private AuctionParticipant wrappedParticipant;

    public static final Parcelable.Creator<AuctionParticipant$$Parcelable> CREATOR = new Creator<AuctionParticipant$$Parcelable>() {
        @Override
        public AuctionParticipant$$Parcelable createFromParcel(Parcel parcel) {
            return new AuctionParticipant$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AuctionParticipant$$Parcelable[] newArray(int size) {
            return new AuctionParticipant$$Parcelable[size];
        }
    };

    public AuctionParticipant$$Parcelable(AuctionParticipant auctionParticipant) {
        wrappedParticipant = auctionParticipant;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(wrappedParticipant, parcel, flags, new IdentityCollection());
    }

    public static void write(AuctionParticipant auctionParticipant, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key other than -1 means this instance was already written in this pass, so only that
        // key goes into the parcel.
        int key = identityMap.getKey(auctionParticipant);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(auctionParticipant));
            // The field order here must match read: contractor id string first, then observe as
            // int 1 or 0.
            parcel.writeString(auctionParticipant.contractorId);
            parcel.writeInt(auctionParticipant.observe ? 1 : 0);
        }
    }

    @Override
    public AuctionParticipant getParcel() {
        return wrappedParticipant;
    }

    public static AuctionParticipant read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        // A known key returns the instance read earlier. A key that is still reserved belongs to
        // an object whose fields are not yet read, which is a reference cycle this reader stops
        // on.
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AuctionParticipant) identityMap.get(key);
        } else {
            // The slot is reserved before any field is read, so a nested reference back to it can
            // be detected. The finished object is then stored under the key read from the parcel.
            int reservedId = identityMap.reserve();
            AuctionParticipant auctionParticipant = new AuctionParticipant();
            identityMap.put(reservedId, auctionParticipant);
            auctionParticipant.contractorId = parcel.readString();
            auctionParticipant.observe = parcel.readInt() == 1;
            identityMap.put(key, auctionParticipant);
            return auctionParticipant;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
