/*
 * Base for playable list adapters that gives subclasses the shared SongItemBinder as
 * sessionHelper.
 */
package app.playable.list

import app.adapter.SongItemBinder

abstract class BasePlayableListAdapter : PlayableListContract {

    val sessionHelper = SongItemBinder
}
