/*
 * Hosts four tab fragments in a ViewPager linked to a TabLayout, and loads a banner ad and an
 * interstitial ad. The ad objects, the view counter and the context are static so that fragments
 * can call `count_view` without a reference to the activity. `onCreate` must assign `context` and
 * `interstitial` before any fragment view is created, because `count_view` uses both.
 */
package com.welvanex.guitarbasics;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class GuitarHome extends AppCompatActivity {

    private ViewPager mViewPager;
    private SectionsPageAdapter mSectionsPageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guitar_tab);

        // Set before the pager is built, because the fragments' `count_view` calls rebuild ads
        // from this context.
        context = this;

        banneradd = findViewById(R.id.guitaradView);
        banneradd.loadAd(new AdRequest.Builder().build());

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_ad));
        interstitial.loadAd(new AdRequest.Builder().build());

        mSectionsPageAdapter = new SectionsPageAdapter(getSupportFragmentManager());
        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.container);
        setupViewPager(mViewPager);

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(mViewPager);
    }

    private void setupViewPager(ViewPager viewPager){
        SectionsPageAdapter adapter = new SectionsPageAdapter(getSupportFragmentManager());
        // Pages appear in the order they are added: Chords, Beat, Relative Chords, Beginner.
        adapter.addFragment(new Chord_fragment(),"Chords");
        adapter.addFragment(new Beat_fragment(),"Beat");
        adapter.addFragment(new Relative_chords_fragment(),"Relative Chords");
        adapter.addFragment(new Beginner_fragment(), "Beginner");
        viewPager.setAdapter(adapter);
    }

    static AdView banneradd;
    static InterstitialAd interstitial;
    static int count=0;
    static Context context;

    // Shows the interstitial after several page views; retries soon if it is not loaded yet
    static void count_view(){
        count++;
        // Worked example: calls 1 to 5 do nothing. On the sixth call `count` is 6, so a loaded ad
        // is shown and `count` goes back to 0.
        if(count>5){
            if(interstitial.isLoaded()){
                interstitial.show();
                // A new ad object is created and loaded so that a later call has an ad ready to
                // show.
                interstitial = new InterstitialAd(context);
                interstitial.setAdUnitId(context.getString(R.string.interstitial_ad));
                interstitial.loadAd(new AdRequest.Builder().build());
                count=0;
            }
            else {
                // Setting 4 means the next call raises `count` to 5, with no check, and the call
                // after that, at 6, tests `isLoaded` again.
                count=4;
            }
        }
    }

}
