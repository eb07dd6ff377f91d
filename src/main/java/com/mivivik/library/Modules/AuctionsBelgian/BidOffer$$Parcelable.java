/*
 * Writes a BidOffer into a Parcel and rebuilds it with the same identity-key scheme as
 * AuctionUrls. The nested AuctionUrls and Auction are handled by their own wrappers, passing along
 * the same IdentityCollection. Keys therefore come from one sequence, and an instance shared
 * between nested objects is written once. Field order is fixed: key, urls, float price, auction.
 */
package com.mivivik.library.Modules.AuctionsBelgian;

import android.os.Parcel;
import android.os.Parcelable;

import com.mivivik.library.Modules.AuctionsBelgian.models.Auction$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class BidOffer$$Parcelable
    implements Parcelable, ParcelWrapper<com.mivivik.library.Modules.AuctionsBelgian.BidOffer>
{

  /**
   * The BidOffer this wrapper carries.
   */
  private com.mivivik.library.Modules.AuctionsBelgian.BidOffer bidOffer$$0;

  public BidOffer$$Parcelable(com.mivivik.library.Modules.AuctionsBelgian.BidOffer bidOffer$$2) {
    bidOffer$$0 = bidOffer$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
    write(bidOffer$$0, parcel$$1, flags, new IdentityCollection());
  }

  public static void write(com.mivivik.library.Modules.AuctionsBelgian.BidOffer bidOffer$$1, android.os.Parcel parcel$$2, int flags$$0, IdentityCollection identity$$8) {
    // -1 means this offer has not yet been written into this parcel.
    int identity$$9 = identity$$8.getKey(bidOffer$$1);
    if (identity$$9 != -1) {
      parcel$$2.writeInt(identity$$9);
    } else {
      parcel$$2.writeInt(identity$$8.put(bidOffer$$1));
      // Sharing identity$$8 means the urls get the next key, and a repeated AuctionUrls is written
      // only as a key.
      AuctionUrls$$Parcelable.write(bidOffer$$1.auctionUrls, parcel$$2, flags$$0, identity$$8);
      parcel$$2.writeFloat(bidOffer$$1.price);
      Auction$$Parcelable.write(bidOffer$$1.auction, parcel$$2, flags$$0, identity$$8);
    }
  }

  public static final Creator<BidOffer$$Parcelable> CREATOR = new Creator<BidOffer$$Parcelable>() {

    public BidOffer$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new BidOffer$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    public BidOffer$$Parcelable[] newArray(int size) {
      return new BidOffer$$Parcelable[size];
    }
  }
  ;

    @Override
    public com.mivivik.library.Modules.AuctionsBelgian.BidOffer getParcel() {
    return bidOffer$$0;
  }

    @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Must read in the same order write produced: key, urls, price, auction.
   */
  public static BidOffer read(android.os.Parcel parcel$$5, IdentityCollection identity$$9) {
    com.mivivik.library.Modules.AuctionsBelgian.BidOffer bidOffer$$3;
    int identity$$10 = parcel$$5 .readInt();
    // A key seen before returns that offer instead of building a new one.
    if (identity$$9 .containsKey(identity$$10)) {
      if (identity$$9 .isReserved(identity$$10)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.mivivik.library.Modules.AuctionsBelgian.BidOffer) identity$$9 .get(identity$$10);
    }
    int identity$$11 = identity$$9 .reserve();
    bidOffer$$3 = new com.mivivik.library.Modules.AuctionsBelgian.BidOffer();
    // The offer is registered as reserved before nested reads, so a nested reference back to it
    // throws instead of recursing.
    identity$$9 .put(identity$$11, bidOffer$$3);
    bidOffer$$3.auctionUrls = AuctionUrls$$Parcelable.read(parcel$$5, identity$$9);
    bidOffer$$3.price = parcel$$5 .readFloat();
    bidOffer$$3.auction = Auction$$Parcelable.read(parcel$$5, identity$$9);
    // Also stores the finished offer under the key read from the parcel, so later references
    // resolve to it.
    identity$$9 .put(identity$$10, bidOffer$$3);
    return bidOffer$$3;
  }

}
