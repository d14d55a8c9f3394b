/*
 * A callback that the caller builds with a target object and a case number, then invokes with one
 * result value. The case number chooses how both the target and the value are cast and which
 * follow-up runs. Follow-ups range from updating a view and saving a setting to posting an
 * EventBus event and writing ad JSON to a file. Each branch casts both objects, so a mismatched
 * pair throws ClassCastException only at invoke time.
 */
package app.presenter2

import com.lorvinix.lorvinix.model.domain.ScreenAd
import com.lorvinix.lorvinix.model.domain.PlayableItem
import android.content.Intent
import android.graphics.Bitmap
import app.comment.CommentPresenter
import comment.AbstractCommentPresenter
import app.common.callback.VenueActivityFragment
import app.core.EditingSong
import app.core.SongPager
import app.feed.list.FeedPresenter
import app.feed.list.FeedEditPresenter
import app.notification.NotificationSettingsPresenter
import playlist.picker.MyPlaylistsPresenter
import app.player.service.ProfileEditPresenter
import app.support.ScreenAdRepository
import songdetail.SongDetailPresenter
import app.album.ui.StudioMusicPresenter
import comment2.VenueActivityPresenter
import com.lorvinix.lorvinix.model.domain.FeedOpenGraph
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.ResponseContainer
import com.lorvinix.lorvinix.model.domain.UserMeta
import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import java.io.BufferedWriter
import java.io.FileWriter
import org.greenrobot.eventbus.EventBus

/**
 * Implementing (Any?) -> Unit lets an instance stand wherever a one-argument function is expected.
 * The presenter field may hold any object, not just a presenter.
 */
class ResultHandler2(private val presenter: Any, private val caseId: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any caseId without a branch throws IllegalArgumentException.
        when (caseId) {
            // Mirrors the publish flag on the view before the setting is saved.
            2 -> {
                val target = presenter as NotificationSettingsPresenter
                val setting = value as NotificationSetting
                target.view.setPublish(setting.publish)
                target.saveNotificationSetting(setting)
            }
            4 -> {
                // Hides the loading indicator before sharing the bitmap.
                val activity = presenter as ClapCardActivity
                val bitmap = value as Bitmap
                activity.setLoadingVisible(false)
                activity.presenter.shareClapCard(activity, bitmap)
            }
            5 -> {
                val url = value as String
                val fragment = presenter as VenueActivityFragment
                // The intent carries fragment.venueActivity?.url under the BUNDLE_KEY_INITIAL_URL
                // extra. A null venueActivity puts a null extra.
                val intent = Intent(fragment.baseActivity, HybridWebViewActivity::class.java)
                intent.putExtra(
                        "BUNDLE_KEY_INITIAL_URL",
                        fragment.venueActivity?.url
                )
                fragment.baseActivity.startActivity(intent)
            }
            6 -> {
                // The value must still be a Boolean or the cast throws before toggleFollow runs.
                val target = presenter as AbstractCommentPresenter<*>
                val result = value as Boolean
                target.toggleFollow()
            }
            7 -> {
                val target = presenter as SongDetailPresenter
                val enabled = value as Boolean
                target.view.setFollowButtonEnabled(enabled)
            }
            8 -> {
                // Hides the loading indicator once an error arrives; the value must be a
                // Throwable.
                val target = presenter as ProfileEditPresenter
                val error = value as Throwable
                target.view.hideLoading()
            }
            9 -> {
                val target = presenter as VenueActivityPresenter
                val page = value as Page<*>
                target.view.setRefreshing(false)
            }
            10 -> {
                // Here the roles swap: the constructor's presenter argument carries the
                // introduction text, and the invoked value is the song being edited.
                val song = value as EditingSong
                val introduction = presenter as String
                song.introduction = introduction
            }
            11 -> {
                // Posts a CommentableHolder wrapping the feed's commentable item on the default
                // EventBus, for any registered subscriber.
                val target = presenter as FeedPresenter
                val container = value as ResponseContainer<*>
                EventBus.getDefault().post(
                        CommentPresenter.CommentableHolder(
                                target.commentableItem
                        )
                )
            }
            12 -> {
                // Stores the open graph in the editor, shows it on the view, and disables
                // submitting.
                val target = presenter as FeedEditPresenter
                val openGraph = value as FeedOpenGraph
                target.editor.setOpenGraph(openGraph)
                target.view.apply {
                    showOpenGraph(openGraph)
                    setSubmitEnabled(false)
                }
            }
            14 -> {
                // Marks the pager as not finished when a page arrives.
                val target = presenter as SongPager
                val page = value as Page<*>
                target.finished = false
            }
            16 -> {
                // Copies the unconfirmed featured-song count, then redraws that view.
                val target = presenter as StudioMusicPresenter
                val meta = value as UserMeta
                target.featureSongCount = meta.unconfirmedFeatSongsCount
                target.updateFeatureSongsView()
            }
            17 -> {
                val target = presenter as MyPlaylistsPresenter
                val page = value as Page<*>
                // Replaces the list contents with the page's results. The unchecked cast only
                // fails once an element is read as a PlayableItem.
                target.playableItems.clear()
                @Suppress("UNCHECKED_CAST")
                target.playableItems.addAll(page.results as List<PlayableItem>)
            }
            18 -> {
                // Updates the ads, caches their JSON on the repository, and writes the same JSON
                // to screenAdsFile. FileWriter without append truncates any earlier contents.
                val target = presenter as ScreenAdRepository
                val page = value as Page<*>
                @Suppress("UNCHECKED_CAST")
                target.updateScreenAds(page.results as List<ScreenAd>)
                target.cachedJson = target.gson.toJson(page.results)
                val fileWriter = FileWriter(ScreenAdRepository.screenAdsFile)
                val writer = BufferedWriter(fileWriter)
                writer.write(target.cachedJson)
                writer.close()
            }
            else -> throw IllegalArgumentException("ResultHandler2: no branch for id $caseId")
        }
    }
}
