/*
 * Pairs a fixed title with an optional avatar URI that can be set later.
 */
package com.lorvinix.lorvinix.model.domain

import android.net.Uri

class ToolbarAvatarModel(val title: String) {
    var avatarUri: Uri? = null
}
