package app.core

import com.google.gson.reflect.TypeToken

/**
 * Subclass letting Gson capture the List<String> type at run time.
 */
class StringListTypeTokenAlt : TypeToken<List<String>>()
