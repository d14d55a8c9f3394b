package app.ui

import app.listener2.PlayerListener

/**
 * Screen contract implemented by the avatar and cover upload fragment.
 */
interface UploadAvatarAndCoverView : PlayerListener {
    fun showCoverChangeConfirm(item: String)
    fun pickVerticalCover()
    fun closeScreen2()
    fun showHorizontalCoverImage(url: String?)
    fun pickAvatar()
    fun showAvatarImage(url: String?)
    fun showPermissionDenied()
    fun showVerticalCoverImage(url: String?)
    fun pickHorizontalCover()
    /** An upload runs: the pick buttons are held until it ends. */
    fun showLoading()
    fun hideLoading()

}
