/*
 * Lets one class serve as a `(Any) -> Any?` for seventeen unrelated callbacks, each fixed by the
 * kind passed at construction. invoke casts the stored owner and the incoming value to the pair of
 * types fixed for that kind, then calls into the owner's view, presenter, session or fragment
 * manager. The only state is the owner and kind given at construction, so nothing is shared
 * between kinds and calls need no particular order. Several kinds react to a Disposable or a
 * Throwable, and kind 11 starts its own network request.
 */
package app.notification

import app.album.ui.PlayerPresenter as AlbumPlayerPresenter
import app.clap.ClapAgreementPresenter
import app.comment.ResponseMapperLambda
import app.core.EditingAlbum
import app.core.FeedIdBuffer
import app.core.SessionManager
import app.core.applySchedulers
import app.core.mapResponseErrors
import app.feed.DiscoverPresenter
import app.feed.list.FeedEditPresenter
import app.featuring.FeaturingUser
import app.dalvetia.LordeRioQuestionnairePresenter
import app.phoneverify.PhoneVerifyPresenter
import app.playback3.PlayerPresenter
import app.player.service.UsernameEditPresenter
import app.presenter2.Function1Consumer
import app.presenter5.ClapPresenter
import app.rx.transform.ChartPresenter
import app.settings.CallbackAdapter
import songdetail.SongDetailPresenter
import app.studio.fans.InvitationLinkDetailFragment
import app.studio.fans.InvitationLinkListFragment
import app.support.LoadState
import app.ui.DispatchConsumer
import app.util.addFragment
import androidx.core.os.bundleOf
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.LordeRioQuestionnaire
import com.lorvinix.lorvinix.model.domain.PostFeedError
import com.lorvinix.lorvinix.model.domain.FeedViewedPayload
import com.lorvinix.lorvinix.model.domain.InvitationLinks
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import com.lorvinix.lorvinix.view.activity.editdetail.featuring.EditSongFeaturingArtistsActivity
import io.reactivex.disposables.Disposable

