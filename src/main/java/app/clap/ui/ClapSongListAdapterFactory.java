/*
 * Kotlin no-argument function that returns a new SongListAdapter on each invoke, so every caller
 * gets its own adapter.
 */
package app.clap.ui;

import app.clap4.SongListAdapter;

import kotlin.jvm.functions.Function0;

public final class ClapSongListAdapterFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FrozenClapSongFragment.Companion companion = FrozenClapSongFragment.Companion;
        return new SongListAdapter();
    }
}
