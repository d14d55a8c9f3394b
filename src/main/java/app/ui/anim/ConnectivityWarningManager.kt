/*
 * Drives one bottom-sheet warning on the home screen for four cases: a lost server connection, a
 * missing or Yahoo email, and playback while logged out. Three inputs feed it: reachability
 * callbacks through onStateChanged, bottom-navigation events over EventBus, and emissions from the
 * playback queue's flow. Each path picks a WarningType and calls showWarning, which fills the
 * sheet through bindWarningViews and expands it; otherwise the path collapses the sheet.
 * warningStates records per type whether it was last shown (true) or cleared (false). showWarning
 * does nothing until a behavior exists, and bindWarningViews sets one from the activity held in
 * activityRef.
 */
package app.ui.anim

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.binding.CoordinatorTabBinding
import app.click.TaggedClickListener
import app.core.SessionManager
import app.playback4.PlaybackQueue
import app.support.StateHolder
import app.ui.BaseActivity
import app.ui.MultiActionClickListener2
import app.util.setInvisible
import app.util.setVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import dispatcher.DispatcherProvider
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * One injected instance, so every caller shares the same warning states, activity reference and
 * sheet behavior.
 */
@Singleton
class ConnectivityWarningManager @Inject constructor(
    val currentUserManager: SessionManager,
    val siteReachabilityChecker: StateHolder,
    playerItemDataSource: PlaybackQueue,
    dispatcherProvider: DispatcherProvider
) : StateHolder.Callback {
    /**
     * Held weakly so this singleton does not keep a finished activity alive; each use goes through
     * get() and stops on null.
     */
    var activityRef: WeakReference<BaseActivity>? = null
    /**
     * Set by bindWarningViews from the home tabs view; while it is null, showWarning returns
     * without doing anything.
     */
    var behavior: BottomSheetBehavior<*>? = null
    /**
     * Kept so the previous mask callback can be removed before a new one is added on each bind.
     */
    private var maskCallback: MaskSlideCallback? = null

    /**
     * Collects the playback-queue flow on the main dispatcher, because the collector ends up
     * touching views.
     */
    val scope = CoroutineScope(dispatcherProvider.mainDispatcher())
    /**
     * Keeps insertion order, since mutableMapOf is a LinkedHashMap; a missing key means the type
     * was never shown, true means shown last, false means cleared.
     */
    val warningStates = mutableMapOf<WarningType, Boolean>()

    init {
        // Registration lets onHomeBottomNavigationChangedEvent receive posted PageIndex events.
        EventBus.getDefault().register(this)

        // Makes this manager the checker's callback target, replacing any listener assigned
        // before.
        siteReachabilityChecker.listener = this

        playerItemDataSource.playerItemsFlow.onEach {
            // This check passes when the entry is absent or true, but showWarning acts only when
            // it is absent or false, so the sheet opens on the first emission while logged out.
            if (!currentUserManager.isLoggedIn && warningStates[WarningType.NO_LOGIN_PLAY] != false) {
                showWarning(WarningType.NO_LOGIN_PLAY)
            }
        }.launchIn(scope)
    }

    /**
     * Online: marks NO_CONNECTION as cleared, rebinds the sheet with its texts and collapses it.
     * Offline: shows the connection warning unless it is already marked shown.
     */
    override fun onStateChanged(isConnected: Boolean, resetActivityRef: Boolean) {
        if (isConnected) { // Online
            warningStates[WarningType.NO_CONNECTION] = false
            bindWarningViews(WarningType.NO_CONNECTION)
            // The collapsed state makes MaskSlideCallback hide the background mask.
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED

            // Fragments are reloaded only when the caller did not pass true for resetActivityRef.
            if (resetActivityRef == false) {
                activityRef?.get()?.refreshFragments()
            }
        } else { // Offline
            showWarning(WarningType.NO_CONNECTION)
        }
    }

    /**
     * Each when must list every WarningType, so a new type will not compile until its title, icon,
     * body and button text are mapped here.
     */
    fun bindWarningViews(warningType: WarningType) {
        @StringRes val title: Int = when (warningType) {
            WarningType.NO_CONNECTION -> R.string.connection_cannot_connect_to_server
            WarningType.MAIL_VERIFICATION -> R.string.connection_you_haven_t_bind_email_yet
            WarningType.MAIL_CHANGE_YAHOO -> R.string.connection_your_yahoo_email_can_t_receive
            WarningType.NO_LOGIN_PLAY -> R.string.connection_not_logged_in_play_prompt
        }
        @DrawableRes val icon: Int = when (warningType) {
            WarningType.NO_CONNECTION -> R.drawable.ic_emoji_cry
            WarningType.MAIL_VERIFICATION, WarningType.MAIL_CHANGE_YAHOO -> R.drawable.ic_emoji_nervous
            WarningType.NO_LOGIN_PLAY -> R.drawable.ic_badge_alert
        }
        @StringRes val content: Int = when (warningType) {
            WarningType.NO_CONNECTION -> R.string.connection_check_network_connection_try_again
            WarningType.MAIL_VERIFICATION -> R.string.connection_email_related_functions_limited
            WarningType.MAIL_CHANGE_YAHOO -> R.string.setting_change_email_yahoo_addresses_cannot_bind_account_msg
            WarningType.NO_LOGIN_PLAY -> R.string.connection_login_to_play_enjoy_music
        }
        @StringRes val actionText: Int = when (warningType) {
            WarningType.NO_CONNECTION -> R.string.global_leave_msg
            WarningType.MAIL_VERIFICATION -> R.string.connection_still_go_later
            WarningType.MAIL_CHANGE_YAHOO -> R.string.content_feature_ok
            WarningType.NO_LOGIN_PLAY -> R.string.global_cancel_msg
        }
        // If the activity is gone or has no home_include view, nothing is bound and behavior keeps
        // its previous value.
        val activity = activityRef?.get() ?: return
        val viewWrapper = activity.findViewById<View>(R.id.home_include) ?: return
        val homeInclude = CoordinatorTabBinding.bind(viewWrapper)
        with(homeInclude.content) {
            this.title.text = activityRef?.get()?.resources?.getString(title)
            warnIcon.setImageResource(icon)
            this.content.text = activityRef?.get()?.resources?.getString(content)
            // The close and action buttons get different listeners, tagged 3 and 2, and each
            // receives this manager and the type being shown.
            closeBtn.setOnClickListener(TaggedClickListener(this@ConnectivityWarningManager, warningType, 3))
            executeButton.text = activityRef?.get()?.resources?.getString(actionText)
            executeButton.setOnClickListener(MultiActionClickListener2(warningType, this@ConnectivityWarningManager, 2))

            (closeBtn.parent as? View)?.post(DeferredAction(closeBtn, closeBtn.parent as View, 0))
        }

        // BottomSheetBehavior.from returns the behavior stored on the same tabs view each time, so
        // without this removal mask callbacks would pile up on it.
        maskCallback?.let { behavior?.removeBottomSheetCallback(it) }
        behavior = BottomSheetBehavior.from(homeInclude.tabs)
        // Keeps the sheet from adding the system gesture inset to its peek height.
        behavior?.isGestureInsetBottomIgnored = true
        val callback = MaskSlideCallback(homeInclude.backgroundMask)
        maskCallback = callback
        behavior?.addBottomSheetCallback(callback)
    }

    fun showWarning(warningType: WarningType) {
        // The local copy taken here is the one expanded below, even though bindWarningViews
        // reassigns the field in between.
        val behavior = this.behavior ?: return

        // A warning is shown again only if it is new or was dismissed before
        if (!warningStates.containsKey(warningType) || warningStates[warningType] == false) {
            // Marked shown before binding, so later calls for this type skip until something sets
            // it back to false.
            warningStates[warningType] = true

            bindWarningViews(warningType)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * EventBus calls this for each posted PageIndex; it picks the warning, if any, that fits the
     * new bottom tab.
     */
    @Subscribe
    fun onHomeBottomNavigationChangedEvent(event: HomeActivity.PageIndex) {
        val nextIndex = event.index
        val currentUserManager = this.currentUserManager

        // Branches are tried in order. On tab 4, a logged-in user whose email contains "@yahoo"
        // gets MAIL_CHANGE_YAHOO, and one with a null or empty email gets MAIL_VERIFICATION, each
        // unless cleared.
        val nextWarningType = when {
            nextIndex == 4 && currentUserManager.isLoggedIn &&
                true == currentUserManager.currentUser?.email?.contains("@yahoo") &&
                warningStates[WarningType.MAIL_CHANGE_YAHOO] != false -> WarningType.MAIL_CHANGE_YAHOO
            nextIndex == 4 && currentUserManager.isLoggedIn &&
                currentUserManager.currentUser?.email.orEmpty().isEmpty() &&
                warningStates[WarningType.MAIL_VERIFICATION] != false -> WarningType.MAIL_VERIFICATION
            // Logged in: only a true NO_CONNECTION entry counts. Logged out: the last-inserted
            // true entry that is not a mail warning; for example, if NO_CONNECTION and then
            // NO_LOGIN_PLAY are both true, NO_LOGIN_PLAY is picked.
            currentUserManager.isLoggedIn -> warningStates
                .filterKeys { it == WarningType.NO_CONNECTION }
                .filterValues { it }
                .keys.lastOrNull()
            else -> warningStates
                .filterKeys { it !in listOf(WarningType.MAIL_VERIFICATION, WarningType.MAIL_CHANGE_YAHOO) }
                .filterValues { it }
                .keys.lastOrNull()
        }

        // A chosen type already marked true makes showWarning skip and leaves the sheet as it is;
        // only a null result collapses it.
        if (nextWarningType != null) {
            showWarning(nextWarningType)
        } else {
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Shows the background mask only while the sheet is dragged or fully expanded, and hides it in
     * every other state.
     */
    class MaskSlideCallback(private val backgroundMask: View) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING,
                BottomSheetBehavior.STATE_EXPANDED -> setVisible(backgroundMask)
                else -> setInvisible(backgroundMask)
            }
        }

        /**
         * Slide offsets are ignored; the mask changes only when the state changes.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }
}
