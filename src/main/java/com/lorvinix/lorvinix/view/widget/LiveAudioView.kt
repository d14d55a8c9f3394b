/*
 * Builds an audio clip row with a waveform bar, a text label and a play/pause button. The waveform
 * is disabled as soon as it is inflated, so the user cannot seek; the caller supplies the samples,
 * the progress and the countdown text. The button reports the current uri. The caller must also
 * call setPlayingState, because clicking does not swap the icon.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.ConstraintWaveformBinding
import com.lorvinix.lorvinix.R
import app.util.disable

class LiveAudioView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs, 0) {

    private val binding =
        ConstraintWaveformBinding.inflate(LayoutInflater.from(context), this, true).also {
            it.waveformSeekBar.disable()
        }

    /**
     * The uri is read when the button is clicked, so it can be set before or after the listener.
     */
    var uri: String? = null

    fun setSampleFrom(samples: IntArray) {
        binding.waveformSeekBar.setSampleFrom(samples)
        invalidate()
    }

    fun setCountDownTimeText(countDownText: String) {
        binding.label.text = countDownText
        invalidate()
        // A new text length can change the label's size, so a layout pass is requested as well as
        // a redraw.
        requestLayout()
    }

    fun setWaveformProgress(progress: Float) {
        binding.waveformSeekBar.progress = progress
        invalidate()
    }

    fun setOnLiveAudioViewPlayButtonClickListener(clickEvent: (String) -> Unit) {
        binding.button.setOnClickListener {
            // While uri is null, clicks do nothing.
            uri?.let { clickEvent.invoke(it) }
        }
    }

    fun setPlayingState(isPlaying: Boolean) {
        // The icon shows the action on offer: pause while playing, play otherwise.
        if (isPlaying) {
            binding.button.icon = ContextCompat.getDrawable(context, R.drawable.ic_pause_24)
        } else {
            binding.button.icon = ContextCompat.getDrawable(context, R.drawable.ic_play_24)
        }
    }
}
