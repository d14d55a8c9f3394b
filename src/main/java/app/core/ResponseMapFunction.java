package app.core;

import com.lorvinix.lorvinix.model.domain.Album;

import app.update.ForwardingAdapter;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import retrofit2.Response;

/**
 * Rx {@link Function} that forwards to a Kotlin mapper; the index selects the result type.
 */

public final class ResponseMapFunction<T, R> implements Function<T, R> {

    /**
     * Selects the cast applied to the mapper's result. Indexes 0 to 10 cast to Response; any other
     * value casts to Album.
     */
    public final int switchIndex;
    public final Function1 mapper;



    public ResponseMapFunction(int switchIndex, Function1 mapper) {
        this.switchIndex = switchIndex;
        this.mapper = mapper;
    }

    /**
     * A result of the wrong type throws ClassCastException here. A null result passes every cast.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final R apply(final T input) {
        return (R) applyRaw(input);
    }

    private Object applyRaw(Object input) {
        switch (switchIndex) {
            case 0:
                return (Response) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
            case 1:
                return (Response) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
            case 2:
                return (Response) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
            case 3:
                return (Response) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
            case 4:
                return (Response) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
            case 5:
                return (Response) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
            case 6:
                return (Response) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
            case 7:
                return (Response) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
            case 8:
                return (Response) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
            case 9:
                return (Response) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
            case 10:
                return (Response) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
        }
        // Reached for any index outside 0 to 10, negatives included.
        return (Album) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
    }
}
