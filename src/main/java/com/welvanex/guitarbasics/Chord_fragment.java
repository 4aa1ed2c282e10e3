/*
 * Backs the Chords tab. Like the other tab fragments, it counts a page view through
 * `GuitarHome.count_view` and returns a static layout, here `activity_guitar_home`, adding no
 * listeners or state.
 */
package com.welvanex.guitarbasics;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;


public class Chord_fragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GuitarHome.count_view(); //for InterstitialAd
        return inflater.inflate(R.layout.activity_guitar_home,container,false);
    }


    private static final String TAG = "Chord_fragment";

    private Button btnTEST;

}
