/*
 * Communique reporting keyed by an Int placement id; views, clicks and closes also carry the
 * title, but the next click does not.
 */
package com.mivivik.library.Events

interface ReportCommunication {
    fun reportCommuniqueSee(title: String, placementId: Int)
    fun reportCommuniqueNextClick(placementId: Int)
    fun reportCommuniqueClick(title: String, placementId: Int)
    fun reportCommuniqueCloseClick(title: String, placementId: Int)
}
