/*
 * Robolectric tests of GuitarHome's tabs, pages and ad counting: each test launches a fresh
 * activity and moves between pages through page(), which selects a tab, lets the looper run for a
 * second and returns that page fragment's view. The interstitial checks work on the static fields
 * count and interstitial, so those values hold across activities and the tests reset or set them
 * directly.
 */
package com.welvanex.guitarbasics;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuitarHomeTest {
    private GuitarHome home;
    private TabLayout tabs;

    @Before
    public void launch() {
        // Zeroed before each launch because count is static and would otherwise carry page views
        // over from an earlier test.
        GuitarHome.count = 0;
        home = Robolectric.setupActivity(GuitarHome.class);
        tabs = home.findViewById(R.id.tabs);
    }

    private View page(int position) {
        tabs.getTabAt(position).select();
        // Lets the pager's scroll to the page run to its end.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewPager pager = home.findViewById(R.id.container);
        return ((SectionsPageAdapter) pager.getAdapter()).getItem(position).getView();
    }

    @Test
    public void launchShowsTheFourTabsOverTheChordsPageAndLoadsTheBanner() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("Chords", "Beat", "Relative Chords", "Beginner"), titles);
        assertEquals(0, tabs.getSelectedTabPosition());
        assertTrue(page(0).isShown());
        // loadAd stores its request in the banner's request field, so a non-null value shows that
        // launch asked for a banner.
        assertNotNull(((AdView) home.findViewById(R.id.guitaradView)).request);
    }

    @Test
    public void chordsAndBeginnerTabsShowTheirLayouts() {
        assertTrue(page(3).isShown());
        assertTrue(page(0).isShown());
    }

    @Test
    public void relativeChordsTabShowsBothTables() {
        View page = page(2);
        TableLayout minor = page.findViewById(R.id.Minor_table);
        TableLayout major = page.findViewById(R.id.Major_table);
        // The 13 children are the header row checked below plus 12 chord rows.
        assertEquals(13, minor.getChildCount());
        assertEquals(Arrays.asList("Chord\\Scale", "Relative Minor"), cells(minor, 0));
        assertEquals(Arrays.asList("D#", "Cm"), cells(minor, 9));
        assertEquals(12, major.getChildCount());
        assertEquals(Arrays.asList("F", "A#", "C"), cells(major, 3));
    }

    /**
     * Collects the texts of one table row from left to right; a cell that is not a TextView is
     * taken as a container whose first child holds the text.
     */
    private static List<String> cells(TableLayout table, int row) {
        List<String> texts = new ArrayList<>();
        ViewGroup cells = (ViewGroup) table.getChildAt(row);
        for (int i = 0; i < cells.getChildCount(); i++) {
            View cell = cells.getChildAt(i);
            if (!(cell instanceof TextView)) {
                cell = ((ViewGroup) cell).getChildAt(0);
            }
            texts.add(((TextView) cell).getText().toString());
        }
        return texts;
    }

    @Test
    public void sixthPageViewShowsTheLoadedInterstitialAndLoadsAFreshOne() {
        InterstitialAd first = GuitarHome.interstitial;
        // Launch makes the views of pages 0 and 1, the way to Beginner those of 2 and 3; back on
        // Chords the pager drops 2 and 3, so Beginner again makes the fifth and sixth views.
        page(3);
        page(0);
        assertTrue(first.isLoaded());
        page(3);
        // show() clears an interstitial's loaded flag, so false here means the sixth view showed
        // the first ad, and the static field now holds a newly loaded one.
        assertFalse(first.isLoaded());
        assertTrue(GuitarHome.interstitial.isLoaded());
        assertEquals(0, GuitarHome.count);
    }

    @Test
    public void sixthPageViewWithNoLoadedInterstitialDropsTheCountToFour() {
        // A new interstitial that never had loadAd called stays unloaded; with count at 5 the call
        // below counts the sixth view, and with nothing to show the count falls to 4 instead of 0.
        GuitarHome.interstitial = new InterstitialAd(home);
        GuitarHome.count = 5;
        GuitarHome.count_view();
        assertEquals(4, GuitarHome.count);
    }
}
