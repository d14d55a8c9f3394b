/*
 * Derives a VisibilityState from the flags of a feed or a playable item, and wraps it in Boolean
 * helpers that count any VisibleState as public. The when branches are checked top down, so an
 * earlier condition wins over a later one. The JvmName functions give Java callers distinct names
 * for the same checks.
 */
package app.core

import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.UndefinedFeed

fun visibilityOf(feed: Feed): VisibilityState = when {
    feed is UndefinedFeed -> VisibilityState.InvisibleState(VisibilityStatus.UNDEFINED)
    // Any nonzero exclusive value, say 2, yields a visible PRIVATE state before the block flags
    // are read, so an exclusive feed that is blocked still counts as visible.
    feed.exclusive != 0 -> VisibilityState.VisibleState(VisibilityStatus.PRIVATE)

    feed.isBlocked == false && feed.user?.profile?.isBlocked == false -> VisibilityState.VisibleState(VisibilityStatus.PUBLIC)

    // Reached when neither flag is true but at least one is null or the user or profile is
    // missing. For example, isBlocked null with an unblocked profile gives DELETE; only a true
    // flag falls through to BLOCK.
    feed.isBlocked != true && feed.user?.profile?.isBlocked != true -> VisibilityState.InvisibleState(VisibilityStatus.DELETE)
    else -> VisibilityState.InvisibleState(VisibilityStatus.BLOCK)
}

fun visibility(playableItem: PlayableItem, showPrivateAsVisible: Boolean): VisibilityState = when {
    // PUBLIC needs both block flags to be exactly false, plus isPublic and enable. A public,
    // unblocked but disabled item skips the next two branches and ends as DELETE.
    playableItem.isBlocked == false && playableItem.user?.profile?.isBlocked == false && playableItem.isPublic && playableItem.enable -> VisibilityState.VisibleState(VisibilityStatus.PUBLIC)
    // Blocking is tested before privacy, so an item that is both blocked and private reports
    // BLOCK; the flag only decides whether that status is visible.
    playableItem.isBlocked == true || playableItem.user?.profile?.isBlocked == true -> if (showPrivateAsVisible) VisibilityState.VisibleState(VisibilityStatus.BLOCK) else VisibilityState.InvisibleState(VisibilityStatus.BLOCK)
    playableItem.isPublic == false -> if (showPrivateAsVisible) VisibilityState.VisibleState(VisibilityStatus.PRIVATE) else VisibilityState.InvisibleState(VisibilityStatus.PRIVATE)
    else -> VisibilityState.InvisibleState(VisibilityStatus.DELETE)
}

fun Feed.isFeedPublic() = visibilityOf(this) is VisibilityState.VisibleState

fun PlayableItem.isPlayablePublic(showPrivateAsVisible: Boolean) = visibility(this, showPrivateAsVisible) is VisibilityState.VisibleState

/** Function form of [Feed.isFeedPublic], as the presenters call it. */
@JvmName("isFeedPublicOf")
fun isFeedPublic(feed: Feed) = feed.isFeedPublic()

/** Function form of [PlayableItem.isPlayablePublic]; its author ([isMine]) still sees it. */
@JvmName("isPlayablePublicOf")
fun isPlayablePublic(playableItem: PlayableItem, isMine: Boolean) = playableItem.isPlayablePublic(isMine)

/** The visibility of [playableItem]; its author ([isMine]) still sees it when blocked or private. */
@JvmName("playableVisibilityOf")
fun playableVisibility(playableItem: PlayableItem, isMine: Boolean): VisibilityState = visibility(playableItem, isMine)

fun PlayableItem.playableVisibility(showPrivateAsVisible: Boolean): VisibilityState = visibility(this, showPrivateAsVisible)
