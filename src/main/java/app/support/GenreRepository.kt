/*
 * Keeps the app-wide genre list that genre names are looked up in. On construction it starts from
 * a built-in list and, if the cached JSON file has content, replaces the list with the parsed
 * cache. It then requests the genres from the endpoint, with retry and error handling. The success
 * callback receives this repository and the cache file. The subscription is added to the global
 * disposable container, so it is not tied to any screen.
 */
package app.support

import app.associate.ResponseMapper
import app.di3.ComponentHolder
import app.core.ApiManager
import app.core.DrmKeysConsumer
import app.core.MediaExtractorFactory
import app.core.MediaExtractorsFactory
import app.core.ObjectSourceMapper
import app.lifecycle.DisposableComponentImpl
import app.lifecycle.addTo
import app.player.TaskConsumer
import app.playback3.CallbackFunction
import app.presenter2.Function1Consumer
import app.update.ResponseHandler2
import com.google.gson.Gson
import com.lorvinix.lorvinix.model.domain.Genre
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.PrintWriter
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GenreRepository @Inject constructor(
  private val apiManager: ApiManager,
  val gson: Gson,
  private val globalDisposableContainer: DisposableComponentImpl
) : GenreLookup {

  /**
   * In this default list each genre's position equals its number, so getGenreName(3) gives
   * "Electronic".
   */
  var genres: List<Genre> = listOf(
    Genre("分類：未分類", 0),
    Genre("Rock", 1),
    Genre("Hip hop / Rap", 2),
    Genre("Electronic", 3),
    Genre("Pop", 4),
    Genre("Folk", 5),
    Genre("Singer / Songwriter", 6),
    Genre("Alternative", 7),
    Genre("Post rock", 8),
    Genre("Metal", 9),
    Genre("Punk", 10),
    Genre("Reggae / Funk", 11),
    Genre("R&B / Soul", 12),
    Genre("Classical", 13),
    Genre("Blues", 14),
    Genre("Jazz", 15),
    Genre("Soundtrack / New age", 16),
    Genre("World", 17),
    Genre("Religion", 18),
    Genre("ACG", 19),
    Genre("Dance", 20),
    Genre("Experimental", 21)
  )
  /**
   * This holds the raw text of the cache file as read at startup, and stays empty when the file is
   * new or blank.
   */
  var cachedJson: String = ""

  init {
    var needsCleanup = false
    // The file lives in the app cache directory, which the system may clear, and in that case the
    // defaults are used.
    val file = File("${ComponentHolder.applicationContext.cacheDir.path}/genre_list.json")
    if (!file.exists()) {
      file.createNewFile()
    } else {
      with(BufferedReader(FileReader(file))) {
        val stringBuilder = StringBuilder()
        var line: String? = readLine()

        while (line != null) {
          stringBuilder.append(line).append("\n")
          line = readLine()
        }

        close()
        cachedJson = stringBuilder.toString()
      }

      // An empty file leaves the built-in list in place. Malformed JSON makes fromJson throw,
      // which fails construction.
      if (cachedJson.isNotEmpty()) {
        genres = gson.fromJson(cachedJson, GenreListType().type)
      }

      // Any cached text containing "genre" is parsed first and then causes the file to be
      // truncated to zero length below.
      if (cachedJson.contains("genre")) {
        needsCleanup = true
      }
    }
    // Empties the cache file
    if (needsCleanup) PrintWriter(file.path).close()

    val single = apiManager.endpoint.getGenres()
      .map(ObjectSourceMapper(ResponseHandler2(13), 6))
    MediaExtractorFactory.applyErrorHandling(
      DrmKeysConsumer.applyRetry(single.compose(MediaExtractorsFactory.applySchedulers()))
    )
      .subscribe(Function1Consumer(22, CallbackFunction(this, file, 3)), TaskConsumer(ResponseMapper(17), 24))
      .addTo(globalDisposableContainer)
  }

  /**
   * The lookup goes by position in the list, not by each genre's number, and an index outside the
   * list throws IndexOutOfBoundsException.
   */
  override fun getGenreName(id: Int): String {
    return genres[id].genre
  }
}
