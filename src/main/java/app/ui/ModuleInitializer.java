package app.ui;

import app.view.StudioIncomeClapFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModuleInitializer implements Function0 {

    public final int kind;

    public ModuleInitializer(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 0 and 1 return Unit. Any other kind returns a new StudioIncomeClapFragment, so callers
     * cannot assume a Unit result.
     */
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

        StudioIncomeClapFragment.Companion.getClass(); return new StudioIncomeClapFragment();
    }
}
