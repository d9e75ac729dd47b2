/*
 * Callbacks a privacy policy screen implements to hide progress and receive the HTML text or an
 * error.
 */
package com.brisavan.base.privacypolicy;

public interface PrivacyPolicyView {

    void onHideProgress();

    void onSuccessOfPrivacyPolicy(String str_PrivacyPolicyText, boolean isSwipeToRefresh);

    void onFailureOfPrivacyPolicy(String error, int responseCode);
}
