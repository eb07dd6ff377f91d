/*
 * Parcelable wrapper that carries a FinanceFilterItemDocumentType, together with its checkbox
 * children, through an Android Parcel, reading and writing the private filterValues and label
 * fields by reflection through InjectionUtil. For each instance it writes an identity int and
 * then, on the first appearance only, a list size (or -1 for null), each child through
 * FinanceFilterItemCheckbox$$Parcelable with the same IdentityCollection, and the label string
 * last. read takes the values back in exactly that order, so any change to write has to be matched
 * in read.
 */
package com.mivivik.library.Pages.FinanceDetailsPage.filterDialog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FinanceFilterItemDocumentType$$Parcelable
    implements Parcelable, ParcelWrapper<com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterItemDocumentType> {

  private com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterItemDocumentType
      financeFilterItemDocumentType$$0;

  public FinanceFilterItemDocumentType$$Parcelable(
      com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterItemDocumentType
          financeFilterItemDocumentType$$2) {
    financeFilterItemDocumentType$$0 = financeFilterItemDocumentType$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    // One collection covers the parent and all its children, so ids are unique across the whole
    // parcel.
    write(financeFilterItemDocumentType$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(
      com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterItemDocumentType
          financeFilterItemDocumentType$$1,
      Parcel parcel$$3,
      int flags,
      IdentityCollection identityCollection$$1) {
    // An instance already known (key other than -1) is written as its id alone.
    int identity$$1 = identityCollection$$1.getKey(financeFilterItemDocumentType$$1);
    if (identity$$1 != -1) {
      parcel$$3.writeInt(identity$$1);
    } else {
      parcel$$3.writeInt(identityCollection$$1.put(financeFilterItemDocumentType$$1));
      // A null list is marked with -1 instead of a size, so read can tell null apart from an empty
      // list, which writes 0.
      if (InjectionUtil.getField(
              new InjectionUtil.GenericType<List<
                      com.mivivik.library.Pages.FinanceDetailsPage.filterDialog
                          .FinanceFilterItemCheckbox>>(),
              com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterItemDocumentType
                  .class,
              financeFilterItemDocumentType$$1,
              "filterValues")
          == null) {
        parcel$$3.writeInt(-1);
      } else {
        // The size comes before the elements so read knows how many children follow.
        parcel$$3.writeInt(
            InjectionUtil.getField(
                    new InjectionUtil.GenericType<List<
                            com.mivivik.library.Pages.FinanceDetailsPage.filterDialog
                                .FinanceFilterItemCheckbox>>(),
                    com.mivivik.library.Pages.FinanceDetailsPage.filterDialog
                        .FinanceFilterItemDocumentType.class,
                    financeFilterItemDocumentType$$1,
                    "filterValues")
                .size());
        // Children share this collection, so a checkbox that appears twice in the list is written
        // in full once and by id the second time.
        for (com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterItemCheckbox
            financeFilterItemCheckbox$$3 :
                InjectionUtil.getField(
                        new InjectionUtil.GenericType<List<
                                com.mivivik.library.Pages.FinanceDetailsPage.filterDialog
                                    .FinanceFilterItemCheckbox>>(),
                        com.mivivik.library.Pages.FinanceDetailsPage.filterDialog
                            .FinanceFilterItemDocumentType.class,
                        financeFilterItemDocumentType$$1,
                        "filterValues")) {
          com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterItemCheckbox$$Parcelable
              .write(
                  financeFilterItemCheckbox$$3, parcel$$3, flags, identityCollection$$1);
        }
      }
      // The label comes after the children, so read must take it last as well.
      parcel$$3.writeString(
          InjectionUtil.getField(
              String.class,
              com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterItemDocumentType
                  .class,
              financeFilterItemDocumentType$$1,
              "label"));
    }
  }

  @Override
  public com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterItemDocumentType
      getParcel() {
    return financeFilterItemDocumentType$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<FinanceFilterItemDocumentType$$Parcelable> CREATOR =
      new Parcelable.Creator<FinanceFilterItemDocumentType$$Parcelable>() {
        @Override
        public FinanceFilterItemDocumentType$$Parcelable createFromParcel(Parcel parcel$$0) {
          return new FinanceFilterItemDocumentType$$Parcelable(
              FinanceFilterItemDocumentType$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public FinanceFilterItemDocumentType$$Parcelable[] newArray(int size) {
          return new FinanceFilterItemDocumentType$$Parcelable[size];
        }
      };

  public static
      com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterItemDocumentType
      read(Parcel parcel$$4, IdentityCollection identityCollection$$2) {
    // Same identity check as the checkbox reader: an id seen before returns the instance already
    // built.
    int identity$$2 = parcel$$4.readInt();
    if (identityCollection$$2.containsKey(identity$$2)) {
      // A reserved id belongs to an instance still being read, which cannot be returned
      // unfinished.
      if (identityCollection$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.mivivik.library.Pages.FinanceDetailsPage.filterDialog
              .FinanceFilterItemDocumentType)
          identityCollection$$2.get(identity$$2);
    } else {
      int key =
          identityCollection$$2.reserve(); // reserve an id while the instance is being read
      com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterItemDocumentType
          financeFilterItemDocumentType$$3 =
              new com.mivivik.library.Pages.FinanceDetailsPage.filterDialog
                  .FinanceFilterItemDocumentType();
      identityCollection$$2.put(key, financeFilterItemDocumentType$$3);
      // Mirrors write: for example 3 reads three children, 0 gives an empty list and -1 gives
      // null.
      int int$$2 = parcel$$4.readInt();
      java.util.ArrayList<
              com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterItemCheckbox>
          list$$2;
      if (int$$2 < 0) {
        list$$2 = null;
      } else {
        list$$2 = new java.util.ArrayList<
                com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterItemCheckbox>(
            int$$2);
        // Children are read in write order with the same collection, so a repeated id returns the
        // checkbox already built.
        for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
          list$$2.add(
              com.mivivik.library.Pages.FinanceDetailsPage.filterDialog
                  .FinanceFilterItemCheckbox$$Parcelable.read(
                      parcel$$4, identityCollection$$2));
        }
      }
      // filterValues may be set to null here; the model's getAllChildFilters replaces null with an
      // empty list on first use.
      InjectionUtil.setField(
          com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterItemDocumentType
              .class,
          financeFilterItemDocumentType$$3,
          "filterValues",
          list$$2);
      // Label is read last, matching write.
      InjectionUtil.setField(
          com.mivivik.library.Pages.FinanceDetailsPage.filterDialog.FinanceFilterItemDocumentType
              .class,
          financeFilterItemDocumentType$$3,
          "label",
          parcel$$4.readString());
      identityCollection$$2
          .put(
              identity$$2, financeFilterItemDocumentType$$3); // Complete the reservation
      return financeFilterItemDocumentType$$3;
    }
  }
}
