/*
 * Listener for app-level requests to refresh the schema, CRM offer and data sources, to navigate
 * and to try a deep link. EventInfo marks refreshCrmOffer, refreshDataSources and
 * requestNavigation for delivery on the UI thread, while the other two carry no thread policy.
 */
package com.mivivik.library.Events;

import androidx.fragment.app.Fragment;

import com.mivivik.library.Core.page.NavigationRequest;
import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

public interface InteractionListener extends Listener {
    void refreshSchema();

    @EventInfo(thread = ThreadPolicy.UiThread)
    void refreshCrmOffer();

    @EventInfo(thread = ThreadPolicy.UiThread)
    void refreshDataSources(boolean updateDataSources);

    @EventInfo(thread = ThreadPolicy.UiThread)
    void requestNavigation(NavigationRequest r);

    void tryInvokeDeepLink(Fragment requester);
}
