package app.core

import com.google.gson.reflect.TypeToken

/**
 * Subclass that lets Gson capture the generic List<String> type.
 */
class StringListTypeToken : TypeToken<List<String>>()
