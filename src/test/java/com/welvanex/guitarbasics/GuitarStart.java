/*
 * Renders GuitarHome on a fixed 360x640 dp xhdpi screen: it selects the requested tab, optionally
 * sets the Beat spinner, and draws the window into a bitmap. When a pattern is tapped and its
 * dialog stays open, it prints the dialog message and the playing flag, dims the captured page and
 * paints the dialog over it, so the PNG shows the dialog above its page.
 */
package com.welvanex.guitarbasics;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start, not a test: runs the real GuitarHome under Robolectric, the phone's stand-in here,
 * prints the tab titles it shows and writes its screen to target/GuitarHome.png. -Dtab=N selects a
 * tab first; on the Beat tab -Dbeat=N chooses a time signature and -Dpattern=N taps a pattern.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GuitarStart {

    @Test
    public void start() throws IOException {
        // Robolectric plays no sound: it is told that every clip lasts two seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        GuitarHome home = Robolectric.setupActivity(GuitarHome.class);
        TabLayout tabs = home.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab " + i + ": " + tabs.getTabAt(i).getText());
        }
        // Integer.getInteger gives 0 here when the property is absent or not a number.
        tabs.getTabAt(Integer.getInteger("tab", 0)).select();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Checked first because Integer.getInteger without a default returns null, which
        // setSelection could not unbox.
        if (System.getProperty("beat") != null) {
            ((Spinner) home.findViewById(R.id.spinner1)).setSelection(Integer.getInteger("beat"));
            shadowOf(getMainLooper()).idle();
        }
        View screen = home.getWindow().getDecorView();
        // With a full-screen decor view on this 360x640 dp xhdpi screen, at two pixels per dp, the
        // bitmap is 720x1280.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawn before any pattern tap, so the page is captured without its dialog.
        screen.draw(canvas);
        if (System.getProperty("pattern") != null) {
            shadowOf((ListView) home.findViewById(R.id.beatlist)).performItemClick(Integer.getInteger("pattern"));
            shadowOf(getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog.isShowing()) {
                System.out.println("Dialog: " + ((TextView) dialog.findViewById(R.id.beat_appMsg)).getText());
                ViewPager pager = home.findViewById(R.id.container);
                Beat_fragment beat = (Beat_fragment) ((SectionsPageAdapter) pager.getAdapter()).getItem(1);
                System.out.println("Clip playing: " + beat.mediaPlayer.isPlaying());
                View window = dialog.getWindow().getDecorView();
                // Black at alpha 0x99 (153 of 255) over the captured page dims it behind the
                // dialog.
                canvas.drawColor(0x99000000);
                // Moves the origin down by half the spare height to centre the dialog vertically;
                // a 400-pixel dialog on 1280 pixels starts at 440. It is not shifted sideways.
                canvas.translate(0, (bitmap.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
            }
        }
        // The target directory must already exist, or the stream cannot be opened.
        try (FileOutputStream out = new FileOutputStream("target/GuitarHome.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/GuitarHome.png");
    }
}
