/*
 * Shows a swipeable full-screen gallery of the images passed in the starting Intent, opening at a
 * given index. Tapping an image or the close button finishes the screen, and a missing image list
 * finishes it at once.
 */
package com.lorvinix.lorvinix.view.feed

import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import app.ui.BaseActivity
import common.app.core.ui.feed.adapter.FullScreenImageAdapter
import common.insets.window.system.helper.WindowInsetsHelper
import com.lorvinix.lorvinix.R

class FullScreenImageActivity: BaseActivity() {
    override fun getScreenName(): String = "Full screen image"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_image)

        // Both extras are optional: without IMAGES the list is null, and without POSITION paging
        // starts at 0.
        val videoList = intent.getParcelableArrayListExtra<Parcelable>("IMAGES")
        val position = intent.getIntExtra("POSITION", 0)

        if(videoList != null){
            //setup viewpager
            imagesViewPager.adapter = FullScreenImageAdapter(
                videoList,
                clickAction = {
                    finish()
                }
            )
            // Passing false jumps straight to the page with no scroll animation.
            imagesViewPager.setCurrentItem(position, false)
        }else{
            finish()
        }

        // This still runs after finish() above, since finish does not stop onCreate.
        WindowInsetsHelper.setupToolbarForStableLayout(this, closeImage)
        closeImage.setOnClickListener {
            finish()
        }
    }

    private val imagesViewPager: ViewPager
        get() = findViewById(R.id.imagesViewPager)

    private val closeImage: ImageView
        get() = findViewById(R.id.closeImage)
}
