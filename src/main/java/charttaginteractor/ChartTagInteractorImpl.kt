package charttaginteractor

import app.core.ApiClient

/**
 * The chart tag interactor impl that FragmentInjectorImpl.injectChartTagListFragment builds,
 * passing it the collaborators it keeps below.
 */
class ChartTagInteractorImpl(
    val apiManager: ApiClient
)
