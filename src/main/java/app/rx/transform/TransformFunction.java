/*
 * RxJava Function that forwards each value to a wrapped Kotlin Function1 via
 * RxInterop.ForwardingAdapter.invokeWith and casts the result to the type chosen by kind. Kind 0
 * expects ObservableSource, kind 1 expects Boolean, kinds 2 through 10 expect Response and kind 11
 * expects Playlist. Any other kind expects ObservableSource. A result of another type throws
 * ClassCastException from apply, so kind must match what the wrapped function returns.
 */
package app.rx.transform;

import com.lorvinix.lorvinix.model.domain.Playlist;

import app.update.RxInterop;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import retrofit2.Response;

public final class TransformFunction implements Function {
    public final int kind;
    public final Function1 function;

    public TransformFunction(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * Every branch passes obj twice with the same labels, so branches differ only in their result
     * cast; a new kind needs only a case with its expected return type.
     */
    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                return (ObservableSource) RxInterop.ForwardingAdapter.invokeWith(function, "$tmp0", obj, "p0", obj);
            case 1:
                // Boxed Boolean cast: a null result passes the cast, and only callers that unbox
                // it would fail.
                return (Boolean) RxInterop.ForwardingAdapter.invokeWith(function, "$tmp0", obj, "p0", obj);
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
            case 8:
                return (Response) RxInterop.ForwardingAdapter.invokeWith(function, "$tmp0", obj, "p0", obj);
            case 9:
                return (Response) RxInterop.ForwardingAdapter.invokeWith(function, "$tmp0", obj, "p0", obj);
            case 10:
                return (Response) RxInterop.ForwardingAdapter.invokeWith(function, "$tmp0", obj, "p0", obj);
            case 11:
                return (Playlist) RxInterop.ForwardingAdapter.invokeWith(function, "$tmp0", obj, "p0", obj);
            // Reached by kind 12 and above and by negative kinds, all of which get the same
            // ObservableSource cast as kind 0.
            default:
                return (ObservableSource) RxInterop.ForwardingAdapter.invokeWith(function, "$tmp0", obj, "p0", obj);
        }
    }

}
