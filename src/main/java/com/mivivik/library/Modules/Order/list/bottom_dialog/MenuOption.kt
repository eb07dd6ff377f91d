package com.mivivik.library.Modules.Order.list.bottom_dialog

import android.view.View

/**
 * One row of the actions bottom dialog: icon, title and what a tap does (null only closes the dialog).
 */
class MenuOption(val icon: Int, val title: String, val onClickListener: View.OnClickListener?)
