/*
 * Wraps three WheelViews found by id in a given view; setPicker shows one list on the first wheel
 * and hides the other two.
 */
package unnamed;

import android.view.View;

import com.photovideotools.mahadevringtones.R;

import java.util.List;

/**
 * The three wheels of an options picker.
 */
public class WheelOptionsPicker<T> {
    public final WheelView firstWheel;
    public final WheelView secondWheel;
    public final WheelView thirdWheel;

    public WheelOptionsPicker(View view) {
        firstWheel = view.findViewById(R.id.options1);
        secondWheel = view.findViewById(R.id.options2);
        thirdWheel = view.findViewById(R.id.options3);
    }

    /** Puts the items on the first wheel and hides the other two. */
    public void setPicker(List<T> items) {
        // Each item is shown as its String.valueOf text, so a null item reads "null".
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        firstWheel.setMinValue(0);
        firstWheel.setDisplayedValues(texts);
        // For 11 choices the range is 0 to 10; an empty list gives -1, which NumberPicker rejects
        // with IllegalArgumentException.
        firstWheel.setMaxValue(texts.length - 1);
        secondWheel.setVisibility(View.GONE);
        thirdWheel.setVisibility(View.GONE);
    }
}
