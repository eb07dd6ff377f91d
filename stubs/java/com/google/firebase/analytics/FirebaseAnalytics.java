// A stand-in for the unserved Firebase Analytics SDK: events and user properties go nowhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static final class Event {
        public static final String ADD_PAYMENT_INFO = "add_payment_info";
        public static final String ADD_SHIPPING_INFO = "add_shipping_info";
        public static final String ADD_TO_CART = "add_to_cart";
        public static final String BEGIN_CHECKOUT = "begin_checkout";
        public static final String PURCHASE = "purchase";
        public static final String REMOVE_FROM_CART = "remove_from_cart";
        public static final String SELECT_CONTENT = "select_content";
        public static final String VIEW_CART = "view_cart";
        public static final String VIEW_ITEM = "view_item";
    }

    public static final class Param {
        public static final String CURRENCY = "currency";
        public static final String ITEM_LIST_NAME = "item_list_name";
        public static final String PAYMENT_TYPE = "payment_type";
        public static final String SHIPPING_TIER = "shipping_tier";
        public static final String TAX = "tax";
        public static final String TRANSACTION_ID = "transaction_id";
        public static final String VALUE = "value";
    }

    /**
     * The context is ignored, and one shared instance is returned for any context.
     */
    @NonNull
    public static FirebaseAnalytics getInstance(@NonNull Context context) {
        return INSTANCE;
    }

    /**
     * Drops every event, while the real SDK queues events for upload.
     */
    public void logEvent(@NonNull String name, @Nullable Bundle params) {
    }

    public void setUserId(@Nullable String id) {
    }

    public void setUserProperty(@NonNull String name, @Nullable String value) {
    }

    /**
     * Has no effect here; in the SDK it switches collection on or off.
     */
    public void setAnalyticsCollectionEnabled(boolean enabled) {
    }
}
