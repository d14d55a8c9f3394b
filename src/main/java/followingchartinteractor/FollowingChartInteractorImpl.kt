package followingchartinteractor

import app.core.ApiClient
import app.core.AppPreferences

/**
 * The following chart interactor impl that FragmentInjectorImpl.injectFollowingChartListFragment
 * builds, passing it the collaborators it keeps below.
 */
class FollowingChartInteractorImpl(
    val apiManager: ApiClient
) {

    lateinit var preferenceManager: AppPreferences
}
