/*
 * Turns a flow of venue activity into a flow of its liked shows, with one emission per upstream
 * value. Each collect starts a new collection of showsFlow.
 */
package app.support

import app.core.VenueActivityWithLikedShow
import com.lorvinix.lorvinix.model.domain.Show
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowListFlow(val showsFlow: Flow<VenueActivityWithLikedShow?>) : Flow<List<Show>?> {
    override suspend fun collect(collector: FlowCollector<List<Show>?>) {
        showsFlow.collect(ShowListCollector(collector = collector))
    }

    class ShowListCollector(val collector: FlowCollector<List<Show>?>) :
        FlowCollector<VenueActivityWithLikedShow?> {
        override suspend fun emit(value: VenueActivityWithLikedShow?) {
            // A null upstream value becomes a null emission rather than being skipped.
            val shows = value?.likedShows
            collector.emit(shows)
        }
    }
}
