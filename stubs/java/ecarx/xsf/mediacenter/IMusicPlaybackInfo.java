// Plain stand-in for the head unit's media center SDK (ecarx.xsf.mediacenter), which can't be had here.
// Holds only what ru.qualeza.common.media overrides or names; no transactions, no proxy.
package ecarx.xsf.mediacenter;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** What is playing, as a media app hands it to the media center (the app implements {@link Stub}). */
public interface IMusicPlaybackInfo extends IInterface {
    String getTitle() throws RemoteException;
    String getArtist() throws RemoteException;
    String getAlbum() throws RemoteException;
    long getDuration() throws RemoteException;
    int getPlaybackStatus() throws RemoteException;
    int getSourceType() throws RemoteException;
    String getAppName() throws RemoteException;
    String getAppIcon() throws RemoteException;
    String getPackageName() throws RemoteException;
    String getRadioStationName() throws RemoteException;
    String getRadioFrequency() throws RemoteException;
    String getCurrentLyricSentence() throws RemoteException;
    Uri getArtwork() throws RemoteException;
    Uri getNextArtwork() throws RemoteException;
    Uri getPreviousArtwork() throws RemoteException;
    String getUuid() throws RemoteException;
    boolean isSupportCollect() throws RemoteException;
    boolean isSupportDownload() throws RemoteException;
    boolean isDownloaded() throws RemoteException;
    boolean isCollected() throws RemoteException;
    PendingIntent getPlayerIntent() throws RemoteException;
    PendingIntent getLaunchIntent() throws RemoteException;
    Uri getMediaPath() throws RemoteException;
    int getLoopMode() throws RemoteException;
    String getPlayingMediaListId() throws RemoteException;
    int getPlayingMediaListType() throws RemoteException;
    int getPlayingItemPositionInQueue() throws RemoteException;
    int getVip() throws RemoteException;
    boolean isSupportVrCtrlPlayStatus() throws RemoteException;
    Uri getLyric() throws RemoteException;
    String getLyricContent() throws RemoteException;
    boolean isSupportLoopModeSwitch() throws RemoteException;
    int getRadioMode() throws RemoteException;

    /** Local binder side: the app extends it and answers the getters above. */
    abstract static class Stub extends Binder implements IMusicPlaybackInfo {
        public Stub() {
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
