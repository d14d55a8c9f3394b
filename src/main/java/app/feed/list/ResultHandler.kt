package app.feed.list

import app.core.VenueActivityCache
import com.nytimes.android.external.store.util.Result
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.entity._VenueActivity
import io.reactivex.Observable

/**
 * Callback shared by several call sites; [kind] selects which one runs,
 * [first] and [second] hold the values it captured.
 */
class ResultHandler(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Every kind is treated as the venue case, with a VenueActivityCache and a String id. A
     * mismatched capture throws ClassCastException.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            else -> {
                // A cached venue activity is emitted first, then followed by a fresh fetch.
                val result = o as Result<*>
                val cache = first as VenueActivityCache
                val id = second as String
                // A fresh result emits one item and does not fetch again.
                if (result.isFromCache) {
                    Observable.concat(
                        Observable.just(VenueActivity(result.value() as _VenueActivity)),
                        cache.fetchVenueActivity(id).toObservable()
                    )
                } else {
                    Observable.just(VenueActivity(result.value() as _VenueActivity))
                }
            }
        }
    }
}
