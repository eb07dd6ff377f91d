/*
 * Wraps a FinanceFilterBillType for Android's Parcelable machinery using Parceler's identity
 * scheme. write records only an integer identity. read turns that integer back into an instance,
 * reusing one already seen in the same IdentityCollection or building a new one. No field of the
 * filter is written, so the read side consumes exactly one int per object.
 */
package com.mivivik.library.Pages.FinanceDetailsPage.filterDialog

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `FinanceFilterBillType$$Parcelable`(private val financeFilterBillType: FinanceFilterBillType?) : Parcelable,
    ParcelWrapper<FinanceFilterBillType> {

    override fun writeToParcel(parcel: Parcel, i: Int) =
        `FinanceFilterBillType$$Parcelable`.write(financeFilterBillType, parcel, i, IdentityCollection())

    override fun getParcel(): FinanceFilterBillType? = financeFilterBillType

    override fun describeContents(): Int = 0

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * recreating the wrapper.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<`FinanceFilterBillType$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) = `FinanceFilterBillType$$Parcelable`(
                `FinanceFilterBillType$$Parcelable`.read(
                    parcel,
                    IdentityCollection()
                )
            )

            override fun newArray(i: Int): Array<`FinanceFilterBillType$$Parcelable`?> = arrayOfNulls(i)
        }

        @JvmStatic
        fun write(financeFilterBillType: FinanceFilterBillType?, parcel: Parcel, i: Int, identityCollection: IdentityCollection) {
            // getKey gives -1 for an instance not yet in this collection, and put then assigns the
            // next identity. A second write of the same object within one collection therefore
            // emits only the earlier number.
            val identity = identityCollection.getKey(financeFilterBillType)
            when {
                identity != -1 -> parcel.writeInt(identity)
                else -> parcel.writeInt(identityCollection.put(financeFilterBillType))
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): FinanceFilterBillType {
            val identity = parcel.readInt()
            return when {
                identityCollection.containsKey(identity) -> {
                    when {
                        identityCollection.isReserved(identity) -> throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                        else -> identityCollection.get<Any>(identity) as FinanceFilterBillType
                    }
                }

                else -> {
                    // The reserved key marks construction in progress, and a lookup that hits it
                    // is the loop case thrown above.
                    val key = identityCollection.reserve()
                    val financeFilterBillType = FinanceFilterBillType()
                    identityCollection.put(key, financeFilterBillType)
                    identityCollection.put(identity, financeFilterBillType)
                    financeFilterBillType
                }
            }
        }
    }
}
