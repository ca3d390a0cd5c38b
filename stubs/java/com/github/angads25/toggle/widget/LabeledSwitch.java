// Stand-in for LabeledSwitch of com.github.angads25:toggle (not served): a plain on/off switch view that toggles on click.
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LabeledSwitch extends View {

    /** Told each time a click turns the switch on or off. */
    public interface OnToggledListener {
        void onSwitched(LabeledSwitch view, boolean isOn);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean on;
    private int colorOn = 0xFF1E88E5;
    private int colorOff = 0xFFE0E0E0;
    private int colorBorder = 0xFF91A1B4;
    private OnToggledListener listener;

    public LabeledSwitch(Context context) {
        this(context, null);
    }

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOn() {
        return on;
    }

    public void setOnToggledListener(OnToggledListener listener) {
        this.listener = listener;
    }

    public void setColorOn(int color) {
        colorOn = color;
        invalidate();
    }

    public void setColorOff(int color) {
        colorOff = color;
        invalidate();
    }

    public void setColorBorder(int color) {
        colorBorder = color;
        invalidate();
    }

    @Override
    public boolean performClick() {
        on = !on;
        invalidate();
        if (listener != null)
            listener.onSwitched(this, on);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (56 * dp), widthMeasureSpec), resolveSize((int) (28 * dp), heightMeasureSpec));
    }

    // A track filled with the on or off colour inside the border, and a knob in the other colour
    // at the right when on, at the left when off.
    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2f, stroke = h / 14f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(on ? colorOn : colorOff);
        canvas.drawRoundRect(stroke, stroke, w - stroke, h - stroke, r, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(colorBorder);
        canvas.drawRoundRect(stroke, stroke, w - stroke, h - stroke, r, r, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(on ? colorOff : colorOn);
        canvas.drawCircle(on ? w - r : r, r, r - 3 * stroke, paint);
    }
}
