/*
 * Base for a paged User list fragment that hooks Hilt injection into attachment. Each onAttach
 * overload builds a component-aware context wrapper once and then injects once. getContext returns
 * that wrapper, and onGetLayoutInflater clones inflaters into a fresh wrapper, so callers and
 * inflated views both see the Hilt context.
 */
package app.ralnovex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.lorvinix.lorvinix.model.domain.User;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment extends PagedListFragment<User> {
  public ContextWrapper componentContext;
  public boolean contextFixDisabled;
  /**
   * Guards injectOnce, because the framework's onAttach(Context) also calls onAttach(Activity) and
   * both paths inject.
   */
  public boolean injected = false;
  @Override
  public final void injectOnce(){
    if (!injected) {
      injected = true;
      ((DetailFragmentEntryPoint) ((GeneratedComponentManagerHolder)UnsafeCasts.<VenueActivityMusiciansFragment>unsafeCast(this)).generatedComponent()).injectDetailFragment(UnsafeCasts.<VenueActivityMusiciansFragment>unsafeCast(this));
    }
  }
  @Override
  public final Context getContext() {
    // Before any attach the base context is null, so null is returned; if the fix flag is
    // disabled, a wrapper cached earlier is still returned after detach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }
  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext =
            FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectOnce();
  }
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call makes a new wrapper around the inflater, which gives inflated views the Hilt
    // context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Fails when an existing wrapper belongs to a different activity, which means the fragment was
    // reattached elsewhere.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureComponentContext();
    injectOnce();
  }
}
