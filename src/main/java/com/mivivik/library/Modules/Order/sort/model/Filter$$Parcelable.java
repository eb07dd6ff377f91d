/*
 * Writes a Filter and its child entries into an Android Parcel and reads them back, so a Filter
 * can travel in a Bundle through this wrapper's CREATOR. write and read walk the same field order:
 * identity key, then child count (or -1 for a null list) followed by each child through
 * FilterChild$$Parcelable, then the type's enum name or null, then categoryName. Any change to one
 * side must be mirrored on the other. An IdentityCollection shared across the whole walk lets an
 * object met twice be written once and referenced afterwards by its key.
 */
package com.mivivik.library.Modules.Order.sort.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Filter$$Parcelable
        implements Parcelable, ParcelWrapper<Filter> {

    private Filter filter$$0;

    public Filter$$Parcelable(Filter filter$$0) {
        this.filter$$0 = filter$$0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts a fresh identity map, so repeats are tracked only within one
        // parcel write.
        write(filter$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Filter filter$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(filter$$1);
        // Already written in this walk, so only its key is stored and its fields are skipped.
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
            return;
        }
        parcel$$1.writeInt(identityMap$$0.put(filter$$1));
        if (filter$$1.children == null) {
            // -1 marks a null list, distinct from 0 for an empty one, and read restores exactly
            // that.
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(filter$$1.children.size());
            Iterator<FilterChild> iter$$0 = filter$$1.children.iterator();
            while (iter$$0.hasNext()) {
                FilterChild$$Parcelable.write(iter$$0.next(), parcel$$1, flags$$0, identityMap$$0);
            }
        }
        Filter.FilterType filterType$$0 = filter$$1.type;
        // Stored by name, so reading needs the same enum constant to exist or valueOf throws.
        parcel$$1.writeString(filterType$$0 == null ? null : filterType$$0.name());
        parcel$$1.writeString(filter$$1.categoryName);
    }

    public int describeContents() {
        return 0;
    }

    public Filter getParcel() {
        return filter$$0;
    }

    public static final Parcelable.Creator<Filter$$Parcelable> CREATOR = new Parcelable.Creator<Filter$$Parcelable>() {
        public Filter$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Filter$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Filter$$Parcelable[] newArray(int size) {
            return new Filter$$Parcelable[size];
        }
    };

    public static Filter read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        // A key seen before returns the instance already built; a key that is still only reserved
        // stops reading with an error.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Filter) identityMap$$1.get(identity$$1);
        }
        int reserved$$0 = identityMap$$1.reserve();
        Filter filter$$2 = new Filter();
        // The empty Filter is registered under a newly reserved key before its children are read.
        identityMap$$1.put(reserved$$0, filter$$2);
        ArrayList<FilterChild> arrayList$$0;
        int count$$0 = parcel$$3.readInt();
        if (count$$0 < 0) {
            arrayList$$0 = null;
        } else {
            arrayList$$0 = new ArrayList<FilterChild>(count$$0);
            for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
                arrayList$$0.add(FilterChild$$Parcelable.read(parcel$$3, identityMap$$1));
            }
        }
        filter$$2.children = arrayList$$0;
        String string$$0 = parcel$$3.readString();
        filter$$2.type = string$$0 == null ? null : Filter.FilterType.valueOf(string$$0);
        filter$$2.categoryName = parcel$$3.readString();
        // Records the finished Filter under the key read from the parcel, so later references to
        // that key resolve to this instance.
        identityMap$$1.put(identity$$1, filter$$2);
        return filter$$2;
    }

}
