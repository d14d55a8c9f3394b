/*
 * Handles a successful cover update for CoverImagePresenter: it refreshes the view from the
 * returned user and ends the pending image change.
 */
package app.presenter2

import com.lorvinix.lorvinix.model.domain.User

class SaveCoverCallback(
      private val applyAll: Boolean,
      private val owner: CoverImagePresenter
) : ((Any?) -> Any?) {
      override fun invoke(p1: Any?): Any? {
            val updatedUser = p1 as User
            owner.run {
                  // With applyAll both covers are redrawn; otherwise only the one matching
                  // imageType is redrawn, so imageType must not be reset before this point.
                  if (applyAll) {
                        view.showVerticalCoverImage(updatedUser.profile?.verticalCoverImage)
                        view.showHorizontalCoverImage(updatedUser.profile?.horizontalCoverImage)
                  } else {
                        if (imageType == CoverImagePresenter.ImageType.HORIZONTAL_COVER) {
                              view.showHorizontalCoverImage(updatedUser.profile?.horizontalCoverImage)
                        } else if (imageType == CoverImagePresenter.ImageType.VERTICAL_COVER) {
                              view.showVerticalCoverImage(updatedUser.profile?.verticalCoverImage)
                        }
                  }
                  view.showPermissionDenied()
                  view.hideLoading()
                  // Reset last, after the branch above has read it, so the next click starts from
                  // NONE.
                  imageType = CoverImagePresenter.ImageType.NONE
            }
            return Unit
      }
}
