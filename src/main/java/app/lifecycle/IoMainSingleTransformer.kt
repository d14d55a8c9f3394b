/*
 * Makes the upstream Single subscribe on the IO scheduler and deliver its result or error on the
 * Android main thread.
 */
package app.lifecycle

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class IoMainSingleTransformer : SingleTransformer<Any, Any> {
    override fun apply(upstream: Single<Any>): SingleSource<Any> = upstream
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
