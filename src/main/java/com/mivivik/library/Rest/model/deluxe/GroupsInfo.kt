/*
 * Holds the group and subgroup option lists; Gson leaves either one null when its key is absent.
 */
package com.mivivik.library.Rest.model.deluxe

import com.google.gson.annotations.SerializedName

data class GroupsInfo(
    @SerializedName("subgroups")
    val subgroups: List<GroupOption>?,

    @SerializedName("groups")
    val groups: List<GroupOption>?
)
