/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.android.haocai.utils;

class UnusedPlaceholder {
}
