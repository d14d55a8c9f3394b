package app.event

import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Feed

/** Posted on the EventBus when a comment has been sent, with that comment. */
data class CommentEvent(val comment: Comment)

/** Posted on the EventBus when a comment changed (edited, liked), with its new state. */
data class CommentUpdatedEvent(val comment: Comment)

/** Posted on the EventBus when a feed was pinned to or unpinned from its profile. */
data class FeedPinChangedEvent(val feed: Feed)

/** Posted on the EventBus when a feed was deleted, with that feed. */
data class FeedDeletedEvent(val feed: Feed)

/** Posted on the EventBus when a feed changed, with its new state. */
data class FeedUpdatedEvent(val feed: Feed)
