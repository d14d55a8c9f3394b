/*
 * Asks the inherited API manager whether a clap is available for the given id and returns the
 * resulting Single with applySchedulers applied. The repository, user manager and tracker passed
 * to the constructor play no part in that request.
 */
package app.clap6

import app.api.ApiManagerHolder
import app.blocklist.SongRepository
import app.core.AnalyticsTracker
import app.core.ApiManager
import app.core.CurrentUserManager
import app.core.applySchedulers
import com.lorvinix.lorvinix.model.domain.ClapAvailability
import io.reactivex.Single
import javax.inject.Inject

class ClapAvailabilityUseCase @Inject constructor(
        apiManager: ApiManager,
        currentUserManager: CurrentUserManager,
        val songRepository: SongRepository,
        eventTracker: AnalyticsTracker
) : ApiManagerHolder(apiManager) {

    // the shared helper applies the common compose transformer
    fun getClapAvailability(id: String): Single<ClapAvailability> =
            apiManager.getClapAvailability(id).applySchedulers()

}
