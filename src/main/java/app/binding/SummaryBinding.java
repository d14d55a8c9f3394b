/*
 * Binds four SummaryView children of a LinearLayout root; ScreenStateBinding holds one such
 * binding as its summary field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.SummaryView;

public final class SummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SummaryView summaryOne;

  @NonNull
  public final SummaryView summaryTwo;

  @NonNull
  public final SummaryView summaryThree;

  @NonNull
  public final SummaryView summaryFour;

  public SummaryBinding(@NonNull LinearLayout rootView, @NonNull SummaryView summaryOne,
      @NonNull SummaryView summaryTwo, @NonNull SummaryView summaryThree,
      @NonNull SummaryView summaryFour) {
    this.rootView = rootView;
    this.summaryOne = summaryOne;
    this.summaryTwo = summaryTwo;
    this.summaryThree = summaryThree;
    this.summaryFour = summaryFour;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up summary_one through summary_four in that order and returns the binding once all four
   * are found. The resource ids use underscores while the fields use camel case, so a rename must
   * change both the layout ids and the matching R.id names here.
   */
  @NonNull
  public static SummaryBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup fails, control leaves this block with id pointing at the missing view, and the
    // code after it turns that id into a resource name for the exception message. For example,
    // with summary_three absent the message names summary_three, and summary_four is never
    // checked.
    missingId: {
      id = R.id.summary_one;
      SummaryView summaryOne = ViewBindings.findChildViewById(rootView, id);
      if (summaryOne == null) {
        break missingId;
      }

      id = R.id.summary_two;
      SummaryView summaryTwo = ViewBindings.findChildViewById(rootView, id);
      if (summaryTwo == null) {
        break missingId;
      }

      id = R.id.summary_three;
      SummaryView summaryThree = ViewBindings.findChildViewById(rootView, id);
      if (summaryThree == null) {
        break missingId;
      }

      id = R.id.summary_four;
      SummaryView summaryFour = ViewBindings.findChildViewById(rootView, id);
      if (summaryFour == null) {
        break missingId;
      }

      return new SummaryBinding((LinearLayout) rootView, summaryOne, summaryTwo, summaryThree,
          summaryFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
