/*
 * Draws a clock face showing the current local time. onDraw strokes the rim, twelve marks and
 * three hands, all sized from the view's smaller half-dimension, and uses drawHand for the hand
 * geometry. A ticker runnable invalidates the view and reposts itself every second between attach
 * and detach, so each redraw reads a fresh Calendar.
 */
package com.norsadex.sleep.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/**
 * The analog clock face of the ring screen (ClockAnimationBinding.clock): twelve hour marks and the
 * hour, minute and second hands of the current time, redrawn every second while attached.
 */
public class CustomAnalogClock extends View {
    private final Paint facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint secondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            invalidate();
            // Reposting after invalidate keeps the loop going until removeCallbacks stops it.
            postDelayed(this, 1000L);
        }
    };

    public CustomAnalogClock(Context context) {
        this(context, null);
    }

    public CustomAnalogClock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomAnalogClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        facePaint.setColor(Color.WHITE);
        facePaint.setStyle(Paint.Style.STROKE);
        handPaint.setColor(Color.WHITE);
        handPaint.setStrokeCap(Paint.Cap.ROUND);
        secondPaint.setColor(Color.rgb(255, 152, 0));
        secondPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first means a repeated attach never runs two tickers at once.
        removeCallbacks(ticker);
        post(ticker);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Using 90% of half the shorter side leaves room for the rim stroke; before layout the
        // size is 0 and drawing is skipped.
        float radius = Math.min(cx, cy) * 0.9f;
        if (radius <= 0) {
            return;
        }
        facePaint.setStrokeWidth(radius * 0.04f);
        canvas.drawCircle(cx, cy, radius, facePaint);
        for (int i = 0; i < 12; i++) {
            double angle = Math.PI * 2 * i / 12;
            // i % 3 == 0 picks the marks at 12, 3, 6 and 9, which start further in and so are
            // longer.
            float inner = radius * (i % 3 == 0 ? 0.8f : 0.88f);
            canvas.drawLine(cx + (float) Math.sin(angle) * inner, cy - (float) Math.cos(angle) * inner,
                    cx + (float) Math.sin(angle) * radius * 0.95f, cy - (float) Math.cos(angle) * radius * 0.95f,
                    facePaint);
        }
        Calendar now = Calendar.getInstance();
        // Seconds stay whole, so the second hand jumps once per tick while minutes and hours carry
        // fractions.
        float seconds = now.get(Calendar.SECOND);
        float minutes = now.get(Calendar.MINUTE) + seconds / 60f;
        // Calendar.HOUR runs from 0 to 11; e.g. 3:30:00 gives hours 3.5 and a turn of 3.5 / 12,
        // about 0.29, or 105 degrees.
        float hours = now.get(Calendar.HOUR) + minutes / 60f;
        handPaint.setStrokeWidth(radius * 0.06f);
        drawHand(canvas, cx, cy, hours / 12f, radius * 0.5f, handPaint);
        handPaint.setStrokeWidth(radius * 0.04f);
        drawHand(canvas, cx, cy, minutes / 60f, radius * 0.72f, handPaint);
        secondPaint.setStrokeWidth(radius * 0.02f);
        drawHand(canvas, cx, cy, seconds / 60f, radius * 0.8f, secondPaint);
    }

    private static void drawHand(Canvas canvas, float cx, float cy, float turn, float length, Paint paint) {
        // turn is the fraction of a full circle measured clockwise from 12 o'clock; y is
        // subtracted because screen y grows downward.
        double angle = Math.PI * 2 * turn;
        canvas.drawLine(cx, cy, cx + (float) Math.sin(angle) * length, cy - (float) Math.cos(angle) * length, paint);
    }
}
