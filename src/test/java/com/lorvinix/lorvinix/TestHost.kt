package com.lorvinix.lorvinix

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.SessionManager
import com.lorvinix.lorvinix.view.activity.login.LoginActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/**
 * What the tests share: the API stand-in that the app talks to, and a main looper that runs
 * together with the app's background threads.
 */
object TestHost {

    /**
     * Starts a fresh API stand-in with its seed data and points the app at it. Call it in
     * `@BeforeClass`, before Robolectric creates the application, which builds the API client.
     */
    fun startStandIn() {
        System.setProperty("lorvinix.api.base", StubServer.start())
    }

    /** Denies [permission] for now and registers the device's prompt for it, which Robolectric's lacks; returns the prompt. */
    fun permissionPrompt(permission: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).denyPermissions(permission)
        val prompt = PackageManager::class.java.getMethod("buildRequestPermissionsIntent", Array<String>::class.java)
            .invoke(app.packageManager, arrayOf(permission)) as Intent
        shadowOf(app.packageManager).addResolveInfoForIntent(prompt,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = prompt.`package` ?: "android"; name = "GrantPermissionsActivity" } })
        return prompt
    }

    /**
     * Signs in as [username] through the app's own login screen, as a user does, and gives the
     * session store once it holds that user; the login screen is closed again.
     */
    fun signIn(username: String = "demo", password: String = "demo1234"): SessionManager {
        val session = (RuntimeEnvironment.getApplication() as SVApplication).currentUserManager
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        login.get().binding.appBarBinding.accountInput.setText(username)
        login.get().binding.appBarBinding.passwordInput.setText(password)
        tap(login.get().binding.appBarBinding.sendButton)
        waitFor { session.currentUser?.takeIf { it.username == username } }
        login.pause().stop().destroy()
        return session
    }

    /** The texts that [root] shows: every visible, non-blank TextView under it, in layout order. */
    fun texts(root: android.view.View): List<String> {
        if (root.visibility != android.view.View.VISIBLE) return emptyList()
        val own = (root as? android.widget.TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
        return listOfNotNull(own) + children.orEmpty()
    }

    /**
     * Taps [view] as a user does, then lets the app run: the app's own rows and buttons hand
     * their click listener to an inner part, which is the one clicked; a tab, chip or check box
     * without one handles the tap itself; a row of a list hands the tap to its list. A user can
     * only tap what is shown and has a size (once the screen has laid it out): anything else fails
     * the test.
     */
    fun tap(view: View) {
        fun target(v: View): View? = if (v.hasOnClickListeners() || v is android.widget.CompoundButton) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) }.filter { reachable(it) }.firstNotNullOfOrNull { target(it) } }
        reach(view, "tap")
        val list = view.parent as? android.widget.AdapterView<*>
        if (list != null && target(view) == null) {
            list.getPositionForView(view).let { list.performItemClick(view, it, list.getItemIdAtPosition(it)) }
        } else {
            (target(view) ?: view.takeIf { it.isClickable } ?: throw AssertionError("nothing to tap in $view")).performClick()
        }
        idle()
    }

    /**
     * Taps [word] inside the first text under [root] that holds it: the finger goes down and up on
     * the middle of the word's first letters, as the text lays it out (a test drawing in NATIVE
     * graphics mode, so the layout places the letters); as with [tap], only a shown view with a size.
     */
    fun tapWord(root: View, word: String) {
        fun words(v: View): android.widget.TextView? = (v as? android.widget.TextView)?.takeIf { word in it.text }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { words(g.getChildAt(it)) } }
        val text = words(root)!!
        reach(text, "tap")
        val start = text.text.indexOf(word)
        val line = text.layout.getLineForOffset(start)
        val x = text.totalPaddingLeft + (text.layout.getPrimaryHorizontal(start) + text.layout.getPrimaryHorizontal(start + 2)) / 2
        val y = text.totalPaddingTop + (text.layout.getLineTop(line) + text.layout.getLineBottom(line)) / 2f
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            text.dispatchTouchEvent(android.view.MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, x, y, 0))
            idle()
        }
    }

    /** Long-presses [view] as a user does, then lets the app run; as with [tap], only a shown view with a size. */
    fun longPress(view: View) {
        reach(view, "long-press")
        view.performLongClick()
        idle()
    }

    /**
     * Shown, with a size, and (at least partly) on the window: not on a tab or pager page that isn't
     * on screen (a screen that covers another hides it, as the open player hides Home's tabs).
     */
    private fun reachable(v: View) = v.isShown && v.width > 0 && v.height > 0 && v.getGlobalVisibleRect(android.graphics.Rect())

    /**
     * Scrolls the scrolling parents of [view] (not a pager's) until it shows, as a user swipes to a
     * view below the screen's edge.
     */
    private fun scrollTo(view: View) {
        val rect = android.graphics.Rect(0, 0, view.width, view.height)
        var child = view
        while (true) {
            val parent = child.parent as? ViewGroup ?: return
            if (parent is android.widget.ScrollView || parent is android.widget.HorizontalScrollView || parent is androidx.core.widget.NestedScrollView ||
                parent is androidx.recyclerview.widget.RecyclerView && parent.parent !is androidx.viewpager2.widget.ViewPager2
            ) parent.requestChildRectangleOnScreen(child, android.graphics.Rect(rect), true)
            rect.offset(child.left - child.scrollX, child.top - child.scrollY)
            child = parent
        }
    }

    /**
     * Waits a little for [view] to be shown and laid out, scrolled to if it lies below the fold, as
     * a user's [touch] needs; fails the test if it isn't.
     */
    private fun reach(view: View, touch: String) {
        repeat(20) { if (!reachable(view)) { if (view.isShown) scrollTo(view); idle() } } // a row bound just now gets its size at the next layout pass
        if (!reachable(view)) {
            val hidden = generateSequence(view) { it.parent as? View }.firstOrNull { it.visibility != View.VISIBLE }
            throw AssertionError("a user can't $touch $view: not shown${hidden?.let { " ($it is hidden)" }.orEmpty()}, without a size, or off the screen")
        }
    }

    /** The screen of type [T] that [home]'s tabs show (a tab's root or one opened over it), once its view exists. */
    inline fun <reified T : androidx.fragment.app.Fragment> screen(home: com.lorvinix.lorvinix.view.activity.home.HomeActivity): T =
        waitFor { home.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().firstOrNull { it.view != null } }

    /** Opens Home's Timeline tab and taps its tab of the people the user follows; gives its feed list once it shows rows. */
    fun followingFeeds(home: com.lorvinix.lorvinix.view.activity.home.HomeActivity): androidx.recyclerview.widget.RecyclerView {
        homeTab(home, R.id.navigationTimeline)
        val timeline = screen<com.lorvinix.lorvinix.view.fragments.TimelineFeedFragment>(home)
        tap(waitFor { timeline.binding.toolbarSlot.tabLayout.getTabAt(1) }.view)
        return waitFor {
            timeline.childFragmentManager.fragments.filterIsInstance<app.account.ui.PresenterFragment>()
                .mapNotNull { it.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView) }.firstOrNull { it.childCount > 0 }
        }
    }

    /** The row of feed [id] in the feed list [list], once shown, as the user scrolls down to it. */
    fun feedRow(list: androidx.recyclerview.widget.RecyclerView, id: String): feed.adapter.FeedViewHolder = waitFor {
        (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? feed.adapter.FeedViewHolder }
            .firstOrNull { it.feed.id == id && it.clickView.isShown } ?: run { list.scrollBy(0, 300); null }
    }

    /**
     * Opens song s1's page as a song intent does, then its comments from the page's "more" row;
     * gives the home screen, the comment screen and the home screen's controller.
     */
    fun openSongComments(): Triple<com.lorvinix.lorvinix.view.activity.home.HomeActivity, app.comments.ui.CommentFragment,
        org.robolectric.android.controller.ActivityController<com.lorvinix.lorvinix.view.activity.home.HomeActivity>> {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), com.lorvinix.lorvinix.view.activity.home.HomeActivity::class.java)
            .putExtra(com.lorvinix.lorvinix.view.activity.home.HomeActivity.EXTRA_SONG, com.lorvinix.lorvinix.model.domain.Song(id = "s1"))
        val controller = Robolectric.buildActivity(com.lorvinix.lorvinix.view.activity.home.HomeActivity::class.java, intent).setup()
        val home = controller.get()
        val tab = home.fragments[0].childFragmentManager
        val page = waitFor { tab.fragments.filterIsInstance<app.lorderio.SongDetailFragment>().firstOrNull()?.takeIf { it.view != null } }
        waitFor { page.binding.introduction.text.toString().ifEmpty { null } }
        tap(page.pageBinding().commentMore)
        val comments = waitFor { tab.fragments.filterIsInstance<app.comments.ui.CommentFragment>().firstOrNull()?.takeIf { it.view != null } }
        return Triple(home, comments, controller)
    }

    /** The row of the comment list [list] that shows [text], once it is laid out. */
    fun commentRow(list: androidx.recyclerview.widget.RecyclerView, text: String): View = shownRow(list) { text in it }

    /**
     * The row of [list] whose texts [match], once it is laid out: while no row matches, the list is
     * scrolled down by half its height, as a user swipes to a row below the screen's edge, and from
     * its end back to its top.
     */
    fun shownRow(list: androidx.recyclerview.widget.RecyclerView, match: (List<String>) -> Boolean): View = waitFor {
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { match(texts(it)) } ?: run {
            if (list.canScrollVertically(1)) list.scrollBy(0, list.height / 2) else list.scrollToPosition(0)
            null
        }
    }

    /** Long-presses the comment [row], as a user opens a comment's menu, and picks [title] in it. */
    fun pickFromMenu(row: View, title: String) {
        longPress(row)
        pickInPopup(title)
    }

    /** Taps the row [title] of the popup menu that opened last. */
    fun pickInPopup(title: String) {
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as android.widget.ListView
        val titles = (0 until menu.adapter.count).map { menu.adapter.getItem(it).toString() }
        val index = titles.indexOf(title).also { org.junit.Assert.assertTrue(titles.toString(), it >= 0) }
        tap(waitFor { menu.getChildAt(index - menu.firstVisiblePosition) })
    }

    /** Opens the home screen and taps the button of the Discover header [headerId], as a user does; gives the home screen. */
    fun openFromDiscover(headerId: Int): com.lorvinix.lorvinix.view.activity.home.HomeActivity {
        val home = Robolectric.buildActivity(com.lorvinix.lorvinix.view.activity.home.HomeActivity::class.java).setup().get()
        val discover = screen<app.fragmentbase.DiscoverFragment>(home).requireView()
        tap(discover.findViewById<View>(headerId).findViewById(R.id.button))
        return home
    }

    /**
     * Taps [home]'s bottom navigation item [id], as a user opens that tab before touching its views,
     * unless its tab shows already (a second tap goes back to the tab's top).
     */
    fun homeTab(home: com.lorvinix.lorvinix.view.activity.home.HomeActivity, id: Int) {
        if (home.binding.bottomNav.selectedItemId != id) tap(home.binding.bottomNav.findViewById(id))
    }

    /** The post editor, opened from the timeline's post button as the artist opens it. */
    fun openEditor(): com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity {
        val home = Robolectric.buildActivity(com.lorvinix.lorvinix.view.activity.home.HomeActivity::class.java).setup().get()
        homeTab(home, R.id.navigationTimeline)
        val timeline = screen<com.lorvinix.lorvinix.view.fragments.TimelineFeedFragment>(home)
        tap(waitFor { timeline.binding.toolbarSlot.postFeedSession.takeIf { it.hasOnClickListeners() } })
        return Robolectric.buildActivity(com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
    }

    /** Opens [home]'s Library tab, as a user does before touching its views; gives the Library screen. */
    fun libraryTab(home: com.lorvinix.lorvinix.view.activity.home.HomeActivity): app.ui.actions.LibraryFragment {
        homeTab(home, R.id.navigationLibrary)
        return screen(home)
    }

    /** Opens Settings as a user does: the home screen's Library tab, then its settings button. */
    fun openSettings(): com.lorvinix.lorvinix.view.activity.SettingActivity {
        val home = Robolectric.buildActivity(com.lorvinix.lorvinix.view.activity.home.HomeActivity::class.java).setup().get()
        tap(libraryTab(home).binding.button)
        return Robolectric.buildActivity(com.lorvinix.lorvinix.view.activity.SettingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /** The fragment of type [T] that [activity] shows, once its view exists. */
    inline fun <reified T : androidx.fragment.app.Fragment> shown(activity: androidx.fragment.app.FragmentActivity): T =
        waitFor { activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null } }

    /** The signed-in artist's studio, opened as the app opens it, once its home page shows. */
    fun studioHome(): app.studio.StudioHomeFragment {
        val studio = Robolectric.buildActivity(com.lorvinix.lorvinix.studio.StudioActivity::class.java).setup().get()
        return waitFor { studio.supportFragmentManager.findFragmentById(R.id.content_container) as? app.studio.StudioHomeFragment }
    }

    /**
     * The signed-in artist's clap income page, opened as the artist does: the studio's home shows
     * the income waiting for checkout as a notice, which opens the income pages on their clap tab.
     */
    fun clapIncome(): app.view.StudioIncomeClapFragment {
        val home = studioHome()
        val studio = home.requireActivity()
        val notices = home.binding.loadingState.contentLayout
        val title = studio.getString(R.string.title_draft_sales_ticket)
        tap(waitFor { (0 until notices.childCount).map { notices.getChildAt(it) }.firstOrNull { title in texts(it) } })
        return waitFor {
            studio.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<app.view.StudioIncomeClapFragment>().firstOrNull { it.view != null }
        }
    }

    /** The back arrow that [toolbar] shows at its start: the bar has none without a navigation icon. */
    fun navigationButton(toolbar: androidx.appcompat.widget.Toolbar): View =
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton && it.contentDescription == toolbar.navigationContentDescription }

    /** The outermost view under [root] that takes taps and shows [text], as a user picks a row or card by its words. */
    fun tappable(root: View, text: String): View? = if (root.hasOnClickListeners() && text in texts(root)) root
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tappable(g.getChildAt(it), text) } }

    /**
     * Opens the signed-in user's playlist [name] from its card on the Library tab, as its owner
     * does; gives the home screen and the playlist page once it shows the playlist.
     */
    fun openOwnPlaylist(name: String): Pair<com.lorvinix.lorvinix.view.activity.home.HomeActivity, app.adapters.PlayableListFragment> {
        val home = Robolectric.buildActivity(com.lorvinix.lorvinix.view.activity.home.HomeActivity::class.java).setup().get()
        val library = libraryTab(home).requireView()
        tap(waitFor { tappable(library, name) })
        val page = screen<app.adapters.PlayableListFragment>(home)
        waitFor { page.pageBinding().sectionOne.titleText.text.toString().takeIf { it == name } }
        return home to page
    }

    /**
     * Opens the signed-in user's playlist [name] as [openOwnPlaylist] does, then the playlist
     * page's menu; gives the home screen and the menu's item list.
     */
    fun openPlaylistMenu(name: String): Pair<com.lorvinix.lorvinix.view.activity.home.HomeActivity, android.widget.ListView> {
        fun list(v: View): android.widget.ListView? = v as? android.widget.ListView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        val (home, page) = openOwnPlaylist(name)
        tap(page.pageBinding().sectionOne.moreButton)
        return home to waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.let { list(it) } }
    }

    /**
     * Opens the profile of the user [nickname] from Discover's recommended users, as a user does;
     * gives the home screen and the profile once it shows that user.
     */
    fun openRecommendedProfile(nickname: String): Pair<com.lorvinix.lorvinix.view.activity.home.HomeActivity, app.userprofile2.UserProfileFragment> {
        val home = openFromDiscover(R.id.footerState)
        val users = screen<app.userlist.UserRecommendFragment>(home).requireView()
        tap(waitFor { tappable(users, nickname) })
        val profile = screen<app.userprofile2.UserProfileFragment>(home)
        waitFor { profile.binding.profileHeader.nickname.text.toString().takeIf { it == nickname } }
        return home to profile
    }

    /**
     * Taps [row] of the editor [screen], which opens the introduction editor, writes [text] there
     * and saves it; the introduction editor's result goes back to [screen].
     */
    fun writeIntroduction(screen: android.app.Activity, row: View, text: String) {
        tap(row)
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        val intro = Robolectric.buildActivity(com.lorvinix.lorvinix.view.activity.editdetail.introduction.EditIntroductionActivity::class.java, request).setup().get()
        intro.binding.content.editText.setText(text)
        tap(intro.binding.content.bottomButton)
        shadowOf(screen).receiveResult(request, shadowOf(intro).resultCode, shadowOf(intro).resultIntent)
    }

    /** The login screen, opened from the Library tab of a new home screen as a signed-out user opens it. */
    fun loginFromHome(): LoginActivity {
        val home = Robolectric.buildActivity(com.lorvinix.lorvinix.view.activity.home.HomeActivity::class.java).setup().get()
        tap(libraryTab(home).binding.empty)
        return Robolectric.buildActivity(LoginActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /** Gives the device the system's chooser, which every device has and Robolectric's lacks. */
    fun addSystemChooser() = shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
        android.content.Intent(android.content.Intent.ACTION_CHOOSER),
        android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "android"; name = "ChooserActivity" } })

    /**
     * A finger pulls [layout] down from its top and its spinner shows; the device then draws its
     * frames, each at its time, so the spinner's animation ends and hands on the refresh, until the
     * spinner stops.
     */
    fun pullToRefresh(layout: SwipeRefreshLayout) {
        val x = layout.width / 2f
        val t = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0))
        for (i in 1..10) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10f + i * layout.height / 20f, 0))
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, 10f + layout.height / 2f, 0))
        assertTrue(layout.isRefreshing)
        val decor = layout.rootView
        val frame = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val attachInfo = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(decor)
        val drawingTime = attachInfo.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }
        waitFor {
            drawingTime.setLong(attachInfo, SystemClock.uptimeMillis())
            decor.draw(Canvas(frame))
            layout.takeIf { !it.isRefreshing }
        }
    }

    /** Lets the main looper and the app's background threads run for about 100 ms. */
    fun idle() {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
    }

    /** Runs the main looper until [value] gives something, for at most 30 seconds. */
    fun <T : Any> waitFor(value: () -> T?): T {
        repeat(300) { value()?.let { return it }; idle() }
        return value() ?: throw AssertionError("nothing came within 30 seconds")
    }
}

/**
 * Base of the tests that drive the app against the API stand-in: starts it once per class, before
 * Robolectric creates the application, which builds the API client; the activity check is on.
 */
abstract class StandInTest {
    /** Starting an activity that the manifest doesn't declare fails, as on a device. */
    @Before
    fun checkActivities() = shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

    /**
     * Robolectric starts no service for a bind: Home's player, binding PlaybackService's media
     * session, finds no session there, as when the service can't be reached. A test that plays
     * hosts the service itself.
     */
    @Before
    fun noPlaybackService() = RuntimeEnvironment.getApplication().let { app ->
        shadowOf(app).setComponentNameAndServiceForBindService(
            android.content.ComponentName(app, com.lorvinix.lorvinix.player.PlaybackService::class.java), null
        )
    }

    /**
     * A device runs one application a process, while Robolectric makes one a test in the same
     * classes: `AppHelper` keeps the context that it took first, so it is pointed at this test's
     * (a file saved under its cache is then one that this test's FileProvider hands out).
     */
    @Before
    fun oneApplication() {
        val field = app.support.AppHelper::class.java.getDeclaredField("appContext")
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), RuntimeEnvironment.getApplication())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startTheApiStandIn() = TestHost.startStandIn()
    }
}
