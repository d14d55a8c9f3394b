/*
 * Generic base that hooks PlayableDetailFragment subclasses, for any PlayableItem type, into
 * Dagger Hilt's fragment component. On attach it wraps the host context once, checks that a
 * repeated attach targets the same activity, and injects once via FragmentInjector. getContext and
 * onGetLayoutInflater then hand out wrappers bound to this fragment, so code and inflated views
 * resolve dependencies from its component.
 */
package app.lorderio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.activity2.PlayableDetailFragment;

import com.lorvinix.lorvinix.model.domain.PlayableItem;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PlayableItemFragment<T extends PlayableItem> extends PlayableDetailFragment<T> {
  public ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is first built, this flag decides whether
   * getContext keeps returning the wrapper after super's context becomes null.
   */
  public boolean contextFixDisabled;

  public boolean injected = false;

  public PlayableItemFragment() {
    super();
  }

  @Override
  public final Context getContext() {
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
  @MainThread
  @CallSuper
public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call creates a new wrapper around the inflater's context, tied to this fragment, unlike
    // contextWrapper, which is built only once.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void injectOnce() {
    if (!injected) {
      injected = true;
      ((FragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<PlayableItemFragment<?>>unsafeCast(this)).generatedComponent()).injectPlayableItemFragment(UnsafeCasts.<SongDetailFragment>unsafeCast(this));
    }
  }

  public final void ensureContextWrapper() {
    // Built only on the first call; later attaches reuse it, which is why onAttach(Activity) first
    // checks that the activity matches.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
