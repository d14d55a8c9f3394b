/*
 * RxJava function that applies a Kotlin Function1 target to each input through
 * ForwardingAdapter.invokeWith and casts the result by functionId. Ids 0 and 10 expect a List, and
 * all other ids expect a Retrofit Response. It mirrors MappingFunction, but the constructor takes
 * the target first and the id second.
 */
package app.update;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

import retrofit2.Response;

/**
 * target is a Function1 for every functionId; ids outside 0–10 take the Response path of ids 1
 * to 9.
 */
public final class SourceFunction implements Function {
    public final int functionId;
    /**
     * Held as Object and cast to Function1 on each apply, so a target of the wrong type is
     * accepted at construction and fails only when apply runs.
     */
    public final Object target;

    public SourceFunction(Object object, int i) {
        this.functionId = i;
        this.target = object;
    }

    @Override
    public final Object apply(Object input) {
        // Case 10 sits after the default label but still matches by value. For example, id 10
        // expects a List, while id 11 falls to default and expects a Response.
        switch (this.functionId) {
            case 0:
                return (List) ForwardingAdapter.invokeWith((Function1) this.target, "$tmp0", input, "p0", input);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            default:
                return (Response) ForwardingAdapter.invokeWith((Function1) this.target, "$tmp0", input, "p0", input);
            case 10:
                return (List) ForwardingAdapter.invokeWith((Function1) this.target, "$tmp0", input, "p0", input);
        }
    }
}
