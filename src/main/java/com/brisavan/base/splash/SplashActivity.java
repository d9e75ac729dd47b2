/*
 * Runs the splash screen: it binds the root layout and logo, builds a presenter around itself, and
 * on each resume shows the logo and calls nextScreen. nextScreen asks the presenter for the colour
 * code at once, then after a two-second delay asks whether the sign-up button should be visible.
 * When the result arrives through onSuccessOfIsSignUpVisible, the stored login flag and any data
 * on the launching intent decide between a deep-link target, the dashboard and sign-in. onPause
 * cancels the pending delayed step, so it runs only while the activity stays in front.
 */
package com.brisavan.base.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

public class SplashActivity extends BaseActivity implements SplashView {
    SplashPresenter splashPresenter;
    /**
     * Delay in milliseconds before the delayed step runs, so 2000 means two seconds.
     */
    private long splashHold = 2000;

    /**
     * Kept in a field so onPause can cancel exactly the callbacks posted from nextScreen.
     */
    private final Handler splashHandler = new Handler();

    public static final String TAG = SplashActivity.class.getSimpleName();

    @BindView(R.id.rlayout)
    RelativeLayout rlayout;

    @BindView(R.id.ivAppLogo)
    AppCompatImageView ivAppLogo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        initializeViewController();

    }

    /**
     * <p>Connects the presenter to this view.</p>
     **/
    private void initializeViewController() {
        splashPresenter = new SplashPresenterImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlideImage.setCompanyLogo(this, ivAppLogo);
        // Because this runs on every resume, coming back to the screen restarts both the colour
        // request and the delayed step.
        nextScreen();
    }

    @Override
    protected void onPause() {
        // A null token removes every callback and message on this handler, so no routing fires
        // while the activity is paused.
        splashHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    private void nextScreen() {
        // Sent at once, unlike the sign-up visibility request, which waits for the delay.
        splashPresenter.getColorCode(this, true);
        //Proceed to next screen
        splashHandler.postDelayed(() -> {
            PrefHelper.getInstance().getBoolean("islogin", false);
            setIntroPopup();
            splashPresenter.isVisibleSignUpButton(this, true);
        }, splashHold);

    }


    /**
     * Routing table: if the intent has data and the user is logged in, a non-empty link goes to
     * its redirect intent, or to the dashboard when none is found. An empty link while logged in
     * also goes to the dashboard. Not logged in with data, any non-empty link is saved and sign-in
     * opens. Without data, logged-in users go to the dashboard and others go to sign-in. For
     * example, a logged-out launch with link data stores that link in MyApplication.deepLinkUrl
     * and opens SignInActivity carrying isSignUpVisible.
     */
    void deepLinkingFilterForCategories(Intent intent, boolean isLogin, boolean isSignUpVisible) {
        if (intent.getData() != null) {
            // String.valueOf gives the URI's string form, so the empty check below compares text.
            String message = String.valueOf(intent.getData());
            if (isLogin && !message.isEmpty()) {
                Intent deepLinkRedirectionIntent = getDeepLinkRedirectionIntent(this, message);
                if (deepLinkRedirectionIntent != null) {
                    startActivitywithAnimation(deepLinkRedirectionIntent, true);
                } else {
                    startActivitywithAnimation(new Intent(this, MainDashboardActivity.class), true);
                }
            } else if (isLogin) {
                startActivitywithAnimation(new Intent(this, MainDashboardActivity.class), true);

            } else {
                if (!message.isEmpty()) {
                    // Saved in an application-wide static field, so the link outlives this
                    // activity after it starts sign-in.
                    MyApplication.deepLinkUrl = message;
                }
                startActivitywithAnimation(new Intent(this, SignInActivity.class).putExtra("isSignUpVisible", isSignUpVisible), true);
            }
        } else if (isLogin) {
            startActivitywithAnimation(new Intent(this, MainDashboardActivity.class), true);
        } else {
            startActivitywithAnimation(new Intent(this, SignInActivity.class).putExtra("isSignUpVisible", isSignUpVisible), true);
        }


    }


    public void setIntroPopup() {
        // Only the PANAM app type sets the flag; other types leave it as it was.
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.PANAM) {
            MyApplication.isIntroPopOpen = true;
        }
    }

    @Override
    public void onShowProgress() {
        showSpinner(this);
    }

    @Override
    public void onHideProgress() {
        hideSpinner();
    }

    @Override
    public void onSuccessOfIsSignUpVisible(boolean isSignUpVisible) {
        PrefHelper.getInstance().setInt("selected_language", 1);
        // Logged-in users are always routed with isSignUpVisible false, and the reported value is
        // ignored.
        if (PrefHelper.getInstance().getBoolean("islogin", false)) {
            deepLinkingFilterForCategories(getIntent(), true, false);
        } else {
            deepLinkingFilterForCategories(getIntent(), false, isSignUpVisible);
        }
    }

    @Override
    public void onFailure(String message, int code) {
        // No navigation happens on failure, so the user stays on the splash screen with the
        // message and an OK action.
        Utils.showSnackBar(this, rlayout, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }


}
