/*
 * Base fragment that wraps the host context for Hilt and injects the fragment on first attach.
 * Both onAttach overloads build the wrapper through ensureContext and then call injectOnce.
 * injectOnce asks the fragment component to inject this object as a PurchasedMerchFragment.
 * getContext and onGetLayoutInflater hand out Hilt context wrappers instead of the plain host
 * context.
 */
package app.hilt.fragment2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.list.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase<DataType> extends BaseFragment<DataType> {
  /**
   * ensureContext sets this once, together with contextFixDisabled, so that flag can only be true
   * when a wrapper already exists.
   */
  public ContextWrapper contextWrapper;
  public boolean contextFixDisabled;
  public boolean injected = false;

  @Override
  public final void injectOnce() {
    // injected is set before injecting, so any later onAttach call does nothing here. The object
    // must implement GeneratedComponentManagerHolder and be a PurchasedMerchFragment, or the casts
    // throw ClassCastException.
    if (!injected) {
      injected = true;
      ((FragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent())
          .injectPurchasedMerchFragment((PurchasedMerchFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The activity must match the one the existing context wrapper belongs to.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContext();
    injectOnce();
  }

  /**
   * Returns the Hilt context wrapper, or {@code null} while detached unless the context fix is
   * disabled.
   */
  @Override
  @Nullable
  public final Context getContext() {
    // With no host context and the fix enabled, this returns null. With the fix disabled, it
    // returns the cached wrapper, which exists because the flag is only set alongside it.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    } else {
      ensureContext();
      return contextWrapper;
    }
  }

  public final void ensureContext() {
    if (contextWrapper == null) {
      // Built from super.getContext(), the host context; this class's getContext would return the
      // wrapper itself.
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectOnce();
  }

  /**
   * Returns a LayoutInflater for the Fragment, including the Hilt internal Context extending the
   * layout inflater's Context.
   */
  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps a new context around the inflater rather than reusing contextWrapper.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }
}
