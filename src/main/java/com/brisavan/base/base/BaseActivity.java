package com.brisavan.base.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.github.ybq.android.spinkit.style.Circle;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.R;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.LocaleUtils;
import com.brisavan.base.component.NotificationCounter;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.dashboard.main.category.cat_product_list.CatProductListActivity;
import com.brisavan.base.dashboard.product_detail.NextviewProductDetailsActivity;
import com.brisavan.base.dashboard.product_detail.PFProductDetailsActivity;
import com.brisavan.base.dashboard.product_detail.ProductVariationBean;
import com.brisavan.base.orders.order_summary.OrderSummaryActivity;

import dev.b3nedikt.restring.Restring;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * this class extends Appcompat Activity and contains
 * all the basic things require to extends in EVERY ACTIVITY
 * e.g. another common method , INTENT FUNCTIONS etc.
 */

public class BaseActivity extends AppCompatActivity {

    /**
     * Static, so one spinner is shared across all activities. Showing it again replaces the
     * previous one.
     */
    private static Dialog loadDialog;
    private BroadcastReceiver notification;
    /**
     * Matches only ASCII letters and spaces, with at least one character. An empty string does not
     * match.
     */
    Pattern ps = Pattern.compile("^[a-zA-Z ]+$");
    NotificationCounter notificationCounterInActivity;

    /**
     * Runs before attachBaseContext, so the locale is in place before any resources are wrapped.
     */
    public BaseActivity() {
        LocaleUtils.updateConfig(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Base on reword + viewpump for data variables and XML strings (all layouts)
        super.attachBaseContext(ViewPumpContextWrapper.wrap(Restring.wrapContext(newBase)));
    }

    @Override
    public Resources getResources() {
        // Every resource lookup goes through Restring, so getString returns translated text.
        return Restring.wrapContext(getBaseContext()).getResources();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the shared spinner so that a dialog does not outlive its window. A spinner
        // that another activity opened is left showing.
        if (loadDialog != null && loadDialog.getOwnerActivity() == this)
            hideSpinner();
        super.onDestroy();
    }

    /**
     * use to show progress dialog
     *
     * @param activity Activity
     */

    public static void showSpinner(Activity activity) {
        if (loadDialog != null) {
            if (loadDialog.isShowing())
                loadDialog.dismiss();
        }
        loadDialog = new Dialog(activity, R.style.TransparentDialogTheme);
        loadDialog.setOwnerActivity(activity);
        loadDialog.setContentView(R.layout.spinner);
        // Because the back key is consumed below, nothing the user does closes the spinner. Only
        // hideSpinner does.
        loadDialog.setCanceledOnTouchOutside(false);
        ProgressBar progressBar = loadDialog.findViewById(R.id.pbSpinKit);
        Drawable indeterminateDrawable = new Circle();
        progressBar.setIndeterminateDrawable(indeterminateDrawable);
        progressBar.setVisibility(View.VISIBLE);

        loadDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    // Consume the back key while the spinner is shown.
                    return true;
                }
                // Otherwise, do nothing else
                else return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        // Never shown on a finishing activity, which would fail with a window token error. The
        // dialog is still stored, though.
        if (activity != null && !activity.isFinishing()) {
            loadDialog.show();
        }
    }

    /**
     * is used to dismiss progress dialog
     */
    public static void hideSpinner() {
        if (loadDialog != null) {
            if (loadDialog.isShowing())
                loadDialog.dismiss();
        }
    }

    /**
     * is use to match the pattern of string which contains blank space and Text only
     *
     * @param editText input string
     * @return a pattern is matched or not
     */
    public boolean isOnlyTextPattern(EditText editText) {
        // The text is taken as-is, so leading or trailing spaces are part of the match.
        String password = editText.getText().toString();
        return ps.matcher(password).matches();

    }

    /**
     * is use to match the pattern of string which contains blank space and Text only
     *
     * @param user_name input string
     * @return a pattern is matched or not
     */
    public boolean isOnlyTextPattern(String user_name) {
        return ps.matcher(user_name).matches();
    }

    /**
     * to launch activity
     *
     * @param intent       to specify where o go
     * @param finishThisOn is that value of current activity should finish or not
     */
    public void startActivitywithAnimation(Intent intent, boolean finishThisOn) {
        hideKeyboard();
        startActivity(intent);
        if (finishThisOn)
            finish();
        // In Arabic (language 2) the slide direction is mirrored for right-to-left reading.
        if (PrefHelper.getInstance().getInt("selected_language", 1) == 2)
            overridePendingTransition(R.anim.enter_from_left,
                    R.anim.exit_out_right);
        else
            overridePendingTransition(R.anim.enter_from_right,
                    R.anim.exit_out_left);

    }

    /**
     * is use to open activity new activity with result
     *
     * @param intent       to specify where to go
     * @param requestCode  request code integer parameter
     * @param finishThisOn should finish current activity
     */
    public void startActivitywithResult(Intent intent, int requestCode, boolean finishThisOn) {
        hideKeyboard();
        startActivityForResult(intent, requestCode);
        if (finishThisOn)
            finish();
        if (PrefHelper.getInstance().getInt("selected_language", 1) == 2)
            overridePendingTransition(R.anim.enter_from_left,
                    R.anim.exit_out_right);
        else
            overridePendingTransition(R.anim.enter_from_right,
                    R.anim.exit_out_left);

    }


