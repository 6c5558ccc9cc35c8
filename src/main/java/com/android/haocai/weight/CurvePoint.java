/*
 * Keeps only x and y of its arguments; getPoint builds a new Point on each call, so changing the
 * result leaves this point alone.
 */
package com.android.haocai.weight;

import android.graphics.Point;

/**
 * A point of a LineView curve in view pixels. The view, the second position, the value and the
 * step flag are given by LineView but not needed to draw it.
 */
class CurvePoint {
    final int x;
    final int y;

    CurvePoint(LineView view, int x, int y, int toX, int toY, int value, boolean step) {
        this.x = x;
        this.y = y;
    }

    Point getPoint() {
        return new Point(x, y);
    }
}