// Several independent callbacks bound to an owner object; `kind` selects which one runs.
class BoundActionHandler(
    val owner: Any,
    val kind: Int,
) : (Any) -> Any? {
    /**
     * Kinds 0 to 16 return inside the when; any other kind does nothing. owner and value must
     * match the types each kind casts to, or a ClassCastException follows.
     */
    override fun invoke(value: Any): Any? {
        when (kind) {
            0 -> {
                // Kind 0 pushes the chart value from the incoming setting to the view before the
                // presenter saves the whole setting.
                value as NotificationSetting
                (owner as PushNotificationSettingsPresenter).apply {
                    view.setChart(value.chart)
                    savePushNotificationSettings(value)
                }
                return Unit
            }
            1 -> {
                // The Disposable is cast but never used; its arrival is only the signal to show
                // the list loading state.
                value as Disposable
                (owner as ChartPresenter).apply {
                    view.showListLoading()
                }
                return Unit
            }
            2 -> {
                // The Throwable itself is not inspected, so any error makes the view offer a
                // retry.
                value as Throwable
                (owner as ClapAgreementPresenter).apply {
                    view.onRetry()
                }
                return Unit
            }
            3 -> {
                value as Boolean
                (owner as SongDetailPresenter).apply {
                    // The tooltip shows only when value is true and the preference is true, and an
                    // unset SHOW_CLAP_TOOLTIP key counts as true; when value is false the
                    // preference is never read.
                    if (value && preferenceManager.preferences.getBoolean(
                            "SHOW_CLAP_TOOLTIP",
                            true
                        )
                    ) view.showClapTooltip()
                }
                return Unit
            }
            4 -> {
                value as Disposable
                (owner as UsernameEditPresenter).apply {
                    view.showLoading()
                }
                return Unit
            }
            5 -> {
                value as Throwable
                (owner as DiscoverPresenter).apply {
                    // Any error, whatever its type, sets the ERROR load state.
                    view.setLoadState(LoadState.ERROR)
                }
                return Unit
            }
            6 -> {
                value as FeaturingUser
                (owner as EditSongFeaturingArtistsActivity).apply {
                    // The chosen featuring user goes straight to the activity's presenter, and
                    // this branch makes no checks of its own.
                    presenter.selectUser(value)
                }
                return Unit
            }
            7 -> {
                value as Throwable
                (owner as FeedEditPresenter).apply {
                    // Only a NetworkException reaches the view; every other error is just printed.
                    // Without field messages the error dialog shows no details.
                    if (value is NetworkException) {
                        val errorMessage =
                            value.networkError.postFeedErrorMessage()
                        view.showError(errorMessage ?: PostFeedError())
                    }

                    // Printed for every error, including a NetworkException that was already
                    // shown.
                    value.printStackTrace()
                }
                return Unit
            }
            8 -> {
                value as Boolean
                (owner as PlayerPresenter).view.refreshFeed()
                return Unit
            }
            9 -> {
                value as LordeRioQuestionnaire
                (owner as LordeRioQuestionnairePresenter).apply {
                    view.saveQuestionnaire(value)
                }
                return Unit
            }
            10 -> {
                // value may be null, and a null user is passed to saveUser as it is.
                value as User?
                (owner as SessionManager).apply {
                    saveUser(value)
                }
                return Unit
            }
            11 -> {
                value as List<List<String>>
                (owner as FeedIdBuffer).apply {
                    // Nested ID lists are merged into one; for example, [[a, b], [c]] becomes [a,
                    // b, c]. An empty result, including a list of empty lists, sends no request.
                    val flattenedFeedIds = value.flatten()
                    if (flattenedFeedIds.isNotEmpty()) {
                        // In RxJava's two-argument subscribe, the first consumer takes the mapped
                        // response and the second takes any error.
                        apiManager.endpoint.recordFeedsViewed(FeedViewedPayload(flattenedFeedIds))
                            .mapResponseErrors().applySchedulers().subscribe(
                                Function1Consumer(16, ResponseMapperLambda(13)),
                                DispatchConsumer(ResponseMapperLambda(0), 19)
                            )
                    }
                }
                return Unit
            }
            12 -> {
                value as Throwable
                (owner as ClapPresenter).apply {
                    value.printStackTrace()
                    // The error is printed before the view reports that clap info failed.
                    view.showClapInfoFailed()
                }
                return Unit
            }
            13 -> {
                // Here owner is the String and value is the target. The EditingAlbum gets owner as
                // its new description; for example, an owner of "Live set" sets description to
                // "Live set".
                value as EditingAlbum
                value.apply {
                    description = owner as String
                }
                return Unit
            }
            14 -> {
                value as Throwable
                (owner as AlbumPlayerPresenter).apply {
                    view.showError()
                    value.printStackTrace()
                }
                return Unit
            }
            15 -> {
                value as InvitationLinks
                (owner as InvitationLinkListFragment).apply {
                    // The listener is registered before the detail fragment is added, so a result
                    // set under REQUEST_KEY_UPDATE_INVITE_LINK reaches this fragment. Passing this
                    // as lifecycle owner ties the listener to this fragment's lifecycle.
                    parentFragmentManager.setFragmentResultListener(
                        "REQUEST_KEY_UPDATE_INVITE_LINK", this, CallbackAdapter(this, 6)
                    )

                    val invitationLinkDetailFragment =
                        InvitationLinkDetailFragment()
                            .apply {
                                // bundleOf throws IllegalArgumentException unless InvitationLinks
                                // is a type a Bundle can hold, such as Parcelable or Serializable.
                                arguments = bundleOf("INVITATION_LINK" to value)
                            }
                    // The detail fragment is placed in popup_fragment_container of the hosting
                    // activity.
                    baseActivity.addFragment(R.id.popup_fragment_container, invitationLinkDetailFragment)
                }
                return Unit
            }
            16 -> {
                value as String
                (owner as PhoneVerifyPresenter).apply {
                    // The String is never read; reaching this branch hides progress and finishes
                    // as verified.
                    view.setProgressVisible(false)
                    view.finishVerified()
                }
                return Unit
            }
        }
        return Unit
    }
}
