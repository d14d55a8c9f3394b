package app.ongoing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for the OngoingActivitiesBottomSheet dialog fragment. Unlike the other base fragments
 * it owns its FragmentComponentManager and implements generatedComponent itself. It creates the
 * manager lazily and thread-safely on first request. getContext and the layout inflater use a
 * Hilt-aware wrapper of the host context, the ViewModel factory is replaced with Hilt's, and each
 * onAttach overload injects once through BottomSheetEntryPoint.
 */
public abstract class InjectedBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    /**
     * Guards creation of the component manager only.
     */
    public final Object lock = new Object();
    /**
     * Volatile so that a thread seeing a non-null value also sees a fully built manager under
     * double-checked locking.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first call also creates the component manager.
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked check skips synchronizing once the manager exists; the locked check stops
        // two racing threads from each creating one.
        if (this.cachedComponentManager == null) {
            synchronized (this.lock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.cachedComponentManager;
    }

    public final void initContextWrapper() {
        // The wrapper is made once; later attaches keep it, which the activity check in
        // onAttach(Activity) relies on.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment gets null here unless the fix flag is disabled.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the Hilt wrapper as their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the fallback to Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException when reattached to a different activity than the one
        // the wrapper was built for.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag makes injection happen once even when both onAttach overloads run.
        if (!this.injected) {
            this.injected = true;
            ((BottomSheetEntryPoint) generatedComponent()).inject(UnsafeCasts.<OngoingActivitiesBottomSheet>unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((BottomSheetEntryPoint) generatedComponent()).inject(UnsafeCasts.<OngoingActivitiesBottomSheet>unsafeCast(this));
        }
    }
}
