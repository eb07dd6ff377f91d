/*
 * Edit-complaint reply: BaseApiWrapper with a Boolean payload.
 */
package com.mivivik.library.Rest.model.complaint

import com.mivivik.library.Rest.model.deluxe.BaseApiWrapper

class EditComplaintResponse: BaseApiWrapper<Boolean>() {


}
