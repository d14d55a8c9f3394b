package com.lorvinix.lorvinix.model.entity.requestbody

import com.google.gson.annotations.SerializedName

/**
 * Body of an invitation link rename.
 */
data class EditInviteLinkRequest(@SerializedName("name") val name: String)
