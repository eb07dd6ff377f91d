/*
 * Carries a Payment across Android Parcel boundaries by wrapping it and flattening its twenty
 * fields into one fixed sequence. write and read are a matched pair. write emits an identity key
 * and then every field in one order, and read consumes the key and the fields in exactly that
 * order, so adding or moving a field in one method without the other corrupts every value after
 * it. An IdentityCollection shared across one write or one read lets a Payment already handled
 * under a key travel and be rebuilt as just that key.
 */
package com.mivivik.library.DataSources.models.stored;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Payment$$Parcelable
    implements Parcelable, ParcelWrapper<com.mivivik.library.DataSources.models.stored.Payment>
{

  /**
   * Instance held by this wrapper; writeToParcel serializes it, and getParcel hands it back after
   * CREATOR rebuilds it.
   */
  private com.mivivik.library.DataSources.models.stored.Payment payment$$0;

  public Payment$$Parcelable(com.mivivik.library.DataSources.models.stored.Payment payment) {
    payment$$0 = payment;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new IdentityCollection for each top-level write, matching the new one CREATOR uses on
    // read, so keys are numbered from scratch for each parcel.
    write(payment$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.mivivik.library.DataSources.models.stored.Payment payment, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(payment);
    // Already written in this collection: only its key goes out, and read returns the earlier
    // instance for that key.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(payment));
      parcel.writeString(payment.docKind);
      parcel.writeString(payment.statusDesc);
      // Booleans travel as 1 or 0; read turns only 1 back into true.
      parcel.writeInt(payment.splitPay ? 1 : 0);
      parcel.writeString(payment.contractorId);
      parcel.writeString(payment.kind);
      parcel.writeString(payment.assignNr);
      parcel.writeString(payment.payerId);
      parcel.writeString(payment.docNr);
      parcel.writeFloat(payment.payOff);
      parcel.writeString(payment.paymentWay);
      parcel.writeString(payment.dateOfIssue);
      parcel.writeFloat(payment.toPayOff);
      parcel.writeString(payment.type);
      parcel.writeString(payment.docNrRef);
      parcel.writeInt(payment.daysPayment);
      parcel.writeInt(payment.days);
      parcel.writeString(payment.id);
      parcel.writeString(payment.paymentDate);
      parcel.writeFloat(payment.value);
      parcel.writeString(payment.desc);
    }
  }

  @Override
  public com.mivivik.library.DataSources.models.stored.Payment getParcel() {
    return payment$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.mivivik.library.DataSources.models.stored.Payment read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved key means the instance under it is still being built, so reaching it again
      // would be a reference loop.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.mivivik.library.DataSources.models.stored.Payment)identityMap.get(identity);
    }
    // The slot is reserved and filled before any field is read, so a nested read of the same key
    // would find it here.
    int reservation = identityMap.reserve();
    com.mivivik.library.DataSources.models.stored.Payment payment = new com.mivivik.library.DataSources.models.stored.Payment();
    identityMap.put(reservation, payment);
    payment.docKind = parcel.readString();
    payment.statusDesc = parcel.readString();
    payment.splitPay = parcel.readInt()==1;
    payment.contractorId = parcel.readString();
    payment.kind = parcel.readString();
    payment.assignNr = parcel.readString();
    payment.payerId = parcel.readString();
    payment.docNr = parcel.readString();
    payment.payOff = parcel.readFloat();
    payment.paymentWay = parcel.readString();
    payment.dateOfIssue = parcel.readString();
    payment.toPayOff = parcel.readFloat();
    payment.type = parcel.readString();
    payment.docNrRef = parcel.readString();
    payment.daysPayment = parcel.readInt();
    payment.days = parcel.readInt();
    payment.id = parcel.readString();
    payment.paymentDate = parcel.readString();
    payment.value = parcel.readFloat();
    payment.desc = parcel.readString();
    // Also stores the finished object under the key read from the stream, so later occurrences of
    // that key in the same read resolve to it.
    identityMap.put(identity, payment);
    return payment;
  }

  public static final Parcelable.Creator<Payment$$Parcelable> CREATOR = new Parcelable.Creator<Payment$$Parcelable>() {


    @Override
    public Payment$$Parcelable createFromParcel(Parcel parcel) {
      return new Payment$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Payment$$Parcelable[] newArray(int size) {
      return new Payment$$Parcelable[size];
    }
  };
}
