/*
 * Listener that ignores both answers, for a yes/no dialog whose buttons only need to close it.
 */
package com.mivivik.library.Pages.SavedOrderProductsPage.dialogs;

public class StandardBasketInteractions implements IBasketInteractions {

    @Override
    public void onYesBtnClicked() {
        //do nothing
    }

    @Override
    public void onNoBtnClicked() {
        //do nothing
    }
}
