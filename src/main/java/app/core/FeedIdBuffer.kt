package app.core

import app.notification.BoundActionHandler
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class FeedIdBuffer(val apiManager: ApiClient) {
    val feedIdsSubject: PublishSubject<List<String>> = PublishSubject.create()

    init {
        // buffer emits every two seconds even when nothing was submitted; an empty window sends
        // no request.
        feedIdsSubject
            .buffer(2, TimeUnit.SECONDS)
            .subscribe(
                // Each window's ids are reported as viewed by the shared handler (kind 11).
                { x -> BoundActionHandler(this, 11)(x) },
                { it.printStackTrace() }
            )
    }

    fun submitFeedIds(feedIds: List<String>) {
        feedIdsSubject.onNext(feedIds)
    }
}
