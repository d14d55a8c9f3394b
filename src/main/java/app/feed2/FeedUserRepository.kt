/*
 * Holds an API client and a UserRepository but declares no operations of its own.
 */
package app.feed2

import app.api.ApiManagerHolder
import app.blocklist.UserRepository
import app.core.ApiClient
import javax.inject.Inject

class FeedUserRepository @Inject constructor(
    apiManager: ApiClient,
    val userRepository: UserRepository
) : ApiManagerHolder(apiManager){
}
