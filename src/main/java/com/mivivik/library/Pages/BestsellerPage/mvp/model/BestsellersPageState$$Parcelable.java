/*
 * Writes a BestsellersPageState into an Android Parcel and rebuilds it from one. Each object is
 * written as an identity id, followed by its fields only the first time that object is seen.
 * IdentityCollection maps ids back to objects already rebuilt. Enums travel by name(), with null
 * written as a null string. Reads must follow the write order: sub, main, index.
 */
package com.mivivik.library.Pages.BestsellerPage.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BestsellersPageState$$Parcelable implements Parcelable, ParcelWrapper<com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellersPageState> {

	private com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellersPageState bestsellersPageState;

	public BestsellersPageState$$Parcelable(com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellersPageState state) {
		this.bestsellersPageState = state;
	}

	/**
	 * Each read starts with a new IdentityCollection, so identity sharing holds only within a
	 * single parcel.
	 */
	public static final Parcelable.Creator<BestsellersPageState$$Parcelable> CREATOR = new Parcelable.Creator<BestsellersPageState$$Parcelable>() {
		@Override
		public BestsellersPageState$$Parcelable createFromParcel(Parcel parcel) {
			return new BestsellersPageState$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public BestsellersPageState$$Parcelable[] newArray(int size) {
			return new BestsellersPageState$$Parcelable[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(bestsellersPageState, parcel, flags, new IdentityCollection());
	}

	public static void write(com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellersPageState object, Parcel parcel, int flags, IdentityCollection identity) {
		// getKey gives -1 for an object not yet written; an object already written is written
		// again as its id alone.
		int id = identity.getKey(object);
		if (id != -1) {
			parcel.writeInt(id);
		}
		else {
			// The id goes before the fields so the reader can tell a first occurrence from a
			// back-reference.
			id = identity.put(object);
			parcel.writeInt(id);
			com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellerCategorySub bestsellerCategorySub = object.selectedSub;
			// A null selection is written as a null string, and read turns it back into null.
			parcel.writeString(bestsellerCategorySub == null ? null : bestsellerCategorySub.name());
			com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellerCategoryMain bestsellerCategoryMain = object.selectedMain;
			parcel.writeString(bestsellerCategoryMain != null ? bestsellerCategoryMain.name() : null);
			// Last field, matching the third value read in read().
			parcel.writeInt(object.selectedIndex);
		}
	}

	@Override
	public com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellersPageState getParcel() {
		return bestsellersPageState;
	}

	public static com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellersPageState read(Parcel parcel, IdentityCollection identity) {
		int id = parcel.readInt();
		// A known id returns the existing instance. If that id is still reserved, the object is
		// only half built, which means a loop.
		if (identity.containsKey(id)) {
			if (identity.isReserved(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellersPageState) identity.get(id);
		}
		// The id is reserved before the fields are read, so a reference back to this id in the
		// middle of the read is caught as a loop.
		int assignedId = identity.reserve();
		com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellersPageState object = new com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellersPageState();
		identity.put(assignedId, object);
		String name = parcel.readString();
		// Enum.valueOf throws IllegalArgumentException if the stored name no longer matches a
		// constant.
		object.selectedSub = name == null ? null : Enum.valueOf(BestsellerCategorySub.class, name);
		String name2 = parcel.readString();
		object.selectedMain = name2 != null ? Enum.valueOf(BestsellerCategoryMain.class, name2) : null;
		object.selectedIndex = parcel.readInt();
		// Stored under the writer's id as well. For example, an object written once with its
		// fields and later by id alone is read back as the same instance both times.
		identity.put(id, object);
		return object;
	}

}
