/*
 * Handles dialog clicks by branching only on the kind code fixed at construction. The dialog and
 * the pressed button's index take no part in the outcome.
 */
package app.comments.ui;

import android.content.DialogInterface;

import com.lorvinix.lorvinix.view.activity.postfeed.MessageToWinnerActivity;

import kotlin.reflect.KProperty;

/*
 Click listener whose branches only read a static field of their owner class.
*/
public final class DialogClickListener implements DialogInterface.OnClickListener {

  public final int kind;

  public DialogClickListener(int kind) {
    this.kind = kind;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Kind 0 takes the first branch, and any other value takes the default.
    switch (this.kind) {
      case 0:
        KProperty parentBindingProperties[] = BaseCommentFragment.parentBindingProperties;
        break;
      default:
        int requestCode = MessageToWinnerActivity.REQUEST_CODE;
    }
  }
}
