package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._Auth

data class Auth(val token: String, val user: User, val device: Device) {
    companion object {
        /**
         * The token passes through unchanged, and the user and device are built from the raw entity.
         */
        fun from(entity: _Auth): Auth {
            return Auth(entity.token, User(entity.user), Device(entity.device))
        }
    }
}
