/*
 * Event listener contract with one callback that receives a cancellation token concerning the
 * filter dialog.
 */
package com.mivivik.library.Pages.Fair.SearchPage;

import com.mivivik.library.Core.entity.CancellationToken;
import com.inverce.mod.events.annotation.Listener;

public interface IFairSearch extends Listener {

    void shouldCancelFilterDialog(CancellationToken cancellationToken);

}
