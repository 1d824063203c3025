/*
 * Stand-in for the WaveLoadingView library (me.itangqi.waveloadingview), which no package
 * registry here serves. A small working view: it keeps a progress of 0..100 and a centre title,
 * and draws the filled share of its height from the bottom with the title centred on it.
 */
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class WaveLoadingView extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progressValue = 0;
    private String centerTitle;

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(Color.rgb(33, 150, 243));
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22,
                getResources().getDisplayMetrics()));
    }

    public void setProgressValue(int progress) {
        progressValue = progress;
        invalidate();
    }

    public void setCenterTitle(String title) {
        centerTitle = title;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // A flat fill with no wave or animation, unlike the library view, which draws a moving
        // wave. For example, height 200 at progress 30 puts the top at 140.
        float top = height - height * progressValue / 100f;
        canvas.drawRect(0, top, width, height, fillPaint);
        if (centerTitle != null) {
            float baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(centerTitle, width / 2f, baseline, textPaint);
        }
    }
}
