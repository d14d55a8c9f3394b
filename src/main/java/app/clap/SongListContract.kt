/*
 * Declares no members beyond those inherited from Lifecycle2.
 */
package app.clap

import app.mvp.Lifecycle2

interface SongListContract : Lifecycle2
