/*
 * Carries an uploadable featured-user entry with every field nullable, and builds one from the
 * UploadFeaturedUser domain model.
 */
package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import com.lorvinix.lorvinix.model.domain.UploadFeaturedUser

data class _UploadFeaturedUser(
    val id: Int? = null,
    val name: String? = null,
    val user: Int? = null,
    @SerializedName("is_deleted")
    val isDeleted: Boolean? = null
) {
    /**
     * Copies the four domain fields one-to-one by name.
     */
    constructor(domain: UploadFeaturedUser) : this(
            id = domain.id,
            name = domain.name,
            user = domain.user,
            isDeleted = domain.isDeleted
    )
}
