/*
 * Holds the nullable header data that FreshDetailsHeader reads on each refresh.
 */
package com.mivivik.library.Modules.Fresh.details.header

import com.mivivik.library.Rest.model.fresh.FreshDetailsHeader as FreshDetailsHeaderData

data class DeluxeHeaderViewState(var data: FreshDetailsHeaderData? = null)
