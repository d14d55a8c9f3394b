/*
 * Binds a layout showing a name, a stage, start and end dates and times, a GoingShowStateButton, a
 * musician button and an included toolbar. inflate builds the tree detached, attaches it on
 * request and passes it to bind, which finds each child by id in constructor order and throws at
 * the first one absent.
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

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.button.GoingShowStateButton;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentVenueActivityShowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding for the included toolbar, not a View; bind builds it from the view found
   * under R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView stage;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final GoingShowStateButton going;

  @NonNull
  public final MaterialButton btnShowMusician;

  /**
   * The four date and time arguments are all TextViews, so swapping startDate, endDate, startTime
   * or endTime compiles but misplaces the fields.
   */
  public FragmentVenueActivityShowBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolbar, @NonNull TextView name, @NonNull TextView stage,
      @NonNull TextView startDate, @NonNull TextView endDate, @NonNull TextView startTime,
      @NonNull TextView endTime, @NonNull GoingShowStateButton going,
      @NonNull MaterialButton btnShowMusician) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.name = name;
    this.stage = stage;
    this.startDate = startDate;
    this.endDate = endDate;
    this.startTime = startTime;
    this.endTime = endTime;
    this.going = going;
    this.btnShowMusician = btnShowMusician;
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
  public static FragmentVenueActivityShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params without adding the view
    // yet.
    View root = inflater.inflate(R.layout.fragment_venue_activity_show, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FragmentVenueActivityShowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.toolbar;
      // Found as a plain View so it can be handed to ToolbarBinding.bind once the null check has
      // passed.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own binding is built here, before the name lookup starts.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.stage;
      TextView stage = ViewBindings.findChildViewById(rootView, id);
      if (stage == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      // The lookup's result is typed by the variable it is assigned to, so a view of another class
      // under this id throws ClassCastException at the assignment rather than breaking out.
      id = R.id.going;
      GoingShowStateButton going = ViewBindings.findChildViewById(rootView, id);
      if (going == null) {
        break missingId;
      }

      id = R.id.btnShowMusician;
      MaterialButton btnShowMusician = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMusician == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException for any other root type, and
      // passes the toolbar's binding rather than its view.
      return new FragmentVenueActivityShowBinding((LinearLayout) rootView, binding_toolbar, name,
          stage, startDate, endDate, startTime, endTime, going, btnShowMusician);
    }
    // Example: if stage is absent but name is present, id holds R.id.stage and the message names
    // it; the date, time and button lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
