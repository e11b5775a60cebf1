package ru.qualeza.common.media;

import android.app.PendingIntent;
import android.net.Uri;

import ecarx.xsf.mediacenter.IMusicPlaybackInfo;

/**
 * Playback snapshot handed to the media center. The getters read sourceType and playing.
 */
public final class MediaCenterFeed$info$1 extends IMusicPlaybackInfo.Stub {
    private SourceType sourceType;
    private PlayingMedia playing;

    public MediaCenterFeed$info$1(MediaCenterFeed feed) {
        throw null;
    }

    @Override
    public String getTitle() {
        throw null;
    }

    @Override
    public String getArtist() {
        throw null;
    }

    @Override
    public String getAlbum() {
        throw null;
    }

    @Override
    public long getDuration() {
        throw null;
    }

    @Override
    public int getPlaybackStatus() {
        throw null;
    }

    @Override
    public int getSourceType() {
        throw null;
    }

    @Override
    public String getAppName() {
        throw null;
    }

    /**
     * Text getters with no data return an empty string. Uri and PendingIntent getters return null.
     */
    @Override
    public String getAppIcon() {
        return "";
    }

    @Override
    public String getPackageName() {
        throw null;
    }

    /**
     * Station data applies only to RADIO. Every other source, including a null sourceType, gets an
     * empty string.
     */
    @Override
    public String getRadioStationName() {
        if (this.sourceType == SourceType.RADIO) {
            throw null;
        }
        return "";
    }

    /**
     * Same rule as the station name: only RADIO reaches the branch, and others get an empty
     * string.
     */
    @Override
    public String getRadioFrequency() {
        if (this.sourceType == SourceType.RADIO) {
            throw null;
        }
        return "";
    }

    @Override
    public String getCurrentLyricSentence() {
        return "";
    }

    @Override
    public Uri getArtwork() {
        throw null;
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
        throw null;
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

    /**
     * Numeric getters with no data report 0.
     */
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

    MediaCenterFeed feed;
}
