/*
 * Kotlin no-argument function chosen by kind. Kind 0 reads VenueActivityFragment.Companion and
 * returns Unit, and every other kind, for example 1, returns a new StudioFollowersFragment on each
 * call.
 */
package app.common.callback;

import app.studio.fans.StudioFollowersFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewFactoryFunction implements Function0 {
    /** Selects which result {@link #invoke} returns. */
    public final int kind;

    public ViewFactoryFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                VenueActivityFragment.Companion companion = VenueActivityFragment.Companion;
                return Unit.INSTANCE;
            default:
                StudioFollowersFragment.Companion.getClass();
                return new StudioFollowersFragment();
        }
    }
}
