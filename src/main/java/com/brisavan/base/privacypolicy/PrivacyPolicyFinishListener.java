/*
 * Callbacks the interactor uses to report a privacy policy fetch: progress end, the HTML text with
 * its swipe flag, or an error.
 */
package com.brisavan.base.privacypolicy;

public interface PrivacyPolicyFinishListener {

    void onHideProgress();

    void onSuccessOfPrivacyPolicy(String str_PrivacyPolicyText, boolean isSwipeToRefresh);

    void onFailureOfPrivacyPolicy(String error, int responseCode);
}
