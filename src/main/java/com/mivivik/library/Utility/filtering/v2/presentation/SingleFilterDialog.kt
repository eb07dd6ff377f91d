/*
 * Shows a dialog for editing one string-valued filter. The companion's show sets the filter and
 * FilterOptions, and onViewCreated then wires up the header, search box, footer and list. The
 * inner Adapter keeps the loaded items and the search query, and filters the list again whenever
 * either one changes. Each row is a checkbox that edits the filter's tempSelection. Every checkbox
 * change redraws the list and calls refreshCount, which updates the footer button with the
 * parent's count.
 */
package com.mivivik.library.Utility.filtering.v2.presentation

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.BVH
import com.mivivik.library.Modules.Form.PreConditions
import com.mivivik.library.R
import com.mivivik.library.Utility.filtering.v2.model.BaseFilter
import com.mivivik.library.Utility.filtering.v2.presentation.base.BaseEditFilterDialog
import com.mivivik.library.Utility.filtering.v2.presentation.base.BaseFilterAdapter
import com.mivivik.library.Utility.filtering.v2.presentation.base.FilterOptions
import com.mivivik.library.Utility.filtering.v2.utils.onLooper
import com.mivivik.library.Utility.filtering.v2.utils.onUi
import com.mivivik.library.Utility.filtering.v2.utils.setVisible
import com.mivivik.library.databinding.EkFiltersDialogPageSingleBinding
import com.mivivik.library.databinding.EkFiltersItemCheckboxBinding
import com.mivivik.library.registerBinding

class SingleFilterDialog : BaseEditFilterDialog<String>() {


    lateinit var adapter : SingleFilterDialog.Adapter

    var options: FilterOptions? = null

    companion object {
        /**
         * Both the filter and the options must be set before show, because onViewCreated wires
         * nothing when either one is missing.
         */
        fun show( filter: BaseFilter<String>?, options: FilterOptions) {
            val dialog = SingleFilterDialog()
            dialog.withFilters(filter)
            dialog.options = options
            dialog.show()
        }
    }

    /**
     * This is non-null only between onCreateView and onDestroyView, so the overridden view getters
     * return null outside that window.
     */
    var bindings: EkFiltersDialogPageSingleBinding? = null

    override val filterFooter: View? get() = bindings?.filterFooterInclude?.filterFooter
    override val filterRecycler: RecyclerView? get() = bindings?.filterRecycler

    override val filterHeaderTitle: TextView? get() = bindings?.filterHeaderInclude?.filterHeaderTitle
    override val filterHeaderClear: View? get() = bindings?.filterHeaderInclude?.filterHeaderClear
    override val filterHeaderGoBack: View? get() = bindings?.filterHeaderInclude?.filterHeaderGoBack

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View? {
        return EkFiltersDialogPageSingleBinding.inflate( inflater, container, false ).also { bindings = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindings = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When this returns early, adapter stays uninitialized and no listeners are attached.
        if (this.filter == null || this.options == null) return

        acceptSelectionOnDismiss = true
        title = R.string.filters

        bindings?.filterGroupInclude?.filterGroup?.text = options?.title ?: ""

        // Clearing resets both the committed and the temporary state of the filter before the
        // dialog closes.
        clearAction = {
            filter?.reset()
            filter?.resetTemp(true)
            dismissAllowingStateLoss()
        }

        bindings?.filterGroupInclude?.filterArrow?.setOnClickListener { dismissAllowingStateLoss() }
        bindings?.filterFooterInclude?.filterFooterShow?.setOnClickListener { dismissAll() }

        // The adapter is assigned before loadItems, because the load callback and the search
        // listener both use it.
        adapter = setupRecycler(Adapter())
        adapter.loadItems { adapter.dataSource = it }
        refreshCount()

        bindings?.ekFiltersHeaderWrapper?.setVisible( options?.showHeader ?: true )
        bindings?.ekFiltersSearchWrapper?.setVisible( options?.showSearch ?: true )

        bindings?.pageChoiceParameterSearch?.addTextChangedListener( object: PreConditions.TextWatcherAdapter(){
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Each edit goes through the query setter, which filters the list again right
                // away.
                adapter.query = "$s"
            }
        })
    }

    /**
     * The adapter is inner so that it can read the dialog's filter and call refreshCount.
     */
    inner class Adapter : BaseFilterAdapter<String>(filter){

        /**
         * Setting this applies the current query to the new list, so loaded items never show up
         * unfiltered.
         */
        var dataSource : List<String> = emptyList()
            set(value) {
                field = value
                refreshFilters()
            }

        var query : String = ""
            set(value) {
                field = value
                refreshFilters()
            }

        init{
            registerBinding( { it is String }, this::bindItem, EkFiltersItemCheckboxBinding::inflate )
        }

        // Keeps only items containing every space-separated word of the query
        private fun refreshFilters(){
            if(query.isEmpty()){
                setData(dataSource)
                return
            }
            // For example, the query "red car" keeps "Red Sports Car" but drops "Red bike".
            // Repeated spaces produce empty words, which match every item and so do not narrow the
            // list.
            val keyWords = query.split( " " )
            val filtered = dataSource.filter { s -> keyWords.all{ s.contains(it, ignoreCase = true) } }
            setData( filtered )
        }

        fun bindItem( vh: BVH<EkFiltersItemCheckboxBinding>, item: String, position: Int ){
            // An empty item stands for "everything", i.e. no selection
            val isEverything = item.isEmpty()
            val bindings = vh.bindings

            bindings.filterItemCh.text = if (isEverything) bindings.filterItemCh.context.getString(R.string.everything) else item
            // The old listener is removed first so that checking a recycled row in code does not
            // fire the handler of the item it held before.
            bindings.filterItemCh.setOnCheckedChangeListener (null)
            // The everything row is checked exactly when tempSelection is empty. If the filter is
            // null, every row is unchecked.
            bindings.filterItemCh.isChecked =
                if (isEverything) filter?.tempSelection?.isEmpty() == true
                else filter?.tempSelection?.contains( item ) == true
            bindings.filterItemCh.setOnCheckedChangeListener { _, isChecked ->
                if (isEverything) {
                    if( isChecked ){
                        filter?.tempSelection?.clearSelection()
                    } else {
                        // The everything row cannot be unchecked by tapping it. Forcing it back on
                        // calls this listener again with isChecked true, which clears the
                        // selection.
                        bindings.filterItemCh.isChecked = true
                    }
                } else {
                    filter?.tempSelection?.select( item, bindings.filterItemCh.isChecked )
                }
                // The whole list is redrawn because toggling any item can change the everything
                // row, and the reverse.
                notifyDataSetChanged()
                refreshCount()
            }
        }
    }

    fun refreshCount(){
        onLooper {
            // The count is computed on the looper and passes only this filter. It is null when the
            // filter or its parent is null.
            val count = filter?.parent?.count( listOfNotNull( filter )  )
            // The bindings are read again on the UI thread, so if the view has been destroyed by
            // then, the update is skipped.
            onUi { bindings?.filterFooterInclude?.filterFooterShow?.text = getString( R.string.show_count, count ) }
        }
    }


}
