/*
 * Kotlin no-argument function whose result depends on kind. Kind 0 reads
 * VenueActivityFragment.Companion and returns Unit, and every other kind returns a new
 * StudioIncomeMerchandiseFragment. getBasePickFragment uses kind 1 and casts the result.
 */
package app.common.callback;

import app.view.StudioIncomeMerchandiseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InitFunction implements Function0 {
    /** Selects which result {@link #invoke} returns. */
    public final int kind;

    public InitFunction(int i) {
        this.kind = i;
    }

    /** The merchandise income tab of the studio profit pager (TabFragmentAdapter's page 1). */
    public static StudioIncomeMerchandiseFragment getBasePickFragment() {
        return (StudioIncomeMerchandiseFragment) new InitFunction(1).invoke();
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                VenueActivityFragment.Companion companion = VenueActivityFragment.Companion;
                return Unit.INSTANCE;
            default:
                // getClass on the companion throws NullPointerException if it is null, before the
                // fragment is created.
                StudioIncomeMerchandiseFragment.Companion.getClass();
                return new StudioIncomeMerchandiseFragment();
        }
    }
}
