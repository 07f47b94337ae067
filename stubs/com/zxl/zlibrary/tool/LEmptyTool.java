// Stand-in for com.zxl.zlibrary's LEmptyTool.
package com.zxl.zlibrary.tool;

import java.util.Collection;

public class LEmptyTool {
    public static boolean isEmpty(Object o) {
        return o == null || o instanceof Collection && ((Collection<?>) o).isEmpty();
    }
}
