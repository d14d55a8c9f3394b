/*
 * Wraps a value and an integer selector as a no-argument function; invoking it casts the value to
 * the type the selector needs and performs that action.
 */
package app.ui

import app.merchandise2.MerchandiseFragment
import app.util.addChildFragment
import app.hilt.fragment2.PurchasedMerchFragment

import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import com.lorvinix.lorvinix.view.activity.sendcomment.SendCommentActivity

// 回调分发器
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(private val context: Any, private val type: Int) : () -> Any? {
    /**
     * A value of the wrong type for its selector throws ClassCastException here; any selector
     * other than 0, 2, 3 or 4 passes the value, as a MerchandiseFragment, to addChildFragment with
     * a new PurchasedMerchFragment.
     */
    override fun invoke(): Any? = when (type) {
        0 -> (context as () -> Unit)()
        2 -> (context as Comment).animatedImagePath
        3 -> (context as PostFeedActivity).finish()
        4 -> (context as SendCommentActivity).finish()
        else -> addChildFragment(context as MerchandiseFragment, PurchasedMerchFragment())
    }
}
