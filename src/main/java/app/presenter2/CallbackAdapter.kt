/*
 * Serves two callback roles, each picked by how it is used and by `kind`. As an
 * ActivityResultCallback it passes a launched activity's result to an AssociationActivity (kind 1)
 * or a LoginActivity (any other kind). As an ObservableOnSubscribe it emits one SoundFile for an
 * ExportVideoPresenter and then completes. `owner` must be the type each path casts it to.
 */
package app.presenter2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.Player

import com.lorvinix.lorvinix.utils.soundfile.SoundFile
import com.lorvinix.lorvinix.view.activity.association.AssociationActivity
import com.lorvinix.lorvinix.view.activity.login.LoginActivity

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.io.IOException

class CallbackAdapter(
    private val owner: Any?,
    private val kind: Int
) : ObservableOnSubscribe<Any>, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            1 -> {
                val activity = owner as AssociationActivity
                // Any other result leaves the activity untouched.
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.presenter.refresh()
                }
            }
            else -> {
                // Every kind other than 1 lands here.
                val activity = owner as LoginActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK result without the USER_TOKEN extra does nothing.
                    val token = result.data?.getStringExtra("USER_TOKEN")
                    if (token != null) {
                        activity.presenter.loginWithToken(token)
                    }
                } else {
                    // Every non-OK result, cancellations included, is passed on with request code
                    // 5377 and the original result code and data.
                    activity.presenter.handleActivityResult(5377, result.resultCode, result.data)
                }
            }
        }
    }

    @Throws(SoundFile.InvalidInputException::class, IOException::class)
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // subscribe ignores kind and always treats owner as an ExportVideoPresenter.
        val presenter = owner as ExportVideoPresenter
        val soundFile = presenter.soundFile
        if (soundFile == null) {
            // Opened with no progress callback and not stored on the presenter, so each
            // subscription made while no file is cached opens the file again; exceptions from open
            // escape subscribe and Observable.create turns them into onError.
            emitter.onNext(SoundFile.open(presenter.mp3Path, null))
        } else {
            emitter.onNext(soundFile)
        }

        // Completes after exactly one onNext.
        emitter.onComplete()
    }
}
