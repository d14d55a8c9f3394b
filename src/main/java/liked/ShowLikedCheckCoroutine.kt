/*
 * Looks up the show id in the liked-show store on the IO dispatcher. It then checks the going view
 * when a record exists and unchecks it otherwise.
 */
package liked

import kotlinx.coroutines.withContext

class ShowLikedCheckCoroutine(val presenter: LikedShowPresenter, val showId : Int) {
    suspend fun run() {
        val show = withContext(presenter.likedShowDaoHelper.dispatcherProvider.ioDispatcher()) {
            presenter.likedShowDaoHelper.find(showId)
        }
        if (show != null) {
            presenter.view.setGoingChecked(true)
        } else {
            presenter.view.setGoingChecked(false)
        }
    }
}
