/*
 * Bundles a context, grant and deny callbacks that default to no-ops, and a dialog built from that
 * context.
 */
package app.lazy

import android.content.Context
import permission2.PermissionDialogImpl

data class PermissionRequestFlowParams(
    val context: Context,
    var onGranted: () -> Unit = {},
    var onDenied: () -> Unit = {},
    val dialog: PermissionDialogImpl = PermissionDialogImpl(context)
)
