/*
 * A Function0 whose variant picks the result: 0 gives Unit, and any other value reads the
 * account_options string array from the application's resources.
 */
package app.account.ui;

import android.content.res.Resources;

import app.support.AppHelper;

import com.lorvinix.lorvinix.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StringArrayProvider implements Function0 {
    public final int variant;

    public StringArrayProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                // Read again on every call; nothing is cached. A null resources object or a null
                // array ends in the IllegalStateException below.
                Resources resources = AppHelper.INSTANCE.getAppContext().getResources();
                if (resources != null) {
                    String[] stringArray = resources.getStringArray(R.array.account_options);
                    if (stringArray != null) {
                        return stringArray;
                    }
                }
                throw new IllegalStateException("Application context is not initialized");
        }
    }
}
