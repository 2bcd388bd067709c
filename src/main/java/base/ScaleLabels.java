/*
 * Collects a gauge's marks in the order they are added and derives the scale's ends from them;
 * GaugeDrawer maps every mark and the reading linearly between getMinValue and getMaxValue.
 */
package base;

import java.util.ArrayList;
import java.util.List;

/**
 * The marks of a gauge: each a value with its label, and optionally a description of the region
 * that starts at it. A mark with an empty label only bounds the range.
 */
public class ScaleLabels {
    public final List<Mark> marks;

    public ScaleLabels(int capacity) {
        marks = new ArrayList<>(capacity);
    }

    public void add(float value, String label) {
        addWithDescription(value, label, null);
    }

    public void addWithDescription(float value, String label, String description) {
        marks.add(new Mark(value, label, description));
    }

    public float getMinValue() {
        // With no marks the loop never runs and Float.MAX_VALUE comes back, above the
        // -Float.MAX_VALUE that getMaxValue then returns.
        float min = Float.MAX_VALUE;
        for (Mark mark : marks) {
            min = Math.min(min, mark.value);
        }
        return min;
    }

    public float getMaxValue() {
        // -Float.MAX_VALUE rather than Float.MIN_VALUE, which is the smallest positive float and
        // would beat a scale of all-negative marks.
        float max = -Float.MAX_VALUE;
        for (Mark mark : marks) {
            max = Math.max(max, mark.value);
        }
        return max;
    }

    public static class Mark {
        public final float value;
        public final String label;
        public final String description;

        public Mark(float value, String label, String description) {
            this.value = value;
            this.label = label;
            this.description = description;
        }
    }
}
