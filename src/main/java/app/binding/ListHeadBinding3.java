/*
 * Binds a LinearLayout-rooted header whose listEvent child is an included layout, wrapped in its
 * own FrameRecyclerBinding3. bind finds that include first, then finds its recycler view, progress
 * bar and button beneath it, and only then looks up the header's own views under the root. Two
 * labeled blocks keep the errors apart: a missing child of the include is named through the
 * include's resources, and any other missing view through the root's.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.ListHead;

public final class ListHeadBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built in bind from the include's children rather than looked up as one view; the field name
   * differs from the listEvent id it is found under.
   */
  @NonNull
  public final FrameRecyclerBinding3 linearEvent;

  @NonNull
  public final ListHead listItem;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final MaterialButton btnFollow;

  @NonNull
  public final LinearLayout listHead;

  @NonNull
  public final MaterialButton txtName;

  public ListHeadBinding3(@NonNull LinearLayout rootView,
      @NonNull FrameRecyclerBinding3 linearEvent, @NonNull ListHead listItem,
      @NonNull SimpleDraweeView ivAvatar, @NonNull MaterialButton btnFollow,
      @NonNull LinearLayout listHead, @NonNull MaterialButton txtName) {
    this.rootView = rootView;
    this.linearEvent = linearEvent;
    this.listItem = listItem;
    this.ivAvatar = ivAvatar;
    this.btnFollow = btnFollow;
    this.listHead = listHead;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeadBinding3 bind(@NonNull View rootView) {
    int id = R.id.listEvent;
    missingId: {
      View listEvent = ViewBindings.findChildViewById(rootView, id);
      if (listEvent == null) {
        break missingId;
      }

      // The included list is bound from its own children.
      int childId;
      missingChildId: {
        // These ids are searched only beneath listEvent, and childId keeps the last one tried for
        // the message at the end of this block.
        childId = 2131362289;
        RecyclerView recyclerView = ViewBindings.findChildViewById(listEvent, childId);
        if (recyclerView == null) {
          break missingChildId;
        }

        childId = 2131362296;
        ProgressBar progressBar = ViewBindings.findChildViewById(listEvent, childId);
        if (progressBar == null) {
          break missingChildId;
        }

        childId = 2131362298;
        MaterialButton button = ViewBindings.findChildViewById(listEvent, childId);
        if (button == null) {
          break missingChildId;
        }

        // The constructor takes the progress bar before the recycler view, the reverse of the
        // lookup order. listEvent must be a FrameLayout or this cast throws ClassCastException.
        FrameRecyclerBinding3 binding_listEvent = new FrameRecyclerBinding3(
                (FrameLayout) listEvent, progressBar, recyclerView, button);

        // These breaks target the outer label even though they sit in the inner block, so a
        // missing header view is reported through the root, with id switched from listEvent to the
        // header id being tried.
        id = R.id.listItem;
        ListHead listItem = ViewBindings.findChildViewById(rootView, id);
        if (listItem == null) {
          break missingId;
        }

        id = R.id.ivAvatar;
        SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
          break missingId;
        }

        id = R.id.btnFollow;
        MaterialButton btnFollow = ViewBindings.findChildViewById(rootView, id);
        if (btnFollow == null) {
          break missingId;
        }

        id = R.id.listHead;
        LinearLayout listHead = ViewBindings.findChildViewById(rootView, id);
        if (listHead == null) {
          break missingId;
        }

        id = R.id.txtName;
        MaterialButton txtName = ViewBindings.findChildViewById(rootView, id);
        if (txtName == null) {
          break missingId;
        }

        return new ListHeadBinding3((LinearLayout) rootView, binding_listEvent, listItem,
                ivAvatar, btnFollow, listHead, txtName);
      }
      // Reached only when a child of the include is missing; the throw leaves the method, so the
      // outer message is never built.
      String missingChild = listEvent.getResources().getResourceName(childId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingChild));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
