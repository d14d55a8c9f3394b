/*
 * Declares what the export presenter can ask of its screen: messages, song details and cover,
 * waveform and seek preview, playback and recording control, rotation, volume, and the save,
 * upload and share steps. ExportDialogClickListener calls saveVideo or uploadVideo on it, then
 * startUpload.
 */
package app.hilt.activity5

import android.net.Uri
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.RepeatMode
import app.core.ShareTarget
import app.share.ShareAction
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.utils.soundfile.SoundFile

interface ExportVideoView {

    fun showToast(message: String)

    fun showMessage(message: String)

    fun getSelectedTabIndex(): Int

    fun dismissPanel()

    fun showPermissionRationale()

    /** The song file is being downloaded; setSeekPosition then reports its progress. */
    fun showDownloading()

    fun showSongDetails(song: Song)

    fun showSongCover(song: Song)

    fun showWaveform(frameGains: SoundFile)

    fun setPreviewLength(length: Int)

    fun setSeekPosition(time: Int)

    fun resetPlayer()

    fun stopPlayback()

    fun setRotation(angleInDegrees: Int)

    fun bindSongInfo(repeatMode: RepeatMode, defaultShareTarget: ShareTarget)

    fun showPreview()

    fun resetForm()

    fun hideControls()

    fun hideRecordingUi()

    fun showShareSheet()

    fun showSongInfo(song: Song?)

    fun hideDialog()

    fun prepareExport()

    fun exportVideo(action: ShareAction, shareUri: Uri)

    /**
     * saveVideo, uploadVideo and exportVideo share one signature: a ShareAction built from the
     * presenter's tracker, song and API manager, plus the target URI.
     */
    fun saveVideo(action: ShareAction, shareUri: Uri)

    fun uploadVideo(action: ShareAction, shareUri: Uri)

    fun startUpload()

    fun startRecording()

    fun stopRecording()

    fun setVolume(volume: Double)

    /**
     * Nullable, so callers must handle the case where no root layout is returned.
     */
    fun getRootLayout(): ConstraintLayout?
}
