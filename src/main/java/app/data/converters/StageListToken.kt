package app.data.converters

import com.google.gson.reflect.TypeToken
import com.lorvinix.lorvinix.model.db.StageRecord

/**
 * Subclassing keeps List<StageRecord> visible to Gson despite generic erasure.
 */
class StageListToken : TypeToken<List<StageRecord>>()
