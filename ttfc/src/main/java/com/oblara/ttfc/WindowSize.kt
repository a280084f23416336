package com.oblara.ttfc

/**
 * Width class of the window (MainActivity.getWindowSize): COMPACT for phones in portrait, MEDIUM for
 * small tablets, EXPANDED for large screens. Grids use 2 columns on COMPACT and 3 otherwise.
 */
enum class WindowSize {
    COMPACT,
    MEDIUM,
    EXPANDED
}
