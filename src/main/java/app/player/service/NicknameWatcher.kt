package app.player.service

import android.widget.EditText
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent

class NicknameWatcher(
    private val nickname: EditText,
    private val originalNickname: String?,
    private val presenter: ProfileEditPresenter,
) : (TextViewTextChangeEvent) -> Unit {
    override fun invoke(event: TextViewTextChangeEvent) {
        // Empty text leaves the draft untouched; text equal to the original nickname clears it to
        // null, so reverting is not an unsaved change.
        if (nickname.text?.isNotEmpty() == true && nickname.text.toString() != originalNickname) {
            val nicknameWatcher = nickname.text.toString()
            // Strips real line breaks and the literal two-character sequences \n and \r.
            val filteredNickname = nicknameWatcher.replace("[\n\r]|\\\\n|\\\\r".toRegex(), "")
            // Rewriting only when something was removed keeps setText, which fires another change
            // event, from looping.
            if (nicknameWatcher != filteredNickname) {
                nickname.setText(filteredNickname)
                nickname.setSelection(filteredNickname.length)
            }
            presenter.draftProfile.nickname = filteredNickname
        } else if (nickname.text?.isNotEmpty() == true) {
            presenter.draftProfile.nickname = null
        }
    }
}
