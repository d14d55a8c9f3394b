/*
 * Shows a static instruction screen with three sample feed posts: text with a link preview, a
 * video, and an image carousel. All content comes from local strings, drawables and fixed numbers.
 * The private View extension properties look up a post's child views inside whichever example
 * container they are called on, so each container must hold the same set of ids. The toolbar close
 * button and the apply button pass control to listener objects built with this activity.
 */
package com.lorvinix.lorvinix.view.fragments.feed

import android.os.Bundle

import com.lorvinix.lorvinix.ActivityUtils
import app.ui.BaseActivity
import com.lorvinix.lorvinix.view.adapter.feed.FeedImageAdapter
import com.lorvinix.lorvinix.view.timeline.feed.FeedInstructionApplyListener
import com.lorvinix.lorvinix.view.timeline.feed.FeedInstructionNavigationListener
import com.lorvinix.lorvinix.util.view.hide
import com.lorvinix.lorvinix.util.view.show

import com.lorvinix.lorvinix.cn.R

import java.net.URL
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.rd.PageIndicatorView


/**
 * Each property searches only within its receiver view, which lets one name reach the matching
 * child in each of the three example containers.
 */
private val View.feed_nickname: TextView get() = findViewById(R.id.feed_nickname)
private val View.feed_action: TextView get() = findViewById(R.id.feed_action)
private val View.feed_avatar: SimpleDraweeView get() = findViewById(R.id.feed_avatar)
/**
 * Declared nullable, unlike the others, so callers use a safe call and a container without a
 * feed_message view is simply skipped.
 */
private val View.feed_message: TextView? get() = findViewById(R.id.feed_message)
private val View.feed_link_cover: SimpleDraweeView get() = findViewById(R.id.feed_link_cover)
private val View.feed_link_title: TextView get() = findViewById(R.id.feed_link_title)
private val View.feed_link_description: TextView get() = findViewById(R.id.feed_link_description)
private val View.feed_link_netloc: TextView get() = findViewById(R.id.feed_link_netloc)
private val View.feed_like_count: TextView get() = findViewById(R.id.feed_like_count)
private val View.feed_diver: View get() = findViewById(R.id.feed_diver)
private val View.feed_accredited: View get() = findViewById(R.id.feed_accredited)
private val View.feed_video_cover: SimpleDraweeView get() = findViewById(R.id.feed_video_cover)
private val View.feed_image_viewPager: ViewPager get() = findViewById(R.id.feed_image_viewPager)
private val View.feed_image_indicator: PageIndicatorView get() = findViewById(R.id.feed_image_indicator)

class FeedInstructionActivity : BaseActivity() {
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    private val toolbarLayout: AppBarLayout get() = findViewById(R.id.toolbarLayout)
    private val apply_button: View get() = findViewById(R.id.apply_button)
    private val text_feed_example: View get() = findViewById(R.id.text_feed_example)
    private val video_feed_example: View get() = findViewById(R.id.video_feed_example)
    private val image_feed_example: View get() = findViewById(R.id.image_feed_example)


    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getScreenName(): String? = "Feed instruction"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_instruction)

        toolbar.title = getString(R.string.feed_instruction_title)
        toolbar.setNavigationIcon(R.drawable.icon_sv_close)
        toolbar.setNavigationOnClickListener(FeedInstructionNavigationListener(this))
        ActivityUtils.applyToolbarInsets(this, toolbarLayout)

        apply_button.setOnClickListener(FeedInstructionApplyListener(this))

        // Inside with, the extension properties apply to the example view while getString resolves
        // to the activity, since View has no getString.
        with(text_feed_example) {
            feed_nickname.text = getString(R.string.feed_instruction_text_example_name)
            feed_action.text = getString(R.string.feed_timeline_sv_account_time)
            feed_avatar.setActualImageResource(R.drawable.feed_introduction_text_avatar)
            feed_message?.text = getString(R.string.feed_instruction_text_example_message)

            // The link cover is given an image and made visible; the link title and description
            // below both use the same example string.
            feed_link_cover.let {
                it.setActualImageResource(R.drawable.feed_introduction_text_avatar)
                it.show()
            }

            feed_link_title.text = getString(R.string.feed_instruction_text_example_link)
            feed_link_description.text = getString(R.string.feed_instruction_text_example_link)
            feed_link_netloc.text = URL("https://www.musicsite.example/").host
            // Like counts are fixed literals rather than values read from any data.
            feed_like_count.text = "612"
            feed_diver.show()
        }

        with(video_feed_example) {
            // The video sample hides feed_accredited, which the text and image samples leave as
            // the layout sets it.
            feed_accredited.hide()
            feed_nickname.text = getString(R.string.feed_timeline_sv_account_title)
            // The number is passed as a string argument to the format resource, here "2"; the
            // image sample passes "5".
            feed_action.text = getString(R.string.feed_instruction_example_time, "${2}")
            feed_avatar.setActualImageResource(R.drawable.avatar_svmusic)
            feed_message?.text = getString(R.string.feed_instruction_video_example_message)
            feed_video_cover.setActualImageResource(R.drawable.feed_instruction_video)
            feed_like_count.text = "387"
            feed_diver.show()
        }

        with(image_feed_example) {
            feed_nickname.text = getString(R.string.feed_instruction_image_example_name)
            feed_action.text = getString(R.string.feed_instruction_example_time, "${5}")
            feed_avatar.setActualImageResource(R.drawable.feed_instruction_image_avatar)
            feed_message?.text = getString(R.string.feed_instruction_image_example_message)
            // The pager gets two local images, and the indicator is attached after the adapter is
            // set, so the pager already has its pages.
            feed_image_viewPager.adapter = FeedImageAdapter(
                listOf(R.drawable.feed_instruction_image_1, R.drawable.feed_instruction_image_2)
            )
            feed_image_indicator.setViewPager(feed_image_viewPager)
            feed_like_count.text = "449"
            feed_diver.show()
        }
    }
}
