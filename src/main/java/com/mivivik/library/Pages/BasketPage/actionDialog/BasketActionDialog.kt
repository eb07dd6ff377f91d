/*
 * Presents the basket's action menu as a dialog pinned to the top of the screen. It builds a list
 * of ActionBasket rows and hands them to a BasketActionAdapter shown in a RecyclerView. Each row's
 * tap goes to one of three caller-supplied callbacks, after which the dialog dismisses itself.
 */
package com.mivivik.library.Pages.BasketPage.actionDialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.DataSources.models.stored.ShoppingList
import com.mivivik.library.Modules.shopping_lists.model.ShoppingListsRepository
import com.mivivik.library.R
import com.mivivik.library.databinding.DialogBasketActionBinding
import com.inverce.mod.core.Screen

class BasketActionDialog : AppLibDialogFragment(){

    companion object{

        /**
         * Creates a fresh instance on each call and sets the three lambdas before show, so
         * onViewCreated finds them in place. An instance built another way keeps the no-op
         * defaults, and its rows only close the dialog.
         */
        fun show(
            onDeleteActionClick: () -> Unit,
            onAddToExistingListClick: (ShoppingList) -> Unit,
            onCreateNewShoppingListClick: () -> Unit
        ) {
            val dialog = BasketActionDialog().apply {
                this.onDeleteActionClick = onDeleteActionClick
                this.onAddToExistingListClick = onAddToExistingListClick
                this.onCreateNewShoppingListClick = onCreateNewShoppingListClick
            }
            dialog.show()
        }
    }

    private var _binding: DialogBasketActionBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!
    var onDeleteActionClick: () -> Unit = { }
    var onAddToExistingListClick: (ShoppingList) -> Unit = { }
    var onCreateNewShoppingListClick: () -> Unit = { }

    private val adapter: BasketActionAdapter by lazy { BasketActionAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogBasketActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
        binding.closeIcon?.setOnClickListener {
            dismiss()
        }
        // The user's lists are read once, each time the view is created, so lists added while the
        // dialog is open do not appear.
        with(ShoppingListsRepository()) {
            val userLists = provideShoppingUserLists()
            val actionBasketList = arrayListOf<ActionBasket>()
            actionBasketList.add(
                ActionBasket(
                    R.string.action_delete_products,
                    ActionBasket.ActionColourType.RED
                ) {
                    onDeleteActionClick()
                    dismiss()
                }
            )
            // The add-to-list row appears only when the user has at least one list. With none, the
            // menu holds just the delete and create rows, in that order.
            if (userLists.isNotEmpty()) {
                // This row's own tap action is empty. Picking a list goes through the adapter's
                // onAddToExistingListClick wired below, which forwards the chosen ShoppingList and
                // then dismisses.
                val actionBasket = ActionBasket(
                    R.string.action_add_to_list,
                    ActionBasket.ActionColourType.GRAY
                ) {}
                    .apply { shoppingLists = userLists }

                actionBasketList.add(actionBasket)
            }
            actionBasketList.add(
                ActionBasket(
                    R.string.action_create_new_list,
                    ActionBasket.ActionColourType.GREEN,
                ) {
                    onCreateNewShoppingListClick()
                    dismiss()
                }
            )
            adapter.setData(actionBasketList)
        }
        adapter.onAddToExistingListClick = {
            onAddToExistingListClick(it)
            dismiss()
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BasketActionDialog.adapter
        }
    }

    override fun onStart() {
        super.onStart()
        setMargins()
    }

    private fun setMargins() {
        dialog?.apply {
            window?.apply {
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The width is the screen width minus 10 dp in pixels; for example, a 1080 px
                // screen with 10 dp as 30 px gives 1050 px. The second setLayout replaces the
                // MATCH_PARENT width set just above.
                val screenWidth = Screen.getScreenSize().x
                val margins = Screen.dpToPx(10F)
                setGravity(Gravity.TOP)
                val width = screenWidth - margins
                setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }
}
