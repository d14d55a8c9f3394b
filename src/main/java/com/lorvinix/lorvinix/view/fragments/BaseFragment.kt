/*
 * Gives screens a shared base that injects dependencies, loads data once, reports screen views,
 * opens detail pages named in its arguments, and passes back presses and reloads along. onAttach
 * stores the host activity, onCreate builds the loading indicator from it, and onViewCreated marks
 * the view prepared before the lazy-load check runs. Data loads only when the view is prepared and
 * the visible hint is set, and whichever of the two comes last starts it. Screen views are tracked
 * on the first resume, on visibility or hidden changes, and when a parent's child back stack
 * empties.
 */
package com.lorvinix.lorvinix.view.fragments

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.view.MenuItem
import android.view.View
import com.lorvinix.lorvinix.model.Analytics
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.entity.FentaNia
import com.lorvinix.lorvinix.utils.behavior.Reloadable
import com.lorvinix.lorvinix.utils.behavior.Scrollable
import com.lorvinix.lorvinix.utils.navigation.FragmentNavigator
import app.ui.BaseActivity
import com.lorvinix.lorvinix.view.home.discover.playlist.section.FentaNiaDetailFragment
import app.mvp.MvpView
import com.lorvinix.lorvinix.view.navigation.BackPressHandler
import com.lorvinix.lorvinix.view.profile.UserProfileFragment
import com.lorvinix.lorvinix.view.widget.LoadingIndicator
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class BaseFragment : Fragment(),
    FragmentManager.OnBackStackChangedListener, Reloadable, Scrollable, MvpView, BackPressHandler {

    @Inject
    internal lateinit var eventTracker: Analytics

    /**
     * Assigned only in onAttach, so reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var baseActivity: BaseActivity
        protected set

    private var svProgressDialog: LoadingIndicator? = null

    // The flag to indicate view was prepared or not.
    protected var isViewPrepared: Boolean = false
    // The flag to indicate data was loaded or not.
    private var isLoaded: Boolean = false

    // The flag record the resume event has sent or not.
    private var isSentResumeEvent: Boolean = false

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a BaseActivity.
        baseActivity = context as BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupDependencies()

        // This must run after onAttach, because the indicator is built from baseActivity.
        svProgressDialog = LoadingIndicator(baseActivity)
    }

    private fun setupDependencies() {
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initViews(view)

        // Mark the view had been created.
        isViewPrepared = true
        // A fragment that was marked visible before its view existed starts loading here, once
        // initViews has finished.
        onLazyLoad()
    }

    protected abstract fun initViews(view: View)

    protected open fun initToolbar() { }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, but arguments are cleared afterwards, so each set of
        // arguments causes navigation only once.
        parseArgument()

        // Publish the screen view only on the first resume.
        if (!isSentResumeEvent) {
            // isSentResumeEvent is never reset, so later resumes do not publish from here.
            publishGAScreenViewIfNeeds()
            isSentResumeEvent = true
        }
    }

    private fun parseArgument() {
        if (arguments == null) {
            return
        }

        // Open song detail page.
        arguments?.getParcelable<Song>("SONG_KEY")?.run {
            val fragment = SongDetailFragment.newInstance(this)
            FragmentNavigator.navigateTo(
                this@BaseFragment,
                fragment,
                "SONG_DETAIL_FRAGMENT" + id
            )
        }

        // Open playlist detail page.
        arguments?.getParcelable<Playlist>("PLAYLIST_KEY")?.run {
            // The playlist and album tags differ: a playlist with id 5 gets
            // "PLAYLIST_DETAIL_FRAGMENTplaylist5" and an album with id 5 gets
            // "PLAYLIST_DETAIL_FRAGMENT5".
            FragmentNavigator.navigateTo(this@BaseFragment,
                PlayableListDetailFragment.newInstance(this),
                "PLAYLIST_DETAIL_FRAGMENTplaylist" + id)
        }

        // Open album detail page.
        arguments?.getParcelable<Album>("ALBUM_KEY")?.run {
            FragmentNavigator.navigateTo(this@BaseFragment,
                PlayableListDetailFragment.newInstance(this),
                "PLAYLIST_DETAIL_FRAGMENT" + id)
        }

        // Open user profile page.
        arguments?.getParcelable<User>("USER_KEY")?.run {
            val fragment = UserProfileFragment()
            val bundle = Bundle()
            bundle.putParcelable("KEY_USER", this)
            fragment.arguments = bundle
            // The tag is the same for every user, unlike the id-based tags above.
            FragmentNavigator.navigateTo(this@BaseFragment,
                fragment,
                "UserProfile_Fragment")
        }

        // Open playlist section detail page.
        arguments?.getParcelable<FentaNia>("PLAYLIST_SECTION_KEY")?.run {
            FragmentNavigator.navigateTo(this@BaseFragment,
                FentaNiaDetailFragment.create(this),
                "FentaNiaDetailFragment" + id)
        }

        // Clear argument after the bundles were consumed.
        arguments = null
    }

    override fun onBackStackChanged() {
        // Inside run, childFragmentManager belongs to the parent, so this checks whether the
        // parent's own back stack has emptied.
        parentFragment?.run {
            val fragmentManager = childFragmentManager ?: return
            // When nothing is stacked in the parent anymore, the parent is back in the foreground
            // and may report its own screen view.
            if (fragmentManager.backStackEntryCount == 0 && this@BaseFragment.parentFragment is BaseFragment) {
                // Publish GA screen view for nested fragments.
                (this@BaseFragment.parentFragment as BaseFragment).publishGAScreenViewIfNeeds()
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isResumed) {
            // Visibility is passed only to the last fragment in the child list, and only while
            // resumed with a non-empty child back stack.
            if (childFragmentManager.backStackEntryCount != 0) {
                val fragments = childFragmentManager.fragments
                val lastFragment = fragments.last()
                lastFragment.userVisibleHint = isVisibleToUser
            }
        }

        // The visible hint can arrive before onViewCreated; then onLazyLoad does nothing here and
        // the later call in onViewCreated loads instead.
        publishGAScreenViewIfNeeds()
        onLazyLoad()
    }

    /**
     * Hook method to load data in lazy mode, it will be called while meets 2 conditions:
     * 1. fragment was visible.
     * 2. fragment was already with view prepared.
     */
    private fun onLazyLoad() {
        // isLoaded is never reset, not even in onDestroyView, so onPrepareLoadData runs at most
        // once per instance.
        if (userVisibleHint && isViewPrepared && !isLoaded) {
            onPrepareLoadData()

            // Mark the data have been loaded.
            isLoaded = true
        }
    }

    protected abstract fun onPrepareLoadData()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        publishGAScreenViewIfNeeds()
    }

    protected fun publishGAScreenViewIfNeeds() {
        // Publish GA screen view if isn't hidden, it's visible to user, it's resumed and parent fragment is in foreground.
        if (!isHidden && userVisibleHint && isResumed && isParentFragmentInForeground) {
            eventTracker.trackScreenView(screenName())
        }
    }

    protected abstract fun screenName(): String

    open val isParentFragmentInForeground: Boolean
        get() = childFragmentManager.backStackEntryCount == 0

    override fun scrollableViewReachedTop(): Boolean = true

    override fun scrollableViewScrollToTop() {}

    fun goBack() {
        // popBackStack is asynchronous, so the entry is removed only after pending transactions
        // run.
        if (fragmentManager!!.backStackEntryCount > 0) {
            fragmentManager!!.popBackStack()
        }
    }

    override fun showProgressBar() {
        // The null check covers calls made before onCreate has built the indicator.
        svProgressDialog?.showing = true
    }

    override fun hideProgressBar() {
        svProgressDialog?.showing = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up in the toolbar goes through the same back handling, and its Boolean result reports
        // whether the item was handled.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed(): Boolean {
        // A new delegate is built on each press, so it holds no state between presses.
        return BackPressDelegate(this).onBackPressed()
    }

    override fun reload() {
        // Only direct children are reloaded; deeper fragments reload only if each child forwards
        // the call, as BaseFragment does.
        childFragmentManager.fragments.forEach {
            if (it is Reloadable) {
                it.reload()
            }
        }
    }
}
