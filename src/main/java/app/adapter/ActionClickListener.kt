/*
 * Runs one of three click actions chosen by kind, with source, target and payload cast to
 * different types in each branch: a follow toggle in a followings row, a song pick from a ranked
 * list, or, for any other kind, a dialog showing a profile's accredited year and month. A value of
 * the wrong type fails its cast when the click arrives.
 */
package app.adapter

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.display.UserItem
import app.support.formatLocalDate
import app.ui.AccreditedEntryFragment
import app.userprofile2.UserProfileFragment
import app.util.time.ChineseDatePattern
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.widget.StatusToggleButton
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Click listener shared by several items; [kind] selects which action runs.
 */
class ActionClickListener(
  private val source: Any,
  private val kind: Int,
  private val target: Any,
  private val payload: Any,
) : View.OnClickListener {

  /**
   * Needed for the List<PlayableItem> cast, whose element type is not checked at runtime.
   */
  @Suppress("UNCHECKED_CAST")
  override fun onClick(view: View) {
    when (kind) {
      0 -> {
        // Follow toggle of a user row
        val button = source as StatusToggleButton
        val holder = target as UserFollowingsAdapter.UserViewHolder
        val user = payload as User
        // The button state is read when the click arrives: toggled calls onFollowClicked,
        // otherwise onUnfollowClicked.
        if (button.isToggled) {
          holder.listener.onFollowClicked(user)
        } else {
          holder.listener.onUnfollowClicked(user)
        }
      }

      1 -> {
        // Song selected from a list
        val holder = source as ListSongRankAdapter.RankViewHolder
        val song = target as Song
        val list = payload as List<PlayableItem>
        holder.listener.onPlayableItemsSelect(song, list)
      }

      else -> {
        // Show the accredited date of a user profile
        val userItem = source as UserItem
        val fragment = target as UserProfileFragment
        val binding = payload as ViewBinding
        val currentLanguage = fragment.languageSettings().currentLanguage()
        val date = userItem.user.profile?.accreditedDatetime?.let {
          // Parses a full date-time ending in an offset such as +0800 and keeps only the date;
          // text not matching the pattern throws DateTimeParseException out of onClick.
          LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()))
        }
        val accreditedDate = date?.formatLocalDate(currentLanguage, ChineseDatePattern.YEAR_MONTH)
        // No dialog opens when the profile, its accredited datetime or the formatted text is null.
        if (accreditedDate != null) {
          val dialog = AccreditedEntryFragment()
          val bundle = Bundle()
          bundle.putString("accredited_date", accreditedDate)
          dialog.arguments = bundle
          dialog.show(fragment.childFragmentManager, binding.javaClass.name)
        }
      }
    }
  }
}
