/*
 * Adapts a Kotlin Function1 to a typed RxJava Function: apply delegates to applyRaw, which passes
 * the mapper and the input, once beside "$tmp0" and once beside "p0", to RxInterop.checkedInvoke.
 */
package app.core;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import app.update.RxInterop;

public final class ResponseCommentMapper<T, R> implements Function<T, R> {
    public final int index;
    public final Function1 mapper;

    public ResponseCommentMapper(final int index, final Function1 mapper) {
        this.index = index;
        this.mapper = mapper;
    }

    /**
     * Unchecked, erased cast: a wrong result type fails later at the caller.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final R apply(final T o) {
        return (R) applyRaw(o);
    }

    private Object applyRaw(final Object o) {
        // Cases 0–6 and 8 are listed but 7 is not, so index 7, like any unlisted value, lands in
        // default; since every branch makes the identical call, the result is the same either way.
        switch (this.index) {
            default: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 2: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 1: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 5: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 4: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 6: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 0: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 3: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 8: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
        }
    }
}
