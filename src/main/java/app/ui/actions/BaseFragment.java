package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.account.ui.BaseNavigationFragment;

import com.lorvinix.lorvinix.model.domain.PlayableItem;

import java.util.ArrayList;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the library tab (LibraryFragment): wraps the host context, injects once on first
 * attach through LibraryFragmentEntryPoint, and maps the navigation page's hooks onto the tab's
 * own: the screen is tracked under {@link #getPageName()}, showing the page again calls
 * {@link #onPageResumed()}, the scroll position answers canScrollUp, and the item list's clicks
 * reach {@link #onItemMenuClick} and {@link #onPlaylistSelected}.
 */
public abstract class BaseFragment extends BaseNavigationFragment {
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  public boolean injected = false;

  /** The name the screen is tracked under. */
  public abstract String getPageName();

  /** Whether the page's scrolling content is at its top. */
  public abstract boolean isScrollViewAtTop();

  /** Scrolls the page's content back to its top. */
  public abstract void scrollToTop();

  /** Loads the page's list again after a failed load. */
  public abstract void retryLoad();

  /** Runs each time the page starts. */
  public abstract void onPlaceholder();

  /** A shown item's menu was tapped; view is the tapped card. */
  public abstract void onItemMenuClick(View view, PlayableItem item);

  /** An item was picked to play, with the other shown items. */
  public abstract void onPlaylistSelected(PlayableItem target, ArrayList<?> list);

  @Override
  public String getScreenName() {
    return getPageName();
  }

  @Override
  public void onFragmentStart() {
    onPlaceholder();
  }

  @Override
  public void onPageShown() {
    onPageResumed();
  }

  /**
   * The page is shown again (its tab reselected): content scrolled away from the top goes back to
   * it.
   */
  public void onPageResumed() {
    if (!isScrollViewAtTop()) {
      scrollToTop();
    }
  }

  @Override
  public boolean canScrollUp() {
    return !isScrollViewAtTop();
  }

  public void onPlayableItemClick(View view, PlayableItem playableItem) {
    onItemMenuClick(view, playableItem);
  }

  public void showRecommendedItem(PlayableItem target, ArrayList<PlayableItem> list) {
    onPlaylistSelected(target, list);
  }

  /** The list's header row offers a reload of the list. */
  public void onHeaderActionClick() {
    retryLoad();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With the fix enabled, a detached fragment reports no context.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectOnce();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    injectOnce();
  }

  @Override
  public final void injectOnce() {
    if (!injected) {
      // The flag is set first, so a repeated attach never injects twice.
      injected = true;
      ((LibraryFragmentEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((LibraryFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
