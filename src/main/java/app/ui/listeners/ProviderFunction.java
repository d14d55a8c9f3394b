/*
 * Kotlin no-argument function whose behaviour is picked by functionId. Id 0 returns Unit, and
 * every other id returns a new PresenterFragment.
 */
package app.ui.listeners;

import app.account.ui.PresenterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderFunction implements Function0 {

    public final int functionId;

    public ProviderFunction(int i) {
        this.functionId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.functionId) {
            case 0:
                {
                    // Reads the fragment's companion; the value itself is unused.
                    MutedUserListFragment.Companion companion = MutedUserListFragment.Companion;
                    return Unit.INSTANCE;
                }
            default:
                // Any id other than 0 reaches this branch, so ids 1, 7 or −1 each build a fresh
                // fragment on every invoke.
                return new PresenterFragment();
        }
    }
}
