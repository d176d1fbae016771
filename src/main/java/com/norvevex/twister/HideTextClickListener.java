/*
 * Click handler for menuButton that hides lastTextView and menuButton itself, undoing what the six
 * text listeners show.
 */
package com.norvevex.twister;

import android.view.View;

class HideTextClickListener implements View.OnClickListener {

    final twisterActivity activity;

    HideTextClickListener(twisterActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // INVISIBLE, not GONE, keeps the views' layout space.
        activity.lastTextView.setVisibility(View.INVISIBLE);
        activity.menuButton.setVisibility(View.INVISIBLE);
    }
}
