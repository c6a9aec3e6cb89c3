/*
 * A PickerListener that keeps the Mahadev_MainActivity whose public timer fields a pick is applied
 * to.
 */
package unnamed;

import mahadevringtone.mahadevsound.guntone.Mahadev_MainActivity;

/**
 * Picker listener that names the activity whose sleep timer the picker sets.
 */
public class TimerPickerListener implements OptionsPickerDialog.PickerListener {
    public final Mahadev_MainActivity activity;

    public TimerPickerListener(Mahadev_MainActivity activity) {
        this.activity = activity;
    }
}
