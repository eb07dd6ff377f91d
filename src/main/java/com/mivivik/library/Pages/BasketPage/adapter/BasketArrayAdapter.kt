/*
 * An ArrayAdapter of KeyDataWithIcon items that passes the row layout, text view id and array
 * straight to the base class.
 */
package com.mivivik.library.Pages.BasketPage.adapter

import android.content.Context
import android.widget.ArrayAdapter

import com.mivivik.library.DataSources.models.in_memory.KeyDataWithIcon

class BasketArrayAdapter(
        context: Context, resource: Int, textViewResourceId: Int, objects: Array<KeyDataWithIcon>) : ArrayAdapter<KeyDataWithIcon>(context, resource, textViewResourceId, objects)
