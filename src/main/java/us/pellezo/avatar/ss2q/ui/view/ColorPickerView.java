/*
 * Draws a hue wheel with white fading in toward its centre, ringed by the last picked colour, in a
 * fixed square twice the radius wide. Each touch turns the finger's angle into hue and its
 * distance into saturation, repaints the ring, and passes the colour to the optional callback and
 * to every part of the listener.
 */
package us.pellezo.avatar.ss2q.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.function.IntConsumer;

import us.pellezo.avatar.ss2q.interfaces.OnSelectColorChange;

/**
 * Hue and saturation wheel inside a ring of the current colour; a touch picks the colour under the
 * finger and gives it at once to every part of the listener.
 */
public class ColorPickerView extends View {
    private final Paint wheel = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint current = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius;
    private final float wheelRadius;
    private final IntConsumer onColorPicked;
    private final OnSelectColorChange onSelectColorChange;

    /**
     * @param size 1 gives a wheel 600 px across
     * @param onColorPicked told each picked colour; may be null
     */
    public ColorPickerView(Context context, int color, double size, IntConsumer onColorPicked,
                           OnSelectColorChange onSelectColorChange) {
        super(context);
        this.onColorPicked = onColorPicked;
        this.onSelectColorChange = onSelectColorChange;
        // Size 1 gives radius 300 and wheel radius 255, with the ring drawn at 285 and a stroke of
        // 30, so it spans 270 to 300 and fits the 600 box.
        radius = (int) (300 * size);
        wheelRadius = radius * 0.85f;
        int[] hues = new int[7];
        // Seven stops, the last again hue 0, so the sweep ends on red where it started and has no
        // seam.
        for (int i = 0; i < hues.length; i++) hues[i] = Color.HSVToColor(new float[]{i * 60 % 360, 1, 1});
        wheel.setShader(new ComposeShader(new SweepGradient(radius, radius, hues, null),
                new RadialGradient(radius, radius, wheelRadius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP),
                PorterDuff.Mode.SRC_OVER));
        current.setStyle(Paint.Style.STROKE);
        current.setStrokeWidth(radius * 0.1f);
        current.setColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs; the size comes only from radius.
        setMeasuredDimension(2 * radius, 2 * radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(radius, radius, wheelRadius, wheel);
        canvas.drawCircle(radius, radius, radius * 0.95f, current);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - radius, dy = event.getY() - radius;
        // The sweep starts on the positive x axis and y grows downward, so atan2 on screen
        // coordinates matches the wheel's angle; its -180..180 range is shifted into 0..360 below.
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        // Capped at 1, so touches past the wheel give full saturation: at (600, 300) with radius
        // 300, dx is 300, 300/255 caps to 1, and hue 0 gives red.
        float saturation = Math.min(1, (float) Math.hypot(dx, dy) / wheelRadius);
        int color = Color.HSVToColor(new float[]{(hue + 360) % 360, saturation, 1});
        current.setColor(color);
        invalidate();
        if (onColorPicked != null) onColorPicked.accept(color);
        onSelectColorChange.setColorChange(
                Collections.nCopies(onSelectColorChange.getColorValue().size(), color),
                onSelectColorChange.getSenceValue());
        return true;
    }
}
