/*
 * Hosts one tab's screen stack. The factory stores a root type in the arguments, and once the view
 * exists the matching root screen is added as a child fragment. setNextPage can put an extra
 * bundle into those arguments, and the Discover and Library roots receive it as their own
 * arguments. Scroll and at-top queries go to the last visible navigation child.
 */
package com.lorvinix.lorvinix.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.ui.Hilt_FragmentContainer
import app.charts.ChartsFragment
import app.fragmentbase.DiscoverFragment
import app.logging.LogDispatcher
import app.merchandise2.MerchandiseFragment
import app.player4.PlayerControlPanelFragment
import app.playerqueue.PlayerQueueFragment
import app.ui.actions.LibraryFragment
import app.util.addChildFragment
import com.lorvinix.lorvinix.R
import dagger.hilt.android.AndroidEntryPoint
import ui.player.lyrics.PlayerLyricsFragment

@AndroidEntryPoint
class FragmentContainer : Hilt_FragmentContainer() {

    /**
     * Set by create and read again from the arguments in onViewCreated, so it matches the
     * arguments after the fragment is recreated. It stays -1 if there are no arguments.
     */
    var rootFragment: Int = -1

    fun setNextPage(bundle: Bundle) {
        val args = arguments
        // With no arguments, nothing is stored and the bundle is dropped. create always sets
        // arguments, so instances made there keep the bundle.
        args?.run {
            putBundle(CONTAINER_NEXT_PAGE, bundle)
        }
        // setArguments throws once the fragment's state has been saved
        try {
            arguments = args
        } catch (e: IllegalStateException) {
            LogDispatcher.d("FragmentContainer", "deferred next page: $e", null)
        }
    }

    override fun getScreenName(): String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            // A missing key reads as 0, which is ROOT_DISCOVER. A value outside 0 to 7 matches no
            // branch and adds no child.
            rootFragment = getInt(CONTAINER_ROOT_FRAGMENT)
            when (rootFragment) {
                ROOT_DISCOVER -> {
                    // Only Discover and Library receive the next-page bundle. It is read when the
                    // view is created, so setNextPage must store it before then for it to reach
                    // the child.
                    val nextPage = arguments?.getBundle(CONTAINER_NEXT_PAGE)
                    val discoverFragment = DiscoverFragment()
                    discoverFragment.arguments = nextPage
                    addChildFragment(discoverFragment)
                }
                ROOT_CHARTS -> addChildFragment(ChartsFragment())
                ROOT_TIMELINE_FEED -> addChildFragment(TimelineFeedFragment())
                ROOT_MERCHANDISE -> addChildFragment(MerchandiseFragment())
                ROOT_LIBRARY -> {
                    val nextPage = arguments?.getBundle(CONTAINER_NEXT_PAGE)
                    val libraryFragment = LibraryFragment()
                    libraryFragment.arguments = nextPage
                    addChildFragment(libraryFragment)
                }
                ROOT_QUEUE -> addChildFragment(PlayerQueueFragment())
                ROOT_PLAYER -> addChildFragment(PlayerControlPanelFragment())
                ROOT_LYRICS -> addChildFragment(PlayerLyricsFragment())
            }
        }
    }

    override fun onFragmentStart() = Unit

    /** The screen on top of this tab: the last one added that is still shown. */
    private fun topScreen(): app.account.ui.BaseNavigationFragment? =
        childFragmentManager.fragments.lastOrNull { it is app.account.ui.BaseNavigationFragment && it.isVisible }
            as app.account.ui.BaseNavigationFragment?

    /** The tab is at its top when its top screen is. */
    override fun isAtTop(): Boolean = topScreen()?.isAtTop() ?: true

    /**
     * Does nothing when there is no visible navigation child.
     */
    override fun scrollToTop() {
        topScreen()?.scrollToTop()
    }

    companion object {
        const val CONTAINER_ROOT_FRAGMENT = "CONTAINER_ROOT_FRAGMENT"
        const val CONTAINER_NEXT_PAGE = "CONTAINER_NEXT_PAGE"

        const val ROOT_DISCOVER = 0
        const val ROOT_CHARTS = 1
        const val ROOT_TIMELINE_FEED = 2
        const val ROOT_MERCHANDISE = 3
        const val ROOT_LIBRARY = 4
        const val ROOT_QUEUE = 5
        const val ROOT_PLAYER = 6
        const val ROOT_LYRICS = 7

        /**
         * Builds a container with its root type in the arguments. Use this rather than the bare
         * constructor, because onViewCreated adds a child only when arguments exist.
         */
        fun create(rootType: Int): FragmentContainer {
            val fragment = FragmentContainer()
            fragment.rootFragment = rootType
            val args = Bundle()
            args.putInt(CONTAINER_ROOT_FRAGMENT, rootType)
            fragment.arguments = args
            return fragment
        }
    }
}
