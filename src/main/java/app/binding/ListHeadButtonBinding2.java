/*
 * Binds the list_head_button2 layout: a ConstraintLayout root holding a ListHead and a
 * MaterialButton. inflate creates the tree and calls bind, which checks head and then button and
 * throws naming the first missing id. The constructor stores each view once and then copies it
 * into alias fields. As a result, head, titleBar and listHead are one view, and button, moreBtn
 * and headerAction are another.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListHead;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lorvinix.lorvinix.R;

public final class ListHeadButtonBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ListHead head;

    @NonNull
    public final MaterialButton button;
  @NonNull
  public final MaterialButton moreBtn;

    /** The same views under the names that other callers read. */
    @NonNull
    public final ListHead titleBar;

    @NonNull
    public final MaterialButton headerAction;

    @NonNull
    public final ListHead listHead;


    /**
     * Parameters arrive as button then head, the reverse of bind's lookup order, and bind passes
     * them in this order.
     */
    public ListHeadButtonBinding2(@NonNull ConstraintLayout root, @NonNull MaterialButton button, @NonNull ListHead head) {
        this.root = root;
        this.head = head;
        this.button = button;
    this.moreBtn = button;
        this.titleBar = this.head;
        this.headerAction = this.button;
        this.listHead = this.head;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * id starts as R.id.head, so a missing head is reported with no further assignment; it moves
     * to R.id.button only once head is found.
     */
    @NonNull
    public static ListHeadButtonBinding2 bind(@NonNull View rootView) {
        // id tracks the last looked-up view so the error names the missing one
        int id = R.id.head;
        ListHead head = (ListHead) ViewBindings.findChildViewById(rootView, R.id.head);
        if (head != null) {
            id = R.id.button;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button);
            if (button != null) {
                return new ListHeadButtonBinding2((ConstraintLayout) rootView, button, head);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static ListHeadButtonBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params; addView attaches the view
    // explicitly and needs a non-null parent when attachToParent is set.
    View root = inflater.inflate(R.layout.list_head_button2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
