package app.account.ui;

import app.studio.fans.LordeRioSettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Variant 0 yields Unit. Any other value builds a new LordeRioSettingFragment on every call;
 * nothing is cached.
 */
public final class LordeRioSettingFragmentFactory implements Function0 {
    public final int variant;

    public LordeRioSettingFragmentFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                LordeRioSettingFragment.Companion.getClass();
                return new LordeRioSettingFragment();
        }
    }
}
