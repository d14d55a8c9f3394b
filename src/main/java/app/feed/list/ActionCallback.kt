package app.feed.list

import app.dalvetia.LordeRioApplicationsPresenter
import app.mvp.BasePresenter
import com.lorvinix.lorvinix.model.domain.ResponseContainer

/**
 * The action code picks the target. 0 treats presenter as VideoPostPresenter and argument as a
 * video url. Any other value treats it as LordeRioApplicationsPresenter and argument as an
 * application id.
 */
class ActionCallback(
    val presenter: BasePresenter<*>,
    val argument: String,
    val action: Int
) : (ResponseContainer<*>) -> Unit {
    /**
     * The response is ignored. A presenter that does not match the action throws
     * ClassCastException.
     */
    override fun invoke(container: ResponseContainer<*>) {
        when (action) {
            0 -> {
                // argument is the video url
                (presenter as VideoPostPresenter).editor.setVideoUrl(argument)
            }
            else -> {
                // argument is the application id
                val applicationsPresenter = presenter as LordeRioApplicationsPresenter
                // Loading is hidden first, then the application is removed locally before the list
                // reloads.
                applicationsPresenter.view.hideLoading()
                applicationsPresenter.removeApplication(argument)
                applicationsPresenter.reloadApplications()
            }
        }
    }
}
