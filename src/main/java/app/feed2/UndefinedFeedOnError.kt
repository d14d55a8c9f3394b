/*
 * An RxJava error mapper that replaces any throwable with a new UndefinedFeed.
 */
package app.feed2

import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.UndefinedFeed
import io.reactivex.functions.Function

class UndefinedFeedOnError : Function<Throwable, Feed> {
    override fun apply(t: Throwable): Feed {
        return UndefinedFeed()
    }
}
