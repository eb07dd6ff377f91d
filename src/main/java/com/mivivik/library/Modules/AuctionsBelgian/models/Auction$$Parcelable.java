/*
 * Converts an Auction to and from an Android Parcel for Parceler, so Parcels.wrap and
 * Parcels.unwrap can move auctions through Bundles. A Parcel has no field names, so write and read
 * must visit the fields in exactly the same order and with the same types. Adding a field to
 * Auction means adding it at the same position in both. An IdentityCollection shared across one
 * parcel lets an instance that appears more than once be written once and read back as the same
 * object. Each participant in the list is handed to AuctionParticipant$$Parcelable with that same
 * collection.
 */
package com.mivivik.library.Modules.AuctionsBelgian.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Auction$$Parcelable implements Parcelable, ParcelWrapper<com.mivivik.library.Modules.AuctionsBelgian.models.Auction> {

    /**
     * The wrapped instance, which getParcel returns after unwrapping.
     */
    private com.mivivik.library.Modules.AuctionsBelgian.models.Auction auction;

    public Auction$$Parcelable(com.mivivik.library.Modules.AuctionsBelgian.models.Auction auction) {
        this.auction = auction;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection for each top-level write keeps identity keys local to this
        // parcel.
        write(auction, parcel, flags, new IdentityCollection());
    }

    public static void write(com.mivivik.library.Modules.AuctionsBelgian.models.Auction object, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An object already written to this parcel gets only its identity key, and read later
        // resolves that key to the instance it has already built.
        int identity = identityMap.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new key is written before the fields, so read sees it first and can register the
            // instance under it.
            parcel.writeInt(identityMap.put(object));
            parcel.writeInt(object.participantsCount);
            parcel.writeString(object.wareName);
            parcel.writeLong(object.synchronizationTime);
            parcel.writeString(object.packageType);
            parcel.writeDouble(object.maxBidDifference);
            parcel.writeDouble(object.priceCurrent);
            parcel.writeLong(object.dateToRaw);
            parcel.writeString(object.file);
            parcel.writeString(object.winningContractorId);
            parcel.writeInt(object.countTotal);
            parcel.writeLong(object.id);
            parcel.writeLong(object.dateFromRaw);
            // A size of -1 marks a null list, which keeps null apart from an empty list of size 0.
            if (object.participants == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(object.participants.size());
                for (com.mivivik.library.Modules.AuctionsBelgian.models.AuctionParticipant auctionParticipant : object.participants) {
                    // Each participant is written with the same identity map, so a participant
                    // referenced more than once is written only once.
                    com.mivivik.library.Modules.AuctionsBelgian.models.AuctionParticipant$$Parcelable.write(auctionParticipant, parcel, flags, identityMap);
                }
            }
            parcel.writeString(object.winningContractorName);
            // Booleans are stored as ints: 1 for true, 0 for false.
            parcel.writeInt(object.isWinning ? 1 : 0);
            parcel.writeString(object.wareId);
            parcel.writeLong(object.timeLeftToEndSeconds);
            parcel.writeString(object.producerName);
            parcel.writeInt(object.vat);
            parcel.writeLong(object.dateFrom);
            parcel.writeString(object.wareNameShort);
            parcel.writeInt(object.follow ? 1 : 0);
            parcel.writeString(object.measurementUnit);
            parcel.writeInt(object.auctionId);
            parcel.writeInt(object.unit);
            parcel.writeLong(object.timeLeftToStartSeconds);
            parcel.writeLong(object.dateTo);
            parcel.writeDouble(object.priceStart);
            parcel.writeInt(object.user);
            parcel.writeString(object.status);
            parcel.writeFloat(object.packageAmount);
        }
    }

    @Override
    public com.mivivik.library.Modules.AuctionsBelgian.models.Auction getParcel() {
        return auction;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flags are 0.
        return 0;
    }

    public static com.mivivik.library.Modules.AuctionsBelgian.models.Auction read(Parcel parcel, IdentityCollection identityMap) {
        // The identity key comes first, matching the first int that write puts out.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is reserved but not yet filled means the object is needed again while it
            // is still being built, which is reported as an instance loop.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.mivivik.library.Modules.AuctionsBelgian.models.Auction) identityMap.get(identity);
            }
        } else {
            // The empty Auction is registered under a reservation before its fields are read, so
            // nested participants that refer back to it receive this same instance.
            int reservation = identityMap.reserve();
            com.mivivik.library.Modules.AuctionsBelgian.models.Auction auction = new com.mivivik.library.Modules.AuctionsBelgian.models.Auction();
            identityMap.put(reservation, auction);
            auction.participantsCount = parcel.readInt();
            auction.wareName = parcel.readString();
            auction.synchronizationTime = parcel.readLong();
            auction.packageType = parcel.readString();
            auction.maxBidDifference = parcel.readDouble();
            auction.priceCurrent = parcel.readDouble();
            auction.dateToRaw = parcel.readLong();
            auction.file = parcel.readString();
            auction.winningContractorId = parcel.readString();
            auction.countTotal = parcel.readInt();
            auction.id = parcel.readLong();
            auction.dateFromRaw = parcel.readLong();
            int size = parcel.readInt();
            java.util.List<com.mivivik.library.Modules.AuctionsBelgian.models.AuctionParticipant> list;
            // Any negative size restores a null list. Otherwise the list is rebuilt with that
            // capacity and filled in written order.
            if (size < 0) {
                list = null;
            } else {
                list = new java.util.ArrayList<com.mivivik.library.Modules.AuctionsBelgian.models.AuctionParticipant>(size);
                for (int i = 0; i < size; i++) {
                    list.add(com.mivivik.library.Modules.AuctionsBelgian.models.AuctionParticipant$$Parcelable.read(parcel, identityMap));
                }
            }
            auction.participants = list;
            auction.winningContractorName = parcel.readString();
            // Only 1 reads as true; any other int reads as false.
            auction.isWinning = parcel.readInt() == 1;
            auction.wareId = parcel.readString();
            auction.timeLeftToEndSeconds = parcel.readLong();
            auction.producerName = parcel.readString();
            auction.vat = parcel.readInt();
            auction.dateFrom = parcel.readLong();
            auction.wareNameShort = parcel.readString();
            auction.follow = parcel.readInt() == 1;
            auction.measurementUnit = parcel.readString();
            auction.auctionId = parcel.readInt();
            auction.unit = parcel.readInt();
            auction.timeLeftToStartSeconds = parcel.readLong();
            auction.dateTo = parcel.readLong();
            auction.priceStart = parcel.readDouble();
            auction.user = parcel.readInt();
            auction.status = parcel.readString();
            auction.packageAmount = parcel.readFloat();
            // Also files the finished instance under the key read from the parcel, so a later
            // back-reference with that key returns it.
            identityMap.put(identity, auction);
            return auction;
        }
    }

    public static final Creator<com.mivivik.library.Modules.AuctionsBelgian.models.Auction$$Parcelable> CREATOR = new Creator<Auction$$Parcelable>() {
        @Override
        public Auction$$Parcelable createFromParcel(Parcel parcel) {
            // Each createFromParcel starts its own IdentityCollection, mirroring writeToParcel.
            return new Auction$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Auction$$Parcelable[] newArray(int size) {
            return new Auction$$Parcelable[size];
        }
    };

}
