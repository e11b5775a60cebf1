/*
 * Receives the media center's player callbacks and answers them from the `feed` given to the
 * constructor. Source selection turns the media center's numeric ids into a `SourceType` and asks
 * the feed to switch. Play, pause, next and previous are handed to the feed, and its answer is
 * returned as is. Queries read the feed's state: a new info snapshot, the position, the current
 * source id and the id list. Every other callback leaves the feed alone and answers with false, 0,
 * an empty list or null.
 */
package ru.qualeza.common.media;

import android.os.IBinder;
import android.util.Log;

import ecarx.xsf.mediacenter.IMedia;
import ecarx.xsf.mediacenter.IMediaLists;
import ecarx.xsf.mediacenter.IMusicClient;
import ecarx.xsf.mediacenter.IMusicPlaybackInfo;
import ecarx.xsf.mediacenter.IRecommend;

import java.util.ArrayList;
import java.util.List;

/**
 * Клиент входящих событий медиацентра.
 */
public final class MediaCenterFeed$client$1 extends IMusicClient.Stub {
    /**
     * Stores the feed that the media center's calls are handed on to.
     */
    public MediaCenterFeed$client$1(MediaCenterFeed feed) {
        this.feed = feed;
    }

    @Override
    public boolean onSourceSelected(int sourceId) {
        SourceType sourceType;
        // Ids 0 and 6 both map to APP, and 1 and 7 both map to USB. `MediaCenterFeed.sourceId`
        // maps APP back to 0 and USB back to 1. So a request for 7 reaches the feed as USB, and if
        // the feed records USB, `getCurrentSourceType` later reports 1, not 7.
        switch (sourceId) {
            case 0:
                sourceType = SourceType.APP;
                break;
            case 1:
                sourceType = SourceType.USB;
                break;
            case 2:
                sourceType = SourceType.BLUETOOTH;
                break;
            case 3:
                sourceType = SourceType.RADIO;
                break;
            case 6:
                sourceType = SourceType.APP;
                break;
            case 7:
                sourceType = SourceType.USB;
                break;
            case 12:
                sourceType = SourceType.CARPLAY;
                break;
            default:
                sourceType = null;
                break;
        }
        // An unmapped id, such as 5, is logged and declined with false, and `selectSource` is
        // never called.
        if (sourceType != null) {
            Log.i("QualezaMedia", "медиацентр просит источник: " + sourceType);
            return feed.selectSource(sourceType);
        }
        Log.i("QualezaMedia", "медиацентр просит чужой источник (" + sourceId + ") — не наш");
        return false;
    }

    @Override
    public boolean onWidgetSourceSelected(int sourceId) {
        // The widget uses the same id map and the same logging as a normal source request.
        return onSourceSelected(sourceId);
    }

    @Override
    public boolean onCtrlCarplayMedia(String functionName, int index) {
        // This and the following callbacks that return false, 0 or nothing never touch the feed.
        return false;
    }

    @Override
    public void onMediaCenterFocusChanged(String moduleName) {
    }

    @Override
    public boolean onMediaForward(boolean isFinger) {
        return false;
    }

    @Override
    public boolean onForward() {
        return false;
    }

    @Override
    public boolean onNext() {
        // The feed's own answer is passed back, so false here means the app's player did not skip.
        return feed.next();
    }

    @Override
    public boolean onMediaRewind(boolean isFinger) {
        return false;
    }

    @Override
    public boolean onRewind() {
        return false;
    }

    @Override
    public boolean onPrevious() {
        return feed.previous();
    }

    @Override
    public boolean onMediaQualityChange(int qualityMode) {
        return false;
    }

    @Override
    public boolean onLoopModeChange(int loopMode) {
        return false;
    }

    @Override
    public void operationType(int operationType) {
    }

    @Override
    public boolean onDownload(int sourceType, boolean isDownload) {
        return false;
    }

    @Override
    public boolean onSourceChanged(int sourceType, String focusName) {
        return false;
    }

    @Override
    public boolean onMediaSelected(IMedia iMedia) {
        return false;
    }

    @Override
    public boolean onCollect(int sourceType, boolean isFinger) {
        return false;
    }

    @Override
    public void ctrlCollectByUUID(int sourceType, String uuid, boolean isCollect) {
    }

    @Override
    public int ctrlCollect(int sourceType, boolean isCollect) {
        return 0;
    }

    @Override
    public boolean onScanRadio() {
        return false;
    }

    @Override
    public boolean onRuiLanRadioNext() {
        return false;
    }

    @Override
    public boolean onPlay() {
        return feed.play();
    }

    @Override
    public boolean changeToMusic() {
        return false;
    }

    @Override
    public boolean onPause() {
        return feed.pause();
    }

    @Override
    public boolean onExit() {
        return false;
    }

    @Override
    public boolean onPlayRecommend(IRecommend iRecommend) {
        return false;
    }

    @Override
    public boolean onMediaSelectedPlay(int sourceType, String list) {
        return false;
    }

    @Override
    public boolean selectListMediaPlay(int sourceType, int index, String list) {
        return false;
    }

    @Override
    public boolean onReplay() {
        return false;
    }

    @Override
    public boolean onCancelRecommend(IRecommend iRecommend) {
        return false;
    }

    @Override
    public boolean ctrlChangeRadioFrequency(int categoryType, String frequency) {
        return false;
    }

    @Override
    public IMusicPlaybackInfo getMusicPlaybackInfo() {
        // Each call builds a new snapshot through `feed.getInfo()`. The media center sees the
        // source and media as they were at this call, not later updates.
        return feed.getInfo();
    }

    @Override
    public boolean ctrlChangeMediaProgress(int progress) {
        return false;
    }

    @Override
    public long getCurrentProgress() {
        // This is a volatile read of the feed's position in milliseconds, with no conversion.
        return feed.progress;
    }

    @Override
    public List<IBinder> getPlaylist(int sourceId) {
        // A new empty list is returned each time, never null.
        return new ArrayList<>();
    }

    @Override
    public boolean ctrlPlayMediaList(int index) {
        return false;
    }

    @Override
    public boolean ctrlPauseMediaList(int index) {
        return false;
    }

    @Override
    public List<IBinder> getContentList() {
        return new ArrayList<>();
    }

    @Override
    public IMediaLists getMultiMediaList(int[] typeList) {
        return null;
    }

    @Override
    public int getCurrentSourceType() {
        // A feed with no current source gives -1.
        return MediaCenterFeed.sourceId(feed.sourceType);
    }

    @Override
    public int[] getMediaSourceTypeList() {
        // With the current enum this is [0, 1, 2, 3, 12]. The ids 6 and 7, though accepted by
        // `onSourceSelected`, are not listed.
        return feed.getSourceIds();
    }

    /**
     * Package-private and not final; the constructor sets it, and every forwarding callback
     * depends on it being non-null.
     */
    MediaCenterFeed feed;
}
