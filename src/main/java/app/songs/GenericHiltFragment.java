/*
 * Hilt base for the paged Song list that injects PopularSongsFragment. Attaching, through either
 * onAttach overload, first builds a single context wrapper with initContext and then calls
 * injectOnce. injectOnce passes this instance to the FragmentInjector entry point, which it gets
 * from the component this object exposes. getContext and onGetLayoutInflater hand out wrappers
 * bound to this fragment, so contexts and inflated views resolve through its component.
 */
package app.songs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.ralnovex.PagedListFragment;
import com.lorvinix.lorvinix.model.domain.Song;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Songs: Hilt fragment.
 */
public abstract class GenericHiltFragment extends PagedListFragment<Song> {
    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    /**
     * Guards injectOnce. It is set before the injector call, so a repeat attach or a nested call
     * injects nothing further.
     */
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if (!injected) {
            // The runtime object must be a PopularSongsFragment and implement
            // GeneratedComponentManagerHolder; otherwise a cast here throws ClassCastException.
            injected = true;
            ((FragmentInjector) (((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())).injectFragment(UnsafeCasts.<PopularSongsFragment>unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        // The parent attaches first, so super.getContext is set before initContext wraps it.
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCandidate = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a fragment-bound wrapper, so views inflated with it can
        // reach this fragment's component.
        return layoutInflaterCandidate.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCandidate, this));
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless initContext recorded the fix as disabled. In that
        // case the wrapper cached earlier is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, when the first wrapper is built, from the host context present at that
            // time.
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with this message when a wrapper exists whose activity differs from the one now
        // attaching, as with a retained instance moved to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }
}
