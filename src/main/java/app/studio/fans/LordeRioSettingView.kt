/*
 * A single callback that shows or hides the notice for disabled applications.
 */
package app.studio.fans

interface LordeRioSettingView {
    fun setQuestionnaireEnabled(enable: Boolean)
}
