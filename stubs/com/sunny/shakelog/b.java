// Stand-in for ShakeLog's log holder (minified b; ShakeLog is not served): the instance CommonApp creates and
// the sort direction it sets.
package com.sunny.shakelog;

import android.content.Context;

public final class b {
    public static b f;
    public ShakeLogSortDirection e;

    public b(Context context) {
    }
}
