/*
 * Counts down the ad splash on 100 ms ticks, updating the skip label and progress bar through
 * activity.binding, which must already be inflated.
 */
package com.lorvinix.lorvinix.view

import android.os.CountDownTimer
import com.lorvinix.lorvinix.R

class SplashTimer(val totalMillis: Long, val activity: SplashActivity) : CountDownTimer(totalMillis, 100) {
    override fun onFinish() {
        activity.binding.progressBar.progress = 100
        activity.transitionTo(SplashActivity.SplashState.TimeoutState)
    }

    override fun onTick(millisUntilFinished: Long) {
        val elapsed = totalMillis - millisUntilFinished
        // Rounds up: with 2950 ms left, 2950 / 1000 = 2 plus 1 shows 3; with exactly 1000 ms left
        // it shows 2.
        val secondsLeft = (millisUntilFinished / 1_000L).toInt() + 1
        activity.binding.button.text = activity.getString(R.string.splash_skip, secondsLeft)
        activity.binding.progressBar.progress = (elapsed * 100 / totalMillis).toInt()
    }
}
