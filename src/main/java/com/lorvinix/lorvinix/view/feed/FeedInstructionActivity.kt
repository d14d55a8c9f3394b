/*
 * Builds a fixed walkthrough screen that fills three sample feed cards (text, video and image)
 * from bundled strings and drawables, with a close button and an apply button. onCreate inflates
 * the layout, wires the toolbar and button clicks to ToolbarActionListener, then fills each card
 * in turn. Every view accessor is a getter that calls findViewById on each access, so nothing is
 * cached and the accessors only work after setContentView. The View extension getters search
 * inside the card they are called on, which is how the same ids resolve to a different view in
 * each card.
 */
package com.lorvinix.lorvinix.view.feed

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.ui.BaseActivity
import common.app.core.ui.feed.adapter.FeedImageAdapter
import common.app.core.util.view.ViewUtils
import common.insets.window.system.helper.WindowInsetsHelper
import com.facebook.drawee.view.SimpleDraweeView
import com.rd.PageIndicatorView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.HybridWebViewActivity
import java.net.URL

class FeedInstructionActivity: BaseActivity() {

    override fun getScreenName(): String = "Feed instruction"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_instruction)

        toolbar.title = getString(R.string.feed_instruction_title)
        toolbar.setNavigationIcon(R.drawable.icon_sv_close)
        // Code 0 makes the listener's onClick finish this activity.
        toolbar.setNavigationOnClickListener(ToolbarActionListener(0, this))
        WindowInsetsHelper.setupToolbarForStableLayout(this, toolbarLayout)

        // Code 1 makes the listener open HybridWebViewActivity on a fixed guide page.
        apply_button.setOnClickListener(ToolbarActionListener(1, this))

        // Text feed example
        with(text_feed_example) {
            feed_nickname.text = getString(R.string.feed_instruction_text_example_name)
            feed_action.text = getString(R.string.feed_timeline_sv_account_time)
            feed_avatar.setActualImageResource(R.drawable.feed_introduction_text_avatar)
            // feed_message is nullable, so the safe call skips the text when findViewById finds no
            // such view in this card.
            feed_message?.text = getString(R.string.feed_instruction_text_example_message)
            // The sample reuses the avatar drawable as the link cover and makes the cover visible
            // explicitly.
            with(feed_link_cover) {
                setActualImageResource(R.drawable.feed_introduction_text_avatar)
                ViewUtils.visible(this)
            }
            feed_link_title.text = getString(R.string.feed_instruction_text_example_link)
            feed_link_description.text = getString(R.string.feed_instruction_text_example_link)
            // Only the host part of the URL is displayed, so the scheme and the trailing slash are
            // dropped.
            feed_link_netloc.text = URL("https://www.musicapp-cn.example/").host
            feed_like_count.text = "612"
            ViewUtils.visible(feed_diver)
        }
        // Video feed example
        with(video_feed_example) {
            // The accredited badge is removed only on the video card; the other two cards leave it
            // as the layout sets it.
            ViewUtils.gone(feed_accredited)
            feed_nickname.text = getString(R.string.feed_timeline_sv_account_title)
            // "2" fills the format argument of the time string; the image card passes "5" to the
            // same resource.
            feed_action.text = getString(R.string.feed_instruction_example_time, "2")
            feed_avatar.setActualImageResource(R.drawable.avatar_svmusic)
            feed_message?.text = getString(R.string.feed_instruction_video_example_message)
            feed_video_cover.setActualImageResource(R.drawable.feed_instruction_video)
            feed_like_count.text = "387"
            ViewUtils.visible(feed_diver)
        }
        // Image feed example
        with(image_feed_example) {
            feed_nickname.text = getString(R.string.feed_instruction_image_example_name)
            feed_action.text = getString(R.string.feed_instruction_example_time, "5")
            feed_avatar.setActualImageResource(R.drawable.feed_instruction_image_avatar)
            feed_message?.text = getString(R.string.feed_instruction_image_example_message)
            with(feed_image_viewPager) {
                // Two bundled drawables become the pages, and the indicator is bound to this pager
                // only after the adapter is set.
                adapter = FeedImageAdapter(
                    listOf(
                        R.drawable.feed_instruction_image_1,
                        R.drawable.feed_instruction_image_2
                    )
                )
            }
            feed_image_indicator.setViewPager(feed_image_viewPager)
            feed_like_count.text = "449"
            ViewUtils.visible(feed_diver)
        }
    }

    /**
     * Looked up again on every access, so it is only usable once setContentView has run.
     */
    private val toolbar: Toolbar
        get() = findViewById(R.id.toolbar)

    private val toolbarLayout: View
        get() = findViewById(R.id.toolbarLayout)

    private val apply_button: TextView
        get() = findViewById(R.id.apply_button)

    private val text_feed_example: View
        get() = findViewById(R.id.text_feed_example)

    private val video_feed_example: View
        get() = findViewById(R.id.video_feed_example)

    private val image_feed_example: View
        get() = findViewById(R.id.image_feed_example)

    /**
     * These extension getters search within the receiver card, so one id gives a different view
     * for each card.
     */
    private val View.feed_nickname: TextView
        get() = findViewById(R.id.feed_nickname)

    private val View.feed_action: TextView
        get() = findViewById(R.id.feed_action)

    private val View.feed_avatar: SimpleDraweeView
        get() = findViewById(R.id.feed_avatar)

    /**
     * This is the only accessor that is nullable and that takes its id from an R class in another
     * package; callers use ?. on it.
     */
    private val View.feed_message: TextView?
        get() = findViewById(com.lorvinix.lorvinix.cn.R.id.feed_message)

    private val View.feed_video_cover: SimpleDraweeView
        get() = findViewById(R.id.feed_video_cover)

    private val View.feed_link_netloc: TextView
        get() = findViewById(R.id.feed_link_netloc)

    private val View.feed_link_title: TextView
        get() = findViewById(R.id.feed_link_title)

    private val View.feed_link_cover: SimpleDraweeView
        get() = findViewById(R.id.feed_link_cover)

    private val View.feed_link_description: TextView
        get() = findViewById(R.id.feed_link_description)

    private val View.feed_accredited: ImageView
        get() = findViewById(R.id.feed_accredited)

    private val View.feed_like_count: TextView
        get() = findViewById(R.id.feed_like_count)

    private val View.feed_diver: View
        get() = findViewById(R.id.feed_diver)

    private val View.feed_image_indicator: PageIndicatorView
        get() = findViewById(R.id.feed_image_indicator)

    private val View.feed_image_viewPager: ViewPager
        get() = findViewById(R.id.feed_image_viewPager)

    /**
     * Maps a click to an action by code: 0 finishes the activity, 1 starts HybridWebViewActivity
     * with INITIAL_URL_KEY set to a guide URL, and any other code does nothing. target is cast to
     * FeedInstructionActivity, so any other object throws ClassCastException on click.
     */
    class ToolbarActionListener(private val type: Int, private val target: Any): View.OnClickListener {
        override fun onClick(v: View) {
            when(type){
                0 -> (target as FeedInstructionActivity).finish()
                1 -> {
                    val intent = Intent(target as FeedInstructionActivity, HybridWebViewActivity::class.java)
                    intent.putExtra(HybridWebViewActivity.INITIAL_URL_KEY, "https://guide.musicapp.example/tips-2-4.html")
                    // target needs no cast here because the as on the line above smart-casts it.
                    target.startActivity(intent)
                }
            }
        }
    }
}
