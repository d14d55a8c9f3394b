package app.presenter2

import app.comment2.CommentPresenter
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity
import io.reactivex.functions.Consumer

// Branches 0..28 forward to a function; any other index handles an error for a CommentPresenter.
class ErrorConsumer(@JvmField val target: Any?, @JvmField val index: Int) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        // Indexes 8 and 22 must stay above the 0..28 range, because when takes the first matching
        // branch.
        when (index) {
            8 -> {
                ClapCardActivity.Companion
                (target as (Any?) -> Any?).invoke(value)
            }
            22 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            in 0..28 -> (target as (Any?) -> Any?).invoke(value)
            else -> {
                // Negative indexes and those above 28 expect a CommentPresenter target and a
                // Throwable value. Loading is hidden for every error.
                val error = value as Throwable
                val presenter = target as CommentPresenter
                presenter.view.setProgressVisible(false)
                // Phone validation errors are not reported as a general error.
                if (error !is NetworkException || !error.networkError.isPhoneValidationError) {
                    presenter.view.showError()
                }
            }
        }
    }
}
