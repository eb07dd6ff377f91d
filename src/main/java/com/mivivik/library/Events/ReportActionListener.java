/*
 * Single listener type that merges every reporting interface, from push and navigation to
 * e-commerce, coupons, budget and user properties. It declares no methods of its own, so one
 * implementation receives every report action.
 */
package com.mivivik.library.Events;

import com.inverce.mod.events.annotation.Listener;

public interface ReportActionListener extends Listener,

        ReportActionPush,

        ReportActionDeprecatedMethods,

        ReportActionsTop10,
        ReportActionsNavigation,
        ReportActionShoppingList,
        ReportEcommerce,
        ReportActionScanner,
        ReportActionsDeal,
        ReportActionsOther,

        ReportActionsOrder,
        ReportActionsComplaints,
        ReportActionOffer,
        ReportActionCoupon,
        ReportBudget,
        ReportCommunication,

        ReportDeluxe,
        ReportActionBargain,
        ReportNewStrategyActionsOther,
        ReportUserProperties {

}
