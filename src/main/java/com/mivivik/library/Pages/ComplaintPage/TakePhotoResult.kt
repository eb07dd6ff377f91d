/*
 * Carries the page, token, file name and callback of one photo request.
 */
package com.mivivik.library.Pages.ComplaintPage

import com.mivivik.library.Core.page.BasePageFragment
import java.io.File

data class TakePhotoResult (
        val owner: BasePageFragment,
        val token: Any,
        var fileName: String,
        val onResult: (Result<TakePhotoResult>) -> Unit,
) {
    /**
     * Set after construction; being a body property, it is left out of equals, hashCode and copy.
     */
    var file: File? = null
}
