/*
 * Binds a layout rooted at a LinearLayout: two RecyclerViews, a retry view, a bottom button, a
 * ProgressBar and a plain view named res. bind looks each one up under the root, in the same order
 * as the constructor's parameters, and either returns a binding or throws.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentTimetableContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View res;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final DefaultFault retryLayout;

  @NonNull
  public final PageBottomButton bottomButton;

  @NonNull
  public final ProgressBar loadingLayout;

  /**
   * Takes views already found and checks nothing, unlike bind, so views from another layout go
   * unnoticed here.
   */
  public FragmentTimetableContentBinding(@NonNull LinearLayout rootView, @NonNull View res,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
      @NonNull DefaultFault retryLayout, @NonNull PageBottomButton bottomButton,
      @NonNull ProgressBar loadingLayout) {
    this.rootView = rootView;
    this.res = res;
    this.firstList = firstList;
    this.secondList = secondList;
    this.retryLayout = retryLayout;
    this.bottomButton = bottomButton;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FragmentTimetableContentBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it still names the view that was
    // absent.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.res;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no view carries the id.
      View res = ViewBindings.findChildViewById(rootView, id);
      if (res == null) {
        break missingId;
      }

      id = R.id.firstList;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.secondList;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.retryLayout;
      DefaultFault retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      PageBottomButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ProgressBar loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException here,
      // after every lookup has passed.
      return new FragmentTimetableContentBinding((LinearLayout) rootView, res, firstList,
          secondList, retryLayout, bottomButton, loadingLayout);
    }
    // Example: if retryLayout is absent, id still holds R.id.retryLayout when the block is left,
    // so the message ends with that id's resource name, and bottomButton and loadingLayout are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
