/*
 * Parcelable wrapper that lets a FinanceFilterItemCheckbox travel through an Android Parcel,
 * reading and writing its private filterLabel and selected fields by reflection through
 * InjectionUtil. write and read share one layout: an identity int, then, only the first time an
 * instance appears, the label string and the selected flag as 1 or 0. The IdentityCollection maps
 * each instance to an id, so an object met twice in one parcel is written once and comes back as
 * the same instance. The static write and read are also called by the document type wrapper, which
 * passes in its own collection.
 */
package com.mivivik.library.Pages.FinanceDetailsPage.filterDialog;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FinanceFilterItemCheckbox$$Parcelable
    implements Parcelable, ParcelWrapper<com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterItemCheckbox> {

  private com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterItemCheckbox
      financeFilterItemCheckbox$$0;

  public FinanceFilterItemCheckbox$$Parcelable(
      com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterItemCheckbox
          financeFilterItemCheckbox$$2) {
    financeFilterItemCheckbox$$0 = financeFilterItemCheckbox$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    // A fresh collection for each top-level write means ids start over in every parcel.
    write(financeFilterItemCheckbox$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(
      com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterItemCheckbox
          financeFilterItemCheckbox$$1,
      Parcel parcel$$3,
      int flags,
      IdentityCollection identityCollection$$1) {
    // getKey gives -1 for an instance not yet written; any other value means it was written
    // earlier in this parcel, so only its id is repeated.
    int identity$$1 = identityCollection$$1.getKey(financeFilterItemCheckbox$$1);
    if (identity$$1 != -1) {
      parcel$$3.writeInt(identity$$1);
    } else {
      // put registers the instance and returns its new id, which goes ahead of the fields so read
      // can rebuild the same mapping.
      parcel$$3.writeInt(identityCollection$$1.put(financeFilterItemCheckbox$$1));
      parcel$$3.writeString(
          InjectionUtil.getField(
              String.class,
              com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterItemCheckbox
                  .class,
              financeFilterItemCheckbox$$1,
              "filterLabel"));
      // The flag is written as an int: true becomes 1 and false becomes 0.
      parcel$$3.writeInt(
          InjectionUtil.getField(
                      boolean.class,
                      com.mivivik.library.Pages.FinanceDetailsPage.filterDialog
                          .FinanceFilterItemCheckbox.class,
                      financeFilterItemCheckbox$$1,
                      "selected")
                  ? 1
                  : 0);
    }
  }

  @Override
  public com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterItemCheckbox
      getParcel() {
    return financeFilterItemCheckbox$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<FinanceFilterItemCheckbox$$Parcelable> CREATOR =
      new Parcelable.Creator<FinanceFilterItemCheckbox$$Parcelable>() {
        @Override
        public FinanceFilterItemCheckbox$$Parcelable createFromParcel(Parcel parcel$$0) {
          return new FinanceFilterItemCheckbox$$Parcelable(
              FinanceFilterItemCheckbox$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public FinanceFilterItemCheckbox$$Parcelable[] newArray(int size) {
          return new FinanceFilterItemCheckbox$$Parcelable[size];
        }
      };

  public static
      com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterItemCheckbox
      read(Parcel parcel$$4, IdentityCollection identityCollection$$2) {
    int identity$$2 = parcel$$4.readInt();
    // An id already in the collection refers to an instance read earlier in this parcel, which is
    // returned as is.
    if (identityCollection$$2.containsKey(identity$$2)) {
      // A reserved id belongs to an instance whose reading has not finished yet, so it cannot be
      // handed back.
      if (identityCollection$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterItemCheckbox)
          identityCollection$$2.get(identity$$2);
    } else {
      int key =
          identityCollection$$2.reserve(); // reserve an id while the instance is being read
      // Built with the no-arg constructor, so FinanceFilterItemCheckbox has to keep one.
      com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterItemCheckbox
          financeFilterItemCheckbox$$3 =
              new com.mivivik.library.Pages.FinanceDetailsPage.filterDialog
                  .FinanceFilterItemCheckbox();
      identityCollection$$2.put(key, financeFilterItemCheckbox$$3);
      // Fields are read in the same order write emitted them: label first, then the flag.
      InjectionUtil.setField(
          com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterItemCheckbox
              .class,
          financeFilterItemCheckbox$$3,
          "filterLabel",
          parcel$$4.readString());
      // Any int other than 1 reads back as false.
      InjectionUtil.setField(
          com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterItemCheckbox
              .class,
          financeFilterItemCheckbox$$3,
          "selected",
          parcel$$4.readInt() == 1);
      identityCollection$$2.put(identity$$2, financeFilterItemCheckbox$$3); // Complete the
      // reservation
      return financeFilterItemCheckbox$$3;
    }
  }
}
