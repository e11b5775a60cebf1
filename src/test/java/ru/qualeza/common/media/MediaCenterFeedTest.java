/*
 * Tests the client binder that the media feed hands to the media center. MediaCenterFeed$client$1
 * is built around a RecordingFeed, and its calls are checked against what reaches the feed. Source
 * ids become SourceType selections, transport commands are forwarded, and getMusicPlaybackInfo
 * returns MediaCenterFeed$info$1 snapshots built from the feed's sourceType, playing and progress
 * fields. RecordingFeed overrides the player-facing methods to log a string and return true, so
 * each test reads feed.calls to see what the client asked for and in what order.
 */
package ru.qualeza.common.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import ecarx.xsf.mediacenter.IMusicPlaybackInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The media center's jobs against the feed, through the binders it is handed (the SDK is a stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class MediaCenterFeedTest {

    /** A feed whose player only records what it was asked. */
    static final class RecordingFeed extends MediaCenterFeed {
        /**
         * Entries are appended in call order. Tests read either the last entry or the whole list.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public boolean selectSource(SourceType type) {
            // Logs "select " plus the enum name, which the tests rebuild from the expected
            // SourceType values.
            calls.add("select " + type);
            return true;
        }

        @Override
        public boolean next() {
            calls.add("next");
            return true;
        }

        @Override
        public boolean previous() {
            calls.add("previous");
            return true;
        }

        @Override
        public boolean play() {
            calls.add("play");
            return true;
        }

        @Override
        public boolean pause() {
            calls.add("pause");
            return true;
        }
    }

    /**
     * Builds a PlayingMedia with fixed values that differ only in isPlaying, so snapshots can show
     * both playback statuses. Radio name and frequency are always filled in here, so any empty
     * radio field in a snapshot comes from the snapshot, not the track.
     */
    static PlayingMedia track(boolean isPlaying) {
        return new PlayingMedia() {
            @Override public String getTitle() { return "Song"; }
            @Override public String getArtist() { return "Artist"; }
            @Override public String getAlbum() { return "Album"; }
            @Override public long getDuration() { return 180_000L; }
            @Override public boolean isPlaying() { return isPlaying; }
            @Override public String getAppName() { return "Player"; }
            @Override public String getPackageName() { return "com.example.player"; }
            @Override public Uri getArtwork() { return Uri.parse("content://art/1"); }
            @Override public String getUuid() { return "uuid-1"; }
            @Override public String getRadioStationName() { return "Station"; }
            @Override public String getRadioFrequency() { return "101.7"; }
        };
    }

    @Test
    public void selectsEachMappedSourceAndDeclinesOthers() {
        RecordingFeed feed = new RecordingFeed();
        MediaCenterFeed$client$1 client = new MediaCenterFeed$client$1(feed);

        // These are parallel arrays: ids[i] must select expected[i]. Ids 6 and 7 select APP and
        // USB again, and 12 selects CARPLAY.
        int[] ids = {0, 1, 2, 3, 6, 7, 12};
        SourceType[] expected = {SourceType.APP, SourceType.USB, SourceType.BLUETOOTH, SourceType.RADIO,
                SourceType.APP, SourceType.USB, SourceType.CARPLAY};
        for (int i = 0; i < ids.length; i++) {
            assertTrue("id " + ids[i], client.onSourceSelected(ids[i]));
            // Only the last logged call is read, so each id is checked on its own.
            assertEquals("select " + expected[i], feed.calls.get(feed.calls.size() - 1));
        }
        // The widget entry point takes the same ids, so 3 also selects RADIO.
        assertTrue(client.onWidgetSourceSelected(3));
        assertEquals("select RADIO", feed.calls.get(feed.calls.size() - 1));

        // Rejected ids must return false and log nothing, so the call count stays where it was.
        int before = feed.calls.size();
        for (int id : new int[] {-1, 4, 5, 8, 9, 10, 11, 13}) {
            assertFalse("id " + id, client.onSourceSelected(id));
        }
        assertEquals(before, feed.calls.size());
    }

    @Test
    public void nextPreviousPlayPauseReachTheFeed() {
        RecordingFeed feed = new RecordingFeed();
        MediaCenterFeed$client$1 client = new MediaCenterFeed$client$1(feed);

        assertTrue(client.onNext());
        assertTrue(client.onPrevious());
        assertTrue(client.onPlay());
        assertTrue(client.onPause());
        // Each transport call returns true and is logged in the order it was made.
        assertEquals(Arrays.asList("next", "previous", "play", "pause"), feed.calls);
    }

    @Test
    public void readsPlaybackInfoWithRadioStationOnlyForRadio() {
        RecordingFeed feed = new RecordingFeed();
        MediaCenterFeed$client$1 client = new MediaCenterFeed$client$1(feed);

        // Nothing playing yet: empty text, zeros, no source.
        IMusicPlaybackInfo empty = client.getMusicPlaybackInfo();
        // The result is cast to MediaCenterFeed$info$1, so the test also asserts which concrete
        // type the client returns.
        MediaCenterFeed$info$1 none = (MediaCenterFeed$info$1) empty;
        assertEquals("", none.getTitle());
        assertEquals(0L, none.getDuration());
        assertEquals(0, none.getPlaybackStatus());
        assertEquals(-1, none.getSourceType());
        assertEquals(-1, client.getCurrentSourceType());

        // The fields are set directly on the feed. The next getMusicPlaybackInfo call reads them,
        // and getCurrentProgress returns the progress as set.
        feed.sourceType = SourceType.RADIO;
        feed.playing = track(true);
        feed.progress = 42_000L;
        MediaCenterFeed$info$1 radio = (MediaCenterFeed$info$1) client.getMusicPlaybackInfo();
        assertEquals("Song", radio.getTitle());
        assertEquals("Artist", radio.getArtist());
        assertEquals("Album", radio.getAlbum());
        assertEquals(180_000L, radio.getDuration());
        // A playing track gives status 1, and RADIO gives source type 3, the same id that selects
        // RADIO above.
        assertEquals(1, radio.getPlaybackStatus());
        assertEquals(3, radio.getSourceType());
        assertEquals("Player", radio.getAppName());
        assertEquals("com.example.player", radio.getPackageName());
        assertEquals(Uri.parse("content://art/1"), radio.getArtwork());
        assertEquals("uuid-1", radio.getUuid());
        assertEquals("Station", radio.getRadioStationName());
        assertEquals("101.7", radio.getRadioFrequency());
        assertEquals(42_000L, client.getCurrentProgress());
        assertEquals(3, client.getCurrentSourceType());

        feed.sourceType = SourceType.USB;
        feed.playing = track(false);
        MediaCenterFeed$info$1 usb = (MediaCenterFeed$info$1) client.getMusicPlaybackInfo();
        assertEquals("Song", usb.getTitle());
        // A paused track gives status 0 and USB gives source type 1. Outside radio, the station
        // name and frequency come back empty even though the track supplies them.
        assertEquals(0, usb.getPlaybackStatus());
        assertEquals(1, usb.getSourceType());
        assertEquals("", usb.getRadioStationName());
        assertEquals("", usb.getRadioFrequency());
        // The earlier snapshot keeps what it was built with.
        assertEquals("Station", radio.getRadioStationName());
    }

    @Test
    public void listsSupportedSourcesThatSelectionAccepts() {
        RecordingFeed feed = new RecordingFeed();
        MediaCenterFeed$client$1 client = new MediaCenterFeed$client$1(feed);

        int[] ids = client.getMediaSourceTypeList();
        // The list holds one id per distinct source, without the repeat ids 6 and 7. Each id must
        // be accepted, so the number of logged calls equals the list length.
        assertArrayEquals(new int[] {0, 1, 2, 3, 12}, ids);
        for (int id : ids) {
            assertTrue("id " + id, client.onSourceSelected(id));
        }
        assertEquals(5, feed.calls.size());
    }
}
