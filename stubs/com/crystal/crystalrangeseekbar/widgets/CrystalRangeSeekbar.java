// Stand-in for crystal-range-seekbar (not served by Maven Central): the two-thumb range seekbar,
// with the members the video-edit screens call.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

/**
 * A bar from a minimum to a maximum value with two thumbs that select a range inside it. The
 * setters only record the new settings; apply() puts them into effect. The selection snaps to
 * multiples of steps counted from the minimum, and the two thumbs stay at least gap apart.
 */
public class CrystalRangeSeekbar extends View {
    private static final int THUMB_NONE = 0;
    private static final int THUMB_MIN = 1;
    private static final int THUMB_MAX = 2;

    private float minValue = 0f;
    private float maxValue = 100f;
    private float minStartValue = 0f;
    private float maxStartValue = 100f;
    private float steps = 0f;
    private float gap = 0f;

    private float selectedMin = 0f;
    private float selectedMax = 100f;
    private int pressedThumb = THUMB_NONE;

    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    private final float thumbRadius;
    private final float barHeight;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pressedThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs go only to View. This stub reads none of the library's own XML attributes for
     * range, steps, gap or colors, unlike the library, which takes them from the layout. A seekbar
     * inflated from XML therefore starts at 0 to 100, with the fixed sizes and colors set below.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        barHeight = 4 * density;
        barPaint.setColor(0xFFCCCCCC);
        rangePaint.setColor(0xFFFF9800);
        thumbPaint.setColor(0xFFFF5722);
        pressedThumbPaint.setColor(0xFFBF360C);
    }

    /**
     * This setter and the others here return nothing, while the library's setters return the
     * seekbar itself so that calls can be chained before apply(); a chained call does not compile
     * against this stub.
     */
    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinStartValue(float minStartValue) {
        this.minStartValue = minStartValue;
    }

    public void setMaxStartValue(float maxStartValue) {
        this.maxStartValue = maxStartValue;
    }

    /** The selection moves in multiples of steps from the minimum; 0 lets it move freely. */
    public void setSteps(float steps) {
        this.steps = steps;
    }

    /** The least distance, in values, between the selected minimum and maximum. */
    public void setGap(float gap) {
        this.gap = gap;
    }

    /**
     * Puts the values given to the setters into effect: the thumbs go to the start values (kept
     * inside the bar and gap apart) and the change listener hears the new selection.
     */
    public void apply() {
        selectedMin = snap(clamp(minStartValue, minValue, maxValue));
        selectedMax = snap(clamp(maxStartValue, minValue, maxValue));
        if (selectedMax - selectedMin < gap) {
            selectedMax = snap(Math.min(maxValue, selectedMin + gap));
            selectedMin = snap(Math.max(minValue, selectedMax - gap));
        }
        invalidate();
        notifyValueChanged();
    }

    public Number getSelectedMinValue() {
        return selectedMin;
    }

    public Number getSelectedMaxValue() {
        return selectedMax;
    }

    /** Sets the listener and tells it the current selection at once. */
    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
        notifyValueChanged();
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (200 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        int height = resolveSize((int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);
        canvas.drawRect(left, centerY - barHeight / 2, right, centerY + barHeight / 2, barPaint);
        canvas.drawRect(minX, centerY - barHeight / 2, maxX, centerY + barHeight / 2, rangePaint);
        canvas.drawCircle(minX, centerY, thumbRadius, pressedThumb == THUMB_MIN ? pressedThumbPaint : thumbPaint);
        canvas.drawCircle(maxX, centerY, thumbRadius, pressedThumb == THUMB_MAX ? pressedThumbPaint : thumbPaint);
    }

    /**
     * A press takes the nearer thumb (when both sit on one spot, the one on the side of the
     * press) and drags it. Letting go tells the final-value listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float minX = valueToX(selectedMin);
                float maxX = valueToX(selectedMax);
                float toMin = Math.abs(x - minX);
                float toMax = Math.abs(x - maxX);
                if (toMin < toMax || (toMin == toMax && x < minX)) {
                    pressedThumb = THUMB_MIN;
                } else {
                    pressedThumb = THUMB_MAX;
                }
                setPressed(true);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                trackTouch(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != THUMB_NONE) {
                    trackTouch(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != THUMB_NONE) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        trackTouch(x);
                    }
                    pressedThumb = THUMB_NONE;
                    setPressed(false);
                    invalidate();
                    if (finalValueListener != null) {
                        finalValueListener.finalValue(getSelectedMinValue(), getSelectedMaxValue());
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void trackTouch(float x) {
        float value = xToValue(x);
        float oldMin = selectedMin;
        float oldMax = selectedMax;
        if (pressedThumb == THUMB_MIN) {
            selectedMin = snap(clamp(value, minValue, Math.max(minValue, selectedMax - gap)));
        } else if (pressedThumb == THUMB_MAX) {
            selectedMax = snap(clamp(value, Math.min(maxValue, selectedMin + gap), maxValue));
        }
        invalidate();
        if (selectedMin != oldMin || selectedMax != oldMax) {
            notifyValueChanged();
        }
    }

    private void notifyValueChanged() {
        if (changeListener != null) {
            changeListener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    private float snap(float value) {
        if (steps <= 0) {
            return value;
        }
        float snapped = (float) (minValue + Math.round((double) (value - minValue) / steps) * (double) steps);
        return clamp(snapped, minValue, maxValue);
    }

    private float valueToX(float value) {
        float left = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
        float range = maxValue - minValue;
        return range <= 0 ? left : left + (value - minValue) / range * width;
    }

    private float xToValue(float x) {
        float left = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
        float ratio = width <= 0 ? 0 : clamp((x - left) / width, 0f, 1f);
        return minValue + ratio * (maxValue - minValue);
    }

    private static float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(high, value));
    }
}
