package app.userprofile

import app.blocklist.RepositoryResult
import kotlinx.coroutines.CoroutineScope

class ProfileFetchCoroutine(private val owner: UserProfilePresenter2, private val userId: String): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Failure offers a retry before logging, and success hides the title; neither case
        // rethrows.
        when (val result = owner.muteListManager.fetch(userId)) {
            is RepositoryResult.Failure -> {
                owner.view.showRetryButton()
                result.error.printStackTrace()
            }
            is RepositoryResult.Success -> {
                owner.view.hideTitle()
            }
        }
    }
}
