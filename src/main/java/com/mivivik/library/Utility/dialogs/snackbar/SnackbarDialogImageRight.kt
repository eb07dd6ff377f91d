/*
 * Snackbar variant that inflates the right-image layout. It then reacts to two model flags:
 * icAnimate starts a rotation animation on leftImageImg, and noDesc hides the description text.
 */
package com.mivivik.library.Utility.dialogs.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI

class SnackbarDialogImageRight : SnackbarDialogImage {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setRootView(context: Context?) {
        rootView = View.inflate(context, R.layout.snackbar_with_image_right, null) as ViewGroup
    }

    /**
     * Each check guards against a null model or image view. The rotation animation is loaded again
     * from the tool context on every call.
     */
    override fun applyAdditionalToViews() {
        if (snackBarModel != null && snackBarModel.isIcAnimate) {
            val rotateAnim = AnimationUtils.loadAnimation(Tools.getContext(), R.anim.round_progress_animation)
            if (leftImageImg != null) {
                leftImageImg.startAnimation(rotateAnim)
            }
        }

        if (snackBarModel != null && snackBarModel.isNoDesc) {
            // Used by the finished-offer banner, whose description is empty.
            UI.visible(descriptionTxt, false, true)
        }
    }

    companion object {

        /**
         * Declared to return the base type, so callers can handle it like any other
         * SnackbarDialogImage.
         */
        fun newInstance(context: Context?): SnackbarDialogImage {
            return SnackbarDialogImageRight(context)
        }
    }
}
