/*
 * Sets up process-wide state when the app starts: crash reporting, a shared pretty-printing Gson,
 * the app locale and its language index, and string replacement through Restring and ViewPump. It
 * registers itself for activity lifecycle callbacks, so the static activity field follows the
 * latest created or resumed activity. When all UI is hidden, onTrimMemory marks the app as
 * backgrounded and, after 100 ms, may request a cart-counter push. The next resume then runs
 * checkApiVersion once. Volley requests share one lazily built queue.
 */
package com.brisavan.base.application;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.AppMainConstants;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.api.WebserviceConstant;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.AppVersionBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.AppSignatureHelper;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.LocaleUtils;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.StringsLoader;
import com.brisavan.base.requestproduct.RequestProductActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import dev.b3nedikt.restring.Restring;
import dev.b3nedikt.restring.RestringConfig;
import dev.b3nedikt.reword.RewordInterceptor;

import io.github.inflationx.viewpump.ViewPump;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * this class is main entry point of our application
 */

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    public static final String TAG = MyApplication.class
            .getSimpleName();
    private static final List<Locale> APP_LOCALES = Arrays.asList(
            Locale.ENGLISH);
    /**
     * Language index set in onCreate from the stored locale: 1 for English, 2 for "ar", 3 for
     * "zh".
     */
    public static int selectedLangage = 1;
    /**
     * Stays false unless onCreate finds the app type is PRABAI, SF, PANAM, NUTLAND or
     * CATALOG_FMCG.
     */
    public static boolean isSizeViseCart = false;
    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    public static MyApplication mInstance;
    public static HashMap<String, String> msgHashMapEN = new HashMap<String, String>();
    public static HashMap<String, String> msgHashMapAR = new HashMap<String, String>();
    public static HashMap<String, String> msgHashMapCH = new HashMap<String, String>();
    public static String deepLinkUrl = "";
    public static boolean isIntroPopOpen = false;
    /**
     * Holds the most recently created or resumed activity. It is cleared when that activity is
     * destroyed.
     */
    private static Activity activity;
    AppSignatureHelper appSignatureHelper;
    private RequestQueue mRequestQueue;
    private Gson gson;
    /**
     * Set when the UI is hidden and cleared on the next resume after checkApiVersion runs, so the
     * version check runs once per return to the foreground.
     */
    private boolean appInBackground;


    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public static synchronized Activity getActivity() {
        return activity;
    }

    public AppType getAppType() {
        return AppMainConstants.APP_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize Crashlytics; the default FirebaseApp is the one its provider made, or made here
        // where no provider runs first
        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        // Assigned only after Firebase is initialised, so code that runs during that step cannot
        // reach the instance yet.
        mInstance = this;

        if (getAppType() == AppType.PRABAI)
            isSizeViseCart = true;
        else if (getAppType() == AppType.SF)
            isSizeViseCart = true;
        else if (getAppType() == AppType.PANAM)
            isSizeViseCart = true;
        else if (getAppType() == AppType.NUTLAND)
            isSizeViseCart = true;
        else if (getAppType() == AppType.CATALOG_FMCG)
            isSizeViseCart = true;

        //For pretty print
        gson = new GsonBuilder().setPrettyPrinting().create();


        appSignatureHelper = new AppSignatureHelper(this);

        // The comparison ignores case, so "AR" also selects ar_QA with index 2. Any value other
        // than "ar" or "zh", such as "fr", falls back to en_US with index 1.
        if (LocaleUtils.getLocale(this).equalsIgnoreCase("ar")) {
            LocaleUtils.setLocale(this, new Locale("ar", "QA"));
            selectedLangage = 2;
        } else if (LocaleUtils.getLocale(this).equalsIgnoreCase("zh")) {
            LocaleUtils.setLocale(this, new Locale("zh", "CN"));
            selectedLangage = 3;
        } else {
            LocaleUtils.setLocale(this, new Locale("en", "US"));
            selectedLangage = 1;
        }
        // Applies the chosen locale to the configuration already in use, since the process started
        // with the system one.
        LocaleUtils.updateConfig(this, getBaseContext().getResources().getConfiguration());
        // Registered during onCreate, before any activity is created, so the first activity is
        // recorded in the static field.
        registerActivityLifecycleCallbacks(this);

        //for language translation
        Restring.init(this, new RestringConfig.Builder().stringsLoader(
                new StringsLoader()).build());

        ViewPump.init(ViewPump.builder()
                .addInterceptor(RewordInterceptor.INSTANCE)
                .build());

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the app locale so a system configuration change, such as a rotation or
        // language switch, does not replace it.
        LocaleUtils.updateConfig(this, newConfig);
    }

    /**
     * Returns the single instance built in onCreate, or null if called before then.
     */
    public synchronized Gson getGson() {
        return gson;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // A shared tag lets Volley cancel every request queued here with one cancelAll(TAG).
        req.setTag(TAG);
        // Sets an 80000 ms timeout with one retry and a backoff multiplier of 1. Volley grows the
        // timeout by timeout × multiplier, so the retry waits 80000 + 80000 × 1 = 160000 ms.
        req.setRetryPolicy(new DefaultRetryPolicy(80000, 1,
                (1f)));
        getRequestQueue().add(req);
    }

    public RequestQueue getRequestQueue() {
        // Built on first use with the application context, so the queue holds no activity.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(
                    getApplicationContext());
        }
        return mRequestQueue;
    }

    public String getOTPSignature() {
        // Uses the first signature from AppSignatureHelper, or "" when it returns null.
        return appSignatureHelper.getAppSignatures() != null ? appSignatureHelper.getAppSignatures().get(0) : "";
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after the base context is attached so that classes in secondary dex files can be
        // loaded on platforms without native multidex.
        MultiDex.install(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        MyApplication.activity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A resume also updates the field, so returning to an older activity makes it current
        // again.
        MyApplication.activity = activity;
        if (appInBackground) {
            checkApiVersion();
            appInBackground = false;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the field only when it still holds the destroyed activity, so a newer activity is
        // not dropped.
        if (MyApplication.activity == activity) {
            MyApplication.activity = null;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The platform sends this level when every visible UI of the app has been hidden. That is
        // the signal used here to treat the app as backgrounded.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            appInBackground = true;
            // The 100 ms delay lets the latest activity settle before it is inspected. It is
            // read through the static field, which is null once the activity it held is destroyed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d("onTrimMemory", (activity != null ? activity.getLocalClassName() : "null") + " " + (activity instanceof RequestProductActivity));
                    if (UserModel.getInstance() != null) {
                        // The cart-counter push is sent only for a loaded user who has items
                        // counted in the cart, and only when IS_INQUIRY is false.
                        if (Constant.CART_COUNTER > 0 && !Constant.IS_INQUIRY) {
                            // No push is sent while the latest activity is RequestProductActivity
                            // or CropImageActivity.
                            if (!(activity instanceof RequestProductActivity) && !(activity instanceof CropImageActivity))
                                WebserviceConstant.sendPushNotificationForCartCounter(MyApplication.getInstance(), UserModel.getInstance().getUserId());
                        }
                    }
                }
            }, 100);

        }
    }

    /**
     * AppMainConstants.APP_TYPE selects one value, which onCreate compares to set isSizeViseCart.
     */
    public enum AppType {
        CATALOG_JEWELLERY,
        CATALOG_FMCG,
        CATALOG_ELECTRONICS,
        CG,
        KJ,
        SJ,
        SF,
        PANAM,
        NEXTVIEW,
        NUTLAND,
        PAVITRAPAAPI,
        PRABAI
    }

    public void checkApiVersion() {
        // Skips the check when no user is loaded or the user has no API token.
        if (UserModel.getInstance() != null && UserModel.getInstance().getUserApiToken() != null) {
            String url = ApiList.setCheckApiVersion();
            final String appVersion = Constant.getAppVersin();
            JSONObject jsonObject = WebserviceConstant.setCheckApiAppVersion(appVersion);
            // The request is bound to the most recently resumed activity.
            RestClient.getInstance().postJSONObjectRequest(MyApplication.getActivity(), Request.Method.POST, url, jsonObject, true, new DataObserver() {
                @Override
                public void onSuccess(Object value) {
                    try {

                        // Reparses the response so a JSONException can surface before Gson maps it
                        // onto AppVersionBean.
                        JSONObject object = new JSONObject(value.toString());

                        final AppVersionBean appVersionBean = MyApplication.getInstance().getGson().fromJson(object.toString(), new TypeToken<AppVersionBean>() {
                        }.getType());
                        //show API Version Up Dailog With Unique Value
                        String oldAppVersion = PrefHelper.getInstance().getString("maxAppVersion", appVersion);
                        // A 505 always opens the dialog. Any other non-200 status opens it only
                        // when the stored "maxAppVersion" differs from the reported max version;
                        // the stored value defaults to the running version. For example, status
                        // 400 with "1.2" stored and "1.3" reported opens the dialog, while 200
                        // never does.
                        if (appVersionBean.getStatusCode() == 505 || (appVersionBean.getStatusCode() != 200 && !oldAppVersion.equalsIgnoreCase(appVersionBean.getMaxVersion()))) {
                            // Closes any open version dialog first so only one is shown, and
                            // records "checkApiVersion" as true before opening the new one.
                            CustomDialog.getInstance().dismissApiVersionDialog();
                            PrefHelper.getInstance().setBoolean("checkApiVersion", true);
                            RestClient.getInstance().openApiversionDialog(appVersionBean.getStatusCode(), appVersionBean.getMessage(), appVersionBean.getMaxVersion());
                        }

                    } catch (JSONException e) {
                        // A response that does not parse is only logged, and no dialog is shown.
                        e.printStackTrace();
                    }
                }

                // A failed request is ignored. The check runs again only after the next return
                // from the background.
                @Override
                public void onFailure(String value, int statusCode) {

                }
            });
        }
    }
}
