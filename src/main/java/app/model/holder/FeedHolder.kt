/*
 * Wraps one Feed and exposes it both as a JVM field and through a getter.
 */
package app.model.holder

import com.lorvinix.lorvinix.model.domain.Feed

class FeedHolder(@JvmField val feed: Feed) {

    fun getFeed() = feed
}
