package com.lorvinix.lorvinix.view.activity.postfeed

import androidx.core.content.ContextCompat
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.User
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference that shows the given user in the PostFeedActivity bottom bar
class UserColorFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (User) -> Unit {
    /**
     * The bound receiver must be a PostFeedActivity, otherwise the cast throws ClassCastException.
     * The basic_black colour is resolved again on every call.
     */
    override fun invoke(user: User) {
        (receiver as PostFeedActivity)
            .binding
            .bottomBar
            .userView
            .bindUser(
                ContextCompat.getColor(
                    (receiver as PostFeedActivity),
                    R.color.basic_black
                ),
                user
            )
    }
}
