/*
 * Binds the personal profile layout. inflate builds the tree and passes it to bind, which looks up
 * nine views by id, wraps one included layout in ToolbarContainerBinding, and hands them to the
 * constructor. The constructor stores those nine and then fills seven more text and image fields
 * itself with findViewById on the root. Only the nine from bind are checked, so only they can
 * appear in the missing-view exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.lorvinix.lorvinix.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentPersernolProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView userFormationDate;

  @NonNull
  public final TextView userArtistType;

  /**
   * A nested binding that bind builds from the view found at R.id.toolbarContainer.
   */
  @NonNull
  public final ToolbarContainerBinding toolbarContainer;

  /**
   * Typed only as View, so callers get no narrower widget API on it; the same holds for the other
   * three personalProfile fields.
   */
  @NonNull
  public final View personalProfileFacebook;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final View personalProfileInstagram;

  @NonNull
  public final LinearLayout socialMediaLayout;

  @NonNull
  public final View personalProfileTwitter;

  @NonNull
  public final View personalProfileYoutube;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final TextView cityAndJoinDate;

  @NonNull
  public final TextView userDate;

  @NonNull
  public final TextView userGender;

  @NonNull
  public final TextView userIdentityText;

  @NonNull
  public final SimpleDraweeView userImage;

  @NonNull
  public final TextView userIntroduction;

  @NonNull
  public final TextView userNickname;

  /**
   * Takes only the views bind has checked; the remaining fields are not parameters, so a caller
   * building this directly cannot supply them.
   */
  public FragmentPersernolProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userFormationDate, @NonNull TextView userArtistType,
      @NonNull ToolbarContainerBinding toolbarContainer, @NonNull View personalProfileFacebook,
      @NonNull RecyclerView memberList, @NonNull View personalProfileInstagram,
      @NonNull LinearLayout socialMediaLayout, @NonNull View personalProfileTwitter,
      @NonNull View personalProfileYoutube) {
    this.rootView = rootView;
    this.userFormationDate = userFormationDate;
    this.userArtistType = userArtistType;
    this.toolbarContainer = toolbarContainer;
    this.personalProfileFacebook = personalProfileFacebook;
    this.memberList = memberList;
    this.personalProfileInstagram = personalProfileInstagram;
    this.socialMediaLayout = socialMediaLayout;
    this.personalProfileTwitter = personalProfileTwitter;
    this.personalProfileYoutube = personalProfileYoutube;
    // Unlike the calls in bind, findViewById here also matches rootView itself and returns
    // whatever it finds without a check, so these seven never reach the missing-view exception.
    this.cityAndJoinDate = rootView.findViewById(R.id.cityAndJoinDate);
    this.userDate = rootView.findViewById(R.id.userDate);
    this.userGender = rootView.findViewById(R.id.userGender);
    this.userIdentityText = rootView.findViewById(R.id.userIdentityText);
    this.userImage = rootView.findViewById(R.id.userImage);
    this.userIntroduction = rootView.findViewById(R.id.userIntroduction);
    this.userNickname = rootView.findViewById(R.id.userNickname);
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
  public static FragmentPersernolProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters; the add is done
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_persernol_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FragmentPersernolProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that failed.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.userFormationDate;
      TextView userFormationDate = ViewBindings.findChildViewById(rootView, id);
      if (userFormationDate == null) {
        break missingId;
      }

      id = R.id.userArtistType;
      TextView userArtistType = ViewBindings.findChildViewById(rootView, id);
      if (userArtistType == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      // Found as a plain View and only then wrapped; ToolbarContainerBinding.bind runs before
      // personalProfileFacebook is tried, so any failure it raises comes first.
      View toolbarContainerView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainerView == null) {
        break missingId;
      }
      ToolbarContainerBinding toolbarContainer = ToolbarContainerBinding.bind(toolbarContainerView);

      id = R.id.personalProfileFacebook;
      View personalProfileFacebook = ViewBindings.findChildViewById(rootView, id);
      if (personalProfileFacebook == null) {
        break missingId;
      }

      id = R.id.memberList;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.personalProfileInstagram;
      View personalProfileInstagram = ViewBindings.findChildViewById(rootView, id);
      if (personalProfileInstagram == null) {
        break missingId;
      }

      id = R.id.socialMediaLayout;
      LinearLayout socialMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaLayout == null) {
        break missingId;
      }

      id = R.id.personalProfileTwitter;
      View personalProfileTwitter = ViewBindings.findChildViewById(rootView, id);
      if (personalProfileTwitter == null) {
        break missingId;
      }

      id = R.id.personalProfileYoutube;
      View personalProfileYoutube = ViewBindings.findChildViewById(rootView, id);
      if (personalProfileYoutube == null) {
        break missingId;
      }

      // Reached only after all nine lookups. The cast requires the root to be a LinearLayout, and
      // the constructor then runs its own seven findViewById calls on it.
      return new FragmentPersernolProfileBinding((LinearLayout) rootView, userFormationDate,
          userArtistType, toolbarContainer, personalProfileFacebook, memberList,
          personalProfileInstagram, socialMediaLayout, personalProfileTwitter,
          personalProfileYoutube);
    }
    // For example, if socialMediaLayout is absent, six lookups pass first, id holds
    // R.id.socialMediaLayout, and the message names it as package:id/socialMediaLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
