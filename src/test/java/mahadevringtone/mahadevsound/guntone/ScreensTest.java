/*
 * Drives the three screens under Robolectric against the ad stubs: the entry screen with and
 * without a served native ad, the second screen's failed ad load, the main screen's list and
 * player, the timer picker and TimerTickTask. Helpers click btnStart and read the started
 * activity, and register media for every raw song so ShadowMediaPlayer can create players.
 */
package mahadevringtone.mahadevsound.guntone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.photovideotools.mahadevringtones.R;

import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.NativeAdCallbacks;
import unnamed.OptionsPickerDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the screen's start button and names the activity that it starts. */
    private static String next(Activity activity) {
        activity.findViewById(R.id.btnStart).performClick();
        // getNextStartedActivity takes the recorded intent off the queue, so each call sees only
        // its own click's start.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void entreeShowsTheServedAdAndStartsGo() {
        // Serve must come before setup: loadAd takes the served texts once and clears them, so
        // later tests get no fill.
        NativeAd.serve("Title", "Social", "Body", "Install", "Sponsored");
        Mahadev_Entree entree = Robolectric.setupActivity(Mahadev_Entree.class);
        // Runs the load result the stub posted to the main looper; before this no ad views exist.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, entree.nativeAdContainer.getChildCount());
        assertEquals("Title", text(entree, R.id.native_ad_title));
        assertEquals("Social", text(entree, R.id.native_ad_social_context));
        assertEquals("Body", text(entree, R.id.native_ad_body));
        assertEquals("Install", text(entree, R.id.native_ad_call_to_action));
        assertEquals("Sponsored", text(entree, R.id.sponsored_label));
        LinearLayout choices = entree.findViewById(R.id.ad_choices_container);
        assertTrue(choices.getChildAt(0) instanceof AdChoicesView);
        // The stub sets click listeners only on views registered as clickable, so body has none.
        assertTrue(entree.findViewById(R.id.native_ad_title).hasOnClickListeners());
        assertTrue(entree.findViewById(R.id.native_ad_call_to_action).hasOnClickListeners());
        assertFalse(entree.findViewById(R.id.native_ad_body).hasOnClickListeners());

        assertEquals(GoActivity.class.getName(), next(entree));
    }

    @Test
    public void entreeStaysEmptyWithoutFill() {
        Mahadev_Entree entree = Robolectric.setupActivity(Mahadev_Entree.class);
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing served the stub posts a no-fill error, and the container stays empty.
        LinearLayout container = entree.findViewById(R.id.native_ad_container);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void goToastsTheAdFailureAndStartsMain() {
        GoActivity go = Robolectric.setupActivity(GoActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Code 2 is the AdLoader stub's network error code.
        assertEquals("Failed to load native ad: 2", ShadowToast.getTextOfLatestToast());
        assertThrows(NullPointerException.class, () -> new NativeAdCallbacks().onAdFailedToLoad(2));

        assertEquals(Mahadev_MainActivity.class.getName(), next(go));
    }

    /** The main screen, with media registered for every song. */
    private static Mahadev_MainActivity main() {
        Mahadev_MainActivity activity = Robolectric.setupActivity(Mahadev_MainActivity.class);
        // Songs are ringtone_1 to ringtone_57, each given 3000 ms and no preparation delay, so
        // create succeeds and play starts at once.
        for (int i = 1; i <= 57; i++) {
            // The URI must match the one play builds from the package name and fileName.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(
                    "android.resource://" + activity.getPackageName() + "/raw/ringtone_" + i)),
                    new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        return activity;
    }

    private static OptionsPickerDialog<?> openPicker(Mahadev_MainActivity activity) {
        activity.findViewById(R.id.btnTimer).performClick();
        return (OptionsPickerDialog<?>) ShadowDialog.getLatestDialog();
    }

    @Test
    public void mainListsTheSongsAndPlaysTheOneTapped() {
        Mahadev_MainActivity activity = main();
        ListView list = activity.findViewById(R.id.songList);
        assertEquals(57, list.getAdapter().getCount());
        assertEquals("Ringtone 1", list.getAdapter().getItem(0));
        assertEquals("Ringtone 57", list.getAdapter().getItem(56));

        // Positions 2 and 4 are the third and fifth songs; the second tap must release the first
        // player.
        list.performItemClick(null, 2, 2);
        MediaPlayer first = activity.player;
        assertTrue(first.isPlaying());
        list.performItemClick(null, 4, 4);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(activity.player.isPlaying());
    }

    @Test
    public void pickerStartsAndReplacesTheTimerAndCancelStartsNone() {
        Mahadev_MainActivity activity = main();
        OptionsPickerDialog<?> picker = openPicker(activity);
        picker.cancelButton.performClick();
        assertFalse(picker.isShowing());
        assertNull(activity.timer);

        picker = openPicker(activity);
        // Max 10 means timer_choices has 11 entries; submitting the default first gives 120
        // seconds.
        assertEquals(10, picker.picker.firstWheel.getMaxValue());
        picker.submitButton.performClick();
        assertFalse(picker.isShowing());
        assertEquals(120, activity.timerSeconds);
        Timer first = activity.timer;

        picker = openPicker(activity);
        // The last entry gives 18000 seconds, and submitting again must cancel the first Timer,
        // since scheduling on a cancelled Timer throws IllegalStateException.
        picker.picker.firstWheel.setValue(10);
        picker.submitButton.performClick();
        // Cancelled so no real tick changes timerSeconds before it is read.
        activity.timer.cancel();
        assertEquals(18000, activity.timerSeconds);
        assertThrows(IllegalStateException.class, () -> first.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void ticksCountDownAndTheLastStopsTheSong() {
        Mahadev_MainActivity activity = main();
        ((ListView) activity.findViewById(R.id.songList)).performItemClick(null, 0, 0);
        // Set by hand with run called directly, so no Timer thread is involved.
        activity.timerSeconds = 2;
        activity.timer = new Timer();
        Mahadev_MainActivity.TimerTickTask task = activity.new TimerTickTask(null);

        // On the main thread runOnUiThread runs at once, so each run updates the view before
        // returning.
        task.run();
        assertEquals("00:01", text(activity, R.id.tvTimer));
        assertTrue(activity.player.isPlaying());

        task.run();
        assertFalse(activity.player.isPlaying());
        assertNull(activity.timer);
        assertEquals("", text(activity, R.id.tvTimer));
    }
}
