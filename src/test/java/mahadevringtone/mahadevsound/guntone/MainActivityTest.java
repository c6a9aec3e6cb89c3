package mahadevringtone.mahadevsound.guntone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.photovideotools.mahadevringtones.R;

import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.OptionsPickerDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Mahadev_MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Mahadev_MainActivity.class);
        for (int i = 1; i <= 57; i++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(
                    "android.resource://" + activity.getPackageName() + "/raw/ringtone_" + i)),
                    new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
    }

    @After
    public void tearDown() {
        if (activity.timer != null)
            activity.timer.cancel();
    }

    private OptionsPickerDialog<?> openPicker() {
        activity.findViewById(R.id.btnTimer).performClick();
        return (OptionsPickerDialog<?>) ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsTheSongsAndPlaysTheOneTapped() {
        ListView list = activity.findViewById(R.id.songList);
        assertEquals(57, list.getAdapter().getCount());
        assertEquals("Ringtone 1", list.getAdapter().getItem(0));
        assertEquals("Ringtone 57", list.getAdapter().getItem(56));

        list.performItemClick(null, 2, 2);
        MediaPlayer first = activity.player;
        assertTrue(first.isPlaying());
        list.performItemClick(null, 4, 4);
        assertNotSame(first, activity.player);
        assertTrue(activity.player.isPlaying());
    }

    @Test
    public void pickerStartsAndReplacesTheTimerAndCancelStartsNone() {
        OptionsPickerDialog<?> cancelled = openPicker();
        cancelled.cancelButton.performClick();
        assertFalse(cancelled.isShowing());
        assertNull(activity.timer);

        OptionsPickerDialog<?> picker = openPicker();
        assertEquals(10, picker.picker.firstWheel.getMaxValue());
        picker.submitButton.performClick();
        assertFalse(picker.isShowing());
        assertEquals(120, activity.timerSeconds);
        Timer first = activity.timer;

        picker = openPicker();
        picker.picker.firstWheel.setValue(10);
        picker.submitButton.performClick();
        assertEquals(18000, activity.timerSeconds);
        assertNotSame(first, activity.timer);
        assertThrows(IllegalStateException.class, () -> first.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void ticksCountDownAndTheLastStopsTheSong() {
        ((ListView) activity.findViewById(R.id.songList)).performItemClick(null, 0, 0);
        activity.timerSeconds = 2;
        activity.timer = new Timer();
        Mahadev_MainActivity.TimerTickTask task = activity.new TimerTickTask(null);

        task.run();
        assertEquals(1, activity.timerSeconds);
        assertEquals("00:01", ((TextView) activity.findViewById(R.id.tvTimer)).getText().toString());
        assertTrue(activity.player.isPlaying());

        task.run();
        assertFalse(activity.player.isPlaying());
        assertNull(activity.timer);
        assertNull(activity.timerState);
        assertEquals("", ((TextView) activity.findViewById(R.id.tvTimer)).getText().toString());
    }
}
