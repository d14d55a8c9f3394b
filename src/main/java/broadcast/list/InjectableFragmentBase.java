/*
 * Base for the broadcast list fragment that ties Hilt injection to attachment. Either onAttach
 * overload creates a component-aware context wrapper at most once and then calls injectOnce, which
 * casts the generated component to BroadcastListFragmentEntryPoint. getContext hands out that
 * wrapper, and onGetLayoutInflater clones each inflater into a fresh wrapper, so views inflated
 * here resolve the Hilt context.
 */
package broadcast.list;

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

public abstract class InjectableFragmentBase extends BaseBroadcastListFragment {
  public ContextWrapper componentContext;
  public boolean contextFixDisabled;
  /**
   * Prevents double injection, because onAttach(Context) in the framework also invokes
   * onAttach(Activity) and both call injectOnce.
   */
  public boolean injected = false;
  @Override
  public final void injectOnce(){
    if (!injected) {
      injected = true;
      ((BroadcastListFragmentEntryPoint) ((GeneratedComponentManagerHolder)UnsafeCasts.<BroadcastListFragment>unsafeCast(this)).generatedComponent()).injectFragment(UnsafeCasts.<BroadcastListFragment>unsafeCast(this));
    }
  }
  @Override
  public final Context getContext() {
    // An unattached fragment has a null base context and gets null; only when the fix flag is
    // disabled does a detached fragment keep returning the earlier wrapper.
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
    // A new wrapper is built around the inflater on every call, so inflated views see the Hilt
    // context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Throws if a wrapper already exists for a different activity, that is, when the fragment is
    // attached again to another host.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureComponentContext();
    injectOnce();
  }
}
