package com.lorvinix.lorvinix.model.entity

/**
 * Holds a session token with its user; both properties can be reassigned.
 */
data class _Auth(
    var token: String,
    var user: _User
)
