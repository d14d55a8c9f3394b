/*
 * Hilt base for a paged playlist list screen. On attach it builds a context wrapper tied to the
 * fragment's component and injects the fragment once. getContext() and onGetLayoutInflater() then
 * hand out wrapped contexts, so views and lookups see that component. The subclass supplies the
 * presenter and the title, and the title also serves as the screen name and the toolbar text.
 */
package app.playlist3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.mvp.PaginatedContract;
import app.ralnovex.PagedListFragment;
import com.lorvinix.lorvinix.model.domain.Playlist;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of the playlist list screens: the toolbar-and-list screen of {@link PagedListFragment}
 * paged by the presenter the subclass provides, titled by {@link #getTitle()}, and the Hilt base
 * that injects {@link UserPlaylistsFragment} through {@link UserPlaylistsFragmentInjector} on first
 * attach. Subclasses must be that type, or the cast throws.
 */
public abstract class BasePlaylistFragment extends PagedListFragment<Playlist> {
    public boolean contextFixDisabled;
    public boolean injected;
    public ContextWrapper contextWrapper;

    public BasePlaylistFragment() {
        super();
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Once the fragment is detached, super.getContext() is null and this returns null. Only
        // when the fix flag is disabled does it fall through and keep returning the wrapper built
        // at attach.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once, on the first attach or the first getContext() call. The fix
        // flag is read from the same context at that moment, and later calls reuse both.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        // Both onAttach overloads reach injectOnce(), and the injected flag makes the second call
        // do nothing.
        this.injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned into a wrapper around itself, so views it inflates get a context
        // tied to this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // A first attach has no wrapper yet and passes. A reattach to a different activity would
        // keep a wrapper around the old one, so the check throws IllegalStateException instead.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectOnce();
    }

    @Override
    public final void injectOnce() {
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so a later attach does not inject again even if this
        // injection throws.
        this.injected = true;
        ((UserPlaylistsFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectUserPlaylistsFragment((UserPlaylistsFragment) UnsafeCasts.unsafeCast(this));
    }

    /** The presenter that pages the list. */
    public abstract PaginatedContract providePresenter();

    /** The screen's title, shown in its toolbar. */
    public abstract String getTitle();

    /** The title names the screen in the screen-view tracking too. */
    @Override
    public String getScreenName() {
        return getTitle();
    }

    @Override
    public PaginatedContract getPresenter() {
        // Each call asks the subclass again, so callers share one presenter only if
        // providePresenter() returns the same instance each time.
        return providePresenter();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // The title is set after super.setupToolbar(), so it replaces any title set there.
        getBinding().toolbarLayout.includedBinding.toolbar.setTitle(getTitle());
    }
}
