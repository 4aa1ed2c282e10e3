/*
 * Robolectric tests of the Beat tab's fragment: setup launches GuitarHome, selects tab 1 and takes
 * the page-1 fragment with its time-signature spinner and pattern list. Each test drives those
 * views, mostly through tap, and checks the list contents, the dialog's message, the fragment's
 * MediaPlayer (data source, playing flag, state) and the toast.
 */
package com.welvanex.guitarbasics;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class BeatFragmentTest {
    private Beat_fragment beat;
    private Spinner spinner;
    private ListView list;

    @Before
    public void openBeatTab() {
        // Robolectric plays no sound: it is told that every clip lasts one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        GuitarHome home = Robolectric.setupActivity(GuitarHome.class);
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).select();
        // Runs the tasks the tab selection queued on the main looper so the pager has settled
        // before the fragment's views are read.
        shadowOf(getMainLooper()).idle();
        ViewPager pager = home.findViewById(R.id.container);
        // getItem hands back the fragment instance the adapter holds, the same one the pager
        // displays, so its fields can be inspected.
        beat = (Beat_fragment) ((SectionsPageAdapter) pager.getAdapter()).getItem(1);
        spinner = beat.getView().findViewById(R.id.spinner1);
        list = beat.getView().findViewById(R.id.beatlist);
    }

    private Dialog tap(int group, int pattern) {
        spinner.setSelection(group);
        // Spinner selection callbacks are posted, so the list shows the new group's patterns only
        // after this idle; tap(2, 3) thus opens the fourth pattern of the third group.
        shadowOf(getMainLooper()).idle();
        shadowOf(list).performItemClick(pattern);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void choosingATimeSignatureListsItsPatterns() {
        spinner.setSelection(1);
        shadowOf(getMainLooper()).idle();
        assertEquals("Beat 3/4", spinner.getSelectedItem());
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("D  UDU", list.getAdapter().getItem(3));
    }

    @Test
    public void tappingAPatternShowsItsDialogAndPlaysItsClip() throws IOException {
        // Keys each descriptor by its offset alone, so the descriptor opened below equals the one
        // the fragment opened for the same asset.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
        Dialog dialog = tap(2, 3);
        assertEquals("Chord played : C Major\n\nBeat 4/4 : D  U UD  UD DUDU",
                ((TextView) dialog.findViewById(R.id.beat_appMsg)).getText().toString());
        AssetFileDescriptor clip = beat.getActivity().getAssets().openFd("23.m4a");
        assertEquals(DataSource.toDataSource(clip.getFileDescriptor(), clip.getStartOffset(), clip.getLength()),
                shadowOf(beat.mediaPlayer).getDataSource());
        assertTrue(beat.mediaPlayer.isPlaying());
    }

    @Test
    public void okStopsTheClipAndClosesTheDialog() {
        Dialog dialog = tap(0, 0);
        // Held before the click so the state check reads the player that was playing; END is the
        // state a released MediaPlayer enters.
        MediaPlayer playing = beat.mediaPlayer;
        dialog.findViewById(R.id.beat_app_ok).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theClipsEndClosesTheDialog() {
        Dialog dialog = tap(3, 0);
        assertTrue(dialog.isShowing());
        // One second is the clip length set in setup, so completion fires and closes the dialog.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aMissingClipShowsAToastAndClosesTheDialog() {
        // Calls the dialog method directly with a clip name that has no asset behind it.
        beat.beat_dialog("40.m4a", "Beat");
        assertEquals("Beat sound is not included", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
