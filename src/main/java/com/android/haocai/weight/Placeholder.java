/*
 * Package-private class with no members and no behavior.
 */
package com.android.haocai.weight;

class Placeholder {
}