    /**
     * use to exit from current activity
     */
    public void exitActivityWithAnimation() {
        hideKeyboard();
        finish();

        // Exits slide the opposite way to entries. The condition is inverted compared with
        // startActivitywithAnimation.
        if (PrefHelper.getInstance().getInt("selected_language", 1) != 2)
            overridePendingTransition(R.anim.enter_from_left,
                    R.anim.exit_out_right);
        else
            overridePendingTransition(R.anim.enter_from_right,
                    R.anim.exit_out_left);


    }

    /**
     * is used ti hide soft keyboard if it is visiable
     */
    public void hideKeyboard() {
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * use  to go new activity using intent and kill current activity
     *
     * @param intent it has information of new activity
     */
    public void exitActivityWithAnimation(Intent intent) {
        hideKeyboard();
        startActivity(intent);
        finish();
        if (PrefHelper.getInstance().getInt("selected_language", 1) != 2)
            overridePendingTransition(R.anim.enter_from_left,
                    R.anim.exit_out_right);
        else
            overridePendingTransition(R.anim.enter_from_right,
                    R.anim.exit_out_left);

    }

    /**
     * use  to go new activity using intent and kill current activity and remove all previous open activitiy from current application stack
     *
     * @param intent it has information of new activity
     */
    public void exitActivityWithAnimationAndClearStack(Intent intent) {
        hideKeyboard();
        // Clears the whole task, so the new activity becomes the only one on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        if (PrefHelper.getInstance().getInt("selected_language", 1) != 2)
            overridePendingTransition(R.anim.enter_from_left,
                    R.anim.exit_out_right);
        else
            overridePendingTransition(R.anim.enter_from_right,
                    R.anim.exit_out_left);

    }

    @Override
    public void onBackPressed() {
        // Routes the back press through the animated exit instead of calling super.
        exitActivityWithAnimation();

    }

    public void setNotificationCounterInActivity(NotificationCounter notificationCounterInActivity) {
        this.notificationCounterInActivity = notificationCounterInActivity;
    }

    /**
     * registers the notification receiver while the activity is in the foreground
     */
    @Override
    protected void onResume() {
        super.onResume();

        IntentFilter notificationFilter = new IntentFilter(
                "notificationApp");
        {
            // A new receiver is built on each resume and unregistered in onPause, so at most one
            // is registered at a time.
            notification = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (notificationCounterInActivity != null) {
                        // The unread counter only goes up while a counter view is attached.
                        Constant.NOTIFICATION_UNREAD_COUNTER += 1;
                        notificationCounterInActivity.setCounter();
                    }

                    //Api hit to logout; the dialog needs this activity (a host may hand the receiver its base context)
                    if ("3".equalsIgnoreCase(intent.getStringExtra("notificationType"))) {
                        RestClient.getInstance().logoutUserForce(BaseActivity.this);
                    }

                }
            };
        }

        // Not exported, so only broadcasts from inside this app reach it.
        ContextCompat.registerReceiver(this, notification, notificationFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (notification != null) {

            unregisterReceiver(notification);
        }
    }

