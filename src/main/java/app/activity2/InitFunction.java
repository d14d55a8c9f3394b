package app.activity2;

import app.account.ui.FeedFragment;
import app.studio.fans.StudioBlockListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 returns Unit; kind 2 creates a new FeedFragment; any other kind creates a new
 * StudioBlockListFragment.
 */
public final class InitFunction implements Function0 {

    public final int kind;

    public InitFunction(int kind) {
        this.kind = kind;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0: {
                // Reading the companion is the only effect of this branch.
                PlayableDetailFragment.Companion companion = PlayableDetailFragment.Companion;
                return Unit.INSTANCE;
            }
            case 2:
                // The timeline's first page, its All tab: the recommended feed.
                return new FeedFragment();
            default:
                return new StudioBlockListFragment();
        }
    }
}
