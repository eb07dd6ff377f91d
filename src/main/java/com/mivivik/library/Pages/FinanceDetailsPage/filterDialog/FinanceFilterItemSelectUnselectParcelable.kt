/*
 * Parcels a FinanceFilterItemSelectUnselect in Parceler's identity format: an int identity, then,
 * on the first sighting, the parent checkbox's filterLabel string and selected flag. InjectionUtil
 * reaches those fields on FinanceFilterItemCheckbox by reflection. read restores them onto an
 * instance made by the no-arg constructor, or hands back the instance already registered under
 * that identity.
 */
package com.mivivik.library.Pages.FinanceDetailsPage.filterDialog

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `FinanceFilterItemSelectUnselect$$Parcelable`(private val financeFilterItemSelectUnselect: FinanceFilterItemSelectUnselect?) : Parcelable,
    ParcelWrapper<FinanceFilterItemSelectUnselect> {

    override fun writeToParcel(parcel: Parcel, i: Int) =
        `FinanceFilterItemSelectUnselect$$Parcelable`.write(financeFilterItemSelectUnselect, parcel, i, IdentityCollection())

    override fun getParcel(): FinanceFilterItemSelectUnselect? = financeFilterItemSelectUnselect

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<`FinanceFilterItemSelectUnselect$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) = `FinanceFilterItemSelectUnselect$$Parcelable`(
                `FinanceFilterItemSelectUnselect$$Parcelable`.read(
                    parcel,
                    IdentityCollection()
                )
            )

            // Returns a null-filled array of the requested size, as Parcelable.Creator expects.
            override fun newArray(i: Int): Array<`FinanceFilterItemSelectUnselect$$Parcelable`?> = arrayOfNulls(i)
        }

        @JvmStatic
        fun write(financeFilterItemSelectUnselect: FinanceFilterItemSelectUnselect?, parcel: Parcel, i: Int, identityCollection: IdentityCollection) {
            // Example: writing the same item twice into one collection gives identity n plus label
            // and flag the first time, then only n the second time.
            val identity = identityCollection.getKey(financeFilterItemSelectUnselect)
            when {
                identity != -1 -> parcel.writeInt(identity)
                else -> {
                    parcel.writeInt(identityCollection.put(financeFilterItemSelectUnselect))
                    parcel.writeString(
                        InjectionUtil.getField(
                            String::class.java,
                            FinanceFilterItemCheckbox::class.java,
                            financeFilterItemSelectUnselect,
                            "filterLabel"
                        )
                    )
                    // read treats only 1 as checked.
                    parcel.writeInt(if (InjectionUtil.getField(
                            Boolean::class.java,
                            FinanceFilterItemCheckbox::class.java,
                            financeFilterItemSelectUnselect,
                            "selected"
                        )
                    ) 1 else 0)
                }
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): FinanceFilterItemSelectUnselect {
            val identity = parcel.readInt()
            return when {
                identityCollection.containsKey(identity) -> {
                    when {
                        // A reserved identity means the object is still being built higher in the
                        // read chain, so deserialization stops with this exception rather than
                        // returning a half-made instance.
                        identityCollection.isReserved(identity) -> throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                        else -> identityCollection.get<Any>(identity) as FinanceFilterItemSelectUnselect
                    }
                }
                else -> {
                    // Reserving a key before construction lets the loop check above catch a
                    // reference back to this object while it is being filled.
                    val key = identityCollection.reserve()
                    val financeFilterItemSelectUnselect = FinanceFilterItemSelectUnselect()
                    identityCollection.put(key, financeFilterItemSelectUnselect)
                    InjectionUtil.setField(
                        FinanceFilterItemCheckbox::class.java,
                        financeFilterItemSelectUnselect,
                        "filterLabel",
                        parcel.readString()
                    )
                    // Read after the label to match write order, and comparing the int with 1
                    // restores the checked state.
                    InjectionUtil.setField(
                        FinanceFilterItemCheckbox::class.java,
                        financeFilterItemSelectUnselect,
                        "selected",
                        parcel.readInt() == 1
                    )
                    // Mapping the parcel's identity to the instance lets later identity-only
                    // entries in the same parcel resolve to this object.
                    identityCollection.put(identity, financeFilterItemSelectUnselect)
                    financeFilterItemSelectUnselect
                }
            }
        }
    }
}
