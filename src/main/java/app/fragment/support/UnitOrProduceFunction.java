package app.fragment.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One class serves several zero-argument functions, and kind picks the behavior.
 */
public final class UnitOrProduceFunction implements Function0 {
    public final int kind;

    public UnitOrProduceFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Any kind other than 0 takes this branch too, including negative values.
            case 0:
            default:
                return Unit.INSTANCE;
        }
    }
}
