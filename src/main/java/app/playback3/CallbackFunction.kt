package app.playback3

import app.support.GenreRepository
import com.lorvinix.lorvinix.model.domain.LordeRioMember
import com.lorvinix.lorvinix.model.domain.FollowStatus
import com.lorvinix.lorvinix.model.domain.FollowingUser
import com.lorvinix.lorvinix.model.domain.Genre
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.entity._Page
import retrofit2.Response
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

// Shared callback; kind selects which of the bundled actions runs
class CallbackFunction(
  val target: Any,
  val argument: Any?,
  val kind: Int,
) : Function1<Any?, Any?> {

  /**
   * Kind 0 stores joined fan clubs, 2 merges follow status into a page,
   * and any other value caches genres.
   */
  override fun invoke(response: Any?) = when (kind) {
    0 -> {
      val player = target as PlayerPresenter
      @Suppress("UNCHECKED_CAST")
      val members = argument as ArrayList<LordeRioMember>

      // Replaces the stored set with every loaded member id, so these fan clubs are not offered
      // again.
      player.preferenceManager.preferences.edit()
        .putStringSet(
          "JOINED_FAN_CLUB_LIST",
          members.map { it.id }.toSet(),
        ).apply()
    }
    2 -> {
      response as Response<List<FollowStatus>>
      target as List<FollowingUser>
      val page = argument as Response<_Page<*>>

      // A null body leaves every user unchanged, and users with no matching status keep their
      // current flag.
      val statusById = response.body()?.associateBy { it.id } ?: emptyMap()
      val merged = MutableList(target.size) { index ->
        val item = target[index]
        val status = statusById[item.user.id]
        if (status != null) item.copy(user = item.user.copy(isFollow = status.isFollow)) else item
      }
      Response.success(Page(page.body(), merged))
    }
    else -> {
      // The genres as ResponseHandler2 kind 13 maps them from the API's page.
      val results = response as List<*>
      target as GenreRepository
      val file = argument as File

      // The in-memory copies are set before the file write, so they stay current even if writing
      // throws.
      target.genres = results as List<Genre>
      target.cachedJson = target.gson.toJson(results)
      BufferedWriter(FileWriter(file)).also {
        it.write(target.cachedJson)
        it.close()
      }
      Unit
    }
  }
}
