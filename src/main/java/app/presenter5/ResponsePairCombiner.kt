/*
 * Combines two Retrofit responses into a Pair for Single.zip, with the bank info response first
 * and the tax info response second.
 */
package app.presenter5

import io.reactivex.functions.BiFunction

import retrofit2.Response

object ResponsePairCombiner : BiFunction<Response<*>, Response<*>, Pair<Response<*>, Response<*>>> {
    override fun apply(bankInfoResponse: Response<*>, taxInfoResponse: Response<*>): Pair<Response<*>, Response<*>> {
        return bankInfoResponse to taxInfoResponse
    }
}
