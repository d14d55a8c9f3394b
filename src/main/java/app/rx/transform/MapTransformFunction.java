/*
 * RxJava Function that hands each value to a wrapped Kotlin Function1 through
 * RxInterop.ForwardingAdapter.invokeWith and casts the result by kind. Kind 0 casts to Pair, kinds
 * 1 to 7 cast to Response, and every other kind casts to List. The cast only checks the type, so a
 * mismatched result throws ClassCastException inside apply.
 */
package app.rx.transform;

import app.update.RxInterop;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;

public final class MapTransformFunction implements Function {
    public final int kind;
    public final Function1 function;

    public MapTransformFunction(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * The same obj fills both value slots of invokeWith, and only the cast differs between
     * branches.
     */
    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                return (Pair) RxInterop.ForwardingAdapter.invokeWith(function, "$tmp0", obj, "p0", obj);
            case 1:
                return (Response) RxInterop.ForwardingAdapter.invokeWith(function, "$tmp0", obj, "p0", obj);
            case 2:
                return (Response) RxInterop.ForwardingAdapter.invokeWith(function, "$tmp0", obj, "p0", obj);
            case 3:
                return (Response) RxInterop.ForwardingAdapter.invokeWith(function, "$tmp0", obj, "p0", obj);
            case 4:
                return (Response) RxInterop.ForwardingAdapter.invokeWith(function, "$tmp0", obj, "p0", obj);
            case 5:
                return (Response) RxInterop.ForwardingAdapter.invokeWith(function, "$tmp0", obj, "p0", obj);
            case 6:
                return (Response) RxInterop.ForwardingAdapter.invokeWith(function, "$tmp0", obj, "p0", obj);
            case 7:
                return (Response) RxInterop.ForwardingAdapter.invokeWith(function, "$tmp0", obj, "p0", obj);
            // Also taken for kind 8 and for negative kinds, so for example kind -1 must produce a
            // List.
            default:
                return (List) RxInterop.ForwardingAdapter.invokeWith(function, "$tmp0", obj, "p0", obj);
        }
    }

}
