/*
 * Declares uploading a thank letter and keeping its fields as a draft.
 */
package app.clap

import android.net.Uri
import app.mvp.Lifecycle2

interface ThankLetterContract : Lifecycle2 {
    fun updateThankLetter(imageUri: Uri?, email: String?, blessing: String?, signature: String?)
    /**
     * Here imageUri is a String, not the Uri taken by updateThankLetter.
     */
    fun saveLetterDraft(imageUri: String?, email: String?, blessing: String?, signature: String?)
}
