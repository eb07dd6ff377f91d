/*
 * Lets the user dismiss snackbars by swiping a row left or right, which deletes that row from the
 * shared SnackbarAdapter; dragging to reorder is turned off.
 */
package com.mivivik.library.Utility.dialogs.snackbar;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerSimpleCallback extends ItemTouchHelper.SimpleCallback {

    private SnackbarAdapter adapter;

    public RecyclerSimpleCallback(SnackbarAdapter adapter) {
        // ACTION_STATE_IDLE is zero, so no drag directions are allowed.
        super(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        adapter.remove(position);
    }
}
