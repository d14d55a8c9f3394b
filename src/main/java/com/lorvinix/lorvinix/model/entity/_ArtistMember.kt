/*
 * One artist member entry: a title, an optional name and User, and a creation time from the
 * created_at key.
 */
package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import com.lorvinix.lorvinix.model.domain.User
import java.util.Date

data class _ArtistMember(

        val id: Int,

        val title: String,

        val name: String?,

        val user: User?,

        @SerializedName("created_at")
        val createdAt: Date
)
