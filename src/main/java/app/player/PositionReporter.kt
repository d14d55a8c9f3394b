/*
 * Posts a SeekTarget with the owner player's position in whole seconds: 61_500 ms gives 61.
 */
package app.player

import org.greenrobot.eventbus.EventBus

internal class PositionReporter(
    val owner: PlaybackController,
    val playing: Boolean
) : (Long) -> Unit {
    override fun invoke(position: Long) {
        EventBus.getDefault().post(SeekTarget(
            owner.player.getPosition() / 1_000,
            playing,
        ))
    }
}
