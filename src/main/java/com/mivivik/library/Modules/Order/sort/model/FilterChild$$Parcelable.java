/*
 * Converts a single FilterChild to and from a Parcel. write and read must keep this order:
 * identity key, child type name or null, date as a Serializable, name, checked as 1 or 0, then id.
 * Filter's parcel code also calls these methods with its shared identity map. A child listed under
 * two filters is therefore written once and read back as one instance.
 */
package com.mivivik.library.Modules.Order.sort.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FilterChild$$Parcelable
        implements Parcelable, ParcelWrapper<FilterChild> {

    private FilterChild filterChild$$0;

    public FilterChild$$Parcelable(FilterChild filterChild$$0) {
        this.filterChild$$0 = filterChild$$0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh identity map for each top-level write, so only repeats within this one parcel
        // collapse to a key.
        write(filterChild$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(FilterChild filterChild$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(filterChild$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
            return;
        }
        parcel$$1.writeInt(identityMap$$0.put(filterChild$$1));
        FilterChild.FilterChildType filterChildType$$0 = filterChild$$1.filterChildType;
        parcel$$1.writeString(filterChildType$$0 == null ? null : filterChildType$$0.name());
        // The Date goes through Java serialization, and a null date reads back as null.
        parcel$$1.writeSerializable(filterChild$$1.date);
        parcel$$1.writeString(filterChild$$1.name);
        // The boolean is stored as an int; read treats only 1 as true.
        parcel$$1.writeInt(filterChild$$1.checked ? 1 : 0);
        parcel$$1.writeString(filterChild$$1.id);
    }

    public int describeContents() {
        return 0;
    }

    public FilterChild getParcel() {
        return filterChild$$0;
    }

    public static final Parcelable.Creator<FilterChild$$Parcelable> CREATOR = new Parcelable.Creator<FilterChild$$Parcelable>() {
        public FilterChild$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new FilterChild$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public FilterChild$$Parcelable[] newArray(int size) {
            return new FilterChild$$Parcelable[size];
        }
    };

    public static FilterChild read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A key that is still reserved means that instance has not finished reading, so
            // reading stops with an error.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FilterChild) identityMap$$1.get(identity$$1);
        }
        int reserved$$0 = identityMap$$1.reserve();
        FilterChild filterChild$$2 = new FilterChild();
        identityMap$$1.put(reserved$$0, filterChild$$2);
        String string$$0 = parcel$$3.readString();
        // A null name restores a null type; an unknown name makes valueOf throw.
        filterChild$$2.filterChildType = string$$0 == null ? null : FilterChild.FilterChildType.valueOf(string$$0);
        filterChild$$2.date = (Date) parcel$$3.readSerializable();
        filterChild$$2.name = parcel$$3.readString();
        filterChild$$2.checked = parcel$$3.readInt() == 1;
        filterChild$$2.id = parcel$$3.readString();
        identityMap$$1.put(identity$$1, filterChild$$2);
        return filterChild$$2;
    }

}
