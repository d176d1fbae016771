/*
 * Click handler for the fiveText button; it shows R.string.five_text and menuButton in
 * twisterActivity's shared views.
 */
package com.norvevex.twister;

import android.view.View;

import com.racinggames.goodguidecity.R;

class SixthTextClickListener implements View.OnClickListener {

    final twisterActivity activity;

    SixthTextClickListener(twisterActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // setText replaces any text an earlier button left there.
        activity.lastTextView.setText(R.string.six_text);
        activity.lastTextView.setVisibility(View.VISIBLE);
        activity.menuButton.setVisibility(View.VISIBLE);
    }
}
