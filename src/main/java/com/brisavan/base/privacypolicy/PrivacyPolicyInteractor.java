/*
 * Declares the single privacy policy fetch, whose outcome arrives through a
 * PrivacyPolicyFinishListener.
 */
package com.brisavan.base.privacypolicy;

import android.content.Context;

public interface PrivacyPolicyInteractor {
    void getPrivacyPolicy(Context mContext, boolean isShowLoader, boolean isSwipeToRefresh, PrivacyPolicyFinishListener listener);
}
