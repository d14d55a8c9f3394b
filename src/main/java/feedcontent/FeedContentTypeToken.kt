/*
 * Captures the generic _FeedContent<FeedActionObject> type so Gson can parse it.
 */
package feedcontent

import com.google.gson.reflect.TypeToken
import com.lorvinix.lorvinix.model.domain.FeedActionObject
import com.lorvinix.lorvinix.model.entity._FeedContent

class FeedContentTypeToken: TypeToken<_FeedContent<FeedActionObject>>()
