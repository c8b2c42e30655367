// Stands in for ColorSeekBar (com.divyanshu.colorseekbar, not served here): a horizontal hue gradient; a touch or
// drag picks the colour under the finger, marks it, and tells the OnColorChangeListener.
package com.divyanshu.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {
    private final Paint gradientPaint = new Paint();
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private OnColorChangeListener listener;
    private float thumbX;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(2 * density);
        thumbPaint.setColor(Color.WHITE);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int[] colors = new int[7];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.HSVToColor(new float[]{(i * 60) % 360, 1f, 1f});
        }
        gradientPaint.setShader(new LinearGradient(0, 0, w, 0, colors, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), gradientPaint);
        canvas.drawRect(thumbX - 2 * density, density, thumbX + 2 * density, getHeight() - density, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) {
            return false;
        }
        thumbX = Math.max(0, Math.min(event.getX(), getWidth()));
        invalidate();
        if (listener != null) {
            listener.onColorChangeListener(Color.HSVToColor(new float[]{360f * thumbX / getWidth() % 360f, 1f, 1f}));
        }
        return true;
    }

    public interface OnColorChangeListener {
        void onColorChangeListener(int color);
    }
}
