package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._Auth

data class Auth(val token: String, val user: User) {
    companion object {
        /**
         * The token passes through unchanged, and the user is built from the raw entity.
         */
        fun from(entity: _Auth): Auth {
            return Auth(entity.token, User(entity.user))
        }
    }
}
