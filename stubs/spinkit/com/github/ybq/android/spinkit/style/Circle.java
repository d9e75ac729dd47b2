// Stand-in for SpinKit's Circle style (com.github.ybq.android.spinkit.style), written from this
// app's calls: new Circle() set as a ProgressBar's indeterminate drawable.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * A spinner: twelve dots on a circle, the leading one full size and each one behind it smaller and
 * fainter, the lead moving one dot on each step while running. A ProgressBar starts and stops it.
 */
public class Circle extends Drawable implements Animatable {

    private static final int DOT_COUNT = 12;
    /** Milliseconds per step, so one turn takes 1.2 seconds. */
    private static final long STEP_DURATION = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int alpha = 255;
    /** Index of the leading dot. */
    private int leadDot;
    private boolean running;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            leadDot = (leadDot + 1) % DOT_COUNT;
            invalidateSelf();
            scheduleSelf(this, SystemClock.uptimeMillis() + STEP_DURATION);
        }
    };

    public Circle() {
        paint.setColor(Color.WHITE);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        float dotRadius = radius / 6f;
        float ringRadius = radius - dotRadius;
        for (int i = 0; i < DOT_COUNT; i++) {
            // 0 for the leading dot, growing for the dots behind it.
            int lag = (leadDot - i + DOT_COUNT) % DOT_COUNT;
            float fraction = 1f - (float) lag / DOT_COUNT;
            double angle = 2 * Math.PI * i / DOT_COUNT;
            float x = bounds.exactCenterX() + (float) (ringRadius * Math.sin(angle));
            float y = bounds.exactCenterY() - (float) (ringRadius * Math.cos(angle));
            paint.setAlpha((int) (alpha * fraction));
            canvas.drawCircle(x, y, dotRadius * fraction, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            scheduleSelf(step, SystemClock.uptimeMillis() + STEP_DURATION);
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(step);
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
