/*
 * Holds one song; duration is volatile because SongInfoLoader, a Runnable, may write it while
 * other threads read it.
 */
package mahadevringtone.mahadevsound.guntone.model;

/**
 * A song: its title, its duration in ms as text ("0" until known) and its raw file name.
 */
public class IslamicSongsItem {
    public final String title;
    public volatile String duration;
    public final String fileName;

    public IslamicSongsItem(String title, String duration, String fileName) {
        this.title = title;
        this.duration = duration;
        this.fileName = fileName;
    }
}
