/*
 * Shows and hides a non-cancelable loading dialog built from the loading_view layout.
 * setLoading(true) creates the transparent-background dialog on first use and shows it only when
 * the context is an Activity that is not finishing; setLoading(false) dismisses it but keeps the
 * instance for reuse.
 */
package app.ui.anim;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.lorvinix.lorvinix.R;

public final class LoadingDialogHelper {

    public final Context context;
    public Dialog dialog;
    public final int layoutResId;
    public LoadingListener listener;

    public interface LoadingListener {
    }

    public LoadingDialogHelper(Context context) {
        this.context = context;
        this.layoutResId = R.layout.loading_view;
    }

    public final void setLoading(boolean loading) {

        if (loading) {
            // show loading
            if (dialog == null) {
                dialog = new Dialog(context);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }

            if (!dialog.isShowing()) {
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnCancelListener(new DialogCancelListener(this));
                if (context instanceof Activity && !((Activity) context).isFinishing()) {
                    dialog.show();
                    // Content is set after show, on every show, so loading_view is inflated again
                    // each time.
                    dialog.setContentView(layoutResId);
                }
            }
        } else {
            // dismiss loading
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
