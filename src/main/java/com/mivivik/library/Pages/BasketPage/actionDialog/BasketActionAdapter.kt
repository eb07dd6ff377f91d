/*
 * Adapter for the basket action list, which holds ActionBasket rows and the ShoppingList items
 * those rows expose as children. Each item type is registered with its own type check, binder and
 * layout. Tapping a row that has children toggles its expansion, tapping one without children runs
 * its action, and the add button on a shopping list row reports that list through
 * onAddToExistingListClick.
 */
package com.mivivik.library.Pages.BasketPage.actionDialog

import com.mivivik.library.BVH
import com.mivivik.library.Core.adapters.MultiLevelAdapter
import com.mivivik.library.DataSources.models.stored.ShoppingList
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.R
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.ItemBasketActionBinding
import com.mivivik.library.databinding.ItemBasketShoppingListBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.getStr
import com.mivivik.library.registerBinding
import com.bumptech.glide.Glide

class BasketActionAdapter : MultiLevelAdapter<Any>() {

    /**
     * Read at tap time, so it can be set any time before a tap; the default ignores taps.
     */
    var onAddToExistingListClick: (ShoppingList) -> Unit = {}

    init {
        registerBinding(
            checkType = { it is ActionBasket },
            binder = this::bindItem,
            createBinding = ItemBasketActionBinding::inflate
        )
        registerBinding(
            checkType = { it is ShoppingList },
            binder = this::bindShoppingListItem,
            createBinding = ItemBasketShoppingListBinding::inflate
        )

    }

    internal fun bindItem(
        dvh: BVH<ItemBasketActionBinding>,
        item: ActionBasket,
        position: Int
    ) = dvh.bindings.run {
        val expanded = isExpanded(item)
        val canExpand = item.children.isNotEmpty()
        // RED gives red text, the cart icon and a red tint; GREEN gives green text; GREEN, GRAY
        // and null all use the list icon with a green tint, and GRAY or null gives gray text.
        val colorTextId = when (item.colourType) {
            ActionBasket.ActionColourType.RED -> R.color.cart_red
            ActionBasket.ActionColourType.GREEN -> R.color.complaint_green
            else -> R.color.complaint_gray
        }
        val iconId = when (item.colourType) {
            ActionBasket.ActionColourType.RED -> R.drawable.cart_icon
            else -> R.drawable.user_list_lightgray
        }
        val iconColorId = when (item.colourType) {
            ActionBasket.ActionColourType.RED -> R.color.cart_red
            else -> R.color.complaint_green
        }

        // A null resource shows an empty label.
        text.text = item.text?.getStr() ?: ""
        text.setTextColor(getColorInt(colorTextId))
        Glide.with(icon.context).load(iconId).into(icon)
        icon.setColorFilter(getColorInt(iconColorId))

        // The divider hides while the row is expanded. The arrow shows only when there are
        // children and is turned 180° while expanded.
        UI.visible(divider, !expanded)
        UI.visible(arrowDownUp, canExpand)
        arrowDownUp.rotation = when (expanded) {
            true -> 180f
            else -> 0f
        }
        root.setOnClickListener {
            when {
                // Rows with children only toggle expansion and never call their action.
                canExpand -> expand(item, !expanded, false)
                else -> item.action.invoke()
            }
        }
    }

    fun bindShoppingListItem(
        dvh: BVH<ItemBasketShoppingListBinding>,
        item: ShoppingList,
        position: Int
    ) = dvh.bindings.run {
        // Bold name, then the positions count in parentheses, e.g. "Weekly (4)".
        SpanUtils.on(text)
            .boldText(item.name).space()
            .normalText("(${item.positionsSize})").done()

        addToList.setOnClickListener{
            onAddToExistingListClick(item)
        }

    }

}
