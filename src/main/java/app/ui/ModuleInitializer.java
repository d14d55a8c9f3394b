/*
 * Kotlin Function0 whose result depends on kind. Kind 0 touches EditSongFragment.Companion and
 * returns Unit, kind 1 returns Unit, and any other kind returns a new StudioIncomeClapFragment.
 */
package app.ui;

import app.view.StudioIncomeClapFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModuleInitializer implements Function0 {

    public final int kind;

    public ModuleInitializer(int kind) {
        this.kind = kind;
    }

    /** The clap income tab of the studio profit pager (TabFragmentAdapter's page 0). */
    public static StudioIncomeClapFragment getBaseDashboardFragment() {
        // Kind 2 falls to the default branch, so the cast always succeeds.
        return (StudioIncomeClapFragment) new ModuleInitializer(2).invoke();
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0: {
                EditSongFragment.Companion companion = EditSongFragment.Companion;
                return Unit.INSTANCE;
            }
            case 1: {
                return Unit.INSTANCE;
            }

            default: break;
        }

        // Each call builds a new fragment, and nothing is cached.
        StudioIncomeClapFragment.Companion.getClass(); return new StudioIncomeClapFragment();
    }
}
