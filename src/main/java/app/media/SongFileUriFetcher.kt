package app.media

import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.ResolvingDataSource
import mapper.ResponseMapper
import app.util.toNetworkError
import com.lorvinix.lorvinix.model.domain.SongFile
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.HttpException
import retrofit2.Response

/** Replaces a song's data spec URI with the URL of its HLS file fetched from the API. */
@OptIn(UnstableApi::class)
class SongFileUriFetcher(
  private val source: CachingDataSourceFactory
) : ResolvingDataSource.Resolver {

  /**
   * runBlocking holds the loading thread until the API answers, because this resolver returns
   * synchronously.
   */
  override fun resolveDataSpec(dataSpec: DataSpec): DataSpec = runBlocking {
    // Only the app's own song URIs (player://song/<id>) are resolved; the HLS index and its
    // segments already carry their file URLs.
    if (dataSpec.uri.scheme != "player") return@runBlocking dataSpec
    // The last path segment is the song ID, e.g. ".../songs/42" gives "42". An empty path throws.
    val songId: String = dataSpec.uri.pathSegments.last()

    val mappedResponse = source.apiManager.endpoint.requestSongHLSFile(songId)
      .map(ResponseMapper())

    // Bridges the Rx result to a suspend call. Cancelling disposes the subscription.
    val response = suspendCancellableCoroutine<Response<SongFile>> {
      val disposable = mappedResponse.subscribe(
        FunctionConsumer(ResumeOnSuccess(it)),
        FunctionConsumer(ResumeOnError(it))
      )
      it.invokeOnCancellation(DisposeOnCancel(disposable))
    }

    // A non-2xx status throws NetworkException. A null body or file throws IllegalStateException.
    if (response.isSuccessful) {
      val body = checkNotNull(response.body()) { "Song body is null" }
      val fileURL = checkNotNull(body.file) { "Song file URL is null or empty" }
      dataSpec.withUri(Uri.parse(fileURL))
    } else {
      throw NetworkException(response, HttpException(response).toNetworkError())
    }
  }
}
