/*
 * Shows a server-hosted about-us page in a WebView under a themed header with a back arrow.
 * onCreate binds the views, colours the header from Constant.AppColor, then loads the page. A
 * WebViewClient brackets each load with the shared spinner. Back, by icon or by key, leaves the
 * screen through the base class's exit animation.
 */
package com.brisavan.base.aboutus;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;

/**
 * Shows the merchant's about-us page, served by the server as a web page, in a WebView.
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.llHeaderMain)
    LinearLayout llHeaderMain;
    @BindView(R.id.wvAboutUs)
    WebView wvAboutUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);

        // The header uses Constant.AppColor, the copies the splash may have replaced, not the
        // build defaults.
        llHeaderMain.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        tvTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_TEXT_COLOR));
        // The title comes from StringUtils.getAppKeyValue rather than getString directly.
        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.aboutUs));
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(this, ivBack, Constant.AppColor.iconsTintColor);
        ivBack.setOnClickListener(this);

        // The page needs JavaScript enabled before the first load, or its scripts won't run.
        wvAboutUs.getSettings().setJavaScriptEnabled(true);
        // The spinner is shown when a page starts. It is hidden when the page finishes or when an
        // error is reported, so a failed load doesn't leave it on screen.
        wvAboutUs.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showSpinner(AboutUsActivity.this);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideSpinner();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                hideSpinner();
            }
        });
        // The page is the same one the intro popup shows, kept per organization (masterdetailId).
        wvAboutUs.loadUrl(ApiList.SERVER + "aboutuswebview/601f12f4-81ef-47dc-9c85-087272d23998");
    }

    /**
     * Only the back icon is registered with this listener, so that is the only case handled.
     */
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
        // Back steps through the pages opened inside the WebView before the screen is closed.
        if (wvAboutUs.canGoBack()) {
            wvAboutUs.goBack();
        } else {
            exitActivityWithAnimation();
        }
    }
}
