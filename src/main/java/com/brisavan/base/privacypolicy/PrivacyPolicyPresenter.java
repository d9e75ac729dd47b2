/*
 * Declares the privacy policy request a screen makes, with flags for the loader and for a swipe
 * start.
 */
package com.brisavan.base.privacypolicy;

import android.content.Context;

public interface PrivacyPolicyPresenter {
    void getPrivacyPolicy(Context mContext, boolean isShowLoader, boolean isSwipeToRefresh);
}
