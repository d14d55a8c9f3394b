/*
 * Holds five views of an item detail layout under a LinearLayout root: one image, three texts and
 * an inner LinearLayout. There is no lookup code; the constructor only stores what callers pass.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBuyDialogSong;

  /**
   * ivDialog is a TextView, so text setters apply to it, not image ones.
   */
  @NonNull
  public final TextView ivDialog;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvDialogPrice;

  @NonNull
  public final TextView vCrownTitleBudget;

  public ItemDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivBuyDialogSong, @NonNull TextView ivDialog,
      @NonNull LinearLayout llInfo, @NonNull TextView tvDialogPrice,
      @NonNull TextView vCrownTitleBudget) {
    this.rootView = rootView;
    this.ivBuyDialogSong = ivBuyDialogSong;
    this.ivDialog = ivDialog;
    this.llInfo = llInfo;
    this.tvDialogPrice = tvDialogPrice;
    this.vCrownTitleBudget = vCrownTitleBudget;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
