/*
 * Wraps a Filtering so it can travel through an Android Parcel, and rebuilds it on the other side.
 * The write path emits an identity key first; only for an instance not yet seen does it go on to
 * write the filter list and then hasAnyToEdit. The read path consumes the same values in the same
 * order, so both paths must change together. One IdentityCollection is passed down into
 * Filter$$Parcelable for each top-level write or read. Because of that, an object referenced twice
 * is written once and restored as the same instance.
 */
package com.mivivik.library.Modules.Order.sort;

import android.os.Parcel;
import android.os.Parcelable;

import com.mivivik.library.Modules.Order.sort.model.Filter;
import com.mivivik.library.Modules.Order.sort.model.Filter$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked", "TryFinallyCanBeTryWithResources"})
public class Filtering$$Parcelable
    implements Parcelable, ParcelWrapper<Filtering>
{

    private Filtering filtering$$0;
    public final static Creator<Filtering$$Parcelable> CREATOR = new Creator<Filtering$$Parcelable>() {


        @Override
        public Filtering$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each top-level unparcel starts a fresh identity table, so keys from other parcels
            // never leak in.
            return new Filtering$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Filtering$$Parcelable[] newArray(int size) {
            return new Filtering$$Parcelable[size] ;
        }

    }
    ;

    public Filtering$$Parcelable(Filtering filtering$$2) {
        filtering$$0 = filtering$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(filtering$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Filtering filtering$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
        // A key of -1 means this instance has not been written yet in this pass; any other key is
        // written alone as a back-reference.
        int identity$$1 = identity$$0 .getKey(filtering$$1);
        if (identity$$1 != (-1)) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            // Registers the instance and writes its new key ahead of its fields, so the reader can
            // match later back-references to it.
            parcel$$1 .writeInt(identity$$0 .put(filtering$$1));
            if (null == filtering$$1 .filters) {
                // A count of -1 marks a null list, which is distinct from an empty list written as
                // count 0.
                parcel$$1 .writeInt((-1));
            } else {
                parcel$$1 .writeInt(filtering$$1 .filters.size());
                for (Filter filter$$0 : filtering$$1 .filters) {
                    Filter$$Parcelable.write(filter$$0, parcel$$1, flags, identity$$0);
                }
            }
            // The boolean is stored as an int, 1 for true and 0 for false; read decodes it by
            // comparing with 1.
            parcel$$1 .writeInt(filtering$$1 .hasAnyToEdit? 1 : 0);
        }
    }

    @Override
    public Filtering getParcel() {
        return filtering$$0;
    }

    public static Filtering read(Parcel parcel$$4, IdentityCollection identity$$3) {
        int int$$0 = parcel$$4 .readInt();
        // A key already present means this Filtering was restored earlier in the same parcel, so
        // the existing object is returned.
        if (identity$$3 .containsKey(int$$0)) {
            // A reserved but unfilled key means the object is still being built further up the
            // call chain, so it refers to itself in a loop.
            if (identity$$3 .isReserved(int$$0)) {
                throw new ParcelerRuntimeException(("An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory."));
            }
            return ((Filtering) identity$$3 .get(int$$0));
        } else {
            // The slot is reserved and filled with the bare instance before its fields are read.
            // This lets nested Filter reads that point back to it get this same object. The no-arg
            // constructor runs createFilters, whose list is then replaced by the parceled one.
            int int$$2 = identity$$3 .reserve();
            Filtering filtering$$3 = new Filtering();
            identity$$3 .put(int$$2, filtering$$3);
            int int$$3 = parcel$$4 .readInt();
            ArrayList<Filter> list$$0;
            if (int$$3 < 0) {
                list$$0 = null;
            } else {
                list$$0 = (new ArrayList<Filter>(int$$3));
                int int$$4 = 0;
                while (int$$4 < int$$3) {
                    list$$0 .add(Filter$$Parcelable.read(parcel$$4, identity$$3));
                    int$$4 += 1;
                }
            }
            filtering$$3 .filters = list$$0;
            filtering$$3 .hasAnyToEdit = (parcel$$4 .readInt() == 1);
            // Registers the finished instance under the key read at the start, so later
            // back-references in this parcel resolve to it.
            identity$$3 .put(int$$0, filtering$$3);
            return filtering$$3;
        }
    }

    @Override
    public int describeContents() {
        // Zero flags mean the parcel content carries no file descriptors.
        return  0;
    }

}
