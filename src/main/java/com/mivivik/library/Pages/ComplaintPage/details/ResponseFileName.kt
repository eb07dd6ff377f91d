/*
 * Pairs a saved attachment's Uri with its possibly null name.
 */
package com.mivivik.library.Pages.ComplaintPage.details

import android.net.Uri

class ResponseFileName(val uri: Uri, val name:String?)
