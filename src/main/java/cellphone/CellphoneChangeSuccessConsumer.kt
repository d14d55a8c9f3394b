/*
 * RxJava consumer that, for any success value, clears the view's loading state and shows
 * phoneNumber through showDescription.
 */
package cellphone

import io.reactivex.functions.Consumer

class CellphoneChangeSuccessConsumer(
    private val presenter: CellphoneChangePresenter,
    private val phoneNumber: String
) : Consumer<Any> {

    override fun accept(t: Any) {
        presenter.view.setLoading(false)
        presenter.view.showDescription(phoneNumber)
    }
}
