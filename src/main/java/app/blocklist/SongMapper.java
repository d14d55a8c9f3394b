/*
 * RxJava mapping function that passes its input to a wrapped Kotlin function through
 * ForwardingAdapter.invokeWith and returns that result. The type code, fixed at construction,
 * picks only the cast applied to the result: 0 casts to Song, any other value to Response.
 */
package app.blocklist;

import com.lorvinix.lorvinix.model.domain.Song;

import app.update.ForwardingAdapter;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import retrofit2.Response;

// Applies the wrapped function; the type only selects the cast of the result.
public final class SongMapper<T, R> implements Function<T, R> {
    public final Function1 function;
    public final int type;

    /**
     * type is read on every apply call; a result that is not an instance of the type it selects
     * throws ClassCastException in applyRaw.
     */
    public SongMapper(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final R apply(final T p0) {
        // This cast to R is unchecked at runtime, so a wrong R shows up only where the caller uses
        // the value.
        return (R) applyRaw(p0);
    }

    private Object applyRaw(Object p0) {
        switch (type) {
            case 0:
                return (Song) ForwardingAdapter.invokeWith(this.function, "$tmp0", p0, "p0", p0);
            case 1:
                // Each branch passes the same arguments, the input under both labels. Example:
                // type 1 with a function that returns a Song throws ClassCastException here; a
                // null result passes any cast.
                return (Response) ForwardingAdapter.invokeWith(this.function, "$tmp0", p0, "p0", p0);
            case 2:
                return (Response) ForwardingAdapter.invokeWith(this.function, "$tmp0", p0, "p0", p0);
            case 3:
                return (Response) ForwardingAdapter.invokeWith(this.function, "$tmp0", p0, "p0", p0);
            case 4:
                return (Response) ForwardingAdapter.invokeWith(this.function, "$tmp0", p0, "p0", p0);
            case 5:
                return (Response) ForwardingAdapter.invokeWith(this.function, "$tmp0", p0, "p0", p0);
            case 6:
                return (Response) ForwardingAdapter.invokeWith(this.function, "$tmp0", p0, "p0", p0);
            case 7:
                return (Response) ForwardingAdapter.invokeWith(this.function, "$tmp0", p0, "p0", p0);
            default:
                return (Response) ForwardingAdapter.invokeWith(this.function, "$tmp0", p0, "p0", p0);
        }
    }
}
