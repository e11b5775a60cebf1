package ru.qualeza.common.media;

import ecarx.xsf.mediacenter.IMusicPlaybackInfo;

import java.util.Arrays;

/**
 * The feed an app of the set hands the media center: it holds the source and media now playing
 * (read by the client and playback-info binders) and the app's player actions that the client runs.
 */
public abstract class MediaCenterFeed {
    // State handed to the media center; the app's player keeps it current.
    /** Source now playing, or null when none. */
    protected volatile SourceType sourceType;
    /** What is playing now, or null when nothing. */
    protected volatile PlayingMedia playing;
    /** Position in the current media, in milliseconds. */
    protected volatile long progress;

    // The app's player actions; each answers whether it did it.
    /** The media center asks for this source. */
    public abstract boolean selectSource(SourceType type);

    public abstract boolean next();

    public abstract boolean previous();

    public abstract boolean play();

    public abstract boolean pause();

    /** A snapshot of the current source and media for the media center. */
    public IMusicPlaybackInfo getInfo() {
        return new MediaCenterFeed$info$1(this);
    }

    /** Media-center ids of the sources the feed answers for, one per SourceType, ascending. */
    public int[] getSourceIds() {
        SourceType[] types = SourceType.values();
        int[] ids = new int[types.length];
        for (int i = 0; i < types.length; i++) {
            ids[i] = sourceId(types[i]);
        }
        Arrays.sort(ids);
        return ids;
    }

    /** The media-center id of a source (the reverse of the client's map), -1 for none. */
    static int sourceId(SourceType type) {
        if (type == null) {
            return -1;
        }
        switch (type) {
            case APP:
                return 0;
            case USB:
                return 1;
            case BLUETOOTH:
                return 2;
            case RADIO:
                return 3;
            case CARPLAY:
                return 12;
            default:
                return -1;
        }
    }
}
