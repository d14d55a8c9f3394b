/*
 * Keeps the stored language and the view in step. setLanguage saves the choice, selects it and
 * recreates the view, while applyCurrentLanguage only shows the saved value.
 */
package app.ui.language

import app.core.LanguageCode
import app.language.LanguageView
import app.language2.LanguageStore
import app.mvp.BasePresenter
import javax.inject.Inject

class LanguagePresenter @Inject constructor(
    val view: LanguageView,
    val interactor: LanguageStore
) : BasePresenter<LanguageView>(), LanguageContract {

    override fun setLanguage(lang: LanguageCode) {
        val oldLanguage = interactor.getLanguage()
        // Choosing the language already saved returns early, so the view is not recreated.
        if (oldLanguage == lang) {
            return
        }
        interactor.setLanguage(lang)
        view.selectLanguage(lang)

        view.recreate()
    }

    override fun applyCurrentLanguage() {
        val savedLanguage = interactor.getLanguage()
        view.selectLanguage(savedLanguage)
    }
}
