/*
 * Wraps a Kotlin one-argument function as an RxJava Function, with an int code choosing one of
 * twelve switch branches when apply runs. Every branch does the same work: it rejects a null
 * wrapped function or null input, invokes the function on the input, and casts the result. The
 * branches differ only in that cast. Codes 0 and 3 and any value outside 0 to 10 cast to
 * SingleSource, and codes 1, 2 and 4 to 10 cast to Response.
 */
package app.feed;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class FunctionAdapter implements Function {
    /**
     * Branch selector, set once and never range-checked, so 42 or -1 simply takes the default
     * SingleSource branch.
     */
    public final int method;
    public final Function1 getFunction;

    public FunctionAdapter(int abstractMethodError, Function1 function) {
        this.method = abstractMethodError;
        this.getFunction = function;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.method;
        Function1 function1 = this.getFunction;
        // Adding a code means adding a case here; an unknown code is not rejected and falls to the
        // default branch.
        switch (i) {
            case 0:
                // These checks throw before invoke runs when the wrapped function or the incoming
                // element is null.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                // The cast is checked at run time, so a function returning something other than a
                // SingleSource makes apply throw ClassCastException; a null result passes the
                // cast.
                return (SingleSource) function1.invoke(obj);
            case 1:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Response) function1.invoke(obj);
            case 2:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Response) function1.invoke(obj);
            case 3:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (SingleSource) function1.invoke(obj);
            case 4:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Response) function1.invoke(obj);
            case 5:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Response) function1.invoke(obj);
            case 6:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Response) function1.invoke(obj);
            case 7:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Response) function1.invoke(obj);
            case 8:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Response) function1.invoke(obj);
            case 9:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Response) function1.invoke(obj);
            case 10:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Response) function1.invoke(obj);
            default:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (SingleSource) function1.invoke(obj);
        }
    }
}
