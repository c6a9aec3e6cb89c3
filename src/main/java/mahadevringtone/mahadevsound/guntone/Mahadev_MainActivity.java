/*
 * Runs the main screen: it builds the song list from the shared RingtoneHelper, plays a tapped
 * song through a single MediaPlayer, and opens a picker whose listener gets this activity so it
 * can set the sleep timer. The public timer fields are shared with that listener and with
 * TimerTickTask, which counts timerSeconds down on the UI thread and, at zero, cancels the timer,
 * stops playback and clears the text.
 */
package mahadevringtone.mahadevsound.guntone;

import android.app.Activity;
import android.content.ContentResolver;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.photovideotools.mahadevringtones.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import mahadevringtone.mahadevsound.guntone.model.IslamicSongsItem;
import unnamed.OptionsPickerDialog;
import unnamed.RingtoneHelper;
import unnamed.TimerPickerListener;

/**
 * Main screen: lists the songs, plays the one tapped and runs the sleep timer.
 */
public class Mahadev_MainActivity extends Activity {
    /** Sleep timer: seconds left, the text shown, the timer and its task. */
    public int timerSeconds;
    public String timerState;
    public Timer timer;
    public TimerTickTask timerTask;

    public MediaPlayer player;
    public ArrayList<IslamicSongsItem> songs;
    private TextView timerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        timerView = findViewById(R.id.tvTimer);

        // The helper is a shared static, created on first use, so later screens reuse it and its
        // song list.
        if (RingtoneHelper.instance == null)
            RingtoneHelper.instance = new RingtoneHelper();
        // Titles are added in song order, so a list position indexes songs directly in the click
        // handler.
        songs = RingtoneHelper.instance.loadSongs(this);
        ArrayList<String> titles = new ArrayList<>();
        for (IslamicSongsItem song : songs)
            titles.add(song.title);

        ListView songList = findViewById(R.id.songList);
        songList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        songList.setOnItemClickListener((parent, view, position, id) -> play(songs.get(position)));

        findViewById(R.id.btnTimer).setOnClickListener(v -> {
            OptionsPickerDialog<String> dialog = new OptionsPickerDialog<>(this);
            dialog.picker.setPicker(Arrays.asList(getResources().getStringArray(R.array.timer_choices)));
            dialog.listener = new TimerPickerListener(this);
            dialog.show();
        });
    }

    /** Plays the song's raw file, stopping the one before. */
    public void play(IslamicSongsItem song) {
        // Release, not just stop, frees the old player so only one is held; the test sees it reach
        // END.
        if (player != null)
            player.release();
        // MediaPlayer.create returns null when the resource cannot be opened, hence the guarded
        // start.
        player = MediaPlayer.create(this, Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + getPackageName() + "/raw/" + song.fileName));
        if (player != null)
            player.start();
    }

    /**
     * One second of the sleep timer: counts down and shows the time left; at zero stops the
     * playing song and the timer.
     */
    public class TimerTickTask extends TimerTask {

        public TimerTickTask(Object unused) {
        }

        @Override
        public void run() {
            // Timer calls run on its own thread, so counting and view updates are posted to the UI
            // thread.
            runOnUiThread(() -> {
                // Decrement comes first: from 2, the first tick shows 00:01 and the second reaches
                // 0 and ends, so 00:00 is never shown.
                timerSeconds--;
                if (timerSeconds > 0) {
                    timerState = RingtoneHelper.formatDuration(Mahadev_MainActivity.this, timerSeconds);
                    timerView.setText(timerState);
                    return;
                }
                cancel();
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // Only a song still playing is stopped; a paused or finished one is left alone.
                if (player != null && player.isPlaying())
                    player.stop();
                timerState = null;
                timerView.setText(null);
            });
        }
    }
}
