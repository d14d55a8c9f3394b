/*
 * Ties the merchandise detail layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_merchandise_detail and hands it to bind. bind finds each of thirteen child
 * views by id and passes them, with the root, to the constructor, which only stores them. A caller
 * uses either inflate, or bind on a tree it inflated itself, and both paths run the same checks.
 * Once built, every field is final and getRoot returns the LinearLayout at the top of the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentMerchandiseDetailBinding implements ViewBinding {
  /**
   * The root of the inflated layout; bind casts its argument to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvMerchandiseDetailExclusiveTag;

  @NonNull
  public final TextView tvMerchandiseDetailExclusiveText;

  /**
   * A Fresco SimpleDraweeView, so callers can load an image into it by URI through that library.
   */
  @NonNull
  public final SimpleDraweeView imgMerchandiseDetail;

  /**
   * Bound as a TextView, so only TextView methods are available on it, unlike the MaterialButton
   * fields.
   */
  @NonNull
  public final TextView btnMerchandiseDetailFansTag;

  @NonNull
  public final MaterialButton btnMerchandiseDetailAction;

  @NonNull
  public final TextView tvMerchandiseDetailName;

  @NonNull
  public final TextView tvMerchandiseDetailStatus;

  @NonNull
  public final TextView tvMerchandiseDetailTodayOrder;

  @NonNull
  public final TextView tvMerchandiseDetailPaidCount;

  @NonNull
  public final TextView tvMerchandiseDetailPrice;

  @NonNull
  public final MaterialButton btnMerchandiseDetailShare;

  @NonNull
  public final MaterialButton btnMerchandiseDetailPostFeed;

  /**
   * Stores every view as given and does no lookup or check of its own; bind is the path that makes
   * sure each argument was found under the same root.
   */
  public FragmentMerchandiseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvMerchandiseDetailExclusiveTag,
      @NonNull TextView tvMerchandiseDetailExclusiveText,
      @NonNull SimpleDraweeView imgMerchandiseDetail, @NonNull TextView btnMerchandiseDetailFansTag,
      @NonNull MaterialButton btnMerchandiseDetailAction, @NonNull TextView tvMerchandiseDetailName,
      @NonNull TextView tvMerchandiseDetailStatus, @NonNull TextView tvMerchandiseDetailTodayOrder,
      @NonNull TextView tvMerchandiseDetailPaidCount, @NonNull TextView tvMerchandiseDetailPrice,
      @NonNull MaterialButton btnMerchandiseDetailShare,
      @NonNull MaterialButton btnMerchandiseDetailPostFeed) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvMerchandiseDetailExclusiveTag = tvMerchandiseDetailExclusiveTag;
    this.tvMerchandiseDetailExclusiveText = tvMerchandiseDetailExclusiveText;
    this.imgMerchandiseDetail = imgMerchandiseDetail;
    this.btnMerchandiseDetailFansTag = btnMerchandiseDetailFansTag;
    this.btnMerchandiseDetailAction = btnMerchandiseDetailAction;
    this.tvMerchandiseDetailName = tvMerchandiseDetailName;
    this.tvMerchandiseDetailStatus = tvMerchandiseDetailStatus;
    this.tvMerchandiseDetailTodayOrder = tvMerchandiseDetailTodayOrder;
    this.tvMerchandiseDetailPaidCount = tvMerchandiseDetailPaidCount;
    this.tvMerchandiseDetailPrice = tvMerchandiseDetailPrice;
    this.btnMerchandiseDetailShare = btnMerchandiseDetailShare;
    this.btnMerchandiseDetailPostFeed = btnMerchandiseDetailPostFeed;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, the same object bind received.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static FragmentMerchandiseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters for the root,
    // while the add is done below so bind sees the finished tree.
    View root = inflater.inflate(R.layout.fragment_merchandise_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    // The same checks apply whether or not the view was attached.
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FragmentMerchandiseDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that
    // failed.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.toolbar;
      // The generic return type puts the result straight into a MaterialToolbar variable; if the
      // id belongs to a view of another class, this assignment throws ClassCastException instead
      // of the missing-view exception.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMerchandiseDetailExclusiveTag;
      TextView tvMerchandiseDetailExclusiveTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchandiseDetailExclusiveTag == null) {
        break missingId;
      }

      id = R.id.tvMerchandiseDetailExclusiveText;
      TextView tvMerchandiseDetailExclusiveText = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchandiseDetailExclusiveText == null) {
        break missingId;
      }

      id = R.id.imgMerchandiseDetail;
      SimpleDraweeView imgMerchandiseDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgMerchandiseDetail == null) {
        break missingId;
      }

      id = R.id.btnMerchandiseDetailFansTag;
      TextView btnMerchandiseDetailFansTag = ViewBindings.findChildViewById(rootView, id);
      if (btnMerchandiseDetailFansTag == null) {
        break missingId;
      }

      id = R.id.btnMerchandiseDetailAction;
      MaterialButton btnMerchandiseDetailAction = ViewBindings.findChildViewById(rootView, id);
      if (btnMerchandiseDetailAction == null) {
        break missingId;
      }

      id = R.id.tvMerchandiseDetailName;
      TextView tvMerchandiseDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchandiseDetailName == null) {
        break missingId;
      }

      id = R.id.tvMerchandiseDetailStatus;
      TextView tvMerchandiseDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchandiseDetailStatus == null) {
        break missingId;
      }

      id = R.id.tvMerchandiseDetailTodayOrder;
      TextView tvMerchandiseDetailTodayOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchandiseDetailTodayOrder == null) {
        break missingId;
      }

      id = R.id.tvMerchandiseDetailPaidCount;
      TextView tvMerchandiseDetailPaidCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchandiseDetailPaidCount == null) {
        break missingId;
      }

      id = R.id.tvMerchandiseDetailPrice;
      TextView tvMerchandiseDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchandiseDetailPrice == null) {
        break missingId;
      }

      id = R.id.btnMerchandiseDetailShare;
      MaterialButton btnMerchandiseDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (btnMerchandiseDetailShare == null) {
        break missingId;
      }

      id = R.id.btnMerchandiseDetailPostFeed;
      MaterialButton btnMerchandiseDetailPostFeed = ViewBindings.findChildViewById(rootView, id);
      if (btnMerchandiseDetailPostFeed == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. Several arguments are TextViews or
      // MaterialButtons side by side, so their order must match the constructor's parameters, or
      // two views would swap without a compile error.
      return new FragmentMerchandiseDetailBinding((LinearLayout) rootView, toolbar,
          tvMerchandiseDetailExclusiveTag, tvMerchandiseDetailExclusiveText, imgMerchandiseDetail,
          btnMerchandiseDetailFansTag, btnMerchandiseDetailAction, tvMerchandiseDetailName,
          tvMerchandiseDetailStatus, tvMerchandiseDetailTodayOrder, tvMerchandiseDetailPaidCount,
          tvMerchandiseDetailPrice, btnMerchandiseDetailShare, btnMerchandiseDetailPostFeed);
    }
    // getResourceName turns the saved id into a package:id/name string; for example, if only
    // tvMerchandiseDetailPrice is absent, the ten earlier lookups pass, id holds
    // R.id.tvMerchandiseDetailPrice and the message ends in id/tvMerchandiseDetailPrice.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops or renames one of these ids therefore fails here at bind time, not
    // later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
