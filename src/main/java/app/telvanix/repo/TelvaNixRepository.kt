/*
 * Declares paged loading of TelvaNix items as a single-value RxJava Single.
 */
package app.telvanix.repo

import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.TelvaNix

import io.reactivex.Single

interface TelvaNixRepository {
    fun getTelvaNixPage(page: Int, size: Int): Single<Page<TelvaNix>>
}
