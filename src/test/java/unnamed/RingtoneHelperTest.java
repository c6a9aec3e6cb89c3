/*
 * Tests RingtoneHelper: building and caching the song list with durations filled in the
 * background, favorites, storage permission checks, time formatting and percentages, a raw file's
 * duration, and two dialog callbacks. Metadata and failures are registered on
 * ShadowMediaMetadataRetriever under the raw resource URI the helper reads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;

import java.util.ArrayList;

import mahadevringtone.mahadevsound.guntone.model.IslamicSongsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RingtoneHelperTest {
    private static final String READ = "android.permission.READ_EXTERNAL_STORAGE";
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Built like the URI Mahadev_MainActivity uses, so shadow metadata matches what the helper
     * looks up.
     */
    private DataSource source(String file) {
        return DataSource.toDataSource(context,
                Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + file));
    }

    @Test
    public void loadSongsBuildsCachesRebuildsAndFillsDurations() throws Exception {
        // Only the first and last songs get metadata; the rest keep "0".
        ShadowMediaMetadataRetriever.addMetadata(source("ringtone_1"), MediaMetadataRetriever.METADATA_KEY_DURATION, "1500");
        ShadowMediaMetadataRetriever.addMetadata(source("ringtone_57"), MediaMetadataRetriever.METADATA_KEY_DURATION, "2500");
        RingtoneHelper helper = new RingtoneHelper();
        ArrayList<IslamicSongsItem> songs = helper.loadSongs(context);

        assertEquals(57, songs.size());
        assertEquals("Ringtone 1", songs.get(0).title);
        assertEquals("ringtone_1", songs.get(0).fileName);
        assertEquals("Ringtone 57", songs.get(56).title);
        assertEquals("ringtone_57", songs.get(56).fileName);
        // Durations are filled off the test thread, so this polls every 10 ms, up to 10 seconds,
        // until the last song's value is no longer "0".
        for (long end = System.currentTimeMillis() + 10000; songs.get(56).duration.equals("0")
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        assertEquals("1500", songs.get(0).duration);
        assertEquals("0", songs.get(1).duration);
        assertEquals("2500", songs.get(56).duration);

        // A second call returns the same cached list without adding to it.
        assertSame(songs, helper.loadSongs(context));
        assertEquals(57, songs.size());

        ArrayList<IslamicSongsItem> empty = new ArrayList<>();
        // An empty cached list is filled in place with all 57 songs and returned.
        helper.songs = empty;
        assertSame(empty, helper.loadSongs(context));
        assertEquals(57, empty.size());
    }

    @Test
    public void favoriteTogglesOnAndOff() {
        assertFalse(RingtoneHelper.isFavorite(context, "ringtone_3"));
        RingtoneHelper.toggleFavorite(context, "ringtone_3");
        assertTrue(RingtoneHelper.isFavorite(context, "ringtone_3"));
        // A second toggle turns the favorite back off for the same context.
        RingtoneHelper.toggleFavorite(context, "ringtone_3");
        assertFalse(RingtoneHelper.isFavorite(context, "ringtone_3"));
    }

    @Test
    public void storagePermissions() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        ShadowActivity shadow = shadowOf(activity);
        // With only READ granted and false passed, the check fails and no request is made.
        shadow.grantPermissions(READ);
        assertFalse(RingtoneHelper.checkStoragePermissions(activity, false));
        assertNull(shadow.getLastRequestedPermission());

        // With true, the missing WRITE permission alone is requested under code 45.
        assertFalse(RingtoneHelper.checkStoragePermissions(activity, true));
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(45, request.requestCode);
        assertEquals(1, request.requestedPermissions.length);
        assertEquals(WRITE, request.requestedPermissions[0]);

        shadow.grantPermissions(WRITE);
        assertTrue(RingtoneHelper.checkStoragePermissions(activity, true));
    }

    @Test
    public void formatDurationAndPercentage() {
        // 125 s is 2 min 5 s, shown as 02:05; 3725 s is 1 h 2 min 5 s, and the hour field has no
        // leading zero.
        assertEquals("02:05", RingtoneHelper.formatDuration(context, 125));
        assertEquals("1:02:05", RingtoneHelper.formatDuration(context, 3725));
        // 45500 of 180000 is about 25.3%, returned as the whole number 25.
        assertEquals(25, RingtoneHelper.percentage(45500, 180000));
    }

    @Test
    public void resourceDuration() {
        ShadowMediaMetadataRetriever.addMetadata(source("ringtone_5"), MediaMetadataRetriever.METADATA_KEY_DURATION, "4200");
        assertEquals("4200", RingtoneHelper.getResourceDuration(context, "ringtone_5"));
        // No duration metadata gives null, not "0"; the "0" default lives in the song items.
        assertNull(RingtoneHelper.getResourceDuration(context, "ringtone_6"));

        IllegalArgumentException failure = new IllegalArgumentException("unreadable");
        ShadowMediaMetadataRetriever.addException(source("ringtone_7"), failure);
        // A retriever failure comes out of getResourceDuration as the same exception object.
        assertSame(failure, assertThrows(IllegalArgumentException.class,
                () -> RingtoneHelper.getResourceDuration(context, "ringtone_7")));
    }

    @Test
    public void dialogCallbacks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog alert = new AlertDialog.Builder(activity).show();
        new RingtoneHelper.DismissClickListener().onClick(alert, 0);
        assertFalse(alert.isShowing());

        PopupDialog popup = new PopupDialog(activity, new RingtoneHelper.CancelCallback());
        boolean[] cancelled = {false};
        popup.setOnCancelListener(d -> cancelled[0] = true);
        popup.show();
        // Back with CancelCallback cancels the dialog: the cancel listener fires once the looper
        // idles, and the dialog is closed.
        popup.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
        assertFalse(popup.isShowing());
    }
}
