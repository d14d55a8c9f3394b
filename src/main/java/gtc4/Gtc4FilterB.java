/*
 * Predicate that casts each element to String and returns u0_2.b for it; a non-String element
 * throws ClassCastException.
 */
package gtc4;

import com.geetest.gtc4.u0_2;

import java.util.function.Predicate;

public final class Gtc4FilterB implements Predicate {
    @Override
    public final boolean test(Object str) {
        return u0_2.b((String) str);
    }
}
