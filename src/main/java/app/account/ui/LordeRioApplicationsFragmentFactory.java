package app.account.ui;

import app.studio.fans.LordeRioApplicationsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Variant 0 yields Unit. Any other value, negatives included, builds a new
 * LordeRioApplicationsFragment on every call; nothing is cached.
 */
public final class LordeRioApplicationsFragmentFactory implements Function0 {
    public final int variant;

    public LordeRioApplicationsFragmentFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                LordeRioApplicationsFragment.Companion.getClass();
                return new LordeRioApplicationsFragment();
        }
    }
}
