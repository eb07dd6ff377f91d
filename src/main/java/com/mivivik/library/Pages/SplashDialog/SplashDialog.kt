/*
 * Full-screen splash dialog whose skip control closes it. Closing it by any route then starts the
 * initial permission request, so that request waits until the splash is gone. showSplash creates
 * and shows a new instance.
 */
package com.mivivik.library.Pages.SplashDialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivivik.library.Core.adapters.bind.BindViewHolder
import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment
import com.mivivik.library.R
import com.mivivik.library.Utility.Permissions
import com.mivivik.library.Utility.Tools

class SplashDialog : AppLibFullScreenDialogFragment(), View.OnClickListener {
    var holder: BindViewHolder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated through Tools.getInflater() rather than the passed inflater. The
        // holder keeps the view so the skip control can be looked up by id.
        var v = Tools.getInflater().inflate(R.layout.dialog_splash, container, false)
        holder = BindViewHolder.createFromView(v)
        holder?.find(R.id.splash_skip)?.setOnClickListener(this)
        return v
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.splash_skip -> dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Permissions.requestIfShould(Permissions.INITIAL_PERMISSIONS, 5)
    }

    companion object {
        @JvmStatic
        fun showSplash() {
            SplashDialog().show()
        }
    }
}
