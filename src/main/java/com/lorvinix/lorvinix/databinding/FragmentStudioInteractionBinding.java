/*
 * Gives typed access to four views of R.layout.fragment_studio_interaction under a LinearLayout
 * root. inflate creates the tree without attaching it, optionally adds it to parent, then passes
 * the root to bind. bind finds each id with ViewBindings.findChildViewById and builds the object
 * only if all four are present. None of the found views is an included layout, so no nested
 * binding is created.
 */
package com.lorvinix.lorvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentStudioInteractionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DefaultEmpty interactionEmpty;

  @NonNull
  public final RecyclerView rvInteraction;

  @NonNull
  public final ProgressBar loadingBarInteraction;

  @NonNull
  public final DefaultFault interactionRetry;

  public FragmentStudioInteractionBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultEmpty interactionEmpty, @NonNull RecyclerView rvInteraction,
      @NonNull ProgressBar loadingBarInteraction, @NonNull DefaultFault interactionRetry) {
    this.rootView = rootView;
    this.interactionEmpty = interactionEmpty;
    this.rvInteraction = rvInteraction;
    this.loadingBarInteraction = loadingBarInteraction;
    this.interactionRetry = interactionRetry;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static FragmentStudioInteractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent while passing false lets the root take layout params from parent; the addView
    // that follows does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_studio_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FragmentStudioInteractionBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the throw below names the view that broke the
    // chain.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.interactionEmpty;
      DefaultEmpty interactionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (interactionEmpty == null) {
        break missingId;
      }

      id = R.id.rvInteraction;
      RecyclerView rvInteraction = ViewBindings.findChildViewById(rootView, id);
      if (rvInteraction == null) {
        break missingId;
      }

      id = R.id.loadingBarInteraction;
      ProgressBar loadingBarInteraction = ViewBindings.findChildViewById(rootView, id);
      if (loadingBarInteraction == null) {
        break missingId;
      }

      // Example: with every view present except interactionRetry, the three earlier lookups
      // succeed, id ends as R.id.interactionRetry, and the exception message names that resource.
      id = R.id.interactionRetry;
      DefaultFault interactionRetry = ViewBindings.findChildViewById(rootView, id);
      if (interactionRetry == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups; a root of any other type
      // throws ClassCastException instead of the missing-view error.
      return new FragmentStudioInteractionBinding((LinearLayout) rootView, interactionEmpty,
          rvInteraction, loadingBarInteraction, interactionRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
