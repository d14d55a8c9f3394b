/*
 * Binds the tabbed_refresh layout of icon rows, content rows, a text input, a bottom button and an
 * included toolbar. bind looks up twelve ids in order, wraps the included toolbar in its own
 * ToolbarContainerBinding, and passes everything to the constructor. The constructor stores these
 * views, exposes most of them again under other field names, and then looks up two more ids, one
 * of them wrapped by SearchInputBinding2. Those last two lookups run outside bind's checks, so a
 * layout that lacks them never produces the missing-view message.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputContent;
import com.lorvinix.lorvinix.view.widget.EditingInputIcon;
import com.lorvinix.lorvinix.view.widget.EditingInputText;
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class TabbedRefreshBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditingInputIcon firstIcon;

  @NonNull
  public final EditingInputIcon secondIcon;

  @NonNull
  public final EditingInputContent firstContent;

  @NonNull
  public final EditingInputContent secondContent;

  @NonNull
  public final EditingInputContent thirdContent;

  @NonNull
  public final EditingInputContent fourthContent;

  @NonNull
  public final EditingInputIcon thirdIcon;

  @NonNull
  public final EditingInputIcon fourthIcon;

  @NonNull
  public final EditingInputContent fifthContent;

  @NonNull
  public final EditingInputText textInput;

  @NonNull
  public final PageBottomButton actionButton;

  /**
   * Built in bind from the included view; the same instance is exposed again as secondaryToolbar.
   */
  @NonNull
  public final ToolbarContainerBinding toolbarBinding;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final PageBottomButton appBar;

  @NonNull
  public final EditingInputContent header;

  @NonNull
  public final EditingInputIcon headerBar;

  @NonNull
  public final EditingInputContent listContent;

  @NonNull
  public final EditingInputIcon scrollBottom;

  @NonNull
  public final EditingInputIcon scrollTop;

  @NonNull
  public final EditingInputContent tabBar;

  @NonNull
  public final EditingInputIcon tabs;

  @NonNull
  public final EditingInputContent toolbar;

  /** The same view under the name its callers read. */
  @NonNull
  public final ToolbarContainerBinding secondaryToolbar;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final SearchInputBinding2 refreshLayout;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final EditingInputContent spotSongList;

  /**
   * The argument order must match bind's lookup order, and many parameters share a type
   * (EditingInputIcon or EditingInputContent), so a swap still compiles and also moves every name
   * that is later assigned from that parameter.
   */
  public TabbedRefreshBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditingInputIcon firstIcon, @NonNull EditingInputIcon secondIcon,
      @NonNull EditingInputContent firstContent, @NonNull EditingInputContent secondContent,
      @NonNull EditingInputContent thirdContent, @NonNull EditingInputContent fourthContent,
      @NonNull EditingInputIcon thirdIcon, @NonNull EditingInputIcon fourthIcon,
      @NonNull EditingInputContent fifthContent, @NonNull EditingInputText textInput,
      @NonNull PageBottomButton actionButton, @NonNull ToolbarContainerBinding toolbarBinding) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstContent = firstContent;
    this.secondContent = secondContent;
    this.thirdContent = thirdContent;
    this.fourthContent = fourthContent;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthContent = fifthContent;
    this.textInput = textInput;
    this.actionButton = actionButton;
    this.toolbarBinding = toolbarBinding;
    // The profile edit rows under the names UserEditFragment reads: the avatar, background,
    // introduction and location rows are the icon rows; birthday, birthday display, gender and
    // gender visibility are the content rows; the save button is the bottom button.
    this.appBar = actionButton;
    // Each of these copies a parameter reference, so header and thirdContent are one view, and any
    // change made through toolbar is visible through firstContent.
    this.header = thirdContent;
    this.headerBar = firstIcon;
    this.listContent = fourthContent;
    this.scrollBottom = fourthIcon;
    this.scrollTop = thirdIcon;
    this.tabBar = secondContent;
    this.tabs = secondIcon;
    this.toolbar = firstContent;
    // Reads the field set just above, so secondaryToolbar and toolbarBinding are the same
    // ToolbarContainerBinding instance.
    this.secondaryToolbar = this.toolbarBinding;
    // The view found here, which is null when the id is absent, goes straight into
    // SearchInputBinding2.bind without this class's missing-view check.
    this.refreshLayout = SearchInputBinding2.bind(rootView.findViewById(R.id.refreshLayout));
    // Unlike bind's lookups this one never throws: with no spotSongList id under rootView, or on
    // rootView itself, the field is null.
    this.spotSongList = rootView.findViewById(R.id.spotSongList);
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
  public static TabbedRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root; it is attached by hand below
    // only when requested.
    View root = inflater.inflate(R.layout.tabbed_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then casts the root to ConstraintLayout, so the layout's top element must be one.
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static TabbedRefreshBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.firstIcon;
      EditingInputIcon firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      EditingInputIcon secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.firstContent;
      EditingInputContent firstContent = ViewBindings.findChildViewById(rootView, id);
      if (firstContent == null) {
        break missingId;
      }

      id = R.id.secondContent;
      EditingInputContent secondContent = ViewBindings.findChildViewById(rootView, id);
      if (secondContent == null) {
        break missingId;
      }

      id = R.id.thirdContent;
      EditingInputContent thirdContent = ViewBindings.findChildViewById(rootView, id);
      if (thirdContent == null) {
        break missingId;
      }

      id = R.id.fourthContent;
      EditingInputContent fourthContent = ViewBindings.findChildViewById(rootView, id);
      if (fourthContent == null) {
        break missingId;
      }

      id = R.id.thirdIcon;
      EditingInputIcon thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.fourthIcon;
      EditingInputIcon fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.fifthContent;
      EditingInputContent fifthContent = ViewBindings.findChildViewById(rootView, id);
      if (fifthContent == null) {
        break missingId;
      }

      id = R.id.textInput;
      EditingInputText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.actionButton;
      PageBottomButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The include is first found as a plain View, so if it is absent the error names
      // toolbarBinding before ToolbarContainerBinding.bind runs at all.
      id = R.id.toolbarBinding;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // An exception thrown by the nested bind is not caught here and passes out of this method
      // unchanged.
      ToolbarContainerBinding binding_toolbarBinding = ToolbarContainerBinding.bind(toolbarBinding);

      // Reached only when all twelve lookups succeeded; the ConstraintLayout cast can still throw
      // ClassCastException.
      return new TabbedRefreshBinding((ConstraintLayout) rootView, firstIcon, secondIcon,
          firstContent, secondContent, thirdContent, fourthContent, thirdIcon, fourthIcon,
          fifthContent, textInput, actionButton, binding_toolbarBinding);
    }
    // Example: a layout that lacks textInput passes the first nine checks, breaks with id set to
    // R.id.textInput, and the message ends in id/textInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
