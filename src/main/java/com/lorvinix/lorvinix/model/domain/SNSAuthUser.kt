package com.lorvinix.lorvinix.model.domain

import android.os.Bundle
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A user signed in through a social network (QQ, Weibo...), sent as the body of the SNS sign-in.
 * The token and the provider's user id come from the SDK's result bundle; the phone fields are
 * added when the user verifies a phone number before signing in.
 */
class SNSAuthUser(
    @SerializedName("provider") val provider: String,
    @SerializedName("provider_uid") val providerUid: String,
    @SerializedName("token") val token: String,
    @SerializedName("nickname") val nickname: String?
) : Serializable {

    @SerializedName("country_code")
    var countryCode: String? = null

    @SerializedName("cellphone")
    var cellphone: String? = null

    @SerializedName("verify_code")
    var verifyCode: String? = null

    /**
     * QQ names the user id "openid" and Weibo "uid"; a missing value becomes empty.
     */
    constructor(bundle: Bundle?, provider: String) : this(
        provider,
        bundle?.getString("openid") ?: bundle?.getString("uid").orEmpty(),
        bundle?.getString("access_token").orEmpty(),
        bundle?.getString("userName")
    )

    /**
     * A token is usable only when the SDK returned one.
     */
    fun isTokenValid(): Boolean = token.isNotEmpty()
}