    /**
     * Implement this method in acitiate and get deeplink redirection intent
     *
     * @param context
     * @param str     deepLinkUrl
     */
    public Intent getDeepLinkRedirectionIntent(Context context, String str) {
        Intent intent = null;

        String arr[] = str.split("/");
        // The ID is the last path segment and the type the one before it, whatever the host and
        // the segments in front: for "https://host/store/p/42" the type is "p" and the ID "42".
        String id = str.substring(str.lastIndexOf("/") + 1).replace("/", "");
        String type = arr.length > 1 ? arr[arr.length - 2] : "";
        Debug.trace("Deeplink Url", " " + str);
        Debug.trace("Deeplink ID", " " + id);
        Debug.trace("Deeplink Type", " " + type);


        boolean isLogin = PrefHelper.getInstance().getBoolean("islogin", false);

        // Returns null when the user is not logged in, when the link has no type segment before
        // the ID, or when the type is not recognised.
        if (isLogin && UserModel.getInstance() != null) {
            if (arr.length > 4) {
                // Each type accepts either its full name or its first letter, compared without
                // regard to case.
                if (type.compareToIgnoreCase("subcategory") == 0 || type.compareToIgnoreCase("s") == 0) {//sub catList
                    Bundle bundle = new Bundle();
                    bundle.putString("subcategoryID", id);
                    bundle.putBoolean(Constant.IS_FROM_DEEP_LINK, true);
                    intent = new Intent(context, CatProductListActivity.class).putExtras(bundle);
                }

                if (type.compareToIgnoreCase("category") == 0 || type.compareToIgnoreCase("c") == 0) {//catList
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryID", id);
                    bundle.putBoolean(Constant.IS_FROM_DEEP_LINK, true);
                    intent = new Intent(context, CatProductListActivity.class).putExtras(bundle);
                }

                if (type.compareToIgnoreCase("order") == 0 || type.compareToIgnoreCase("o") == 0) {//order details
                    intent = new Intent(context, OrderSummaryActivity.class).putExtra("ORDER_ID", String.valueOf(id)).putExtra(Constant.IS_FROM_DEEP_LINK, true);
                }

                if (type.compareToIgnoreCase("product") == 0 || type.compareToIgnoreCase("p") == 0) {//Product details
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", id);
                    bundle.putBoolean("isFromCart", false);
                    bundle.putBoolean(Constant.IS_FROM_DEEP_LINK, true);

                    // Only NEXTVIEW and CATALOG_ELECTRONICS open the Nextview screen. Every other
                    // listed type opens the PF screen. Types not listed, such as PAVITRAPAAPI,
                    // leave the intent null.
                    if (MyApplication.getInstance().getAppType() == MyApplication.AppType.CG) {
                        intent = new Intent(context, PFProductDetailsActivity.class).putExtras(bundle);
                    } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.KJ) {
                        intent = new Intent(context, PFProductDetailsActivity.class).putExtras(bundle);
                    } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SJ || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_JEWELLERY) {
                        intent = new Intent(context, PFProductDetailsActivity.class).putExtras(bundle);
                    } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SF) {
                        intent = new Intent(context, PFProductDetailsActivity.class).putExtras(bundle);
                    } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.PRABAI) {
                        intent = new Intent(context, PFProductDetailsActivity.class).putExtras(bundle);
                    } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.PANAM) {
                        intent = new Intent(context, PFProductDetailsActivity.class).putExtras(bundle);
                    } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.NEXTVIEW || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_ELECTRONICS) {
                        intent = new Intent(context, NextviewProductDetailsActivity.class).putExtras(bundle);
                    } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.NUTLAND || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_FMCG) {
                        intent = new Intent(context, PFProductDetailsActivity.class).putExtras(bundle);
                    }
                }


            }
        }
        return intent;
    }


    /**
     * Returns an empty list when the bean or its variation string is null or empty, or when
     * parsing fails.
     */
    public ArrayList<ProductVariationBean> getProductVariationData(ProductBean bean) {
        ArrayList<ProductVariationBean> productVariationList = new ArrayList<>();

        if (bean != null && bean.getProductvariation() != null && !bean.getProductvariation().isEmpty()) {
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(bean.getProductvariation());

                productVariationList = MyApplication.getInstance().getGson().fromJson(jsonArray.toString(),
                        new TypeToken<ArrayList<ProductVariationBean>>() {
                        }.getType());

                // The raw JSON is attached to each item by index only when both lists have the
                // same length, so items keep their positions.
                if (jsonArray.length() > 0 && productVariationList != null && productVariationList.size() > 0
                        && jsonArray.length() == productVariationList.size()) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        productVariationList.get(i).setStrVariationJson(jsonObject.toString());
                    }
                }
            } catch (JSONException | JsonParseException e) {
                e.printStackTrace();
            }
        }

        return productVariationList;
    }

    public static String getVariationName(ProductVariationBean productVariationBean, boolean isWithBrackets) {
        String variationName = "";
        if (productVariationBean != null) {
            // For PANAM a non-zero quantity comes first, for example "2 x Red - L".
            if (MyApplication.getInstance().getAppType() == MyApplication.AppType.PANAM && productVariationBean.getQuantity() != 0)
                variationName += productVariationBean.getQuantity() + " x ";

            if (productVariationBean.getVariation() != null && productVariationBean.getVariation().size() > 0) {
                for (int i = 0; i < productVariationBean.getVariation().size(); i++) {
                    variationName += productVariationBean.getVariation().get(i).getValue();
                    // Parts are joined with " - ", and there is no separator after the last one.
                    if (!variationName.isEmpty() && i != productVariationBean.getVariation().size() - 1) {
                        variationName += " - ";
                    }
                }
            }
            // Brackets are added only when the name has visible text, so a name made only of
            // spaces is returned without brackets.
            if (isWithBrackets && !variationName.trim().isEmpty()) {
                variationName = "(" + variationName + ")";
            }
        }
        return variationName;
    }

    public boolean isUserFoundGroupGSTConfigEnabled() {
        String strUserGroupId = null;
        if (UserModel.getInstance() != null && UserModel.getInstance().getGroupId() != null) {
            strUserGroupId = UserModel.getInstance().getGroupId();
        }

        // Stored as a JSON array of group ID strings. An empty or missing preference means no
        // group is enabled.
        String strGroupWiseGstInfo = PrefHelper.getInstance().getString("group_wise_gst_info", "");
        if (strGroupWiseGstInfo != null && !strGroupWiseGstInfo.isEmpty()) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            ArrayList<String> enabledGstList = new Gson().fromJson(strGroupWiseGstInfo, type);

            if (enabledGstList != null && enabledGstList.size() > 0) {
                for (int i = 0; i < enabledGstList.size(); i++) {
                    // A user with no group, or an empty group ID, never matches.
                    if (strUserGroupId != null && !strUserGroupId.isEmpty() && strUserGroupId.equals(enabledGstList.get(i))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
