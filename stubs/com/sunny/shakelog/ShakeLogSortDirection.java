// Stand-in for ShakeLog's sort direction (ShakeLog is not served).
package com.sunny.shakelog;

public enum ShakeLogSortDirection {
    Descending
}
