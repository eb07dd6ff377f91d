/*
 * Declares view callbacks for progress display and confirm or reject success, plus an empty
 * presenter contract.
 */
package com.mivivik.library.Modules.Order.base_mvp;

public interface BaseConfirmOrderDetailsContract {
    interface View {
        void hideProgressBar();

        void showProgressBar();

        void onConfirmSuccess();

        void onRejectSuccess();
    }

    interface Presenter {
    }
}
