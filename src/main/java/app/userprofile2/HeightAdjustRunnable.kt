package app.userprofile2

import android.view.View

class HeightAdjustRunnable(
    private val view: View,
    private val fragment: UserProfileFragment
) : Runnable {
    override fun run() {
        // Before layout view.height is 0, which gives a 0 px header.
        val viewHeight = view.height
        // The header image takes a fifth of the view's height.
        val adjustedHeight = (viewHeight * 0.2).toInt()

        fragment.binding.profileHeader.headerImage.layoutParams.height = adjustedHeight
    }
}
