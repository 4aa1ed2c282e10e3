/*
 * Backs the Beginner tab: it records a page view for the interstitial counter, then returns the
 * inflated `activity_guitar_beginner` layout, with no listeners or state.
 */
package com.welvanex.guitarbasics;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


public class Beginner_fragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GuitarHome.count_view(); //for InterstitialAd
        return inflater.inflate(R.layout.activity_guitar_beginner,container,false);
    }
}
