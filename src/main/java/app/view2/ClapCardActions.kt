/*
 * Actions a clap card view exposes: show its title, description, URL and image URL, and switch the
 * loading and enabled states, on top of the PlayerListener callbacks.
 */
package app.view2

import app.listener2.PlayerListener

interface ClapCardActions : PlayerListener {
    fun showTitle(title: String)
    fun showDescription(description: String)
    fun showUrl(url: String)
    fun showImageUrl(imageUrl: String)
    fun setLoading(loading: Boolean)
    fun setEnabled(enabled: Boolean)
}
