/*
 * Hilt fragment base for playable-item detail screens. Each attach first builds a
 * fragment-component context wrapper and then injects once through PlayableItemFragmentInjector,
 * so the generated component can be reached when injection runs. getContext and
 * onGetLayoutInflater hand out wrapped contexts rather than the raw host context, so anything
 * asking this fragment for a context or inflating its views goes through a Hilt fragment wrapper.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.lorvinix.lorvinix.model.domain.PlayableItem;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.activity2.PlayableDetailFragment;

public abstract class HiltPlayableItemFragment<T extends PlayableItem> extends PlayableDetailFragment<T> {
  public ContextWrapper contextWrapper;
  public boolean contextFixDisabled;
  /**
   * Set before the injector call, so a second attach, or an injection that throws, does not inject
   * again.
   */
  public boolean injected = false;

  // 只注入一次
  @Override
  public final void injectOnce() {
    if (!injected) {
      injected = true;
      ((PlayableItemFragmentInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent())
              .injectPlayableItemFragment(UnsafeCasts.<PlayableListFragment>unsafeCast(this));
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach the host context is null and contextFixDisabled is still false, so
    // this returns null; once the fix is reported disabled, a detached fragment still gets the
    // cached wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater's own context in a fresh wrapper instead of reusing
    // contextWrapper.
    return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * The wrapper is built from the first host context and never rebuilt, which is why
   * onAttach(Activity) throws IllegalStateException when a later attach brings a different
   * activity.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(
            contextWrapper == null
                    || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }
}
