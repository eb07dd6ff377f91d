/*
 * Success callback for position deletion that reports true only when the result is exactly true
 * (null counts as false) and then asks the view to refresh.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

class DeleteComplaintPositionResultHandler(
    private val finished: ((Boolean) -> Unit)?,
    private val viewModel: NewComplaintViewModel
) : (Boolean?) -> Unit {

    override fun invoke(result: Boolean?) {
        finished?.invoke(result == true)
        // Re-posting the unchanged current type makes its observers fire again.
        viewModel.selectedComplaintType.postValue(viewModel.selectedComplaintType.value)
        viewModel.neededRefreshViewAfterFetchFormData.postValue(true)
    }
}
