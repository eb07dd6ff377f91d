/*
 * Parcels a FinanceFilterItemExpire as its Parceler identity, followed on a first occurrence by
 * the checkbox state it inherits: the filterLabel string and the selected flag as an int. Both
 * fields are read and written by reflection on FinanceFilterItemCheckbox through InjectionUtil,
 * because they live in the parent class. read mirrors write: it returns the cached instance for a
 * known identity, or else constructs one with the no-arg constructor and fills the two fields in
 * the same order.
 */
package com.mivivik.library.Pages.FinanceDetailsPage.filterDialog

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `FinanceFilterItemExpire$$Parcelable`(private val financeFilterItemExpire: FinanceFilterItemExpire?) : Parcelable,
    ParcelWrapper<FinanceFilterItemExpire> {

    override fun writeToParcel(parcel: Parcel, i: Int) =
        `FinanceFilterItemExpire$$Parcelable`.write(financeFilterItemExpire, parcel, i, IdentityCollection())

    override fun getParcel(): FinanceFilterItemExpire? = financeFilterItemExpire

    /**
     * Zero says the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<`FinanceFilterItemExpire$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) = `FinanceFilterItemExpire$$Parcelable`(
                `FinanceFilterItemExpire$$Parcelable`.read(
                    parcel,
                    IdentityCollection()
                )
            )

            override fun newArray(i: Int): Array<`FinanceFilterItemExpire$$Parcelable`?> = arrayOfNulls(i)
        }

        @JvmStatic
        fun write(financeFilterItemExpire: FinanceFilterItemExpire?, parcel: Parcel, i: Int, identityCollection: IdentityCollection) {
            val identity = identityCollection.getKey(financeFilterItemExpire)
            when {
                // A repeat object writes just its identity with no fields, and read returns the
                // cached instance without reading further.
                identity != -1 -> parcel.writeInt(identity)
                else -> {
                    parcel.writeInt(identityCollection.put(financeFilterItemExpire))
                    parcel.writeString(
                        InjectionUtil.getField(
                            String::class.java,
                            FinanceFilterItemCheckbox::class.java,
                            financeFilterItemExpire,
                            "filterLabel"
                        )
                    )
                    // Stored as 1 for true and 0 for false. read maps only 1 back to true, so any
                    // other int restores an unchecked item.
                    parcel.writeInt(if (InjectionUtil.getField(
                            Boolean::class.java,
                            FinanceFilterItemCheckbox::class.java,
                            financeFilterItemExpire,
                            "selected"
                        )
                    ) 1 else 0)
                }
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): FinanceFilterItemExpire {
            val identity = parcel.readInt()
            return when {
                identityCollection.containsKey(identity) -> {
                    when {
                        identityCollection.isReserved(identity) -> throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                        else -> identityCollection.get<Any>(identity) as FinanceFilterItemExpire
                    }
                }
                else -> {
                    val key = identityCollection.reserve()
                    val financeFilterItemExpire = FinanceFilterItemExpire()
                    identityCollection.put(key, financeFilterItemExpire)
                    // The label must be read before the flag because the parcel holds them in
                    // write order. Swapping the two reads would misread the string and the int.
                    InjectionUtil.setField(
                        FinanceFilterItemCheckbox::class.java,
                        financeFilterItemExpire,
                        "filterLabel",
                        parcel.readString()
                    )
                    InjectionUtil.setField(
                        FinanceFilterItemCheckbox::class.java,
                        financeFilterItemExpire,
                        "selected",
                        parcel.readInt() == 1
                    )
                    // Registered under the parcel's identity only after both fields are set, so
                    // later references in the same parcel get the filled instance.
                    identityCollection.put(identity, financeFilterItemExpire)
                    financeFilterItemExpire
                }
            }
        }
    }
}
