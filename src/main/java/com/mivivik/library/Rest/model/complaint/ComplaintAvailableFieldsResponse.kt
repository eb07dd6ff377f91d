/*
 * Binds the BaseApiWrapper response type to a ComplaintAvailableFields payload.
 */
package com.mivivik.library.Rest.model.complaint

import com.mivivik.library.Rest.model.deluxe.BaseApiWrapper

class ComplaintAvailableFieldsResponse : BaseApiWrapper<ComplaintAvailableFields>()
