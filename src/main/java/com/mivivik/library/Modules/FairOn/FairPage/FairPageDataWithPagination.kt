/*
 * A serializable, mutable pair of a page's untyped element list and its options, both nullable.
 */
package com.mivivik.library.Modules.FairOn.FairPage

import com.mivivik.library.Rest.model.fair.OptionsX
import java.io.Serializable

data class FairPageDataWithPagination(var elements: List<Any>?, var options: OptionsX?): Serializable
