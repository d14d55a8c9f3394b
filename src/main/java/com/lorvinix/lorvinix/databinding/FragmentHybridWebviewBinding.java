package com.lorvinix.lorvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.FragmentHybridWebviewPanelBinding;
import com.lorvinix.lorvinix.R;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentHybridWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView hybridWebview;

  @NonNull
  public final FragmentHybridWebviewPanelBinding panelBinding;

  public FragmentHybridWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView hybridWebview, @NonNull FragmentHybridWebviewPanelBinding panelBinding) {
    this.rootView = rootView;
    this.hybridWebview = hybridWebview;
    this.panelBinding = panelBinding;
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
  public static FragmentHybridWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hybrid_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FragmentHybridWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.hybridWebview;
      WebView hybridWebview = ViewBindings.findChildViewById(rootView, id);
      if (hybridWebview == null) {
        break missingId;
      }

      id = R.id.panelBinding;
      View panelBinding = ViewBindings.findChildViewById(rootView, id);
      if (panelBinding == null) {
        break missingId;
      }
      FragmentHybridWebviewPanelBinding binding_panelBinding = FragmentHybridWebviewPanelBinding.bind(panelBinding);

      return new FragmentHybridWebviewBinding((LinearLayout) rootView, hybridWebview,
          binding_panelBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
