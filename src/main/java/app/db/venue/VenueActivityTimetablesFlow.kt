/*
 * Maps a flow of timetable database records to a flow of core VenueActivityWithTimetables values.
 * Collecting the wrapper collects the upstream through an adapter collector. That adapter builds
 * one core object per record and emits it to the downstream collector on the same coroutine.
 */
package app.db.venue

import app.core.VenueActivityWithTimetables
import com.lorvinix.lorvinix.model.db.VenueActivityWithTimetablesRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<VenueActivityWithTimetablesRecord?>.toVenueActivityTimetablesFlow(): Flow<VenueActivityWithTimetables?> =
        VenueActivityTimetablesFlow(this)

class VenueActivityTimetablesFlow(
        private val upstream: Flow<VenueActivityWithTimetablesRecord?>
) : Flow<VenueActivityWithTimetables?> {

    private class VenueActivityTimetablesCollector(
            private val collector: FlowCollector<VenueActivityWithTimetables?>
    ) : FlowCollector<VenueActivityWithTimetablesRecord?> {

        override suspend fun emit(value: VenueActivityWithTimetablesRecord?) {
            // Null records pass through as null, so the downstream also sees the absence of a row.
            return collector.emit(value?.let(::VenueActivityWithTimetables))
        }
    }

    override suspend fun collect(collector: FlowCollector<VenueActivityWithTimetables?>) {
        upstream.collect(VenueActivityTimetablesCollector(collector))
    }
}
