package app.support

import app.account.ActionRouter
import app.core.ApiClient
import app.core.applySchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class Mp3Downloader(
    private val apiManager: ApiClient,
    val handler: DownloadListener
) {
    /**
     * This must be set before DownloadStartCoroutine runs, because that class reads it with !!.
     */
    var outputFile: File? = null
    internal var downloadJob: Job? = null
    internal val scope = CoroutineScope(Dispatchers.IO)
    val disposables = CompositeDisposable()

    /** The running file download, cancelled when the export screen goes away. */
    val job: Job? get() = downloadJob

    /**
     * Asks the API for the song's file link, then downloads it into [file] (ActionRouter kind 13
     * starts DownloadStartCoroutine), reporting progress, success or the error to [handler].
     */
    fun downloadSongFile(songId: String, file: File) {
        outputFile = file
        disposables.add(
            apiManager.fetchSongFile(songId).applySchedulers()
                .subscribe({ ActionRouter(this, 13).invoke(it) }, { handler.onError(it) })
        )
    }

    @Throws(IOException::class)
    fun openConnection(songUrl: String): HttpURLConnection {
        val url = URL(songUrl)
        val connection = url.openConnection() as HttpURLConnection
        connection.connect()
        return connection
    }

    // Reports the downloaded share as a percentage on the main thread
    suspend fun reportProgress(downloadedBytes: Long, fileLength: Int) {
        // Multiplying before dividing keeps the whole percent: 512 of 2048 bytes gives 25. A
        // contentLength of -1 gives negative values, and 0 throws ArithmeticException.
        val progress = (downloadedBytes * 100 / fileLength).toInt()
        withContext(Dispatchers.Main) {
            handler.onProgress(progress)
        }
    }

    interface DownloadListener {
        fun onProgress(progress: Int)
        fun onSuccess(filePath: String)
        fun onError(error: Throwable)
    }
}
