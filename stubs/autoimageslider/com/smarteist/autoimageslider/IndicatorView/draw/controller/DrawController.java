// Stand-in for autoimageslider's DrawController, written from this app's calls: only its
// ClickListener, passed to SliderView.setOnIndicatorClickListener.
package com.smarteist.autoimageslider.IndicatorView.draw.controller;

/**
 * Holds the listener type for clicks on a slider's page indicator.
 */
public final class DrawController {

    private DrawController() {
    }

    public interface ClickListener {
        void onIndicatorClicked(int position);
    }
}
