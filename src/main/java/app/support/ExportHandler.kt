/*
 * Base class for code that carries out one ExportTarget from an activity; subclasses supply
 * handle.
 */
package app.support

import android.app.Activity

abstract class ExportHandler {
    abstract fun handle(activity: Activity, target: ExportTarget)
}
