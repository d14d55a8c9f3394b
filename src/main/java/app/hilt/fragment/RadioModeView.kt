/*
 * Callback through which the radio mode switch state is set.
 */
package app.hilt.fragment

interface RadioModeView {
    fun setRadioModeChecked(isChecked: Boolean)
}
