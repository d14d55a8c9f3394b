package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import com.lorvinix.lorvinix.model.domain.FeedActionObject

/**
 * Gson entity of a feed's content; the action object is read by FeedActionObjectDeserializer.
 * T is contravariant because the feed entity reads any action object while each feed kind knows
 * its own: the deserializer has already picked the matching class.
 */
data class _FeedContent<in T : FeedActionObject>(
    @SerializedName("message") val message: String? = null,
    @SerializedName("origin_message") val originMessage: String? = null,
    @SerializedName("action_object") val actionObject: @UnsafeVariance T? = null,
    @SerializedName("has_open_graph") val hasOpenGraph: Boolean? = null,
    @SerializedName("open_graph") val openGraph: _FeedOpenGraph? = null,
    @SerializedName("at_user_list") val atUserList: List<_User>? = null,
    @SerializedName("is_promote") val isPromote: Boolean? = null,
    @SerializedName("promote_users") val promoteUsers: List<_PromoteUser>? = null
)
