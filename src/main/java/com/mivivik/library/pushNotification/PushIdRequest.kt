/*
 * A Gson request body that wraps one nullable id, serialized under the key "id".
 */
package com.mivivik.library.pushNotification

import com.google.gson.annotations.SerializedName

data class PushIdRequest(@SerializedName("id") var id: String?)
