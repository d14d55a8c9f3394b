package app.clap2

import androidx.lifecycle.lifecycleScope
import com.lorvinix.lorvinix.model.domain.ClapCard
import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity
import kotlinx.coroutines.launch

/**
 * kind picks the job and its casts, which throw ClassCastException if target or argument has
 * another type; only kind 0 (loading a clap card's bitmap) does anything.
 */
class TaskRunner(private val target: Any, private val argument: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as ClapCardActivity
                val card = argument as ClapCard
                // Runs in the activity's lifecycleScope, so the load is cancelled when the
                // activity is destroyed.
                activity.lifecycleScope.launch {
                    activity.loadClapCardBitmap(card)
                }
            }
        }
    }
}
