/*
 * Adapts one owner object to several Android and app callback interfaces, casting target to the
 * type each method expects. Only onActivityResult consults tag, and it handles only tag 9.
 * onConfigureTab, onRefresh and refresh cast target directly to TimelineFeedFragment,
 * NotificationFragment and UserProfileFragment, so an owner of another type throws
 * ClassCastException.
 */
package app.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callback.RefreshListener
import app.ui.anim.LoadingDialogHelper
import app.userprofile2.UserProfileFragment
import app.notification3.NotificationFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.QualificationType
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import com.lorvinix.lorvinix.view.fragments.TimelineFeedFragment

/**
 * Shared callback that picks its behaviour by [tag] and acts on the owner held in [target].
 */
public class TaggedCallback(
    val target: Any,
    private val tag: Int,
) :
    ActivityResultCallback<Any?>,
    LoadingDialogHelper.LoadingListener,
    RefreshListener,
    TabLayoutMediator.TabConfigurationStrategy,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tag 9: the qualification picker of PostFeedActivity returned. Any other tag throws.
     */
    override fun onActivityResult(result: Any?) {
        when (tag) {
            9 -> {
                // Both casts are unchecked, so a result that is not an ActivityResult, or a target
                // that is not a PostFeedActivity, throws ClassCastException.
                val activityResult = result as ActivityResult
                val activity = target as PostFeedActivity
                // Any other result code leaves the presenter untouched.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val presenter = activity.presenter
                    // Falls back to SV_USER when the data intent is null, the extra is missing, or
                    // the extra is not a QualificationType.
                    val type = activityResult.data
                        ?.getSerializableExtra("KEY_NEW_QUALIFICATION_TYPE") as? QualificationType
                        ?: QualificationType.SV_USER
                    presenter.showQualification(type)
                }
            }
            else -> throw IllegalArgumentException("Unknown tag $tag")
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as TimelineFeedFragment
        // Only two positions have titles, so a mediator over more than two pages throws at
        // position 2.
        tab.text = when (position) {
            0 -> fragment.getString(R.string.timeline_tab_all)
            1 -> fragment.getString(R.string.timeline_tab_following)
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }

    override fun onRefresh() {
        val fragment = target as NotificationFragment
        // The spinner is switched off before reload is called, so clearing it does not depend on
        // reload.
        fragment.binding.swipeRefreshLayout.isRefreshing = false
        fragment.reload()
    }

    /** The user profile refreshes. */
    override fun refresh() {
        (target as UserProfileFragment).presenter.refresh()
    }
}
