/*
 * Hands the API client to ApiManagerHolder and exposes the session manager. The analytics tracker
 * is accepted but not stored.
 */
package app.profile

import app.api.ApiManagerHolder
import app.core.AnalyticsTracker
import app.core.ApiClient
import app.core.SessionManager
import javax.inject.Inject

class CurrentUserRepository @Inject constructor(
    apiManager: ApiClient,
    val currentUserManager: SessionManager,
    eventTracker: AnalyticsTracker
) : ApiManagerHolder(apiManager) {
}
