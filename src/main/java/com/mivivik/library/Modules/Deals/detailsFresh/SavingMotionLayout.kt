/*
 * Extends MotionLayout so its chosen transition and position survive view state saving. Saving
 * wraps the parent's state in SaveState together with the start and end state ids and the target
 * position. Restoring unwraps the parent state first, then selects the saved transition again and
 * applies the stored position.
 */
package com.mivivik.library.Modules.Deals.detailsFresh

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout

open class SavingMotionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MotionLayout(context, attrs, defStyleAttr) {
    // Keeps the current transition and its progress across state restoration.
    override fun onSaveInstanceState(): Parcelable {
        // targetPosition goes into the progress slot and is restored as progress.
        return SaveState(super.onSaveInstanceState(), startState, endState, targetPosition)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        (state as? SaveState)?.apply {
            // Parent state comes first so setTransition and progress are applied last. A state
            // that is not a SaveState is ignored.
            super.onRestoreInstanceState(superParcel)
            setTransition(startState, endState)
            // Qualified with the outer receiver because inside apply, progress names the SaveState
            // field.
            this@SavingMotionLayout.progress = progress
        }

    }

    private class SaveState : Parcelable {
        val superParcel: Parcelable?
        val startState: Int
        val endState: Int
        val progress: Float

        override fun describeContents(): Int = 0

        /**
         * Field order must match the private Parcel constructor, which reads the fields back in
         * the same sequence.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(superParcel, flags)
            dest.writeInt(startState)
            dest.writeInt(endState)
            dest.writeFloat(progress)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which Android's Parcelable handling
             * looks up by name.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SaveState> = object : Parcelable.Creator<SaveState> {
                override fun createFromParcel(source: Parcel): SaveState {
                    return SaveState(source)
                }

                override fun newArray(size: Int): Array<SaveState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        constructor(superParcel: Parcelable?, startState: Int, endState: Int, progress: Float) {
            this.superParcel = superParcel
            this.startState = startState
            this.endState = endState
            this.progress = progress
        }

        private constructor(source: Parcel) {
            // Uses this class's loader so the nested parent state can be unparcelled.
            superParcel = source.readParcelable(SaveState::class.java.classLoader)
            startState = source.readInt()
            endState = source.readInt()
            progress = source.readFloat()
        }
    }
}
