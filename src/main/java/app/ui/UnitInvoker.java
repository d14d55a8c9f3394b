/*
 * Kotlin Function0 that always returns Unit.INSTANCE. Kinds 0 and 2 first read a fragment
 * companion object, while kind 1 and any other kind do nothing.
 */
package app.ui;

import app.studio.fans.StudioFollowersFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitInvoker implements Function0 {

    public final int kind;

    public UnitInvoker(int kind) {
        this.kind = kind;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0: {
                EditSongFragment.Companion companion = EditSongFragment.Companion;
                break;
            }

            case 1: {
                break;
            }

            case 2: {
                // Reading this static field triggers initialization of the StudioFollowersFragment
                // class if that has not happened yet.
                StudioFollowersFragment.Companion companion = StudioFollowersFragment.Companion;
                break;
            }

            default: break;
        }
        return Unit.INSTANCE;
    }
}
