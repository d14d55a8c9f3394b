/*
 * Gson type token that keeps List<LineupRecord> as its generic element type at runtime.
 */
package app.data.converters

import com.google.gson.reflect.TypeToken
import com.lorvinix.lorvinix.model.db.LineupRecord

class LineupListToken : TypeToken<List<LineupRecord>>()
