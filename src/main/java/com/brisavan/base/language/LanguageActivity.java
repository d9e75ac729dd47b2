/*
 * Lets the user pick English, Arabic or Chinese as the app language, either on first launch or
 * when opened from a profile screen. Tapping a language row calls setLayoutDirection, which
 * switches the locale through LocaleUtils, stores the code in the static
 * MyApplication.selectedLangage and recreates the activity. onCreate then runs again, and
 * setSelectedLanguage shows the check mark for the stored code. The choice is written to the
 * selected_language preference only when the Next/Update button is pressed. The close icon and the
 * back button reload that preference, so a pick that was never confirmed is rolled back.
 */
package com.brisavan.base.language;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.component.LocaleUtils;
import com.brisavan.base.component.PermissionClass;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.fcm.MyFirebaseMessagingService;
import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.Utils;

import java.util.Locale;

/**
 * Language codes used throughout are 1 for English (also the fallback), 2 for Arabic and 3 for
 * Chinese, matching the locales set in setLayoutDirection.
 */
public class LanguageActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.llLanguage)
    LinearLayout llLanguage;
    @BindView(R.id.btnNext)
    AppCompatButton btnNext;


    @BindView(R.id.llArabic)
    LinearLayout llArabic;
    @BindView(R.id.llEnglish)
    LinearLayout llEnglish;
    @BindView(R.id.llChinese)
    LinearLayout llChinese;
    @BindView(R.id.ivArabicSelect)
    AppCompatImageView ivArabicSelect;
    @BindView(R.id.ivEnglishSelect)
    AppCompatImageView ivEnglishSelect;
    @BindView(R.id.ivChineseSelect)
    AppCompatImageView ivChineseSelect;
    @BindView(R.id.ivArabic)
    AppCompatImageView ivArabic;
    @BindView(R.id.ivEnglish)
    AppCompatImageView ivEnglish;
    @BindView(R.id.ivChinese)
    AppCompatImageView ivChinese;
    @BindView(R.id.llClose)
    LinearLayout llClose;
    @BindView(R.id.ivClose)
    AppCompatImageView ivClose;
    @BindView(R.id.tvlblEnglish)
    TextViewRalewayRegular tvlblEnglish;
    @BindView(R.id.tvlblChooseLanguage)
    TextViewRalewayRegular tvlblChooseLanguage;
    @BindView(R.id.tvlblChinese)
    TextViewRalewayRegular tvlblChinese;
    @BindView(R.id.tvlblArabic)
    TextViewRalewayRegular tvlblArabic;


    /**
     * True when the launching intent carries an isFromProfile extra, whatever its value. It
     * selects the Update label and shows the close row, and on confirm it makes the activity
     * return to the caller instead of opening sign-in.
     */
    boolean isSettingScreen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setStatusBarColor(this, R.color.colorBlue);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("isFromProfile")) {
            isSettingScreen = true;
            llClose.setVisibility(View.VISIBLE);
            // setDesignViewsAndColor, called below, sets the button text again and keeps the
            // str_update label for this case.
            btnNext.setText(getResources().getString(R.string.str_update));
        } else {
            isSettingScreen = false;
            llClose.setVisibility(View.GONE);
            btnNext.setText(getResources().getString(R.string.str_next));
        }
        Log.d("selectedLangage",""+ MyApplication.selectedLangage);
        setDesignViewsAndColor();
        // Runs after the views are bound and labelled, so the listeners and the locale check in
        // setLayoutDirection act on a ready layout.
        initializeViewController();
    }

    /**
     * use to set color and design
     */
    private void setDesignViewsAndColor() {
        tvlblChooseLanguage.setTextColor(Color.parseColor(Constant.AppColor.WHITE_COLOR));
        tvlblEnglish.setTextColor(Color.parseColor(Constant.AppColor.WHITE_COLOR));
        tvlblArabic.setTextColor(Color.parseColor(Constant.AppColor.WHITE_COLOR));
        tvlblChinese.setTextColor(Color.parseColor(Constant.AppColor.WHITE_COLOR));

        btnNext.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_COLOR));

        tvlblChooseLanguage.setText(R.string.str_choose_preffered_language);
        tvlblEnglish.setText(R.string.str_english);
        tvlblArabic.setText(R.string.str_arabic);
        tvlblChinese.setText(R.string.str_chinese);

        // This keeps the Next/Update label chosen in onCreate.
        btnNext.setText(isSettingScreen ? R.string.str_update : R.string.str_next);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // selectedLangage is static application state, so the check marks are redrawn from it
        // whenever the activity comes back from being stopped.
        setSelectedLanguage();
    }

    /**
     * initialize view controller
     */
    private void initializeViewController() {
        llArabic.setOnClickListener(this);
        llEnglish.setOnClickListener(this);
        llChinese.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // When LocaleUtils already reports the matching language, as after a recreate triggered by
        // a tap, this only refreshes the check marks and does not recreate again.
        setLayoutDirection(LanguageActivity.this, MyApplication.selectedLangage);
        // Because this runs from onCreate, the messaging service is started again on every
        // recreate caused by a language switch.
        setDeviceToken();
    }

    /**
     * show selected language
     */
    private void setSelectedLanguage() {
        // Any code other than 2 or 3, including the default 1, shows the English check mark.
        if (MyApplication.selectedLangage == 2) {
            ivEnglishSelect.setVisibility(View.GONE);
            ivArabicSelect.setVisibility(View.VISIBLE);
            ivChineseSelect.setVisibility(View.GONE);
        } else if (MyApplication.selectedLangage == 3) {
            ivEnglishSelect.setVisibility(View.GONE);
            ivArabicSelect.setVisibility(View.GONE);
            ivChineseSelect.setVisibility(View.VISIBLE);
        } else {
            ivEnglishSelect.setVisibility(View.VISIBLE);
            ivArabicSelect.setVisibility(View.GONE);
            ivChineseSelect.setVisibility(View.GONE);
        }
    }

    private void setDeviceToken() {
        // Start the firebase messaging service
        MyFirebaseMessagingService firebaseMessagingService = new MyFirebaseMessagingService();
        startService(new Intent(getApplicationContext(),
                firebaseMessagingService.getClass()));
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Permission results are handed on to PermissionClass together with this activity.
        PermissionClass.onRequestPermissionsResult(requestCode, permissions, grantResults, LanguageActivity.this, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llArabic:
                setLayoutDirection(LanguageActivity.this, 2);
                break;
            case R.id.llEnglish:
                setLayoutDirection(LanguageActivity.this, 1);
                break;

            case R.id.llChinese:
                setLayoutDirection(LanguageActivity.this, 3);
                break;
            case R.id.btnNext:
                // This is the only place selected_language is written, so the close and back paths
                // restore whatever was last confirmed here.
                PrefHelper.getInstance().setInt("selected_language", MyApplication.selectedLangage);
                if (isSettingScreen) {
                    // Both LocaleUtils change flags are raised only on the update path, not on
                    // first launch.
                    LocaleUtils.isLocaleChanged = true;
                    LocaleUtils.isLocaleChangedDashboard = true;
                    exitActivityWithAnimation();
                } else {
                    PrefHelper.getInstance().setBoolean("isFirstTimeLanguage", true);
                    // Forwards isSignUpVisible from this activity's own intent, defaulting to
                    // false when it is absent.
                    startActivitywithAnimation(new Intent(LanguageActivity.this, SignInActivity.class).putExtra("isSignUpVisible", getIntent().getBooleanExtra("isSignUpVisible", false)), true);
                }
                break;


            case R.id.ivClose:
                // Discards an unconfirmed tap by reloading the saved code (1, English, if nothing
                // was saved) and reapplying it. This may request a recreate before the exit.
                MyApplication.selectedLangage = PrefHelper.getInstance().getInt("selected_language", 1);
                setLayoutDirection(LanguageActivity.this, MyApplication.selectedLangage);
                exitActivityWithAnimation();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Applies the same rollback as the close icon before the normal back handling.
        MyApplication.selectedLangage = PrefHelper.getInstance().getInt("selected_language", 1);
        setLayoutDirection(LanguageActivity.this, MyApplication.selectedLangage);

        super.onBackPressed();
    }


    /**
     * Switches only when the target language differs from LocaleUtils.getLocale. For example, with
     * the locale at en and code 2, it sets ar_QA, pushes the configuration to the application,
     * stores 2 and recreates. If the locale already matches, or the code is not 1, 2 or 3, only
     * the check marks change.
     */
    public void setLayoutDirection(Context context, int languageCode) {
        if (!LocaleUtils.getLocale(context).equalsIgnoreCase("ar") && languageCode == 2) {
            LocaleUtils.setLocale(context, new Locale("ar", "QA"));
            LocaleUtils.updateConfig(MyApplication.getInstance(), context.getResources().getConfiguration());
            MyApplication.selectedLangage = 2;
            reCreateActivity();
        } else if (!LocaleUtils.getLocale(context).equalsIgnoreCase("zh") && languageCode == 3) {
            LocaleUtils.setLocale(context, new Locale("zh", "CN"));
            LocaleUtils.updateConfig(MyApplication.getInstance(), context.getResources().getConfiguration());
            MyApplication.selectedLangage = 3;
            reCreateActivity();
        } else if (!LocaleUtils.getLocale(context).equalsIgnoreCase("en") && languageCode == 1) {
            LocaleUtils.setLocale(context, new Locale("en", "US"));
            LocaleUtils.updateConfig(MyApplication.getInstance(), context.getResources().getConfiguration());
            MyApplication.selectedLangage = 1;
            reCreateActivity();
        }
        // Runs on every path, also when a recreate was requested, so the check marks match
        // selectedLangage right away.
        setSelectedLanguage();
    }

    void reCreateActivity() {
        // Rebuilds this activity under the new locale, so onCreate runs again with the updated
        // selectedLangage.
        super.recreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Each system configuration change is passed to LocaleUtils along with the application
        // instance.
        LocaleUtils.updateConfig(MyApplication.getInstance(), newConfig);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
