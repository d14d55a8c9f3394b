package app.support

import app.core.ApiClient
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
    private val disposables = CompositeDisposable()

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
