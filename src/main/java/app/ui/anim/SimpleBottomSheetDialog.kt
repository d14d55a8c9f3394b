/*
 * A plain BottomSheetDialog subtype, cast to by DelegatingClickListener before it is dismissed.
 */
package app.ui.anim

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

class SimpleBottomSheetDialog(context: Context) : BottomSheetDialog(context)
