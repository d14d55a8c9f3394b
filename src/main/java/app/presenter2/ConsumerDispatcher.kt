package app.presenter2

import app.login.UsernamePresenter
import app.support.AppHelper
import io.reactivex.functions.Consumer
import retrofit2.HttpException

/**
 * Rx consumer that forwards to the wrapped function for most ids and handles
 * username errors for the remaining one.
 */
class ConsumerDispatcher(@JvmField val target: Any, @JvmField val id: Int): Consumer<Any?> {

    override fun accept(p1:Any?){
        when(id){

            // Ids 0 to 21 only forward p1to a function target. Every other id expects a Throwable
            // and a UsernamePresenter.
            0,
            1,
            2,
            3,
            4,
            5,
            6,
            7,
            8,
            9,
            10,
            11,
            12,
            13,
            14,
            15,
            16,
            17,
            18,
            19,
            20,
            21 -> (target as (Any?)->Unit).invoke(p1)

            else->{
                    val t = p1 as Throwable
                    val b = target as UsernamePresenter
                    // The view is completed and taken out of loading for every error, whether or
                    // not a toast follows.
                    val v = b.view
                    v.onComplete()
                    v.setLoading(false)
                    // HTTP errors are reported elsewhere; anything else is shown as a toast
                    if (t !is HttpException) {
                        val context = AppHelper.appContext
                        val message = t.localizedMessage
                        AppHelper.showToast(context, message, false)
                    }
                }


        }
    }
}
