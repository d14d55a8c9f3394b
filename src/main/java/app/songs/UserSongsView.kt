/*
 * Declares what a user songs screen must handle: the profile row, the hot and latest song sections
 * and their loading rows, string lookup and navigation to a profile. In UserSongsFragment, passing
 * null to a loading-state setter hides that section's loading row.
 */
package app.songs

import app.adapter.LoadingStateAdapter
import app.ui.model.UiModel
import app.ui.model.UiModel.UserProfileUiModel

interface UserSongsView {
    fun showUserInfo(userProfile: UserProfileUiModel)
    fun showHotSongs(songs: List<UiModel>)
    fun showLatestSongs(songs: List<UiModel>)
    fun setHotSongsLoadingState(loadingState: LoadingStateAdapter.LoadingState?)
    fun setLatestSongsLoadingState(loadingState: LoadingStateAdapter.LoadingState?)
    fun getStringResource(resId: Int): String
    fun navigateToUserProfile(id: String)
}
