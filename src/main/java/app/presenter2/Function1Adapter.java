/*
 * Adapts a Kotlin Function1 to an RxJava Function. apply passes the input to
 * ForwardingAdapter.invokeWith, together with the stored function and the "$tmp0" and "p0" labels,
 * then casts the result according to kind. The casts are checked at runtime, so a result of the
 * wrong type throws ClassCastException.
 */
package app.presenter2;

import app.update.ForwardingAdapter;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

import retrofit2.Response;

public final class Function1Adapter implements Function {

    public final Function1 function;

    /**
     * Only picks the cast. 0 expects a List, 6 a SingleSource, and every other value, including
     * negatives and values above 11, a Response.
     */
    public final int kind;

    public Function1Adapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override public final Object apply(Object param) {
        switch (kind) {
            case 0: return (List) ForwardingAdapter.invokeWith(function, "$tmp0", param, "p0", param);

            case 1: return (Response) ForwardingAdapter.invokeWith(function, "$tmp0", param, "p0", param);

            case 2: return (Response) ForwardingAdapter.invokeWith(function, "$tmp0", param, "p0", param);

            case 3: return (Response) ForwardingAdapter.invokeWith(function, "$tmp0", param, "p0", param);

            case 4: return (Response) ForwardingAdapter.invokeWith(function, "$tmp0", param, "p0", param);

            case 5: return (Response) ForwardingAdapter.invokeWith(function, "$tmp0", param, "p0", param);

            case 6: return (SingleSource) ForwardingAdapter.invokeWith(function, "$tmp0", param, "p0", param);

            case 7: return (Response) ForwardingAdapter.invokeWith(function, "$tmp0", param, "p0", param);

            case 8: return (Response) ForwardingAdapter.invokeWith(function, "$tmp0", param, "p0", param);

            case 9: return (Response) ForwardingAdapter.invokeWith(function, "$tmp0", param, "p0", param);

            case 10: return (Response) ForwardingAdapter.invokeWith(function, "$tmp0", param, "p0", param);

            case 11: return (Response) ForwardingAdapter.invokeWith(function, "$tmp0", param, "p0", param);

            default: break;
        }
        // Reached for kinds outside 0 to 11. It makes the same call and applies the same Response
        // cast as most of the cases.
        return (Response) ForwardingAdapter.invokeWith(function, "$tmp0", param, "p0", param);
    }
}
