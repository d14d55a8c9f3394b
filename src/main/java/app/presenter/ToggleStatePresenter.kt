package app.presenter

import app.callbacks.VisibilityView
import app.core.ApiClient
import app.mvp.BasePresenter
import javax.inject.Inject

class ToggleStatePresenter @Inject constructor(val view: VisibilityView, apiManager: ApiClient) : BasePresenter<VisibilityView>(), ToggleStateContract {
    /**
     * Both start null. A null pending value never reports a change.
     */
    var savedValue: Boolean? = null; var pendingValue: Boolean? = null
    override fun setPendingValue(value: Boolean) { pendingValue = value }
    /**
     * Saving also pushes the value to the view's visibility.
     */
    override fun setSavedValue(value: Boolean) { savedValue = value; view.setVisibility(value) }
    /** Returns the pending value only when it differs from the saved one. */
    override fun getPendingChange(): Boolean? = pendingValue?.takeIf { it != savedValue }
    /** Hands the pending choice (null when nothing changed) to the view, which closes the page. */
    override fun saveChanges() = view.closeWithResult(getPendingChange())
}
