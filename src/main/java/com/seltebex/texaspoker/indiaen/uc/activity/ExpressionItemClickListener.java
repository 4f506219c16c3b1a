/*
 * Sends a chat expression when an item is tapped: getFixedWord maps the tapped position to a
 * value, which is turned into a string and passed on.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.AdapterView;

class ExpressionItemClickListener implements AdapterView.OnItemClickListener {
    final TableViewHD owner;

    ExpressionItemClickListener(TableViewHD tableviewhd) {
        owner = tableviewhd;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        owner.sendExpression(String.valueOf(owner.getFixedWord(i)));
    }
}
