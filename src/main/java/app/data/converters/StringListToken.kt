/*
 * Gson type token that keeps List<String> as its generic element type at runtime.
 */
package app.data.converters

import com.google.gson.reflect.TypeToken

class StringListToken : TypeToken<List<String>>()
