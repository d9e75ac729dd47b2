// Stand-in for autoimageslider's SliderAnimations, written from this app's calls
// (SliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)).
package com.smarteist.autoimageslider;

/**
 * How a slider's pages move when it pages. SIMPLETRANSFORMATION is the plain slide.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
