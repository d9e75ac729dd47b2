// Stand-in for autoimageslider's SliderView, written from this app's calls in HomeFragment.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;

/**
 * A slider: a ViewPager filling this layout pages the adapter's views. With auto cycle on and
 * started, it moves one page every scrollTimeInSec seconds in the auto cycle direction: 0 back to
 * the previous page, 1 on to the next page (both wrapping round), 2 forth to the last page and
 * back to the first. The indicator settings are kept; no indicator is drawn.
 */
public class SliderView extends FrameLayout {

    private static final int AUTO_CYCLE_DIRECTION_LEFT = 0;
    private static final int AUTO_CYCLE_DIRECTION_RIGHT = 1;
    private static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SliderViewAdapter<?> sliderAdapter;
    private boolean autoCycle;
    /** Whether startAutoCycle has been called; cycling then runs while attached to a window. */
    private boolean autoCycleStarted;
    private int scrollTimeInSec = 2;
    private int autoCycleDirection = AUTO_CYCLE_DIRECTION_RIGHT;
    /** For the back-and-forth direction: whether the next move goes to the next page. */
    private boolean cyclingForward = true;
    private IndicatorAnimationType indicatorAnimation;
    private SliderAnimations sliderAnimation = SliderAnimations.SIMPLETRANSFORMATION;
    private int indicatorSelectedColor;
    private int indicatorUnselectedColor;
    private DrawController.ClickListener indicatorClickListener;

    private final Runnable autoCycleRunnable = new Runnable() {
        @Override
        public void run() {
            slideToNextPage();
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter<?> sliderAdapter) {
        this.sliderAdapter = sliderAdapter;
        viewPager.setAdapter(sliderAdapter);
    }

    public void setIndicatorAnimation(IndicatorAnimationType indicatorAnimation) {
        this.indicatorAnimation = indicatorAnimation;
    }

    /** SIMPLETRANSFORMATION, the only animation, is the pager's own slide, so no transformer is set. */
    public void setSliderTransformAnimation(SliderAnimations sliderAnimation) {
        this.sliderAnimation = sliderAnimation;
    }

    public void setAutoCycleDirection(int autoCycleDirection) {
        this.autoCycleDirection = autoCycleDirection;
    }

    public void setIndicatorSelectedColor(int indicatorSelectedColor) {
        this.indicatorSelectedColor = indicatorSelectedColor;
    }

    public void setIndicatorUnselectedColor(int indicatorUnselectedColor) {
        this.indicatorUnselectedColor = indicatorUnselectedColor;
    }

    public void setScrollTimeInSec(int scrollTimeInSec) {
        this.scrollTimeInSec = scrollTimeInSec;
    }

    /** Turning auto cycle off stops a running cycle. */
    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        if (!autoCycle) {
            autoCycleStarted = false;
            handler.removeCallbacks(autoCycleRunnable);
        }
    }

    /** Starts paging every scrollTimeInSec seconds, if auto cycle is on. */
    public void startAutoCycle() {
        handler.removeCallbacks(autoCycleRunnable);
        autoCycleStarted = autoCycle;
        if (autoCycleStarted) {
            handler.postDelayed(autoCycleRunnable, scrollTimeInSec * 1000L);
        }
    }

    public int getCurrentPagePosition() {
        return viewPager.getCurrentItem();
    }

    public void setOnIndicatorClickListener(DrawController.ClickListener indicatorClickListener) {
        this.indicatorClickListener = indicatorClickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycleStarted) {
            handler.removeCallbacks(autoCycleRunnable);
            handler.postDelayed(autoCycleRunnable, scrollTimeInSec * 1000L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoCycleRunnable);
        super.onDetachedFromWindow();
    }

    private void slideToNextPage() {
        int count = sliderAdapter == null ? 0 : sliderAdapter.getCount();
        if (count < 2) {
            return;
        }
        int current = viewPager.getCurrentItem();
        int next;
        if (autoCycleDirection == AUTO_CYCLE_DIRECTION_LEFT) {
            next = current == 0 ? count - 1 : current - 1;
        } else if (autoCycleDirection == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
            if (current == count - 1) {
                cyclingForward = false;
            } else if (current == 0) {
                cyclingForward = true;
            }
            next = cyclingForward ? current + 1 : current - 1;
        } else {
            next = (current + 1) % count;
        }
        viewPager.setCurrentItem(next, true);
    }
}
