/*
 * Adapts a Kotlin one-argument function to an RxJava Function: apply hands the stored target, the
 * input and the labels "$tmp0" and "p0" to RxInterop.checkedInvoke and returns its result
 * unchanged. Every branch of the switch makes the identical call, so the index picked at
 * construction never changes the outcome.
 */
package app.core;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import app.update.RxInterop;

/**
 * target is a Function1, whatever the index.
 */
public final class ObjectSourceMapper implements Function {
    public final int index;
    /**
     * Declared as Object, so the constructor takes any value without complaint.
     */
    public final Object target;

    /**
     * Takes target first and index second, the reverse of the argument order in the Response
     * mapper constructors.
     */
    public ObjectSourceMapper(final Object target, final int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object apply(final Object o) {
        // The cast happens on every call, so a target that does not match its index throws
        // ClassCastException from apply, not from the constructor. Any index outside 0–9 takes
        // the index-0 path.
        switch (this.index) {
            case 9: {
                // The input o fills both argument slots, paired once with "$tmp0" and once with
                // "p0".
                return RxInterop.checkedInvoke((Function1)this.target, "$tmp0", o, "p0", o);
            }
            case 8: {
                return RxInterop.checkedInvoke((Function1)this.target, "$tmp0", o, "p0", o);
            }
            case 7: {
                return RxInterop.checkedInvoke((Function1)this.target, "$tmp0", o, "p0", o);
            }
            case 6: {
                return RxInterop.checkedInvoke((Function1)this.target, "$tmp0", o, "p0", o);
            }
            case 5: {
                return RxInterop.checkedInvoke((Function1)this.target, "$tmp0", o, "p0", o);
            }
            case 3: {
                return RxInterop.checkedInvoke((Function1)this.target, "$tmp0", o, "p0", o);
            }
            case 2: {
                return RxInterop.checkedInvoke((Function1)this.target, "$tmp0", o, "p0", o);
            }
            case 4: {
                return RxInterop.checkedInvoke((Function1)this.target, "$tmp0", o, "p0", o);
            }
            case 1: {
                return RxInterop.checkedInvoke((Function1)this.target, "$tmp0", o, "p0", o);
            }
            case 0:
            default: {
                return RxInterop.checkedInvoke((Function1)this.target, "$tmp0", o, "p0", o);
            }
        }
    }
}
