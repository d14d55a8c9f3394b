/*
 * Lets Gson parse a JSON array as a List of AppUpdateAlert by keeping the type argument at
 * runtime.
 */
package app.update

import app.update2.AppUpdateAlert as AppUpdateAlertEntity
import com.google.gson.reflect.TypeToken

class DataListTypeToken : TypeToken<List<AppUpdateAlertEntity>>()
