/*
 * Carries the page, token, file name and callback of one file request.
 */
package com.mivivik.library.Pages.ComplaintPage

import com.mivivik.library.Core.page.BasePageFragment
import java.io.File

data class SaveFileResult (
    val owner: BasePageFragment,
    val token: Any,
    var fileName: String,
    val onResult: (Result<TakePhotoResult>) -> Unit,
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var file: File? = null
}
