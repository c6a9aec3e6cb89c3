/*
 * Helpers for the ringtone screens: building the cached song list from raw audio resources,
 * keeping a favourites set in shared preferences, checking storage permissions, and formatting
 * playback time and progress. loadSongs fills the instance's songs list once from a fixed table of
 * title and raw resource ids, then starts a background SongInfoLoader on that same list.
 * toggleFavorite and isFavorite share the "FAV_LIST" string set under the
 * "RINGTONE_OFFLINE_PRO_KEY" preferences file, keyed by the raw resource entry name. The remaining
 * static methods are stateless and need only a Context or Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.photovideotools.mahadevringtones.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mahadevringtone.mahadevsound.guntone.model.IslamicSongsItem;

public class RingtoneHelper {
    public static RingtoneHelper instance;
    /**
     * Cache filled by loadSongs and shared with the background loader thread it starts.
     */
    public ArrayList<IslamicSongsItem> songs;

    /**
     * Builds the song list once and caches it
     * @param context to use
     * @return Parsed songs
     */
    public ArrayList<IslamicSongsItem> loadSongs(Context context) {
        // A non-empty cache is returned as is; an empty list falls through and is filled again.
        if (songs != null && songs.size() > 0) {
            return songs;
        }

        if(songs == null)
            songs = new ArrayList<>();

        ArrayList<IslamicSongsItem> songPool = new ArrayList<>();

        // Fixed table of 57 pairs of title string id and raw audio id; the list order follows this
        // order.
        ArrayList<SoundEntry> entries = new ArrayList<>();
        entries.add(new SoundEntry(R.string.Sound_1, R.raw.ringtone_1));
        entries.add(new SoundEntry(R.string.Sound_2, R.raw.ringtone_2));
        entries.add(new SoundEntry(R.string.Sound_3, R.raw.ringtone_3));
        entries.add(new SoundEntry(R.string.Sound_4, R.raw.ringtone_4));
        entries.add(new SoundEntry(R.string.Sound_5, R.raw.ringtone_5));
        entries.add(new SoundEntry(R.string.Sound_6, R.raw.ringtone_6));
        entries.add(new SoundEntry(R.string.Sound_7, R.raw.ringtone_7));
        entries.add(new SoundEntry(R.string.Sound_8, R.raw.ringtone_8));
        entries.add(new SoundEntry(R.string.Sound_9, R.raw.ringtone_9));
        entries.add(new SoundEntry(R.string.Sound_10, R.raw.ringtone_10));
        entries.add(new SoundEntry(R.string.Sound_11, R.raw.ringtone_11));
        entries.add(new SoundEntry(R.string.Sound_12, R.raw.ringtone_12));
        entries.add(new SoundEntry(R.string.Sound_13, R.raw.ringtone_13));
        entries.add(new SoundEntry(R.string.Sound_14, R.raw.ringtone_14));
        entries.add(new SoundEntry(R.string.Sound_15, R.raw.ringtone_15));
        entries.add(new SoundEntry(R.string.Sound_16, R.raw.ringtone_16));
        entries.add(new SoundEntry(R.string.Sound_17, R.raw.ringtone_17));
        entries.add(new SoundEntry(R.string.Sound_18, R.raw.ringtone_18));
        entries.add(new SoundEntry(R.string.Sound_19, R.raw.ringtone_19));
        entries.add(new SoundEntry(R.string.Sound_20, R.raw.ringtone_20));
        entries.add(new SoundEntry(R.string.Sound_21, R.raw.ringtone_21));
        entries.add(new SoundEntry(R.string.Sound_22, R.raw.ringtone_22));
        entries.add(new SoundEntry(R.string.Sound_23, R.raw.ringtone_23));
        entries.add(new SoundEntry(R.string.Sound_24, R.raw.ringtone_24));
        entries.add(new SoundEntry(R.string.Sound_25, R.raw.ringtone_25));
        entries.add(new SoundEntry(R.string.Sound_26, R.raw.ringtone_26));
        entries.add(new SoundEntry(R.string.Sound_27, R.raw.ringtone_27));
        entries.add(new SoundEntry(R.string.Sound_28, R.raw.ringtone_28));
        entries.add(new SoundEntry(R.string.Sound_29, R.raw.ringtone_29));
        entries.add(new SoundEntry(R.string.Sound_30, R.raw.ringtone_30));
        entries.add(new SoundEntry(R.string.Sound_31, R.raw.ringtone_31));
        entries.add(new SoundEntry(R.string.Sound_32, R.raw.ringtone_32));
        entries.add(new SoundEntry(R.string.Sound_33, R.raw.ringtone_33));
        entries.add(new SoundEntry(R.string.Sound_34, R.raw.ringtone_34));
        entries.add(new SoundEntry(R.string.Sound_35, R.raw.ringtone_35));
        entries.add(new SoundEntry(R.string.Sound_36, R.raw.ringtone_36));
        entries.add(new SoundEntry(R.string.Sound_37, R.raw.ringtone_37));
        entries.add(new SoundEntry(R.string.Sound_38, R.raw.ringtone_38));
        entries.add(new SoundEntry(R.string.Sound_39, R.raw.ringtone_39));
        entries.add(new SoundEntry(R.string.Sound_40, R.raw.ringtone_40));
        entries.add(new SoundEntry(R.string.Sound_41, R.raw.ringtone_41));
        entries.add(new SoundEntry(R.string.Sound_42, R.raw.ringtone_42));
        entries.add(new SoundEntry(R.string.Sound_43, R.raw.ringtone_43));
        entries.add(new SoundEntry(R.string.Sound_44, R.raw.ringtone_44));
        entries.add(new SoundEntry(R.string.Sound_45, R.raw.ringtone_45));
        entries.add(new SoundEntry(R.string.Sound_46, R.raw.ringtone_46));
        entries.add(new SoundEntry(R.string.Sound_47, R.raw.ringtone_47));
        entries.add(new SoundEntry(R.string.Sound_48, R.raw.ringtone_48));
        entries.add(new SoundEntry(R.string.Sound_49, R.raw.ringtone_49));
        entries.add(new SoundEntry(R.string.Sound_50, R.raw.ringtone_50));
        entries.add(new SoundEntry(R.string.Sound_51, R.raw.ringtone_51));
        entries.add(new SoundEntry(R.string.Sound_52, R.raw.ringtone_52));
        entries.add(new SoundEntry(R.string.Sound_53, R.raw.ringtone_53));
        entries.add(new SoundEntry(R.string.Sound_54, R.raw.ringtone_54));
        entries.add(new SoundEntry(R.string.Sound_55, R.raw.ringtone_55));
        entries.add(new SoundEntry(R.string.Sound_56, R.raw.ringtone_56));
        entries.add(new SoundEntry(R.string.Sound_57, R.raw.ringtone_57));

        for (int i = 0; i < entries.size(); i++) {
            // getResourceName returns "package:raw/entry", so splitting on "/" leaves the entry
            // name, e.g. "ringtone_1", in nameParts[1].
            String resourceName = context.getResources().getResourceName(entries.get(i).rawRes);
            String[] nameParts = resourceName.split("/");
            // The title comes from the localized string, so it changes with the device language
            // while the entry name stays fixed.
            IslamicSongsItem song = new IslamicSongsItem(context.getString(entries.get(i).titleRes), "0", nameParts[1]);
            songPool.add(song);
        }

        // Songs are collected in songPool first and appended in one step, so the cache only grows
        // after every title has resolved.
        songs.addAll(songPool);

        System.out.println("Total songs count " + songs.size());

        // Load song details in the background
        new Thread(new SongInfoLoader(this, songs, context)).start();
        // The list returned here is the same object the background loader works on, which may
        // still be running.
        return songs;
    }

    /**
     * Flips whether name is in the favourites set and writes the result back.
     */
    public static void toggleFavorite(Context context, String name) {

        SharedPreferences sharedPref = context.getSharedPreferences("RINGTONE_OFFLINE_PRO_KEY", Context.MODE_PRIVATE);

        Set<String> stored = sharedPref.getStringSet("FAV_LIST", null);
        List<String> list;

        if (stored == null) {
            list = new ArrayList<>();
        } else {
            // Copying into a new list avoids changing the set returned by getStringSet, which
            // Android requires callers not to modify.
            list = new ArrayList<>();
            list.addAll(stored);
        }

        // A missing preference behaves as an empty set, so the first toggle of any name adds it.
        if (list.contains(name))
            list.remove(name);
        else
            list.add(name);

        SharedPreferences.Editor editor = sharedPref.edit();
        // A new HashSet is written, so even if the list held duplicates they collapse to one
        // entry.
        HashSet<String> set = new HashSet<>();
        set.addAll(list);
        editor.putStringSet("FAV_LIST", set);
        // commit writes synchronously; its boolean result is not checked.
        editor.commit();


    }

    /*  Checks the storage permissions and optionally requests the missing ones
    */
    public static boolean checkStoragePermissions(Activity activity, boolean requestMissing) {
        // Check whether the permissions are already granted.
        int readPermission = PermissionUtils.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE");
        // Returns true only when both permissions are granted. When requestMissing is false it only
        // reports and never prompts.
        int writePermission = PermissionUtils.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");

        // If permission is not granted
        ArrayList<String> permissionsNeeded = new ArrayList<>();

        // Each permission is added only when it is missing, so the request asks for just those.
        if (readPermission != PackageManager.PERMISSION_GRANTED)
            permissionsNeeded.add("android.permission.READ_EXTERNAL_STORAGE");

        if (writePermission != PackageManager.PERMISSION_GRANTED)
            permissionsNeeded.add("android.permission.WRITE_EXTERNAL_STORAGE");

        if (permissionsNeeded.isEmpty()) {
            // We have all required permissions
            return true;
        } else {
            // When requestMissing is true the system dialog is shown and the method still returns
            // false, as the answer arrives later in the activity's permission result callback.
            if (!requestMissing) {
                return false;
            }
            String[] permissions = new String[permissionsNeeded.size()];
            // Request code 45 is what the activity's result callback must match to recognize this
            // request.
            ActivityPermissions.requestPermissions(activity,
                    permissionsNeeded.toArray(permissions),
                    45);


        }

        return false;
    }

    // Accepts time in seconds
    public static final String formatDuration(Context context, long totalSeconds) {
        // Example: 3725 seconds gives 1 hour, 2 minutes, 5 seconds; 125 seconds gives 0 hours and
        // picks the short format.
        long hours = totalSeconds / (60 * 60);
        long minutes = (totalSeconds % (60 * 60)) / 60;
        long seconds = (totalSeconds % 60);

        // All three values are passed to either format, so the short format string simply uses the
        // arguments it refers to.
        String formatted = String.format((hours == 0) ? context.getResources().getString(R.string.durationformatshort) : context.getResources().getString(R.string.durationformatlong),
                hours, minutes, seconds);
        return (formatted == null) ? "0.0" : formatted;
    }

    /**
     * Simple method to compute total duration for circle progress
     * @param currentDuration
     * @param totalDuration
     * @return Return
     */
    public static int percentage(long currentDuration, long totalDuration) {
        // Returns how far current is through total as a whole-number percentage.
        double percentage;

        //Convert milliseconds to seconds
        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);

        //Calculate the percentage
        percentage = (((double) currentSeconds) / totalSeconds) * 100;

        // intValue truncates; if total is under 1000 ms the division by zero yields NaN (returned
        // as 0) when current is also under a second, or infinity (returned as Integer.MAX_VALUE)
        // otherwise.
        return Double.valueOf(percentage).intValue();
    }

    /**
     * Return resource duration
     *
     * @param context       to use
     * @param resourceFile  of resource
     * @return return audio file duration
     */
    public static String getResourceDuration(Context context, String resourceFile) {
        try {
            Uri sourceUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName()
                    + "/raw/" + resourceFile);

            sourceUri.getPath();

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context, sourceUri);
            // The duration comes back as a string in milliseconds, or null if the file has no such
            // metadata.
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            retriever.release();

            return duration;
        } catch (Throwable e) {
            // sneakyThrow never returns, so the original throwable, checked or not, reaches the
            // caller unwrapped and the outer throw is never reached.
            throw RingtoneHelper.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Class listener for general dialog click (Dismiss)
     */
    public static class DismissClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // Closes the dialog whichever button index i was pressed.
            dialogInterface.dismiss();
        }
    }

    /**
     * Simple class to listen for dialog cancellation
     */
    public static class CancelCallback implements PopupDialog.DialogCancelCallback {
        @Override
        public void onCancel(PopupDialog dialog) {
            // Cancels the popup when it reports cancellation.
            dialog.cancel();
        }
    }

    /**
     * Reads the same "FAV_LIST" set that toggleFavorite writes; a missing preference means no
     * favourites, so this returns false.
     */
    public static boolean isFavorite(Context context, String name) {
        SharedPreferences sharedPref = context.getSharedPreferences("RINGTONE_OFFLINE_PRO_KEY", Context.MODE_PRIVATE);

        Set<String> stored = sharedPref.getStringSet("FAV_LIST", null);
        List<String> list;

        if (stored == null) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>();
            list.addAll(stored);
        }

        if (list.contains(name))
            return true;

        else
            return false;
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at runtime and the throwable
        // is thrown as it is.
        throw (T) thrown;
    }
}
