/*
 * Adapts an RxJava Consumer to a target chosen by tag. Tags 0 to 6 call target as a one-argument
 * function with the emitted value, while any other tag calls hideProgress on a CommentPresenter
 * and ignores the value.
 */
package app.player3

import app.comment.CommentPresenter
import io.reactivex.functions.Consumer

class TaggedConsumer(private val target: Any, private val tag: Int) : Consumer<Any> {

    override fun accept(param: Any) {
        when (tag) {
            // The cast is unchecked, so a target of the wrong type throws ClassCastException only
            // when accept runs.
            0 -> (target as (Any) -> Unit)(param)
            1 -> (target as (Any) -> Unit)(param)
            2 -> (target as (Any) -> Unit)(param)
            3 -> (target as (Any) -> Unit)(param)
            4 -> (target as (Any) -> Unit)(param)
            5 -> (target as (Any) -> Unit)(param)
            6 -> (target as (Any) -> Unit)(param)
            else -> (target as CommentPresenter<*>).hideProgress()
        }
    }
}
