/*
 * Gives FentaNiaFragment Hilt support on top of ListScreenFragment. On attach it wraps the host
 * context with FragmentComponentManager and injects once through HiltFragmentInjector. getContext
 * and the layout inflater both hand out wrapped contexts, and the Activity form of onAttach
 * requires that the fragment is never reattached to a different activity.
 */
package app.playlist4;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class for {@link FentaNiaFragment}.
 */
public abstract class HiltFragmentBase<DataType> extends ListScreenFragment<DataType> {
  public ContextWrapper contextWrapper;

  /**
   * Set from a Hilt flag when the wrapper is created; while it is false, getContext returns null
   * whenever the fragment has no base context, which includes before the first attach.
   */
  public boolean contextWrapperFixDisabled;

  public boolean injected = false;

  @Override
  public final void injectOnce() {
    if (!injected) {
      injected = true;
      ((HiltFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<FentaNiaFragment>unsafeCast(this)).generatedComponent()).injectFragment(UnsafeCasts.<FentaNiaFragment>unsafeCast(this));
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextWrapperFixDisabled) {
      return null;
    }
    // The wrapper is built once and then reused, so a later base context never replaces it.
    createContextWrapper();
    return contextWrapper;
  }

  public final void createContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    createContextWrapper();
    injectOnce();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a Hilt wrapper built around the inflater itself, tied to this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // Passes on the first attach, when there is no wrapper yet, or when the wrapper's activity is
    // the one now attached; a different activity throws IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    createContextWrapper();
    injectOnce();
  }
}
