// Stand-in for autoimageslider's IndicatorAnimationType, written from this app's calls
// (SliderView.setIndicatorAnimation(IndicatorAnimationType.WORM)).
package com.smarteist.autoimageslider.IndicatorView.animation.type;

/**
 * How a slider's page indicator moves between pages.
 */
public enum IndicatorAnimationType {
    WORM
}
