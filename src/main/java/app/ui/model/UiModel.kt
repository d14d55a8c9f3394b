/*
 * Closed set of UI models: a user profile, a song, or a titled header whose more-button callback
 * may be null.
 */
package app.ui.model

import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User

sealed class UiModel {
  data class UserProfileUiModel(val user: User) : UiModel()
  data class SongUiModel(val song: Song) : UiModel()
  data class HeaderUiModel(val title: String, val onHeaderMoreBtnClicked: (() -> Unit)?) : UiModel()
}
