package app.userprofile

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.blocklist.RepositoryResult
import app.blocklist.SongMapper
import com.lorvinix.lorvinix.model.domain.user.relatedlink.RelatedLinks
import retrofit2.Response
import app.core.MediaExtractorsFactory
import app.core.SessionManager
import app.feed2.FeedUserRepository
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.notification.ResultMapper2
import app.notification.TaggedConsumer
import app.ui.DispatchConsumer
import app.presenter2.ResultDispatcher
import app.ui.CallbackDispatcher2
import app.userprofile2.PersonalProfileView
import com.lorvinix.lorvinix.model.domain.User
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch

class UserProfilePresenter @Inject constructor(
    val view: PersonalProfileView,
    val interactor: FeedUserRepository,
    val currentUserManager: SessionManager
) : BasePresenter<PersonalProfileView>(), UserActionListener {

    /** The screen's activity, kept weakly from the last onUserSelected to open social links. */
    private var activity: WeakReference<FragmentActivity>? = null

    override fun switchFacebook(link: String) = openLink(link)

    override fun switchInstagram(link: String) = openLink(link)

    override fun switchTwitter(link: String) = openLink(link)

    override fun switchYouTube(link: String) = openLink(link)

    /**
     * Opens the link in the app or browser that handles it; without one, or once the activity is
     * gone, nothing opens.
     */
    private fun openLink(link: String) {
        val context = activity?.get() ?: return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the given user at once and refreshes it through two requests: the profile by coroutine
     * and the related links by Rx.
     */
    override fun onUserSelected(user: User, context: FragmentActivity) {
        activity = WeakReference(context)
        val userId = user.id
        val isOwnUserProfile = currentUserManager.isCurrentUserId(userId)
        // Own profile: set up the toolbar menu
        if (isOwnUserProfile) {
            view.setupToolbarMenu()
        }

        // Fetch the latest profile and show it when it arrives
        scope.launch {
            val fetchUserApi = interactor.userRepository.getUser(user.id)
            when (fetchUserApi) {
                is RepositoryResult.Success -> {
                    // A user the server no longer knows (null data) leaves the passed-in user shown.
                    val fetchedUser = fetchUserApi.data ?: user
                    view.showProfile(fetchedUser)
                    // A user with no artist profile passes null members to the view.
                    view.showMembers(fetchedUser.artistProfile?.artistMembers)
                }
                is RepositoryResult.Failure -> {
                    // A failed fetch is only logged, so the view keeps showing the user that was
                    // passed in.
                    fetchUserApi.error.printStackTrace()
                }
            }
        }

        // The related-links subscription is registered with this presenter through addTo.
        (
            MediaExtractorsFactory.applySchedulers(
                interactor.apiManager.endpoint.getUserRelatedLinks(user.id)
                    .map<Response<List<RelatedLinks>>>(SongMapper(5, ResultMapper2(6)))
            )
        )
            .subscribe(
                TaggedConsumer(ResultDispatcher(this, 14), 21),
                DispatchConsumer(CallbackDispatcher2<UserProfilePresenter, Any?, Any?>(this, 19), 24)
            )
            .addTo(this)

        // Show the passed-in user until the fetched profile arrives
        view.showProfile(user)
        view.showMembers(user.artistProfile?.artistMembers)
    }
}
