package com.lorvinix.lorvinix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;

/**
 * Binds the sliding sheet of the home screen: the collapsed bar (homeContent), the player's top
 * panel and the pages of the player (content).
 */
public final class HomePlayerSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HomeMiniBarBinding homeContent;

  @NonNull
  public final HomePlayerPanelBinding playerPanel;

  @NonNull
  public final HomePlayerPagerBinding content;

  public HomePlayerSheetBinding(@NonNull LinearLayout rootView,
      @NonNull HomeMiniBarBinding homeContent, @NonNull HomePlayerPanelBinding playerPanel,
      @NonNull HomePlayerPagerBinding content) {
    this.rootView = rootView;
    this.homeContent = homeContent;
    this.playerPanel = playerPanel;
    this.content = content;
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
  public static HomePlayerSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.homeContent;
      View homeContent = ViewBindings.findChildViewById(rootView, id);
      if (homeContent == null) {
        break missingId;
      }
      HomeMiniBarBinding binding_homeContent = HomeMiniBarBinding.bind(homeContent);

      id = R.id.playerPanel;
      View playerPanel = ViewBindings.findChildViewById(rootView, id);
      if (playerPanel == null) {
        break missingId;
      }
      HomePlayerPanelBinding binding_playerPanel = HomePlayerPanelBinding.bind(playerPanel);

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      HomePlayerPagerBinding binding_content = HomePlayerPagerBinding.bind(content);

      return new HomePlayerSheetBinding((LinearLayout) rootView, binding_homeContent,
          binding_playerPanel, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
