package app.update;

import kotlin.jvm.functions.Function1;

/**
 * Calls a Kotlin function from the Java Rx mappers, the way Kotlin's own function references are
 * called: the function and its argument are checked for null under their names first, so a null
 * fails with the name of what was missing instead of a bare NullPointerException later.
 */
public final class RxInterop {

    private RxInterop() {
    }

    /**
     * Invokes {@code function} with {@code value}. {@code argument} is the value again as the
     * caller's parameter, checked under {@code argumentName}.
     *
     * @throws NullPointerException when the function or the argument is null
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <R> R checkedInvoke(Function1 function, String functionName, Object value,
                                      String argumentName, Object argument) {
        if (function == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + functionName);
        }
        if (argument == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + argumentName);
        }
        return (R) function.invoke(value);
    }

    /**
     * The same call for the transform functions, which cast the result themselves.
     */
    public static final class ForwardingAdapter {

        private ForwardingAdapter() {
        }

        public static Object invokeWith(Function1 function, String functionName, Object value,
                                        String argumentName, Object argument) {
            return RxInterop.checkedInvoke(function, functionName, value, argumentName, argument);
        }
    }
}
