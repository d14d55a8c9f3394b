/*
 * Adapts a flow of stored venue activities with their timetables into a flow of plain venue
 * activities. Each value from the source is cast, then copied with its timetables attached, and
 * passed downstream. The work happens only while a collector is collecting.
 */
package app.support

import app.core.VenueActivityWithTimetables
import app.db.venue.VenueActivityTimetablesFlow
import com.lorvinix.lorvinix.model.domain.VenueActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VenueActivityFlow(source: VenueActivityTimetablesFlow) : Flow<VenueActivity?> {

  /**
   * The source is typed as a flow of unknown elements, which is why each value is cast on
   * emission.
   */
  private val source: Flow<*> = source

  override suspend fun collect(collector: FlowCollector<VenueActivity?>) {
    source.collect(VenueActivityCollector(collector))
  }

  private inner class VenueActivityCollector(private val collector: FlowCollector<VenueActivity?>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
      // A null from the source, or a record without an activity, is emitted downstream as null
      // rather than skipped.
      val venueActivityWithTimetables = value as VenueActivityWithTimetables?
      val venueActivity = venueActivityWithTimetables?.venueActivity?.copy(
        timetables = venueActivityWithTimetables.timetables
      )
      collector.emit(venueActivity)
    }
  }
}
