package app.lazy;

import android.content.res.Resources;

import com.lorvinix.lorvinix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.activity2.PlayableDetailFragment;
import app.support.AppHelper;

/**
 * Supplies one of several lazy values; n picks the branch, and any n other than 0 or 1 takes the
 * default branch.
 */
public final class LazyValueSupplier implements Function0 {
    public final int n;

    public LazyValueSupplier (int n) {
        this.n = n;
    }

    @Override
    public final Object invoke()  {
        switch (n) {
            case 0:
                return Unit.INSTANCE;

            case 1:
                {
                    // Touches the companion so the owning class gets initialized.
                    PlayableDetailFragment.Companion companion = PlayableDetailFragment.Companion;
                    return Unit.INSTANCE;
                }

            default:
                {
                    // Reads through the application context, so AppHelper.appContext must already
                    // be set when this branch runs.
                    Resources resources = AppHelper.INSTANCE.getAppContext().getResources();
                    String[] stringArray;
                    if (resources != null) {
                        stringArray = resources.getStringArray(R.array.toys_name_tag_length);
                        if (stringArray != null) {
                            return stringArray;
                        }
                    }
                    // Reached both when resources is null and when getStringArray gives null, so
                    // this branch never returns null.
                    throw new IllegalStateException("Application context is not initialized".toString());
                }
        }
    }
}
