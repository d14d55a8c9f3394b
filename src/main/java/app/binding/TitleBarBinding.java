package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.R;

/**
 * Binds a link preview card: the linked page's cover, title, description and site, and the close
 * image. The texts sit beside the cover by their start margins.
 */
public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView feedLinkCover;

  @NonNull
  public final TextView feedLinkTitle;

  @NonNull
  public final TextView feedLinkDescription;

  @NonNull
  public final TextView feedLinkNetloc;

  @NonNull
  public final ImageView imageView;

  public TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView feedLinkCover,
      @NonNull TextView feedLinkTitle, @NonNull TextView feedLinkDescription,
      @NonNull TextView feedLinkNetloc, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.feedLinkCover = feedLinkCover;
    this.feedLinkTitle = feedLinkTitle;
    this.feedLinkDescription = feedLinkDescription;
    this.feedLinkNetloc = feedLinkNetloc;
    this.imageView = imageView;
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
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.feedLinkCover;
      SimpleDraweeView feedLinkCover = ViewBindings.findChildViewById(rootView, id);
      if (feedLinkCover == null) {
        break missingId;
      }

      id = R.id.feedLinkTitle;
      TextView feedLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedLinkTitle == null) {
        break missingId;
      }

      id = R.id.feedLinkDescription;
      TextView feedLinkDescription = ViewBindings.findChildViewById(rootView, id);
      if (feedLinkDescription == null) {
        break missingId;
      }

      id = R.id.feedLinkNetloc;
      TextView feedLinkNetloc = ViewBindings.findChildViewById(rootView, id);
      if (feedLinkNetloc == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new TitleBarBinding((RelativeLayout) rootView, feedLinkCover, feedLinkTitle,
          feedLinkDescription, feedLinkNetloc, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
