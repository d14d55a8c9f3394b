package app.account.ui;

import app.comments.ui.BaseCommentFragment;

import com.facebook.imageformat.ImageFormatChecker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class InitializerFunction implements Function0 {
    public final int variant;

    public InitializerFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Variant 0 yields Unit, and 1 only triggers class initialization before also yielding
        // Unit. Every other value returns the shared ImageFormatChecker instance.
        switch (variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                {
                    // Touching the field forces the class to be initialized
                    KProperty<Object>[] properties = BaseCommentFragment.delegatedProperties;
                    return Unit.INSTANCE;
                }
            default:
                return ImageFormatChecker.getInstance();
        }
    }
}
