/*
 * A named subclass fixes BaseApiWrapper's type argument to ComplaintValueResponseData for the
 * complaint-value reply.
 */
package com.mivivik.library.Rest.model.complaint

import com.mivivik.library.Rest.model.deluxe.BaseApiWrapper

class ComplaintValueResponse : BaseApiWrapper<ComplaintValueResponseData>()
