/*
 * Reports the RecyclerView's first and last visible positions to a listener each time they change
 * after a scroll. Every scroll pushes the current range into a PublishSubject. The
 * distinctUntilChanged comparer both drops repeats and calls the listener, so the listener runs
 * once per change. A seed range of -1..-1 gives the first real range something to differ from.
 * Disposing subscription stops the comparer, and with it every later report.
 */
package app.support

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.logging.AppLog
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference

class VisibleRangeTracker(
    recyclerView: RecyclerView,
    visibleRangeChangeListener: VisibleRangeChangeListener
) {
    interface VisibleRangeChangeListener {
        fun onVisibleRangeChanged(first: Int, last: Int)
    }

    private val recyclerViewRef: WeakReference<RecyclerView> = WeakReference(recyclerView)
    val subscription: Disposable?
    private val rangeSubject: PublishSubject<IntRange>

    init {
        rangeSubject = PublishSubject.create()
        // Only changed ranges pass through; each change is reported to the listener
        subscription = rangeSubject
            .distinctUntilChanged { previous: IntRange, current: IntRange ->
                val unchanged = previous == current
                // The comparer receives the last pushed range and the new one. The listener fires
                // only when they differ. Kotlin IntRange equality also treats any two empty
                // ranges, where first > last, as equal.
                if (!unchanged) {
                    visibleRangeChangeListener.onVisibleRangeChanged(current.first, current.last)
                }
                unchanged
            }
            .subscribe({ }, { error -> error.printStackTrace() })


        // Without this seed, the first scrolled range would pass distinctUntilChanged uncompared
        // and never reach the listener.
        rangeSubject.onNext(IntRange(-1, -1)); // Push initial value

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Reads the list through the weak reference, so scrolls stop reporting once the
                // RecyclerView is collected.
                recyclerViewRef.get()?.let { recyclerView ->
                    var manager =
                        recyclerView.layoutManager;
                    if (manager != null) {
                        val firstVisible = when (manager) {
                            is GridLayoutManager -> manager.findFirstVisibleItemPosition()
                            is LinearLayoutManager -> manager.findFirstVisibleItemPosition()
                            else -> {
                                // Unsupported managers give -1 for both ends. That makes -1..-1,
                                // which equals the seed, so nothing is reported. An empty list,
                                // where both lookups return NO_POSITION (-1), gives the same
                                // result.
                                AppLog.info("RecyclerViewVisible", "Unsupported Layout Manager $manager")
                                -1
                            }
                        }
                        val lastVisible = when (manager) {
                            is GridLayoutManager -> manager.findLastVisibleItemPosition()
                            is LinearLayoutManager -> manager.findLastVisibleItemPosition()
                            else -> {
                                AppLog.info("RecyclerViewVisible", "Unsupported Layout Manager $manager")
                                -1
                            }
                        }
                        val range: IntRange = IntRange(
                            firstVisible,
                            lastVisible
                        );
                        rangeSubject.onNext(
                            range
                        );
                    };

                }

            }
        })
    }
}
