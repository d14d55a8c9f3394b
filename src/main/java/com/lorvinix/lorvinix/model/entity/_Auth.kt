package com.lorvinix.lorvinix.model.entity

/**
 * Holds a session token with its user and the device it was issued for; the properties can be
 * reassigned.
 */
data class _Auth(
    var token: String,
    var user: _User,
    var device: _Device? = null
)
