// Plain stand-in for the head unit's media center SDK (ecarx.xsf.mediacenter), which can't be had here.
// Holds only what ru.qualeza.common.media overrides or names; no transactions, no proxy.
package ecarx.xsf.mediacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** The media center's calls into a media app (the app implements {@link Stub}). */
public interface IMusicClient extends IInterface {
    boolean onSourceSelected(int sourceId) throws RemoteException;
    boolean onWidgetSourceSelected(int sourceId) throws RemoteException;
    boolean onCtrlCarplayMedia(String functionName, int index) throws RemoteException;
    void onMediaCenterFocusChanged(String moduleName) throws RemoteException;
    boolean onMediaForward(boolean isFinger) throws RemoteException;
    boolean onForward() throws RemoteException;
    boolean onNext() throws RemoteException;
    boolean onMediaRewind(boolean isFinger) throws RemoteException;
    boolean onRewind() throws RemoteException;
    boolean onPrevious() throws RemoteException;
    boolean onMediaQualityChange(int qualityMode) throws RemoteException;
    boolean onLoopModeChange(int loopMode) throws RemoteException;
    void operationType(int operationType) throws RemoteException;
    boolean onDownload(int sourceType, boolean isDownload) throws RemoteException;
    boolean onSourceChanged(int sourceType, String focusName) throws RemoteException;
    boolean onMediaSelected(IMedia iMedia) throws RemoteException;
    boolean onCollect(int sourceType, boolean isFinger) throws RemoteException;
    void ctrlCollectByUUID(int sourceType, String uuid, boolean isCollect) throws RemoteException;
    int ctrlCollect(int sourceType, boolean isCollect) throws RemoteException;
    boolean onScanRadio() throws RemoteException;
    boolean onRuiLanRadioNext() throws RemoteException;
    boolean onPlay() throws RemoteException;
    boolean changeToMusic() throws RemoteException;
    boolean onPause() throws RemoteException;
    boolean onExit() throws RemoteException;
    boolean onPlayRecommend(IRecommend iRecommend) throws RemoteException;
    boolean onMediaSelectedPlay(int sourceType, String list) throws RemoteException;
    boolean selectListMediaPlay(int sourceType, int index, String list) throws RemoteException;
    boolean onReplay() throws RemoteException;
    boolean onCancelRecommend(IRecommend iRecommend) throws RemoteException;
    boolean ctrlChangeRadioFrequency(int categoryType, String frequency) throws RemoteException;
    IMusicPlaybackInfo getMusicPlaybackInfo() throws RemoteException;
    boolean ctrlChangeMediaProgress(int progress) throws RemoteException;
    long getCurrentProgress() throws RemoteException;
    List<IBinder> getPlaylist(int sourceId) throws RemoteException;
    boolean ctrlPlayMediaList(int index) throws RemoteException;
    boolean ctrlPauseMediaList(int index) throws RemoteException;
    List<IBinder> getContentList() throws RemoteException;
    IMediaLists getMultiMediaList(int[] typeList) throws RemoteException;
    int getCurrentSourceType() throws RemoteException;
    int[] getMediaSourceTypeList() throws RemoteException;

    /** Local binder side: the app extends it and answers the calls above. */
    abstract static class Stub extends Binder implements IMusicClient {
        /**
         * This constructor is empty here, whereas the constructor of an AIDL-generated Stub calls
         * attachInterface with the interface descriptor, so this binder is not tied to
         * IMusicClient for queryLocalInterface.
         */
        public Stub() {
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
