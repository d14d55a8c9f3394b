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

import kotlinx.android.synthetic.main.activity_feed_instruction.*
import kotlinx.android.synthetic.main.activity_feed_instruction.view.*

class FeedInstructionActivity : BaseActivity() {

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

        // Each example card includes the same child ids. Scoping through the view synthetics picks
        // that card's own views.
        with(text_feed_example) {
            feed_nickname.text = getString(R.string.feed_instruction_text_example_name)
            feed_action.text = getString(R.string.feed_timeline_sv_account_time)
            feed_avatar.setActualImageResource(R.drawable.feed_introduction_text_avatar)
            // The safe call skips the message if this card's layout has no such view.
            feed_message?.text = getString(R.string.feed_instruction_text_example_message)

            feed_link_cover.let {
                it.setActualImageResource(R.drawable.feed_introduction_text_avatar)
                it.show()
            }

            feed_link_title.text = getString(R.string.feed_instruction_text_example_link)
            feed_link_description.text = getString(R.string.feed_instruction_text_example_link)
            feed_link_netloc.text = URL("https://www.musicsite.example/").host
            feed_like_count.text = "612"
            feed_diver.show()
        }

        with(video_feed_example) {
            feed_accredited.hide()
            feed_nickname.text = getString(R.string.feed_timeline_sv_account_title)
            // The minutes value is passed as the string "2" into the format argument.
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
            feed_image_viewPager.adapter = FeedImageAdapter(
                listOf(R.drawable.feed_instruction_image_1, R.drawable.feed_instruction_image_2)
            )
            // The adapter is attached first so the indicator binds to a pager that already has its
            // two pages.
            feed_image_indicator.setViewPager(feed_image_viewPager)
            feed_like_count.text = "449"
            feed_diver.show()
        }
    }
}
