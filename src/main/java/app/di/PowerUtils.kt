/*
 * Provides stateless static helpers, exposed to Java through @JvmStatic, for Dagger provider
 * creation, Rx Single composition with the error-logging transformer, hash mixing, and building
 * map entries and Retrofit page responses.
 */
package app.di

import app.lifecycle.DoOnErrorSingleTransformer
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.entity._Page
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import io.reactivex.Single
import io.reactivex.SingleTransformer
import retrofit2.Response
import java.util.ArrayList
import java.util.LinkedHashMap

class PowerUtils {
    companion object {
        /**
         * Adds the string's hash to the running hash, then multiplies; for example hash 1, factor
         * 31 and "a" (hashCode 97) give (1 + 97) * 31 = 3038, and Int overflow wraps silently.
         */
        @JvmStatic
        fun hashWithString(hash: Int, factor: Int, str: String): Int {
            return (hash + str.hashCode()) * factor
        }

        /**
         * DoubleCheck memoizes the switching provider, so the binding at that index is created
         * once per returned provider.
         */
        @JvmStatic
        fun createProvider(appComponentImpl: AppComponentImpl, switchingProviderIndex: Int): Provider<*> {
            return DoubleCheck.provider(AppComponentImpl.SwitchingProvider<Any>(appComponentImpl, switchingProviderIndex))
        }

        /**
         * Applies the error-logging transformer, which leaves emitted values unchanged.
         */
        @JvmStatic
        fun <T : Any?> composeSingle(single: Single<T>, name: String): Single<T> {
            val transformer = composeSingle<T>()
            return single.compose(transformer)
        }

        /** The error-logging transformer; it passes every value through unchanged, whatever T is. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Any?> composeSingle(): SingleTransformer<T, T> =
            DoOnErrorSingleTransformer() as SingleTransformer<T, T>

        /** The paging sources' name for composeSingle(single, name). */
        @JvmStatic
        fun <T : Any?> compose(single: Single<T>, name: String): Single<T> = composeSingle(single, name)

        /**
         * put replaces any list already stored under the key, and the fresh empty list is returned
         * for the caller to fill.
         */
        @JvmStatic
        fun putNewList(map: LinkedHashMap<Any?, ArrayList<Any?>>, key: Any?): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            map.put(key, list)
            return list
        }

        /**
         * Produces a successful Retrofit response whose body is Page(page, items), with a null
         * page or item list passed to Page as is.
         */
        @JvmStatic
        fun <T> toPageResponse(page: _Page<*>?, items: List<T>?): Response<Page<T>> {
            val page1 = Page(page, items)
            return Response.success(page1)
        }
    }
}
