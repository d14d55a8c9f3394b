package app.core

import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.UndefinedFeed

fun visibilityOf(feed: Feed): VisibilityState = when {
    feed is UndefinedFeed -> VisibilityState.InVisible(VisibilityStatus.UNDEFINED)
    feed.exclusive != 0 -> VisibilityState.Visible(VisibilityStatus.PRIVATE)

    feed.isBlocked == false && feed.user?.profile?.isBlocked == false -> VisibilityState.Visible(VisibilityStatus.PUBLIC)

    feed.isBlocked != true && feed.user?.profile?.isBlocked != true -> VisibilityState.InVisible(VisibilityStatus.DELETE)
    else -> VisibilityState.InVisible(VisibilityStatus.BLOCK)
}

fun visibility(playableItem: PlayableItem, showPrivateAsVisible: Boolean): VisibilityState = when {
    playableItem.isBlocked == false && playableItem.user?.profile?.isBlocked == false && playableItem.isPublic && playableItem.enable -> VisibilityState.Visible(VisibilityStatus.PUBLIC)
    playableItem.isBlocked == true || playableItem.user?.profile?.isBlocked == true -> if (showPrivateAsVisible) VisibilityState.Visible(VisibilityStatus.BLOCK) else VisibilityState.InVisible(VisibilityStatus.BLOCK)
    playableItem.isPublic == false -> if (showPrivateAsVisible) VisibilityState.Visible(VisibilityStatus.PRIVATE) else VisibilityState.InVisible(VisibilityStatus.PRIVATE)
    else -> VisibilityState.InVisible(VisibilityStatus.DELETE)
}

fun Feed.isFeedPublic() = visibilityOf(this) is VisibilityState.Visible

fun PlayableItem.isPlayablePublic(showPrivateAsVisible: Boolean) = visibility(this, showPrivateAsVisible) is VisibilityState.Visible
