/*
 * Declares a CommentRepository subclass that forwards all six constructor arguments unchanged and
 * adds or overrides nothing, so it behaves as the base class.
 */
package app.comment.repository

class CommentRepositoryAlternate constructor(
        apiManager: app.core.ApiClient,
        currentUserManager: app.core.SessionManager,
        playableItemRepository: app.core.MediaRepositories,
        playbackManager: app.player.PlayerController,
        preferenceManager: app.core.AppPreferences,
        userLikedItemsManager: app.core.LikeSyncManager
) : app.comment.repository.CommentRepository(apiManager, currentUserManager, playableItemRepository, playbackManager, preferenceManager, userLikedItemsManager) {
}
