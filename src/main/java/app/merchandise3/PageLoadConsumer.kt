package app.merchandise3

import app.pager.Paginator
import com.lorvinix.lorvinix.model.domain.Page
import io.reactivex.functions.Consumer

// Consumer(0..2=wrapped callback, 3=loaded page)
class PageLoadConsumer(private val kind: Int, private val target: Any) : Consumer<Any?> {
  override fun accept(t: Any?) {
    when (kind) {
      0, 1, 2 -> {
        // Kinds 0 to 2 forward to the wrapped function.
        val callback = target as (Any?) -> Unit
        callback.invoke(t)
      }

      else -> {
        val result = t as Page<*>
        val paginator = target as Paginator<Any?>
        val count = result.results.size
        // A page shorter than the requested limit means there is nothing more to load
        val ended = count != result.limit
        // pageSize must be non-null. With pageSize 20 and limit 20, 20 results move page from 0 to
        // 20, while 7 results end paging.
        paginator.endReached = paginator.pageSize!! > 0 && ended
        if (!paginator.endReached && paginator.pageSize!! > 0) {
          paginator.page += paginator.pageSize!!
        }
        paginator.pageSingle = paginator.buildRequest()
        // firstLoad is read before it is cleared, so only the first page reports true.
        paginator.handler.onPageLoaded(paginator, result.results as MutableList<Any?>, paginator.firstLoad)
        paginator.firstLoad = false
      }
    }
  }
}
