/*
 * Binds a LinearLayout with an avatar, a content container and a TabLayout. bind looks up the
 * three children by id in that order and throws on the first absent one. The constructor also
 * exposes contentContainer a second time, as postFeedSession.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class TabsBinding implements ViewBinding {

	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final SimpleDraweeView avatarImage;

	@NonNull
	public final LinearLayout contentContainer;

	@NonNull
	public final TabLayout tabLayout;

	/** The same views under the names that other callers read. */
	@NonNull
	public final LinearLayout postFeedSession;

	public TabsBinding(@NonNull LinearLayout rootView,
	                   @NonNull SimpleDraweeView avatarImage,
	                   @NonNull LinearLayout contentContainer,
	                   @NonNull TabLayout tabLayout)
	{
		this.rootView = rootView;
		this.avatarImage = avatarImage;
		this.contentContainer = contentContainer;
		this.tabLayout = tabLayout;
		// Assigned after contentContainer so the alias reads the stored value; both names refer to
		// one LinearLayout.
		this.postFeedSession = this.contentContainer;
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
  public static TabsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so after a break it names the missing view.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.avatarImage;
      SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; other root types throw
      // ClassCastException.
      return new TabsBinding((LinearLayout) rootView, avatarImage, contentContainer, tabLayout);
    }
    // For example, with only the tab layout absent, id is R.id.tabLayout and the message ends in
    // id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
