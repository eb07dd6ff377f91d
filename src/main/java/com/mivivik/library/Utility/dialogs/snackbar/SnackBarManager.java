/*
 * Owns a single SnackbarAdapter and swipe helper and moves them between RecyclerViews: initialize
 * sets the default container, displayIn shows snackbars in another one, and displayInDefault
 * returns to the default. Each switch detaches the adapter from the previous view, so the same
 * list of snackbars follows whichever view is current. As a SnackbarListener it forwards add and
 * remove requests to the adapter, and it keeps a bottom margin under the list. One of the
 * initialize entry points must run before any other method, since they all use the adapter or the
 * current view.
 */
package com.mivivik.library.Utility.dialogs.snackbar;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.dialogs.snackbar.model.SnackbarModel;

import java.util.ArrayList;
import java.util.List;

public class SnackBarManager implements SnackbarListener {
    private RecyclerView snackbarsHolder;
    private SnackbarAdapter snackbarAdapter;

    private RecyclerView snackBarDefault;

    private ItemTouchHelper touchHelper;
    /**
     * Remembered so the margin is reapplied when the list moves to another container.
     */
    private boolean marginBottomVisible = false;

    public void displayIn(RecyclerView container) {
        initialize(container, false);
    }

    public void displayInDefault() {
        initialize(null, false);
    }

    public void initialize(RecyclerView snackbarsHolder) {
        initialize(snackbarsHolder, true);
    }

    /**
     * The adapter and touch helper are created only on the first call and reused afterwards. With
     * a null container the call recurses with the stored default; if no default has been set yet,
     * it returns after detaching the old view.
     */
    private void initialize(RecyclerView container, boolean isDefault) {
        if (snackbarAdapter == null) {
            snackbarAdapter = new SnackbarAdapter(new ArrayList<>());
        }
        if (touchHelper == null) {
            RecyclerSimpleCallback recyclerSimpleCallback = new RecyclerSimpleCallback(snackbarAdapter);
            touchHelper = new ItemTouchHelper(recyclerSimpleCallback);
        }
        if (this.snackbarsHolder != null) {
            this.snackbarsHolder.setAdapter(null);
        }
        if (container == null) {
            if (snackBarDefault != null) {
                initialize(snackBarDefault, false);
            }
            return;
        }

        this.snackbarsHolder = container;
        if (isDefault) {
            snackBarDefault = container;
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(this.snackbarsHolder.getContext(),
                LinearLayoutManager.VERTICAL, false);
        this.snackbarsHolder.setLayoutManager(layoutManager);
        touchHelper.attachToRecyclerView(snackbarsHolder);
        this.snackbarsHolder.setAdapter(snackbarAdapter);

        updateBottomBarMargin(marginBottomVisible);
    }

    public int count(){
        return snackbarAdapter.getItemCount();
    }


    @Override
    public void addNoInternetMessage() {
        snackbarAdapter.addNoInternetMessage();
    }

    @Override
    public void removeNoIntenetMessage() {
        snackbarAdapter.removeNoIntenetMessage();
    }

    @Override
    public void addSnackbar(SnackbarModel snackbarModel) {
        snackbarAdapter.add(snackbarModel);
    }

    public void addSnackbars(List<SnackbarModel> items, boolean toTop) {
        snackbarAdapter.add(items, toTop);
    }

    @Override
    public void removeSnackbar(SnackbarModel snackbarModel) {
        snackbarAdapter.remove(snackbarModel);
    }

    @Override
    public void removeSnackbar(int idToDelete) {
        snackbarAdapter.removeId(idToDelete);
    }

    @Override
    public void removeSnackbars(int... idsToDelete) {
        for (int idToDelete : idsToDelete) {
            snackbarAdapter.removeId(idToDelete);
        }
    }

    @Override
    public void removeAll() {
        snackbarAdapter.removeAll();
    }

    @Override
    public void updateBottomBarMargin(boolean visible) {
        marginBottomVisible = visible;
        // The cast requires the current container to sit in a RelativeLayout. Example: with
        // visible true while Page.isOnPage reports the Home special page, the margin stays 0; on
        // any other page it becomes 58 dp.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) snackbarsHolder.getLayoutParams();
        if (visible && !Page.isOnPage(-1, SpecialPage.Home)) {
            layoutParams.bottomMargin = Screen.dpToPx(58.0F);
        } else {
            layoutParams.bottomMargin = 0;
        }
    }
}
