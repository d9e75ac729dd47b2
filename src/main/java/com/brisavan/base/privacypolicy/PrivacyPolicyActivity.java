/*
 * Shows privacy policy HTML from PrivacyPolicyPresenterImpl in a WebView, with a themed header, a
 * back button and pull-to-refresh. onCreate binds views, colours the header and sets the title and
 * back icon, then creates the presenter and starts the first load. The presenter calls back with
 * HTML, which is loaded into the WebView. The WebViewClient then drives either the spinner or the
 * refresh indicator, depending on whether a swipe started the load. Back navigation walks the
 * WebView history before leaving the screen.
 */
package com.brisavan.base.privacypolicy;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

public class PrivacyPolicyActivity extends BaseActivity implements View.OnClickListener,PrivacyPolicyView {

    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;

    @BindView(R.id.wvPrivacyPolicy)
    WebView wvPrivacyPolicy;
    @BindView(R.id.srPrivacyPolicy)
    SwipeRefreshLayout srPrivacyPolicy;
    @BindView(R.id.llayout)
    LinearLayout llayout;
    @BindView(R.id.llHeaderMain)
    LinearLayout llHeaderMain;

    PrivacyPolicyPresenter privacyPolicyPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the setup methods below, since they all use bound fields.
        setContentView(R.layout.activity_privacy_policy);
        ButterKnife.bind(this);
        setDesignViewsAndColor();
        setHeaderView();
        setBodyView();
    }

    private void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        tvTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_TEXT_COLOR));
    }

    private void setHeaderView() {
        tvTitle.setText(StringUtils.getAppKeyValue(PrivacyPolicyActivity.this, R.string.str_privacy_policy));
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(PrivacyPolicyActivity.this, ivBack, Constant.AppColor.iconsTintColor);
        ivBack.setOnClickListener(this);
    }

    private void setBodyView() {
        // The presenter has to exist before checkInternetAndOpenPrivacyPolicy runs, because that
        // method calls it.
        privacyPolicyPresenter = new PrivacyPolicyPresenterImpl(this);
        srPrivacyPolicy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // History is cleared before reloading, so back presses after a refresh do not step
                // into earlier content.
                wvPrivacyPolicy.clearCache(true);
                wvPrivacyPolicy.clearHistory();
                checkInternetAndOpenPrivacyPolicy(true);
            }
        });

        // Pull-to-refresh is only allowed while the page is scrolled to the top
        wvPrivacyPolicy.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if(wvPrivacyPolicy.getScrollY() == 0){
                    srPrivacyPolicy.setEnabled(true);
                }
                else{
                    srPrivacyPolicy.setEnabled(false);
                }
            }
        });
        checkInternetAndOpenPrivacyPolicy(false);
    }

    private void checkInternetAndOpenPrivacyPolicy(boolean isSwipeToRefresh) {
        // The loader flag is always true here; isSwipeToRefresh travels through the presenter and
        // returns in onSuccessOfPrivacyPolicy.
        privacyPolicyPresenter.getPrivacyPolicy(this, true, isSwipeToRefresh);
    }

    private void openPrivacyPolicy(boolean isSwipeToRefresh, String htmlData) {
        wvPrivacyPolicy.getSettings().setJavaScriptEnabled(true);
        // A null base URL loads the HTML as data; links tapped later pass through
        // shouldOverrideUrlLoading below.
        wvPrivacyPolicy.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
        wvPrivacyPolicy.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A load started by a swipe keeps the refresh indicator showing; the first load
                // shows the full spinner instead.
                if (isSwipeToRefresh) {
                    isSwipeRefresh(isSwipeToRefresh);
                } else {
                    showSpinner(PrivacyPolicyActivity.this);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Clears both the refresh indicator and the spinner, whichever was shown;
                // onReceivedError does the same.
                isSwipeRefresh(false);
                hideSpinner();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                isSwipeRefresh(false);
                hideSpinner();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                exitActivityWithAnimation();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages opened from links before the activity exits.
        if (wvPrivacyPolicy.canGoBack()) {
            wvPrivacyPolicy.goBack();
        } else {
            exitActivityWithAnimation();
        }
    }

    @Override
    public void onHideProgress() {
        hideSpinner();
    }

    @Override
    public void onSuccessOfPrivacyPolicy(String str_termsText, boolean isSwipeToRefresh) {
        // After a swipe the indicator stays on until the WebViewClient clears it on finish or
        // error.
        openPrivacyPolicy(isSwipeToRefresh, str_termsText);
        isSwipeRefresh(isSwipeToRefresh);
    }

    @Override
    public void onFailureOfPrivacyPolicy(String error, int responseCode) {
        // Only the refresh indicator is cleared here; the error appears in a snackbar on the root
        // layout.
        isSwipeRefresh(false);
        Utils.showSnackBar(PrivacyPolicyActivity.this, llayout, error, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    /**
     * True turns the indicator on; false turns it off only if it is currently showing.
     */
    private void isSwipeRefresh(boolean isSwipeToRefresh) {
        if (isSwipeToRefresh) {
            srPrivacyPolicy.setRefreshing(true);
        } else {
            if (srPrivacyPolicy.isRefreshing()) {
                srPrivacyPolicy.setRefreshing(false);
            }
        }
    }

}
