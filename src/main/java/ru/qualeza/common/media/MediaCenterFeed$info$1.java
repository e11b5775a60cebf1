/*
 * Answers the media center's "now playing" queries from values copied out of a `MediaCenterFeed`
 * at construction. Because `sourceType` and `playing` are copies, later changes to the feed are
 * not seen by an existing instance; a fresh one comes from `getInfo()`. Text getters turn a
 * missing media object or a null string into "" through `text`. Numeric getters give 0 and
 * `getArtwork` gives null in the same case. Features the feed has no data for, such as lyrics,
 * loop mode, collecting, downloads and intents, return fixed empty, 0, false or null values.
 */
package ru.qualeza.common.media;

import android.app.PendingIntent;
import android.net.Uri;

import ecarx.xsf.mediacenter.IMusicPlaybackInfo;

public final class MediaCenterFeed$info$1 extends IMusicPlaybackInfo.Stub {
    /**
     * Both fields are read once from the feed in the constructor and never reassigned.
     */
    private SourceType sourceType;
    private PlayingMedia playing;

    public MediaCenterFeed$info$1(MediaCenterFeed feed) {
        this.feed = feed;
        this.sourceType = feed.sourceType;
        this.playing = feed.playing;
    }

    @Override
    public String getTitle() {
        // A null `playing` and a null title both come out as "", so the media center never
        // receives null text.
        return playing == null ? "" : text(playing.getTitle());
    }

    @Override
    public String getArtist() {
        return playing == null ? "" : text(playing.getArtist());
    }

    @Override
    public String getAlbum() {
        return playing == null ? "" : text(playing.getAlbum());
    }

    @Override
    public long getDuration() {
        // Milliseconds, following `PlayingMedia.getDuration`; 0 both when nothing plays and when
        // the length is unknown.
        return playing == null ? 0 : playing.getDuration();
    }

    // 1 while playing, 0 otherwise (a guess: the SDK's own status values can't be had here).
    @Override
    public int getPlaybackStatus() {
        return playing != null && playing.isPlaying() ? 1 : 0;
    }

    @Override
    public int getSourceType() {
        // Uses the same reverse map as the client, so CARPLAY gives 12 and a null source gives -1.
        return MediaCenterFeed.sourceId(sourceType);
    }

    @Override
    public String getAppName() {
        return playing == null ? "" : text(playing.getAppName());
    }

    @Override
    public String getAppIcon() {
        return "";
    }

    @Override
    public String getPackageName() {
        return playing == null ? "" : text(playing.getPackageName());
    }

    @Override
    public String getRadioStationName() {
        // Station and frequency are asked of the media only while the captured source is RADIO.
        // With a USB source this returns "" even if the media reports a station.
        if (this.sourceType == SourceType.RADIO) {
            return playing == null ? "" : text(playing.getRadioStationName());
        }
        return "";
    }

    @Override
    public String getRadioFrequency() {
        if (this.sourceType == SourceType.RADIO) {
            return playing == null ? "" : text(playing.getRadioFrequency());
        }
        return "";
    }

    @Override
    public String getCurrentLyricSentence() {
        return "";
    }

    @Override
    public Uri getArtwork() {
        // Unlike text fields, a null artwork URI is passed through unchanged.
        return playing == null ? null : playing.getArtwork();
    }

    @Override
    public Uri getNextArtwork() {
        return null;
    }

    @Override
    public Uri getPreviousArtwork() {
        return null;
    }

    @Override
    public String getUuid() {
        return playing == null ? "" : text(playing.getUuid());
    }

    @Override
    public boolean isSupportCollect() {
        return false;
    }

    @Override
    public boolean isSupportDownload() {
        return false;
    }

    @Override
    public boolean isDownloaded() {
        return false;
    }

    @Override
    public boolean isCollected() {
        return false;
    }

    @Override
    public PendingIntent getPlayerIntent() {
        return null;
    }

    @Override
    public PendingIntent getLaunchIntent() {
        return null;
    }

    @Override
    public Uri getMediaPath() {
        return null;
    }

    @Override
    public int getLoopMode() {
        return 0;
    }

    @Override
    public String getPlayingMediaListId() {
        return "";
    }

    @Override
    public int getPlayingMediaListType() {
        return 0;
    }

    @Override
    public int getPlayingItemPositionInQueue() {
        return 0;
    }

    @Override
    public int getVip() {
        return 0;
    }

    @Override
    public boolean isSupportVrCtrlPlayStatus() {
        return false;
    }

    @Override
    public Uri getLyric() {
        return null;
    }

    @Override
    public String getLyricContent() {
        return "";
    }

    @Override
    public boolean isSupportLoopModeSwitch() {
        return false;
    }

    @Override
    public int getRadioMode() {
        return 0;
    }

    /**
     * The getters read the copied fields above, not this reference.
     */
    MediaCenterFeed feed;

    /** No text is sent as an empty string. */
    private static String text(String value) {
        return value == null ? "" : value;
    }
}
