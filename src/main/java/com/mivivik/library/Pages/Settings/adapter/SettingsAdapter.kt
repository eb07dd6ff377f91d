/*
 * Shows the children of one SettingList node as rows, and navigation works by replacing that node
 * through setData followed by a full refresh. Each child's type chooses the holder. Section and
 * selection rows open their own list. Selector items store their position in the parent, report
 * the change and return to the grandparent list. Switch rows write their checked state back to the
 * setting, and label rows bind an optional action.
 */
package com.mivivik.library.Pages.Settings.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch

import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.Core.actions.ActionBindHelper
import com.mivivik.library.Pages.Settings.SettingsPageFragment
import com.mivivik.library.Pages.Settings.model.LabelSetting
import com.mivivik.library.Pages.Settings.model.SelectorItemSetting
import com.mivivik.library.Pages.Settings.model.Setting
import com.mivivik.library.Pages.Settings.model.SettingList
import com.mivivik.library.Pages.Settings.model.SwitchSetting
import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.inverce.mod.core.IM

import java.lang.ref.WeakReference

class SettingsAdapter(settingsPageFragment: SettingsPageFragment) :
        RecyclerView.Adapter<BaseHolder>() {
    /**
     * Held weakly so the adapter does not keep the fragment alive; if it is gone, the title update
     * is skipped.
     */
    private val page: WeakReference<SettingsPageFragment> = WeakReference(settingsPageFragment)
    /**
     * The private setter means only setData changes the root, and each change updates the page
     * title when displayName is non-zero.
     */
    var root: SettingList = SettingList(0)
        private set(value) {
            field = value
            if (value.displayName != 0) {
                page.get()?.setTitle(value.displayName)
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        // Any type outside 1 to 5 throws, so an unsupported child fails when its row is created.
        return when (viewType) {
            1 -> SectionHolder(parent)
            2 -> SelectionHolder(parent)
            3 -> SelectionItemHolder(parent)
            4 -> SwitchHolder(parent)
            5 -> LabelHolder(parent)
            else -> throw NotImplementedError()
        }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.bindData(root.children[position])
    }

    override fun getItemViewType(position: Int): Int {
        return root.children[position].type
    }

    override fun getItemCount(): Int = root.children.size

    /**
     * null falls back to an empty list, and notifyDataSetChanged rebinds every row for the new
     * node.
     */
    fun setData(newRoot: SettingList?) {
        root = newRoot ?: SettingList(0)
        notifyDataSetChanged()
    }

    private inner class SelectionItemHolder(container: ViewGroup) : BaseHolder(R.layout.template_settings_list_selection_item, container) {
        var status: View

        init {
            status = itemView.findViewById(R.id.item_selection_status)
        }

        override fun onBindData(data: Setting?) {
            super.onBindData(data)
            // bindData has already set lastData to this row's data, so the cast matches the
            // current item.
            val setting = lastData as SelectorItemSetting
            // The marker shows when the item's position equals the parent's stored value; with
            // parent.get() at 2, only the item at position 2 is marked.
            UI.visible(status, setting.position == setting.parent.get())
        }

        override fun onClick(v: View) {
            super.onClick(v)
            if (lastData !is SelectorItemSetting) {
                return
            }
            val setting = lastData as SelectorItemSetting
            if (setting.parent == null) {
                return
            }
            // The report uses the parent's title text and the chosen item's name.
            Tools.getReporter().reportSettingChange(IM.resources().getString(setting.parent.displayName), setting.name)
            // The value is stored first, then the list moves up to the selector's own parent.
            setting.parent.set(setting.position)
            setData(setting.parent.parent)
        }
    }

    private inner class SelectionHolder(container: ViewGroup) : BaseHolder(R.layout.template_settings_list_selection, container) {
        override fun onBindData(data: Setting?) {}
        override fun onClick(v: View) {
            if (lastData == null || lastData !is SettingList) return
            // Opens the clicked sublist as the new root.
            setData(lastData as SettingList)
        }
    }

    private inner class SectionHolder(container: ViewGroup) : BaseHolder(R.layout.template_settings_list_section, container) {
        override fun onClick(v: View) {
            if (lastData == null || lastData !is SettingList) return
            setData(lastData as SettingList)
        }

        override fun onBindData(data: Setting?) {
            // Replaces any subtitle that bindData set with a fixed text.
            subTitle?.setText(R.string.settings_desktop_sub)
        }
    }

    private inner class SwitchHolder(container: ViewGroup) : BaseHolder(R.layout.template_settings_list_switch, container), CompoundButton.OnCheckedChangeListener {
        override fun onBindData(data: Setting?) {
            // The title view itself is expected to be the Switch, and data that is not a
            // SwitchSetting shows as unchecked.
            val setting = data as? SwitchSetting
            (title as? Switch)?.isChecked = setting?.get() ?: false
            (title as? Switch)?.setOnCheckedChangeListener(this)
        }

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (lastData == null) {
                return
            }
            // Only a SwitchSetting receives the new state; other data is ignored.
            val setting = lastData as? SwitchSetting
            setting?.set(isChecked)
        }
    }

    private inner class LabelHolder(container: ViewGroup)
        : BaseHolder(R.layout.template_settings_list_label, container) {
        override fun bindData(data: Setting) {
            super.bindData(data)
            // The cast throws unless type 5 rows carry a LabelSetting.
            val labelSetting = data as LabelSetting
            // Runs after the base binding, so it follows the holder's own click registration on
            // itemView.
            labelSetting.action?.let {
                ActionBindHelper.create().bind(it, itemView, null)
            }
        }
    }
}
