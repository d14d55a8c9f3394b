/*
 * Declares a CommentRepository subclass that passes all six constructor arguments straight to the
 * base class and adds no members of its own.
 */
package app.comment.repository

class CommentRepositoryStandard constructor(
        apiManager: app.core.ApiClient,
        currentUserManager: app.core.SessionManager,
        playableItemRepository: app.core.MediaRepositories,
        playbackManager: app.player.PlayerController,
        preferenceManager: app.core.AppPreferences,
        userLikedItemsManager: app.core.LikeSyncManager
) : app.comment.repository.CommentRepository(apiManager, currentUserManager, playableItemRepository, playbackManager, preferenceManager, userLikedItemsManager)
