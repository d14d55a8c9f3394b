/*
 * Fragment base that injects a ChildCommentFragment through Hilt on first attach. Both onAttach
 * overloads build a context wrapper bound to the fragment and then call injectOnce. injectOnce
 * reaches ChildCommentFragmentEntryPoint through the fragment's generated component. getContext
 * and onGetLayoutInflater hand out wrapped contexts so that callers and inflated views resolve the
 * fragment's component. The wrapper is made once and kept, and the Activity overload of onAttach
 * rejects reattachment to a different activity.
 */
package app.comments.ui;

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

/** A fragment that is injected by recreating the inject-once logic. */
public abstract class HiltChildCommentFragment extends BaseCommentFragment {
  public ContextWrapper contextWrapper;

  /** Whether the fragment is already injected */
  public boolean injected = false;

  /** Whether to disable the fix of `Fragment.getContext()` returning null. */
  public boolean contextWrapperFixDisabled;

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper survives detach, so an existing wrapper must belong to the same activity;
    // otherwise this throws IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initContextWrapper();
    injectOnce();
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectOnce();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context lets inflated views look up the fragment's
    // component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // When not attached, super.getContext() is null. With the fix enabled this returns null. With
    // it disabled, the wrapper kept from an earlier attach is returned instead. The flag is false
    // until the wrapper is first built.
    if (super.getContext() == null && !contextWrapperFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    // Built only on the first call. Later attaches reuse it, and the fix flag is read from the
    // same context at that moment.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void injectOnce() {
    if (!injected) {
      // Set before inject runs, so the second onAttach call or a reattach skips injection.
      injected = true;
      ((ChildCommentFragmentEntryPoint)
              ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((ChildCommentFragment) UnsafeCasts.unsafeCast(this));
    }
  }

}
