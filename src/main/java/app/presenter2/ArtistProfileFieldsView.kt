package app.presenter2

import app.mvp.Lifecycle2

/**
 * Display operations for profile fields. The presenter decides when each one is called.
 */
interface ArtistProfileFieldsView : Lifecycle2 {

    /** The avatar section's button: picks a new avatar. */
    fun onClickAvatar()

    /** The vertical cover section's image: picks a new vertical cover. */
    fun onVerticalCoverImageClicked()

    /** The vertical cover section's name entry: picks a new vertical cover too. */
    fun onNameEntryClicked()

    /** The horizontal cover section's image: picks a new horizontal cover. */
    fun onHorizontalCoverImageClicked()

    /** The horizontal cover section's button: picks a new horizontal cover too. */
    fun onClickHorizontalCoverButton()

    /** The cropped avatar picked; it is uploaded at once. */
    fun showImageUri(image: String)

    /** The cropped vertical cover picked; the view asks how to apply it. */
    fun showVerticalCoverUri(image: String)

    /** The cropped horizontal cover picked; the view asks how to apply it. */
    fun showHorizontalCoverUri(image: String)

    /** The cover replaces the current covers (applied to all). */
    fun onImmediateConfirm(cover: String)

    /** The cover is saved for the picked field only. */
    fun onNoImmediate(cover: String)

    /** Asks again how to apply a cover whose change did not go through. */
    fun retryCover(cover: String)

}
