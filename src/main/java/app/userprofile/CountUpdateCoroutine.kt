/*
 * Shows a non-zero follower count for the owner's user, while null or zero opens a dialog instead.
 */
package app.userprofile

class CountUpdateCoroutine(private val owner: UserProfilePresenter2):  suspend (Int?) -> Unit {
  public override suspend operator fun invoke(param: Int?) {
    if (param != null && param.toInt() != 0) owner.view.updateFollowerCount(param.toInt(), owner.user) else owner.view.showDialog()
    
}
}
