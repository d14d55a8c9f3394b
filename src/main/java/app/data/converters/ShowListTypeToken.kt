/*
 * Gson type token that keeps List<ShowRecord> as its generic element type at runtime.
 */
package app.data.converters

import com.google.gson.reflect.TypeToken
import com.lorvinix.lorvinix.model.db.ShowRecord

class ShowListTypeToken : TypeToken<List<ShowRecord>>()
