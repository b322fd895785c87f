package collections;

import java.util.List;

public final class ListUtils {

    /** The index of the last element: size - 1, so -1 for an empty list. */
    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }
}
