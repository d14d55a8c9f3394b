package app.comment.interaction;

import app.fragment.support.StudioInteractionFragment;
import app.view.IncomeAccountingFragment;

import kotlin.jvm.functions.Function0;

/**
 * Each call builds a new object chosen by kind. Kind 0 is a fixed case, and every other value,
 * including negatives, yields an IncomeAccountingFragment.
 */
public final class FactoryFunction implements Function0 {
    public final int kind;

    public FactoryFunction(int kind) {
        this.kind = kind;
    }

    /** The accounting tab of the studio profit pager (TabFragmentAdapter's page 2). */
    public static IncomeAccountingFragment getBaseMeFragment() {
        return (IncomeAccountingFragment) new FactoryFunction(1).invoke();
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                StudioInteractionFragment.Companion companion = StudioInteractionFragment.Companion;
                companion.getClass();
                return new StudioInteractionFragment();
            default:
                IncomeAccountingFragment.Companion companion2 = IncomeAccountingFragment.Companion;
                companion2.getClass();
                return new IncomeAccountingFragment();
        }
    }

}
