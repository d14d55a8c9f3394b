/*
 * Maps a flow of liked-show database records to a flow of core VenueActivityWithLikedShow values.
 * The extension wraps the upstream in a private Flow. When collected, that Flow hands upstream an
 * adapter collector, which converts each record with the VenueActivityWithLikedShow constructor
 * and forwards it downstream.
 */
package app.db.venue

import app.core.VenueActivityWithLikedShow
import com.lorvinix.lorvinix.model.db.VenueActivityWithLikedShowRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<VenueActivityWithLikedShowRecord?>.toVenueActivityLikedShowFlow(): Flow<VenueActivityWithLikedShow?> =
        VenueActivityLikedShowFlow(this)

private class VenueActivityLikedShowFlow(
        private val upstream: Flow<VenueActivityWithLikedShowRecord?>
) : Flow<VenueActivityWithLikedShow?> {

    private class VenueActivityLikedShowCollector(
            private val collector: FlowCollector<VenueActivityWithLikedShow?>
    ) : FlowCollector<VenueActivityWithLikedShowRecord?> {

        override suspend fun emit(value: VenueActivityWithLikedShowRecord?) {
            // A null record is forwarded as null without calling the constructor.
            return collector.emit(value?.let(::VenueActivityWithLikedShow))
        }
    }

    override suspend fun collect(collector: FlowCollector<VenueActivityWithLikedShow?>) {
        upstream.collect(VenueActivityLikedShowCollector(collector))
    }
}
