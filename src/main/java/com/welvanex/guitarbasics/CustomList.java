package com.welvanex.guitarbasics;

import android.app.Activity;
import android.widget.ArrayAdapter;

/**
 * Lists the strumming patterns of one time signature, one line each.
 */
public class CustomList extends ArrayAdapter<String> {

    public CustomList(Activity context, String[] items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
