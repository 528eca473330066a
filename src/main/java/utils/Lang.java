/*
 * Static helpers for checking emptiness and comparing values when either side may be null.
 */
package utils;

import java.util.Collection;
import java.util.Objects;

public class Lang {

    /**
     * null、空字符串、空集合都算空
     */
    public static boolean isEmpty(Object obj) {
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        // Any other non-null object, such as a map or an empty array, counts as non-empty.
        return obj == null;
    }

    /**
     * 可为 null 的比较
     */
    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
