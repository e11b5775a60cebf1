package ru.qualeza.common.media;

import android.net.Uri;

/**
 * «Сейчас играет» в медиацентре.
 */
public abstract class PlayingMedia {
    // The app describes its current media; null text is sent as "".
    public abstract String getTitle();

    public abstract String getArtist();

    public abstract String getAlbum();

    /** Length in milliseconds, 0 when unknown. */
    public abstract long getDuration();

    public abstract boolean isPlaying();

    public abstract String getAppName();

    public abstract String getPackageName();

    public abstract Uri getArtwork();

    public abstract String getUuid();

    /** Read only while the source is RADIO. */
    public abstract String getRadioStationName();

    /** Read only while the source is RADIO. */
    public abstract String getRadioFrequency();
}
