/*
 * Supplies a value on each invoke through Function0, with the branch fixed by the kind given at
 * construction.
 */
package app.comment.interaction;

import app.studio.fans.StudioBlockListFragment;
import app.userprofile2.UserProfileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 builds a new StudioBlockListFragment. Any other kind returns Unit.INSTANCE and creates
 * no fragment.
 */
public final class DispatchFunction implements Function0 {
    public final int kind;

    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object instance;
        switch (kind) {
            case 0:
                StudioBlockListFragment.Companion companion = StudioBlockListFragment.Companion;
                // getClass() on the companion only fails if it is null; the fragment itself comes
                // from the plain constructor.
                companion.getClass();
                // A fresh fragment on every invoke; nothing is cached, so two calls give two
                // instances.
                return new StudioBlockListFragment();
            default:
                UserProfileFragment.Companion companion2 = UserProfileFragment.Companion;
                instance = Unit.INSTANCE;
                return instance;
        }
    }

}
