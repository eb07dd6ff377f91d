/*
 * Parcels a FinanceFilter through Parceler's identity scheme, writing one int per object and
 * nothing else. On read, a known identity returns the registered instance and a reserved one
 * aborts as a loop. An unknown identity yields a new FinanceFilter from the no-arg constructor,
 * registered under both the reserved key and the read identity.
 */
package com.mivivik.library.Pages.FinanceDetailsPage.filterDialog

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `FinanceFilter$$Parcelable`(private val financeFilter: FinanceFilter?) : Parcelable,
    ParcelWrapper<FinanceFilter> {

    override fun writeToParcel(parcel: Parcel, i: Int) =
        `FinanceFilter$$Parcelable`.write(financeFilter, parcel, i, IdentityCollection())

    override fun getParcel(): FinanceFilter? = financeFilter

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<`FinanceFilter$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) = `FinanceFilter$$Parcelable`(
                `FinanceFilter$$Parcelable`.read(
                    parcel,
                    IdentityCollection()
                )
            )

            override fun newArray(i: Int): Array<`FinanceFilter$$Parcelable`?> = arrayOfNulls(i)
        }

        @JvmStatic
        fun write(financeFilter: FinanceFilter?, parcel: Parcel, i: Int, identityCollection: IdentityCollection) {
            // A result of -1 from getKey means this filter is new to the collection, and put hands
            // out its identity.
            val identity = identityCollection.getKey(financeFilter)
            when {
                identity != -1 -> parcel.writeInt(identity)
                else -> parcel.writeInt(identityCollection.put(financeFilter))
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): FinanceFilter {
            val identity = parcel.readInt()
            return when {
                identityCollection.containsKey(identity) -> {
                    when {
                        identityCollection.isReserved(identity) -> throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                        else -> identityCollection.get<Any>(identity) as FinanceFilter
                    }
                }

                else -> {
                    val key = identityCollection.reserve()
                    // The no-arg constructor delegates with true, so this instance starts with the
                    // uncheck-all label and runs every item initializer, including the bill-type
                    // database query.
                    val financeFilter = FinanceFilter()
                    identityCollection.put(key, financeFilter)
                    // Registering under the parcel's identity lets a repeat reference later in the
                    // same parcel return this same object.
                    identityCollection.put(identity, financeFilter)
                    financeFilter
                }
            }
        }
    }
}
