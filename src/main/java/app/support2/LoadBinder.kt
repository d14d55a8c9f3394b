package app.support2

import app.api.ApiManagerHolder
import app.core.ApiClient

/**
 * Passes its ApiClient to ApiManagerHolder and adds nothing of its own.
 */
class LoadBinder(apiManager: ApiClient) : ApiManagerHolder(apiManager)
