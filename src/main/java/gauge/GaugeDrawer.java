/*
 * Renders a ScaleLabels into a bitmap the size of a SeekBar: each mark's value is mapped linearly
 * from the scale's lowest to highest value onto the bar's padded track, where its tick, label and
 * any description are drawn, and a reading inside the scale gets a taller red marker. The scale
 * field must be set before draw, getMin or getMax is called. Every call builds a new Bitmap,
 * Paints and BitmapDrawable, so nothing carries over between draws.
 */
package gauge;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.SeekBar;

import base.ScaleLabels;

/**
 * Draws a bar's gauge: its title, a tick with its label at each mark, each description in its
 * region and a marker at the entered reading. The picture becomes the bar's background.
 */
public class GaugeDrawer {
    public ScaleLabels scale;

    public float getMin() {
        return scale.getMinValue();
    }

    public float getMax() {
        return scale.getMaxValue();
    }

    /** A value of -1, or any other outside the scale, is not entered and gets no marker. */
    public Drawable draw(SeekBar bar, Resources res, Float value, String label) {
        // Before layout the bar has no size yet; the next draw after it has.
        int width = Math.max(1, bar.getWidth());
        int height = Math.max(1, bar.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Sizes in dp and sp, so that the gauge reads on every screen density
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, res.getDisplayMetrics());
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, res.getDisplayMetrics());
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.BLACK);
        text.setTextSize(textSize);
        Paint tick = new Paint(text);
        tick.setColor(Color.DKGRAY);
        tick.setStrokeWidth(2 * dp);
        Paint centered = new Paint(text);
        centered.setTextAlign(Paint.Align.CENTER);

        // The thumb stands on a track that runs between the bar's left and right padding
        float left = bar.getPaddingLeft();
        float track = width - left - bar.getPaddingRight();
        float centerY = height / 2f;
        float tickHalf = 8 * dp;
        float min = getMin();
        float max = getMax();

        // The title starts at the track's left end with its baseline one text size plus 2 dp down,
        // keeping its letters inside the top edge.
        canvas.drawText(label, left, textSize + 2 * dp, text);
        float labelY = centerY + tickHalf + textSize + 2 * dp;
        float rowEnd = 0;
        for (ScaleLabels.Mark mark : scale.marks) {
            // Linear map: with marks from 35 to 41, left padding 16 px and a 300 px track, a mark
            // at 38 lands at 16 + 3/6 × 300 = 166. Equal min and max give 0/0, so x is NaN.
            float x = left + (mark.value - min) / (max - min) * track;
            canvas.drawLine(x, centerY - tickHalf, x, centerY + tickHalf, tick);
            if (mark.description != null) {
                canvas.drawText(mark.description, x, centerY - tickHalf - 4 * dp, text);
            }
            // Labels stay inside the bar; one that would overlap the label before it goes a row lower
            float half = text.measureText(mark.label) / 2;
            // A 40 px label at x = 5 is centred at 20 instead, so its left end stays at 0.
            float labelX = Math.max(half, Math.min(width - half, x));
            boolean lower = labelX - half < rowEnd;
            canvas.drawText(mark.label, labelX, lower ? labelY + textSize : labelY, centered);
            // Only a label kept on the upper row moves rowEnd, to its right end plus a 2 dp gap,
            // so each label is compared with the last upper-row label.
            rowEnd = lower ? rowEnd : labelX + half + 2 * dp;
        }

        // Both ends count as inside: a reading equal to the lowest mark is drawn at the track's
        // left end.
        if (value != null && value >= min && value <= max) {
            Paint marker = new Paint(tick);
            marker.setColor(Color.RED);
            marker.setStrokeWidth(4 * dp);
            float x = left + (value - min) / (max - min) * track;
            canvas.drawLine(x, centerY - 1.5f * tickHalf, x, centerY + 1.5f * tickHalf, marker);
        }
        return new BitmapDrawable(res, bitmap);
    }
}
