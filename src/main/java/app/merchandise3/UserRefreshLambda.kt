/*
 * Suspending handler for a liked-song count: null or 0 hides the banner, and any other count is
 * shown together with the presenter's user.
 */
package app.merchandise3

class UserRefreshLambda(private val viewModel: UserProfilePresenter) : suspend (Int?) -> Unit {
  override suspend fun invoke(count: Int?) {
    if (count == null || count == 0) {
      viewModel.view.hideLikedSongBanner()
    } else {
      viewModel.view.showLikedCount(count, viewModel.user)
    }
  }
}
