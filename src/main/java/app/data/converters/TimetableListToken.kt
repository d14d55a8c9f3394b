/*
 * Gson type token that keeps List<TimetableRecord> as its generic element type at runtime.
 */
package app.data.converters

import com.google.gson.reflect.TypeToken
import com.lorvinix.lorvinix.model.db.TimetableRecord

class TimetableListToken : TypeToken<List<TimetableRecord>>()
