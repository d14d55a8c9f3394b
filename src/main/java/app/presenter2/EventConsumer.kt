/*
 * Adapts stored targets to an Rx Consumer, choosing by kind how each event is delivered. Kinds 0
 * through 23 treat target as a function and call it with the event; any other kind passes the
 * event text to the username-change handler of an activity's presenter.
 */
package app.presenter2

import com.lorvinix.lorvinix.view.activity.snseditUsername.SNSEditUsernameActivity
import io.reactivex.functions.Consumer

class EventConsumer(
    val target :Any,
    val kind:Int
) : Consumer<Any> {

    override fun accept(t: Any?) {

        // Any kind outside 0 to 23, negatives included, falls to the else branch, which needs a
        // non-null CharSequence event.
        when(kind){

            // A target that is not a one-argument function fails with ClassCastException here; t
            // may be null and is passed on as is.
            0-> (target as  (Any?) -> Any?).invoke(t)
            1-> (target as  (Any?) -> Any?).invoke(t)
            2-> (target as  (Any?) -> Any?).invoke(t)
            3-> (target as  (Any?) -> Any?).invoke(t)
            4-> (target as  (Any?) -> Any?).invoke(t)
            5-> (target as  (Any?) -> Any?).invoke(t)
            6-> (target as  (Any?) -> Any?).invoke(t)
            7-> (target as  (Any?) -> Any?).invoke(t)
            8-> (target as  (Any?) -> Any?).invoke(t)
            9-> (target as  (Any?) -> Any?).invoke(t)
            10->(target as  (Any?) -> Any?).invoke(t)
            11->(target as  (Any?) -> Any?).invoke(t)
            12->(target as  (Any?) -> Any?).invoke(t)
            13->(target as  (Any?) -> Any?).invoke(t)
            14->(target as  (Any?) -> Any?).invoke(t)
            15->(target as  (Any?) -> Any?).invoke(t)
            16->(target as  (Any?) -> Any?).invoke(t)
            17->(target as  (Any?) -> Any?).invoke(t)
            18->(target as  (Any?) -> Any?).invoke(t)
            19->(target as  (Any?) -> Any?).invoke(t)
            20->(target as  (Any?) -> Any?).invoke(t)
            21->(target as  (Any?) -> Any?).invoke(t)
            22->(target as  (Any?) -> Any?).invoke(t)
            23->(target as  (Any?) -> Any?).invoke(t)
            else->{(target as SNSEditUsernameActivity).presenter.onUsernameChanged((t as CharSequence).toString())}

        }
    }
}
