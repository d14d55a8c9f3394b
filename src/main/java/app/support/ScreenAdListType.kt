/*
 * Captures the generic type List<ScreenAd> so Gson can deserialize a JSON array into that list.
 */
package app.support

import com.google.gson.reflect.TypeToken
import com.lorvinix.lorvinix.model.domain.ScreenAd

class ScreenAdListType: TypeToken<List<ScreenAd>>()
