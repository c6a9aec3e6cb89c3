/*
 * Pairs two resource ids: a song title's string and its raw audio file.
 */
package unnamed;

/**
 * A song's title string and the raw audio resource it names.
 */
public class SoundEntry {
    public final int titleRes;
    public final int rawRes;

    public SoundEntry(int titleRes, int rawRes) {
        this.titleRes = titleRes;
        this.rawRes = rawRes;
    }
}
