/*
 * Bottom-sheet style picker dialog with three option wheels that, on submit, restarts the main
 * activity's sleep timer. The constructor inflates the picker layout into the base dialog's
 * content container and tags the submit and cancel buttons so one click handler can tell them
 * apart. On submit the first wheel's index picks a duration in seconds, any running timer on the
 * activity is cancelled, and a fresh timer is started that ticks once a second. The listener must
 * be a TimerPickerListener; with no listener, submit only closes the dialog.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.photovideotools.mahadevringtones.R;

import java.util.Timer;

import mahadevringtone.mahadevsound.guntone.Mahadev_MainActivity;

public class OptionsPickerDialog<T> extends DialogBase implements View.OnClickListener {

    /**
     * Marker interface with no methods; onClick casts it to TimerPickerListener to reach the
     * activity.
     */
    public interface PickerListener {

    }

    public WheelOptionsPicker picker;
    public TextView titleView;
    public View submitButton;
    public View cancelButton;

    public PickerListener listener;

    public OptionsPickerDialog(Context context) {
        super(context);

        // Requires the base dialog to have created contentContainer before this constructor body
        // runs.
        LayoutInflater.from(context).inflate(R.layout.pickerview_options, contentContainer);
        submitButton = findViewById(R.id.btnSubmit);
        submitButton.setTag("submit");
        cancelButton = findViewById(R.id.btnCancel);
        cancelButton.setTag("cancel");
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        titleView = findViewById(R.id.tvTitle);
        // The picker wraps the wheel container from the inflated layout and exposes the three
        // wheel views read on submit.
        picker = new WheelOptionsPicker<T>(findViewById(R.id.optionspicker));
    }

    @Override
    public void onClick(View v) {
        // Tags are set in the constructor, so only "submit" and "cancel" reach here; a view
        // without a tag would throw on the equals call.
        String tag = (String) v.getTag();
        if (tag.equals("cancel")) {
            dismiss();
            return;
        }
        if (listener != null) {
            int[] position = {picker.firstWheel.getCurrentItem(), picker.secondWheel.getCurrentItem(),
                    picker.thirdWheel.getCurrentItem()};
            // Throws ClassCastException if listener is any other PickerListener implementation.
            TimerPickerListener timerListener = (TimerPickerListener) listener;
            Mahadev_MainActivity activity = timerListener.activity;
            // Sleep timer length in seconds for the picked option
            int seconds;
            // Only the first wheel decides the length; for example index 4 gives 1800 seconds (30
            // minutes) and index 10 gives 18000 seconds (5 hours).
            switch (position[0]) {
                case 0:
                    seconds = 120;
                    break;
                case 1:
                    seconds = 600;
                    break;
                case 2:
                    seconds = 900;
                    break;
                case 3:
                    seconds = 1200;
                    break;
                case 4:
                    seconds = 1800;
                    break;
                case 5:
                    seconds = 2700;
                    break;
                case 6:
                    seconds = 3600;
                    break;
                case 7:
                    seconds = 7200;
                    break;
                case 8:
                    seconds = 10800;
                    break;
                case 9:
                    seconds = 14400;
                    break;
                case 10:
                    seconds = 18000;
                    break;
                default:
                    // Any index outside 0 to 10 falls back to a 10 second timer.
                    seconds = 10;
                    break;
            }
            activity.timerSeconds = seconds;
            // Clearing timerState before scheduling lets the new tick task start from a fresh
            // state.
            activity.timerState = null;
            try {
                // Cancelling the old timer first keeps two timers from ticking the same activity
                // fields at once.
                if (activity.timer != null) {
                    activity.timer.cancel();
                    activity.timer = null;
                }
            } catch (Exception ignored) {
            }
            activity.timer = new Timer();
            activity.timerTask = activity.new TimerTickTask(null);
            // No initial delay and a 1000 ms period, so the first tick runs immediately and then
            // once a second.
            activity.timer.scheduleAtFixedRate(activity.timerTask, 0L, 1000L);
        }
        // Reached after a submit with or without a listener.
        dismiss();
    }
}
