/*
 * Builds its view in code, with a padded title above a RecyclerView, and mirrors the view model.
 * Each emission of items goes to the ContactsAdapter and sets the title to parentUnitName or a
 * fixed string. Row clicks call goDown. Back tries goUp first and only then the base page's
 * handling. A contact's phone and e-mail elements open the dialler or a mail app.
 */
package com.fendedex.fenix.presentation.contact

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendedex.fenix.R
import com.fendedex.fenix.core.OnItemClick
import com.fendedex.fenix.presentation.contact.adapter.ContactsAdapter
import com.fendedex.fenix.presentation.contact.adapter.model.Item
import com.fendedex.fenix.presentation.core.FenixBaseFragment

/**
 * The help contacts: business units, their departments and the contacts, one level at a time;
 * a contact can be dialled or mailed. Back goes up a level.
 */
class FenixContactPage : FenixBaseFragment(0), OnItemClick<Item> {

    /**
     * Scoped to this fragment, so it keeps its items and level while the view is rebuilt.
     */
    private val viewModel: FenixContactViewModel by viewModels()
    private var titleView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val title = TextView(context).apply {
            // 16 dp in pixels: at density 2.0 this is 32 px on every side.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        titleView = title
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ContactsAdapter(this@FenixContactPage)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // Height 0 with weight 1 gives the list all the height left under the title.
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is the second child added in onCreateView, so reordering those addView calls
        // breaks this cast.
        val list = (view as ViewGroup).getChildAt(1) as RecyclerView
        // init runs only when nothing is loaded yet, so coming back from the back stack keeps the
        // level the user was on.
        if (savedInstanceState == null && viewModel.items.value == null) {
            viewModel.init()
        }
        viewModel.items.observe(viewLifecycleOwner) { items ->
            (list.adapter as ContactsAdapter).submitList(items)
            titleView?.text = viewModel.parentUnitName ?: getString(R.string.fenix_footer_text_span_1)
            titleView?.isVisible = true
        }
        observeApiError(viewModel)
    }

    override fun onDestroyView() {
        // The fragment may outlive its view on the back stack, so it should not keep holding the
        // old title.
        titleView = null
        super.onDestroyView()
    }

    override fun onItemClick(item: Item) {
        viewModel.goDown(item)
    }

    override fun onItemElementClick(item: Item, viewId: Int) {
        val contact = item as? Item.Contact ?: return
        val intent = when (viewId) {
            // White space is removed from the number, so "12 34" dials "tel:1234".
            R.id.fenix_item_contact_phone -> contact.phone?.let { Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + it.filterNot(Char::isWhitespace))) }
            R.id.fenix_item_contact_email -> contact.email?.let { Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + it.trim())) }
            else -> null
        } ?: return
        // Failures such as no app for the intent are dropped, and the tap then does nothing.
        kotlin.runCatching { startActivity(intent) }
    }

    override fun onBackPressed(): Boolean = viewModel.goUp() || super.onBackPressed()

    companion object {
        fun newInstance() = FenixContactPage()
    }
}
