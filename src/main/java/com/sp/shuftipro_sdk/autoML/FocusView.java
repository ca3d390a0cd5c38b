/*
 * Darkens the part of the view outside an oval inscribed in its bounds, leaving the oval undimmed
 * as a focus window. The constructor prepares the paints, and each onDraw rebuilds one shared path
 * from the current size, clips the canvas to it and fills the clipped area.
 */
package com.sp.shuftipro_sdk.autoML;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class FocusView extends View {

    public int viewWidth, viewHeight;
    public int offsetX, offsetY;
    public Paint overlayPaint, borderPaint;

    /**
     * Reused across draws and reset at the start of every onDraw, so ovals from earlier sizes do
     * not pile up.
     */
    public final Path focusPath = new Path();

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public final void initPaints() {
        // Paint for overlay
        overlayPaint = new Paint();
        overlayPaint.setColor(Color.TRANSPARENT);
        overlayPaint.setStrokeWidth(10f);

        // Paint for border
        borderPaint = new Paint();
        borderPaint.setColor(Color.TRANSPARENT);
        borderPaint.setStrokeWidth(10f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        focusPath.reset();
        viewWidth = getWidth();
        viewHeight = getHeight();
        // The sizes were just set to the view's own size, so both offsets come out as zero and the
        // oval spans the full bounds; a 400x600 view gets an oval from (0,0) to (400,600).
        offsetX = (getWidth()-viewWidth)/2;
        offsetY = (getHeight()-viewHeight)/2;
        focusPath.addOval(new RectF(offsetX, offsetY, offsetX + viewWidth, offsetY + viewHeight), Path.Direction.CCW);
        // Inverse fill makes the path stand for everything outside the oval.
        focusPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        // Set the region to exclude the focused oval area
        canvas.drawCircle(getWidth(), getHeight(), 500f, overlayPaint);
        canvas.drawPath(focusPath, borderPaint);
        canvas.clipPath(focusPath);
        // Because of the clip above, this dark translucent fill lands only in the corners outside
        // the oval.
        canvas.drawColor(Color.parseColor("#E6000000"));


    }
}
