/*
 * Keeps a list of Graphic objects and, on each draw pass, asks each one in list order to draw
 * itself while holding a shared lock. Code that changes the list should synchronize on the same
 * lock object, because changing an ArrayList while onDraw iterates it can throw
 * ConcurrentModificationException.
 */
package com.sp.shuftipro_sdk.autoML;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class GraphicOverlay extends View {

    public final Object lock = new Object();
    public final ArrayList<Graphic> graphics = new ArrayList<>();

    /**
     * draw receives no canvas, so each implementation reaches its drawing target by its own means.
     */
    public abstract static class Graphic {
        public abstract void draw();
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Matrix();

        addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                handleLayoutChange(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
    }

    public final void handleLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Handle layout changes if needed
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Holding the lock for the whole loop keeps the list from changing partway through the
        // iteration.
        synchronized (lock) {
            for (Graphic graphic : graphics) {
                graphic.draw();
            }
        }
    }
}
