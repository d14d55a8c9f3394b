/*
 * Lets the signed-in user change the avatar and cover images. A click records in imageType which
 * image is being picked and opens the matching picker. Picked covers come back through
 * showVerticalCoverUri or showHorizontalCoverUri, which ask for confirmation, and the answer calls
 * updateCoverImage with or without applyAll. On success SaveCoverCallback reads imageType and then
 * resets it to NONE, so imageType must still hold the picked kind when the update completes.
 */
package app.presenter2

import app.core.SessionManager
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.ui.UploadAvatarAndCoverView
import com.lorvinix.lorvinix.model.domain.Profile
import com.lorvinix.lorvinix.model.domain.User
import javax.inject.Inject

class CoverImagePresenter @Inject constructor (
        val view: UploadAvatarAndCoverView,
        val currentUserManager: SessionManager
) : BasePresenter<UploadAvatarAndCoverView>(), ArtistProfileFieldsView {

    enum class ImageType {
        NONE, AVATAR, HORIZONTAL_COVER, VERTICAL_COVER
    }

    /**
     * Assigned only in onAttach, so reading it before a successful onAttach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var user: User
    var imageType = ImageType.NONE

    override fun showImageUri(image: String) {
        view.showLoading()
        // The avatar path sends a Profile built from the image string alone, with a null applyAll
        // argument.
        val p = Profile(image)

        currentUserManager.updateProfile(p, null)
                .subscribe({ app.update.CallbackDispatcher(this, 2)(it) }, { ActionDispatcher(this, 1)(it) }).addTo(this)
    }

    override fun onVerticalCoverImageClicked() {
        imageType = CoverImagePresenter.ImageType.VERTICAL_COVER
        view.pickVerticalCover()
    }

    override fun onClickAvatar() {
        imageType = CoverImagePresenter.ImageType.AVATAR
        view.pickAvatar()
    }

    override fun onImmediateConfirm(cover: String) {
        view.showLoading()
        updateCoverImage(cover, true)
    }

    override fun onNoImmediate(cover: String) {
        view.showLoading()
        updateCoverImage(cover, false)
    }

    override fun showVerticalCoverUri(image: String) {
        view.showCoverChangeConfirm(image)
    }

    override fun showHorizontalCoverUri(image: String) {
        view.showCoverChangeConfirm(image)
    }

    override fun onHorizontalCoverImageClicked() {
        imageType = CoverImagePresenter.ImageType.HORIZONTAL_COVER
        view.pickHorizontalCover()
    }

    /**
     * Delegates to the vertical-cover click, so it sets VERTICAL_COVER and opens the vertical
     * picker.
     */
    override fun onNameEntryClicked() = onVerticalCoverImageClicked()

    /**
     * Delegates to the horizontal-cover click, setting HORIZONTAL_COVER before the picker opens.
     */
    override fun onClickHorizontalCoverButton() = onHorizontalCoverImageClicked()

    override fun retryCover(cover: String) {
        view.showCoverChangeConfirm(cover)
    }

    private fun updateCoverImage(imageURLStr: String, applyAll: Boolean) {
        // Only the field for the current imageType is filled. With NONE or AVATAR, the Profile is
        // sent with neither cover field set.
        val p = Profile()
        if (imageType == CoverImagePresenter.ImageType.HORIZONTAL_COVER) {
            p.horizontalCoverImage = imageURLStr
        } else if (imageType == CoverImagePresenter.ImageType.VERTICAL_COVER) {
            p.verticalCoverImage = imageURLStr
        }
        currentUserManager.updateProfile(p, applyAll)
                .subscribe({ SaveCoverCallback(applyAll, this)(it) }, { ActionDispatcher(this, 1)(it) }).addTo(this)
    }

    override fun onAttach() {
        val currentUser = currentUserManager.getCurrentUser()
        // Without a signed-in user the screen is closed, and user stays uninitialized.
        if (currentUser == null) {
            view.closeScreen2()
            return
        } else {
            user = currentUser
        }

        user.profile?.let {
            view.showAvatarImage(it.image)
            view.showVerticalCoverImage(it.verticalCoverImage)
            view.showHorizontalCoverImage(it.horizontalCoverImage)
        }
    }
}
