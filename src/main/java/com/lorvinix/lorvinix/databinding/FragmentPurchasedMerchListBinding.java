package com.lorvinix.lorvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.binding.RecyclerLayoutBinding;
import app.binding.ToolbarContainerBinding;
import com.lorvinix.lorvinix.R;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentPurchasedMerchListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final RecyclerLayoutBinding listContent;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final ToolbarContainerBinding appBarLayout;

  public FragmentPurchasedMerchListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.listContent = RecyclerLayoutBinding.bind(rootView.findViewById(R.id.listContent));
    this.appBarLayout = ToolbarContainerBinding.bind(rootView.findViewById(R.id.appBarLayout));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Inflates the purchase list screen and binds it; attachToParent adds it to parent first. */
  @NonNull
  public static FragmentPurchasedMerchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_purchased_merch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentPurchasedMerchListBinding((LinearLayout) root);
  }
}
