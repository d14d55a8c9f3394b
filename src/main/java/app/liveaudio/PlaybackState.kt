/*
 * Three stateless singletons that LiveAudioPresenter's applyState switches over exhaustively.
 */
package app.liveaudio

sealed interface PlaybackState {
    object PreparedState : PlaybackState
    object IdleState : PlaybackState
    object PlayingState : PlaybackState
}
