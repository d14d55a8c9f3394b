package app.player

import io.reactivex.functions.Consumer

/**
 * Wrapper class for RxJava Consumer that uses Function1 lambdas
 */
class Function1Consumer(
    private val id: Int,
    private val function: Function1<Any, Any?>
) : Consumer<Any> {

    /**
     * Emitted values go straight to function, whatever the id; its result is dropped.
     */
    override fun accept(t: Any) {
        when (id) {
            0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21 -> function.invoke(t)
            else -> function.invoke(t)
        }
    }
}
