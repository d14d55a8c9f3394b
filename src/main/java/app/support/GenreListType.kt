/*
 * Carries the generic List<Genre> type that Gson needs to parse the genre list.
 */
package app.support

import com.google.gson.reflect.TypeToken
import com.lorvinix.lorvinix.model.domain.Genre

class GenreListType : TypeToken<List<Genre>>()
