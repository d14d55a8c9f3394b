package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentDiscoverHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar campaignProgressBar;

  @NonNull
  public final DefaultFault campaignRetry;

  @NonNull
  public final SimpleDraweeView imageCampaign;

  public FragmentDiscoverHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar campaignProgressBar, @NonNull DefaultFault campaignRetry,
      @NonNull SimpleDraweeView imageCampaign) {
    this.rootView = rootView;
    this.campaignProgressBar = campaignProgressBar;
    this.campaignRetry = campaignRetry;
    this.imageCampaign = imageCampaign;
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
  public static FragmentDiscoverHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.campaignProgressBar;
      ProgressBar campaignProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (campaignProgressBar == null) {
        break missingId;
      }

      id = R.id.campaignRetry;
      DefaultFault campaignRetry = ViewBindings.findChildViewById(rootView, id);
      if (campaignRetry == null) {
        break missingId;
      }

      id = R.id.imageCampaign;
      SimpleDraweeView imageCampaign = ViewBindings.findChildViewById(rootView, id);
      if (imageCampaign == null) {
        break missingId;
      }

      return new FragmentDiscoverHeaderBinding((LinearLayout) rootView, campaignProgressBar,
          campaignRetry, imageCampaign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
