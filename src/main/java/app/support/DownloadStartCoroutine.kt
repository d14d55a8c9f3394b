/*
 * Streams the file at the SongFile's link into the downloader's output file on the IO dispatcher,
 * in 1024-byte chunks, and passes the running byte total to the downloader's progress reporting.
 * Success or any exception goes to the downloader's handler on the main dispatcher, and the
 * finally block closes the streams and disconnects.
 */
package app.support

import app.logging.AppLog
import com.lorvinix.lorvinix.model.domain.SongFile
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadStartCoroutine (
	private val file: SongFile,
	private val downloader: Mp3Downloader
) {

	suspend fun run() {
		// Without a link it returns at once and no handler callback fires.
		val url = file.file?:return
		withContext(Dispatchers.IO) {
			var download: InputStream? = null
			var output: OutputStream? = null
			var connection: HttpURLConnection? = null
			try {
				connection = downloader.openConnection(url)
				download = connection.inputStream
				val downloadFile = downloader.outputFile!!

				output = FileOutputStream(downloadFile.absolutePath)
				val fileLength = connection.contentLength
				val data = ByteArray(1024)
				var total: Long = 0

				var count: Int
				do {
					count = download.read(data)
					if (count == -1) {
						break
					}
					total += count.toLong()
					// Progress counts the bytes read so far; for example, 256000 of a 1024000-byte
					// body reports 25.
					downloader.reportProgress(total, fileLength)
					output.write(data, 0, count)

				} while (true)

				output.flush()


				withContext(Dispatchers.Main) {
					downloader.handler.onSuccess(downloader.outputFile!!.absolutePath)
				}

			} catch (e: Exception) {
				AppLog.errorAll("Mp3Downloader", "Error: ${e.message ?: "Unknown error"}", null)
				withContext(Dispatchers.Main) {
					downloader.handler.onError(e)
				}
			} finally {
				try {
					download?.close()
					output?.close()
				} catch (e: IOException) {
				}
				connection?.disconnect()
			}
		}
	}
}
