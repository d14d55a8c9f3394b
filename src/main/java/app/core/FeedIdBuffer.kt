package app.core

import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class FeedIdBuffer(val apiManager: ApiClient) {
    val feedIdsSubject: PublishSubject<List<String>> = PublishSubject.create()

    init {
        // buffer emits every two seconds even when nothing was submitted. Each window fetches 25
        // unread feeds and applies all collected ids flattened together.
        feedIdsSubject
            .buffer(2, TimeUnit.SECONDS)
            .subscribe(
                { x ->
                    apiManager
                        .getFeedsList(page = 1, per_page = 25, unread = true)
                        .map { page -> updateUnreadBy(page.results, x.flatten(), apiManager.gson) }
                        .subscribe(
                            { },
                            { it.printStackTrace() }
                        )
                },
                { it.printStackTrace() }
            )
    }

    fun submitFeedIds(feedIds: List<String>) {
        feedIdsSubject.onNext(feedIds)
    }
}
