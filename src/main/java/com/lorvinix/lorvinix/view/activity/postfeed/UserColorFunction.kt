package com.lorvinix.lorvinix.view.activity.postfeed

import androidx.core.content.ContextCompat
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.User

// Bound reference that inserts the picked user as a coloured mention into the PostFeedActivity text
class UserColorFunction(
    private val receiver: PostFeedActivity
) : (User) -> Unit {
    /**
     * The basic_black colour is resolved again on every call.
     */
    override fun invoke(user: User) {
        (receiver as PostFeedActivity)
            .binding
            .bottomBar
            .postFeedEditText
            .insertMention(
                ContextCompat.getColor(
                    (receiver as PostFeedActivity),
                    R.color.basic_black
                ),
                user
            )
    }
}
