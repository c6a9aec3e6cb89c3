/*
 * A NumberPicker inflated from layout XML; getCurrentItem turns its value into a zero-based index,
 * e.g. min 0 and value 3 give 3.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * One wheel of an options picker.
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Index of the chosen item. */
    public int getCurrentItem() {
        return getValue() - getMinValue();
    }
}
