/*
 * Reports the waveform-drawing stage of a video export to the presenter's view. Recording starts
 * when the observer subscribes, and completion shows the share sheet and draws the waveform. On
 * error a null presenter.soundFile means opening the sound file failed, and otherwise drawing
 * failed. That choice picks the toast, the log text and the report sent to Crashlytics, AppLog and
 * graylogManager.
 */
package app.presenter2

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.observers.DisposableObserver

import logging.AppLog

class ExportWaveformObserver(private val presenter: ExportVideoPresenter) : DisposableObserver<Unit>() {

    override fun onStart() {
        presenter.view.startRecording()
    }

    override fun onComplete() {
        presenter.view.showShareSheet()
        // Relies on soundFile being set before completion, which WaveformLoader does before
        // calling onComplete; a null value throws here.
        val soundFile = presenter.soundFile!!
        presenter.view.showWaveform(soundFile)
    }

    override fun onNext(t: Unit) {
        // Do Nothing
    }

    override fun onError(e: Throwable) {
        val view = presenter.view
        if (presenter.soundFile == null) {
            view.showToast("SOUND_FILE_IS_NULL_ERROR")
        } else {
            view.showToast("DRAW_WAVEFORM_FAILED_ERROR")
        }

        // The share sheet is shown on failure as well as on completion.
        view.showShareSheet()
        FirebaseCrashlytics.getInstance().recordException(e)

        val logMessage = (if (presenter.soundFile == null) {
            "SoundFile is null"
        } else {
            "SoundFile failed"
        }) + " - " + e.stackTraceToString()

        // The stack trace is already in logMessage, so no Throwable is passed.
        AppLog.log("ExportVideoPresenter", logMessage, null)

        val stageMessage = if (presenter.soundFile == null) {
            "ExportVideo error (create sound file)"
        } else {
            "ExportVideo error (draw wave form)"
        }
        presenter.graylogManager.report(stageMessage, e, null, null, null)
    }
}
