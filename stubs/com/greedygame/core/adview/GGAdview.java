// Stand-in for the GreedyGame ad SDK's banner view, which is not served: an empty view that never has an ad.
package com.greedygame.core.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AdError;
import unnamed.GGAdListener;

public class GGAdview extends View {

    public GGAdview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner: there is none, so the load fails. */
    public void t(GGAdListener listener) {
        // Fails inside the call; the real SDK answers asynchronously.
        listener.onAdLoadFailed(new AdError());
    }
}
