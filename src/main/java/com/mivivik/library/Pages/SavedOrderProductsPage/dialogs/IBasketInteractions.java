/*
 * Callback pair for a yes/no dialog, called after the dialog is dismissed.
 */
package com.mivivik.library.Pages.SavedOrderProductsPage.dialogs;

public interface IBasketInteractions {

    void onYesBtnClicked();

    void onNoBtnClicked();
}
