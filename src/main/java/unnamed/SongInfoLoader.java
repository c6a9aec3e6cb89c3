/*
 * Fills durations in place on the same item objects the helper's list holds, in list order, so
 * readers see them appear one by one.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import mahadevringtone.mahadevsound.guntone.model.IslamicSongsItem;

/**
 * Fills each song's duration from its raw file. A file without duration metadata keeps "0".
 */
public class SongInfoLoader implements Runnable {
    public final RingtoneHelper helper;
    public final ArrayList<IslamicSongsItem> songs;
    public final Context context;

    public SongInfoLoader(RingtoneHelper helper, ArrayList<IslamicSongsItem> songs, Context context) {
        this.helper = helper;
        this.songs = songs;
        this.context = context;
    }

    @Override
    public void run() {
        for (IslamicSongsItem song : songs) {
            String duration = RingtoneHelper.getResourceDuration(context, song.fileName);
            // Null leaves the value as it was, so a song without metadata keeps "0"; an exception
            // from getResourceDuration ends the loop and leaves later songs unfilled.
            if (duration != null) {
                song.duration = duration;
            }
        }
    }
}
