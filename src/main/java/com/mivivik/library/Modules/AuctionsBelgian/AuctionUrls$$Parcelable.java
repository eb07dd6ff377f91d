/*
 * Writes an AuctionUrls into an Android Parcel and rebuilds it with the Parceler runtime. An
 * IdentityCollection gives each instance an int key; an instance met again within the same parcel
 * is written as its key alone, so shared references survive. read must consume values in the exact
 * order write emits them: key, then bidUrl, regulationsUrl, noticeUrl, watchUrl. This order
 * differs from the field declaration order in AuctionUrls.
 */
package com.mivivik.library.Modules.AuctionsBelgian;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class AuctionUrls$$Parcelable
    implements Parcelable, ParcelWrapper<com.mivivik.library.Modules.AuctionsBelgian.AuctionUrls>
{

  /**
   * The instance this wrapper carries through the Parcel.
   */
  private com.mivivik.library.Modules.AuctionsBelgian.AuctionUrls auctionUrls$$0;

  public AuctionUrls$$Parcelable(com.mivivik.library.Modules.AuctionsBelgian.AuctionUrls auctionUrls$$2) {
    auctionUrls$$0 = auctionUrls$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
    write(auctionUrls$$0, parcel$$1, flags, new IdentityCollection());
  }

  public static void write(com.mivivik.library.Modules.AuctionsBelgian.AuctionUrls auctionUrls$$1, android.os.Parcel parcel$$2, int flags$$0, IdentityCollection identity$$8) {
    // getKey returns -1 for an instance not yet written in this parcel.
    int identity$$9 = identity$$8.getKey(auctionUrls$$1);
    if (identity$$9 != -1) {
      // For a repeat, only the earlier key is written. For example, the same AuctionUrls written
      // twice gives "k, four strings" and later just "k".
      parcel$$2.writeInt(identity$$9);
    } else {
      // put assigns a fresh key, which is written before the four strings that read expects.
      parcel$$2.writeInt(identity$$8.put(auctionUrls$$1));
      parcel$$2.writeString(auctionUrls$$1.bidUrl);
      parcel$$2.writeString(auctionUrls$$1.regulationsUrl);
      parcel$$2.writeString(auctionUrls$$1.noticeUrl);
      parcel$$2.writeString(auctionUrls$$1.watchUrl);
    }
  }

  /**
   * Each top-level read starts with an empty IdentityCollection, so keys only match within one
   * parcel.
   */
  public static final Creator<AuctionUrls$$Parcelable> CREATOR = new Creator<AuctionUrls$$Parcelable>() {

    public AuctionUrls$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new AuctionUrls$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    public AuctionUrls$$Parcelable[] newArray(int size) {
      return new AuctionUrls$$Parcelable[size];
    }
  }
  ;

    @Override
    public com.mivivik.library.Modules.AuctionsBelgian.AuctionUrls getParcel() {
    return auctionUrls$$0;
  }

    @Override
  public int describeContents() {
    return 0;
  }

  public static AuctionUrls read(android.os.Parcel parcel$$5, IdentityCollection identity$$9) {
    com.mivivik.library.Modules.AuctionsBelgian.AuctionUrls auctionUrls$$3;
    int identity$$10 = parcel$$5 .readInt();
    // A known key returns the instance already rebuilt, which keeps shared references shared.
    if (identity$$9 .containsKey(identity$$10)) {
      // A reserved key means that instance is still being built, which can only happen through a
      // reference loop.
      if (identity$$9 .isReserved(identity$$10)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.mivivik.library.Modules.AuctionsBelgian.AuctionUrls) identity$$9 .get(identity$$10);
    }
    // The new object is stored under a reserved slot during its build, then under the parcel's key
    // once its fields are read.
    int identity$$11 = identity$$9 .reserve();
    auctionUrls$$3 = new com.mivivik.library.Modules.AuctionsBelgian.AuctionUrls();
    identity$$9 .put(identity$$11, auctionUrls$$3);
    auctionUrls$$3.bidUrl = parcel$$5 .readString();
    auctionUrls$$3.regulationsUrl = parcel$$5 .readString();
    auctionUrls$$3.noticeUrl = parcel$$5 .readString();
    auctionUrls$$3.watchUrl = parcel$$5 .readString();
    identity$$9 .put(identity$$10, auctionUrls$$3);
    return auctionUrls$$3;
  }

}
