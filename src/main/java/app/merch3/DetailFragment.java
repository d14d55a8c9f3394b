/*
 * Binds a bottom sheet to the Hilt fragment component. It builds one FragmentComponentManager per
 * instance on first use and wraps the host context so that getContext and inflated views see that
 * component. It also swaps in Hilt's default ViewModel factory and injects the sheet on its first
 * attach. getContext, onGetLayoutInflater and both onAttach overloads depend on
 * initContextWrapper, which creates the wrapper only once.
 */
package app.merch3;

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
 * Hilt base for MerchandiseSelectSheet, a bottom sheet that owns its component manager and injects
 * itself once on attach. The instance must be a MerchandiseSelectSheet or the inject cast throws.
 */
public abstract class DetailFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    public final Object lock = new Object();
    /**
     * The lock and volatile together let readers on other threads see the finished manager,
     * without locking, once it has been created.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.lock) {
                // This is checked again inside the lock because another thread may have created
                // the manager while this one waited.
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.cachedComponentManager;
    }

    public final void initContextWrapper() {
        // The wrapper is created once and then kept, so a later attach reuses it; this is why
        // onAttach(Activity) checks that it belongs to the same activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach, the base context is null and the flag is still false, so null
        // comes back. Once the fix is disabled, a wrapper made at an earlier attach is returned
        // even when there is no base context.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context that also wraps the fragment, so they
        // can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to a different activity fails this check and throws an
        // IllegalStateException.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    /** Both onAttach overloads call this; the flag lets only the first of them inject. */
    public final void injectOnce() {
        // The flag is never reset, so attaching again after a detach does not inject a second
        // time.
        if (!this.injected) {
            this.injected = true;
            ((MerchandiseSelectSheetEntryPoint) generatedComponent()).inject(UnsafeCasts.<MerchandiseSelectSheet>unsafeCast(this));
        }
    }
}
