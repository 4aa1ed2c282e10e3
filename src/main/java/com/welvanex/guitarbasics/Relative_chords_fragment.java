/*
 * Builds two tables at runtime from two string arrays. `minor_table` adds a blue header row and
 * then one row per key with its relative minor. `major_table` adds one row of three chords per
 * entry, with no header. Each row has a black background with 2 of bottom padding, and most cells
 * have a 2-pixel right margin, so black lines show between rows and columns. Rows alternate white
 * and light grey by index.
 */
package com.welvanex.guitarbasics;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;


public class Relative_chords_fragment extends Fragment {
    View guitar_view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GuitarHome.count_view(); //for InterstitialAd
        guitar_view = inflater.inflate(R.layout.activity_guitar_relative,container,false);

        // Both methods only append rows to the tables in the view they are given, so they rely on
        // a freshly inflated view; running them twice on one view would duplicate every row.
        minor_table(guitar_view);
        major_table(guitar_view);

        return guitar_view;
    }


    //Variable
    private static final String TAG = "relative_fragment";

    /**
     * Each of the 12 entries is {key, relative minor}: index 0 fills the first column and index 1
     * the second.
     */
    String[][] relative_minor={
            {"C","Am"},
            {"D","Bm"},
            {"E","C#m"},
            {"F","Dm"},
            {"G","Em"},
            {"A","F#m"},
            {"B","G#m"},
            {"C#","A#m"},
            {"D#","Cm"},
            {"F#","D#m"},
            {"G#","Fm"},
            {"A#","Gm"},
    };

    /**
     * `major_table` reads indices 0, 1 and 2 of every entry, so each entry must hold exactly three
     * chord names.
     */
    String[][] relative_major={
            {"C","F","G"},
            {"D","G","A"},
            {"E","A","B"},
            {"F","A#","C"},
            {"G","C","D"},
            {"A","D","E"},
            {"B","E","F#"},
            {"C#","F#","G#"},
            {"D#","G#","A#"},
            {"F#","B","C#"},
            {"G#","C#","D#"},
            {"A#","D#","F"},
    };

    /**
     * Builds one row per entry of `relative_major`. The first two cells are TextViews wrapped in
     * centred LinearLayouts that use the shared margin params, and the third is a bare TextView.
     */
    public void major_table(View view){
        TableLayout tableLayout = view.findViewById(R.id.Major_table);



        // One params object serves every wrapped cell and is not changed afterwards, so all those
        // cells get the same 2-pixel right margin, through which the black row background shows as
        // a column line.
        TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 2, 0);

        /*Tablerow A*/
        for (int i=0;i<relative_major.length;i++) {

            TableRow tableRowA = new TableRow(getActivity());
            // The 2 of bottom padding leaves a strip of the black row background showing, which
            // draws the line under each row.
            tableRowA.setPadding(0, 0, 0, 2);
            tableRowA.setBackgroundColor(Color.BLACK);

            LinearLayout l1 = new LinearLayout(getActivity());
            l1.setBackgroundColor(Color.WHITE);
            l1.setLayoutParams(params);
            TextView textView1 = new TextView(getActivity());


            // Overrides the white set just above: even rows (i = 0, 2, …) stay white and odd rows
            // (i = 1, 3, …) become light grey, which gives the striped look.
            if(i%2==0)
                l1.setBackgroundColor(Color.WHITE);
            else
                l1.setBackgroundColor(Color.parseColor("#eeeeee"));


            textView1.setText(relative_major[i][0]);
            textView1.setTextSize(25);
            textView1.setPadding(3, 0, 0, 0);
            textView1.setTextColor(Color.BLACK);


            l1.setGravity(Gravity.CENTER);
            l1.addView(textView1);
            tableRowA.addView(l1);


            LinearLayout l2 = new LinearLayout(getActivity());
            l2.setBackgroundColor(Color.WHITE);
            l2.setLayoutParams(params);
            TextView textView2 = new TextView(getActivity());

            if(i%2==0)
                l2.setBackgroundColor(Color.WHITE);
            else
                l2.setBackgroundColor(Color.parseColor("#eeeeee"));

            textView2.setText(relative_major[i][1]);
            textView2.setTextColor(Color.BLACK);
            textView2.setTextSize(25);

            l2.setGravity(Gravity.CENTER);
            l2.addView(textView2);
            tableRowA.addView(l2);


            // This cell has no wrapper and no margin params, so the last column has no line on its
            // right. Its own gravity centres the text instead.
            TextView textView3 = new TextView(getActivity());

            if(i%2==0)
                textView3.setBackgroundColor(Color.WHITE);
            else
                textView3.setBackgroundColor(Color.parseColor("#eeeeee"));


            textView3.setText(relative_major[i][2]);
            textView3.setTextColor(Color.BLACK);
            textView3.setGravity(Gravity.CENTER);
            textView3.setTextSize(25);
            tableRowA.addView(textView3);


            tableLayout.addView(tableRowA);

        }
    }

    /**
     * Adds one header row and then one row per `relative_minor` entry to the minor table. It uses
     * the same margin params and row padding as `major_table`, so both tables share the same grid
     * lines.
     */
    public void minor_table(View view){

        TableLayout tableLayout = view.findViewById(R.id.Minor_table);
        TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 2, 0);

        /*Tablerow A1*/
        TableRow tableRowA1 = new TableRow(getActivity());
        tableRowA1.setPadding(0, 0, 0, 2);
        tableRowA1.setBackgroundColor(Color.BLACK);

        LinearLayout l1 = new LinearLayout(getActivity());
        // Both header cells use this blue background, set on the wrapper here and on the bare
        // TextView below.
        l1.setBackgroundColor(Color.parseColor("#4AA2F5"));
        l1.setLayoutParams(params);
        TextView textView1 = new TextView(getActivity());
        // The Java escape `\\` produces a single backslash, so the header reads "Chord\Scale".
        textView1.setText("Chord\\Scale");
        textView1.setGravity(Gravity.CENTER);
        textView1.setTextColor(Color.BLACK);
        textView1.setTextSize(22);


        l1.setGravity(Gravity.CENTER);
        l1.addView(textView1);
        tableRowA1.addView(l1);

        TextView textView2 = new TextView(getActivity());
        textView2.setText("Relative Minor");
        textView2.setGravity(Gravity.CENTER);
        textView2.setTextColor(Color.BLACK);
        textView2.setTextSize(22);
        textView2.setBackgroundColor(Color.parseColor("#4AA2F5"));

        tableRowA1.addView(textView2);

        tableLayout.addView(tableRowA1);


        /*Tablerow A*/
        for (int i=0;i<relative_minor.length;i++) {

            TableRow tableRowA = new TableRow(getActivity());
            tableRowA.setPadding(0, 0, 0, 2);
            tableRowA.setBackgroundColor(Color.BLACK);

            LinearLayout l2 = new LinearLayout(getActivity());
            l2.setBackgroundColor(Color.WHITE);
            l2.setLayoutParams(params);
            TextView textView3 = new TextView(getActivity());


            if(i%2==0)
                l2.setBackgroundColor(Color.WHITE);
            else
                l2.setBackgroundColor(Color.parseColor("#eeeeee"));


            textView3.setText(relative_minor[i][0]);
            textView3.setTextSize(25);
            textView3.setPadding(3, 0, 0, 0);
            textView3.setTextColor(Color.BLACK);


            l2.setGravity(Gravity.CENTER);
            l2.addView(textView3);
            tableRowA.addView(l2);


            // The second column is a bare TextView with no margin params, like the last column of
            // the major table, so no line is drawn to its right.
            TextView textView4 = new TextView(getActivity());
            if(i%2==0)
                textView4.setBackgroundColor(Color.WHITE);
            else
                textView4.setBackgroundColor(Color.parseColor("#eeeeee"));


            textView4.setText(relative_minor[i][1]);
            textView4.setTextColor(Color.BLACK);
            textView4.setGravity(Gravity.CENTER);
            textView4.setTextSize(25);
            tableRowA.addView(textView4);


            tableLayout.addView(tableRowA);

        }
    }
}
