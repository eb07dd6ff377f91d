/*
 * Base row holder for the settings list: it inflates a layout for its container and looks up
 * optional title and subtitle views. bindData records the setting, fills the texts, registers the
 * holder as the row's click listener, then calls the onBindData hook that subclasses override.
 */
package com.mivivik.library.Pages.Settings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.Pages.Settings.model.Setting
import com.mivivik.library.R

abstract class BaseHolder(res: Int, container: ViewGroup) : RecyclerView.ViewHolder(inflate(res, container)), View.OnClickListener {
    protected var title: TextView? = null
    protected var subTitle: TextView? = null
    protected var lastData: Setting? = null

    override fun onClick(v: View) {}

    open fun onBindData(data: Setting?) {}

    open fun bindData(data: Setting) {
        lastData = data
        // displayName is a resource id, and 0 leaves the title untouched.
        if (data.displayName != 0) {
            title?.setText(data.displayName)
        }
        // The subtitle comes from the setting's toString, but only for settings that have a
        // preference key.
        if (data.preferenceKey != null) {
            subTitle?.setText(data.toString())
        }
        itemView.setOnClickListener(this)
        // The hook runs after lastData is set, so subclasses can rely on it inside onBindData.
        onBindData(data)
    }

    init {
        // as? leaves the field null when the view is absent or not a TextView.
        title = itemView.findViewById<View>(R.id.item_title) as? TextView
        subTitle = itemView.findViewById<View>(R.id.item_subtitle) as? TextView
    }

    companion object {
        private fun inflate(res: Int, container: ViewGroup): View {
            // Not attached to the container here, because the RecyclerView attaches rows itself.
            return LayoutInflater.from(container.getContext()).inflate(res, container, false)
        }
    }
}
