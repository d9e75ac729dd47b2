/*
 * Runs the main dashboard screen: a side drawer menu, a header with notification, gold-price and
 * cart icons, and a bottom bar that swaps the Home, Category and Profile fragments inside the
 * container view through a FragNavController. onCreate binds the views, creates the dashboard
 * presenter, recolors and relabels views per app type, builds the fragment controller and asks the
 * presenter for the notification and cart counts. Those counts come back in
 * onSuccessOfNotificationCounter, are stored in static fields of Constant and drawn into badges,
 * and then user details are requested. The lifecycle callbacks reapply the cart visibility rule
 * and pass events on to an optional FragmentConversation listener. Logout goes through a
 * LogoutPresenter whose success callback clears preferences and returns to sign-in.
 */
package com.brisavan.base.dashboard.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ncapdevi.fragnav.FragNavController;
import com.sharing.composer.ShareComposer;
import com.sharing.composer.TextMimeType;
import com.brisavan.base.R;
import com.brisavan.base.aboutus.AboutUsActivity;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.bean.TodayPriceBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.cart.CartListingActivity;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.component.LocaleUtils;
import com.brisavan.base.component.NotificationCounter;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.contactus.ContactUsActivity;
import com.brisavan.base.dashboard.DashboardPresenter;
import com.brisavan.base.dashboard.DashboardPresenterImpl;
import com.brisavan.base.dashboard.DashboardView;
import com.brisavan.base.dashboard.main.category.CategoryFragment;
import com.brisavan.base.dashboard.main.home.view.HomeFragment;
import com.brisavan.base.dashboard.main.profile.ProfileFragment;
import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.base.logout.LogoutPresenter;
import com.brisavan.base.logout.LogoutPresenterImpl;
import com.brisavan.base.logout.LogoutView;
import com.brisavan.base.notification.NotificationActivity;
import com.brisavan.base.orders.OrderListingActivity;
import com.brisavan.base.privacypolicy.PrivacyPolicyActivity;
import com.brisavan.base.profile.ProfileActivity;
import com.brisavan.base.requestproduct.RequestProductActivity;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;
import com.brisavan.base.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Acts as click handler for the header and drawer views, as root-fragment source for
 * FragNavController, and as the view for both the dashboard and logout presenters, so their
 * results come back through the callbacks below.
 */
public class MainDashboardActivity extends BaseActivity implements View.OnClickListener, FragNavController.RootFragmentListener, DashboardView, LogoutView {

    private static final String TAG = MainDashboardActivity.class.getSimpleName();

    /**
     * The side menu opened and closed by isOpenDrawer; every drawer item handler calls that toggle
     * before starting its target screen.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;

    @BindView(R.id.ivFirst)
    AppCompatImageView ivFirst;

    @BindView(R.id.ivSecond)
    AppCompatImageView ivSecond;

    @BindView(R.id.ivGoldPrice)
    AppCompatImageView ivGoldPrice;

    /**
     * Bound to R.id.ivThird, so onClick handles cart taps under the ivThird case and not under a
     * cart id.
     */
    @BindView(R.id.ivThird)
    AppCompatImageView ivCart;

    @BindView(R.id.llOrder)
    LinearLayout llOrder;

    @BindView(R.id.llNotification)
    LinearLayout llNotification;

    @BindView(R.id.llRequestProduct)
    LinearLayout llRequestProduct;

    @BindView(R.id.llContactUs)
    LinearLayout llContactUs;

    @BindView(R.id.llAboutUs)
    LinearLayout llAboutUs;

    @BindView(R.id.llPrivacyPolicy)
    LinearLayout llPrivacyPolicy;

    @BindView(R.id.llLogout)
    LinearLayout llLogout;

    @BindView(R.id.llHeaderMain)
    LinearLayout llHeaderMain;

    /**
     * Header block of the drawer; its background color depends on app type, and a tap on it opens
     * the profile screen only for role id 2.
     */
    @BindView(R.id.rlHeaderProfile)
    LinearLayout rlHeaderProfile;

    @BindView(R.id.llMenu)
    LinearLayout llMenu;

    @BindView(R.id.llProfile)
    LinearLayout llProfile;

    @BindView(R.id.navView)
    NavigationView navView;

    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigation;

    @BindView(R.id.container)
    FrameLayout container;

    @BindView(R.id.tvTitle)
    TextViewRalewaySemibold tvTitle;

    /**
     * Cart badge, drawn from Constant.CART_COUNTER by setCartCounter.
     */
    @BindView(R.id.tvCartCounter)
    TextViewRalewayMedium tvCartCounter;

    /**
     * Notification badge on the header icon, drawn from Constant.NOTIFICATION_UNREAD_COUNTER by
     * setNotificationCounter.
     */
    @BindView(R.id.tvNotificationCnt)
    TextViewRalewaySemibold tvNotificationCnt;

    // Navigation Menu Items
    @BindView(R.id.tvMenuIsInquiry)
    TextViewRalewaySemibold tvMenuIsInquiry;

    @BindView(R.id.tvMenuRequestProduct)
    TextViewRalewaySemibold tvMenuRequestProduct;

    @BindView(R.id.tvMenuContactUs)
    TextViewRalewaySemibold tvMenuContactUs;

    @BindView(R.id.tvlblNotification)
    TextViewRalewaySemibold tvlblNotification;

    @BindView(R.id.tvMenuAboutUs)
    TextViewRalewaySemibold tvMenuAboutUs;

    @BindView(R.id.tvMenuLogout)
    TextViewRalewaySemibold tvMenuLogout;

    @BindView(R.id.tvPrivacyPolicy)
    TextViewRalewaySemibold tvPrivacyPolicy;

    @BindView(R.id.tvNotificationCounter)
    TextViewRalewayMedium tvNotificationCounter;

    // Header Details
    @BindView(R.id.profile_image)
    CircleImageView profile_image;

    @BindView(R.id.tvUserName)
    TextViewRalewaySemibold tvUserName;

    @BindView(R.id.tvMobileNumber)
    TextViewRalewayRegular tvMobileNumber;

    @BindView(R.id.ivShare)
    AppCompatImageView ivShare;

    @BindView(R.id.ivBizonApp)
    AppCompatImageView ivBizonApp;

    @BindView(R.id.llReferFriend)
    LinearLayout llReferFriend;

    @BindView(R.id.tvVersion)
    TextViewRalewaySemibold tvVersion;

    @BindView(R.id.llRateApp)
    LinearLayout llRateApp;
    @BindView(R.id.tvrateApp)
    AppCompatTextView tvrateApp;
    @BindView(R.id.tvreferfriend)
    AppCompatTextView tvreferfriend;
    @BindView(R.id.tvprivacy)
    TextViewRalewaySemibold tvMenuPrivacy;

    private final long DELAY = 800;

    /**
     * Must match the TAB1 to TAB3 cases in getRootFragment, because FragNavController asks for one
     * root fragment per index below this count.
     */
    private final int numberOfRootFragments = 3;

    /**
     * Created in initViews; onSaveInstanceState and the push and clear helpers all assume
     * initViews has already run.
     */
    private FragNavController fragNavController;

    DashboardPresenter dashboardPresenter;
    /**
     * Created in initNavigationDrawer and used by the logout dialog's OK button.
     */
    private LogoutPresenter presenter;
    /**
     * Optional listener for restart, resume and new-intent events; every call site checks it for
     * null first, so nothing breaks while it is unset.
     */
    private FragmentConversation fragmentConversation;


    public interface clickListener {
    }

    /**
     * The order of steps matters: views must be bound before any method touches them, and the
     * presenter must exist before initViews, because initViews calls getNotificationCounter, which
     * uses dashboardPresenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dashboard);
        ButterKnife.bind(this);

        dashboardPresenter = new DashboardPresenterImpl(this);
        MyApplication.getInstance().checkApiVersion();
        // Sets the "islogin" flag on every creation of this screen; it stays set until logout
        // clears all preferences.
        setAutoLogin();
        setDesignViewsAndColor();
        initViews(savedInstanceState);

        // The intro dialog is shown only for the PANAM app type and only while the static
        // isIntroPopOpen flag is true. Clearing the flag first means later creations of this
        // screen in the same process skip the dialog.
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.PANAM) {
            if (MyApplication.isIntroPopOpen) {
                MyApplication.isIntroPopOpen = false;
                CustomDialog.getInstance().showIntroDialog(this, () -> {
                });
            }
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse, so each
     * Constant.AppColor value used here must be a valid color string or onCreate fails.
     */
    private void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        tvTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_TEXT_COLOR));

        // The seven listed app types give the drawer header the header color; every other app type
        // uses the footer color.
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.CG
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.SJ
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_JEWELLERY
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.KJ
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.NUTLAND
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_FMCG
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.PANAM
        ) {
            rlHeaderProfile.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        } else {
            rlHeaderProfile.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_FOOTER_COLOR));
        }
        // Drawer labels are forced to black, while the version and privacy labels use the
        // sub-heading color.
        tvMenuIsInquiry.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvMenuRequestProduct.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvlblNotification.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvMenuContactUs.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvMenuAboutUs.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvMenuLogout.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvreferfriend.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvrateApp.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvVersion.setTextColor(Color.parseColor(Constant.AppColor.STR_SUB_HEADING_TEXT_COLOR));
        tvPrivacyPolicy.setTextColor(Color.parseColor(Constant.AppColor.STR_SUB_HEADING_TEXT_COLOR));

        tvCartCounter.setTextColor(Color.parseColor(Constant.AppColor.cartCounterTextColor));

        // Labels come from StringUtils.getAppKeyValue and not straight from resources, so the text
        // can differ per app configuration.
        tvMenuIsInquiry.setText(StringUtils.getAppKeyValue(this, R.string.str_orders));
        tvMenuRequestProduct.setText(StringUtils.getAppKeyValue(this, R.string.str_request_product));
        tvlblNotification.setText(StringUtils.getAppKeyValue(this, R.string.str_notification));
        tvMenuContactUs.setText(StringUtils.getAppKeyValue(this, R.string.str_contact_us));
        tvMenuAboutUs.setText(StringUtils.getAppKeyValue(this, R.string.aboutUs));
        tvMenuLogout.setText(StringUtils.getAppKeyValue(this, R.string.str_logout));
        tvPrivacyPolicy.setText(StringUtils.getAppKeyValue(this, R.string.str_privacy_policy_));
        tvreferfriend.setText(StringUtils.getAppKeyValue(this, R.string.refer_a_friend));
        tvrateApp.setText(StringUtils.getAppKeyValue(this, R.string.rate_app));
        ColorComponents.setBackgroundTint(tvCartCounter, Constant.AppColor.cartCounterBgColor);
        ColorComponents.setIconTint(MainDashboardActivity.this, ivSecond, Constant.AppColor.iconsTintColor);
        ColorComponents.setIconTint(MainDashboardActivity.this, ivGoldPrice, Constant.AppColor.iconsTintColor);

        ColorComponents.setIconTint(MainDashboardActivity.this, ivCart, Constant.AppColor.iconsTintColor);

        // Name and number text colors are changed only for these four app types; every other type
        // keeps the colors from the layout.
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.NEXTVIEW ||
                MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_ELECTRONICS) {
            tvUserName.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
            tvMobileNumber.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SF ||
                MyApplication.getInstance().getAppType() == MyApplication.AppType.PRABAI) {
            tvUserName.setTextColor(Color.parseColor(Constant.AppColor.WHITE_COLOR));
            tvMobileNumber.setTextColor(Color.parseColor(Constant.AppColor.WHITE_COLOR));
        }
    }

    /**
     * Called only from onCreate, after the presenter exists; it also starts the counter request
     * and wires the drawer.
     */
    private void initViews(Bundle savedInstanceState) {
        ivSecond.setVisibility(View.VISIBLE);
        ivSecond.setOnClickListener(this);

        // The gold price icon shows only when the "Catalogue_Jewellary" preference is true, but
        // its click listener is attached either way.
        if (PrefHelper.getInstance().getBoolean("Catalogue_Jewellary", false)) {
            ivGoldPrice.setVisibility(View.VISIBLE);
        } else {
            ivGoldPrice.setVisibility(View.GONE);
        }
        ivGoldPrice.setOnClickListener(this);

        // initialize restores the saved fragment stacks when savedInstanceState is not null;
        // otherwise it starts on TAB1, which getRootFragment maps to HomeFragment.
        fragNavController = new FragNavController(getSupportFragmentManager(), R.id.container);
        fragNavController.setRootFragmentListener(this);
        fragNavController.initialize(FragNavController.TAB1, savedInstanceState);
        //Adding listener to the BottomNavigationView
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            manageMenuClick(item.getItemId());
            return true;
        });

        // Inquiry mode always hides the cart. Otherwise a role other than 2 needs a non-empty
        // customer user id, and role 2 is then forced visible by the second check.
        if (Constant.IS_INQUIRY) {
            ivCart.setVisibility(View.GONE);
        } else {
            // Example: role 3 with a null customer id hides the cart; role 2 with a null customer
            // id hides it here and then shows it in the next check.
            if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2 && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
                ivCart.setVisibility(View.VISIBLE);
            } else {
                ivCart.setVisibility(View.GONE);
            }

            if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
                ivCart.setVisibility(View.VISIBLE);
            }
        }

        // Starts the asynchronous fetch; its result arrives in onSuccessOfNotificationCounter or
        // in onFailure.
        getNotificationCounter();

        // initNavigationDrawer sets the cart icon visible without any check, so after onCreate the
        // role rule only holds again once onResume reapplies it.
        initNavigationDrawer();
    }

    /**
     * Writes the login flag on every creation of this screen.
     */
    private void setAutoLogin() {
        PrefHelper.getInstance().setBoolean("islogin", true);
    }

    /**
     * The bottom bar never switches FragNav tabs: it clears the current stack back to its root and
     * pushes a new fragment on top. Ids not listed leave the stack cleared with nothing pushed.
     */
    private void manageMenuClick(int item_id) {
        clearStack();
        switch (item_id) {
            case R.id.menu_categories:
                pushFragment(new CategoryFragment());
                break;

            case R.id.menu_home:
                pushFragment(new HomeFragment());
                break;

            case R.id.menu_profile:
                pushFragment(new ProfileFragment());
                break;
        }
    }

    /**
     * Saving the controller state here is what lets initialize in initViews rebuild the fragment
     * stacks after the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        fragNavController.onSaveInstanceState(outState);
    }

    /**
     * Called by FragNavController for each root index. Any index outside TAB1 to TAB3 falls back
     * to HomeFragment, so the result is never null.
     */
    @Override
    public Fragment getRootFragment(int index) {
        Fragment rtnFragment = null;
        switch (index) {
            case FragNavController.TAB1:
                rtnFragment = new HomeFragment();
                break;
            case FragNavController.TAB2:
                rtnFragment = new CategoryFragment();
                break;
            case FragNavController.TAB3:
                rtnFragment = ProfileFragment.newInstance();
                break;
            default:
                rtnFragment = new HomeFragment();
                break;
        }
        return rtnFragment;
    }

    @Override
    public int getNumberOfRootFragments() {
        return numberOfRootFragments;
    }

    /**
     * Pushes onto the current stack of the controller; it is public so hosted fragments can
     * navigate deeper.
     */
    public void pushFragment(Fragment fragment) {
        fragNavController.pushFragment(fragment);
    }

    public void clearStack() {
        fragNavController.clearStack();
    }

    /**
     * When the locale flag is set, the flag is cleared before recreate() so that later restarts do
     * not recreate the screen again. The recreated activity then reloads its labels in the new
     * locale.
     */
    @Override
    protected void onRestart() {
        Log.d(TAG, "onRestart: ");
        super.onRestart();

        if (LocaleUtils.isLocaleChangedDashboard) {
            LocaleUtils.isLocaleChangedDashboard = false;
            recreate();
        } else {
            // This repeats the cart visibility rule from initViews as one if/else chain. Inquiry
            // mode hides the cart first. Role id not 2 needs a non-empty customer user id, role 2
            // always shows the cart, and everything else hides it. Any change to the rule has to be made in initViews,
            // onRestart, onResume and onNewIntent alike.
            if (Constant.IS_INQUIRY) {
                ivCart.setVisibility(View.GONE);
            } else if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2 && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
                ivCart.setVisibility(View.VISIBLE);
            } else if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
                ivCart.setVisibility(View.VISIBLE);
            } else {
                ivCart.setVisibility(View.GONE);
            }

            // Forwarded only when no recreate happens, because a recreated activity starts its
            // lifecycle over from onCreate.
            if (fragmentConversation != null) {
                fragmentConversation.onActivityRestartEvent();
            }
        }
    }

    /**
     * Runs after onCreate and after every return from another screen, so the header, cart icon,
     * profile photo and badges are refreshed here from the shared UserModel and Constant values.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (UserModel.getInstance() != null) {
            String userName = UserModel.getInstance().getUserName();
            tvUserName.setText(userName);
            tvMobileNumber.setText(UserModel.getInstance().getUserCellNumber());
        }

        if (Constant.IS_INQUIRY) {
            ivCart.setVisibility(View.GONE);
        } else if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2 && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
            ivCart.setVisibility(View.VISIBLE);
        } else if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
            ivCart.setVisibility(View.VISIBLE);
        } else {
            ivCart.setVisibility(View.GONE);
        }
        // The photo loads only when a user and a picture name both exist; otherwise the image
        // already in the view stays.
        if (UserModel.getInstance() != null && UserModel.getInstance().getProfilepic() != null && profile_image != null) {
            GlideImage.setProfileImage(this, ApiList.getProfileImage(UserModel.getInstance().getProfilepic()), profile_image);
        }

        // These redraw from the static counters alone and make no network call, so they show
        // whatever was last stored, for example after another screen changed
        // Constant.CART_COUNTER.
        setNotificationCounter();
        setCartCounter();

        // Hands the base activity a callback that redraws the notification badge from the shared
        // counter; it is registered again on every resume.
        setNotificationCounterInActivity(new NotificationCounter() {
            @Override
            public void setCounter() {
                setNotificationCounter();
            }
        });

        if (fragmentConversation != null) {
            fragmentConversation.onActivityResumeEvent();
        }
    }

    /**
     * Does nothing when there is no UserModel, so no counters are fetched before a user exists.
     */
    public void getNotificationCounter() {
        if (UserModel.getInstance() != null) {
            dashboardPresenter.getNotificationCounter(this, false, UserModel.getInstance().getUserId());
        }
    }

    /**
     * Called after the counter request ends, on success or failure, so the user details request
     * always follows the counter request.
     */
    public void getUserDetails() {
        if (UserModel.getInstance() != null) {
            dashboardPresenter.getUserDetails(this, UserModel.getInstance().getUserId(), false);
        }
    }

    /**
     * Used when the activity is brought back with a new intent instead of being created again; it
     * reapplies the cart rule and passes the intent on.
     */
    @Override
    public void onNewIntent(Intent data) {
        super.onNewIntent(data);

        Log.d(TAG, "onNewIntent:");

        Log.d(TAG, "onNewIntent:");

        if (Constant.IS_INQUIRY) {
            ivCart.setVisibility(View.GONE);
        } else if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2 && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
            ivCart.setVisibility(View.VISIBLE);
        } else if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
            ivCart.setVisibility(View.VISIBLE);
        } else {
            ivCart.setVisibility(View.GONE);
        }

        if (fragmentConversation != null) {
            fragmentConversation.onActivityNewIntent(data);
        }
    }

    /**
     * Without a super call, back never finishes the activity directly;
     * CustomDialog.showAppCloseAlert handles what happens next.
     */
    @Override
    public void onBackPressed() {
        CustomDialog.showAppCloseAlert(this);
    }

    /**
     * Drawer entries first call isOpenDrawer, which closes the open drawer, and then start their
     * screen. Header icons start their screens without touching the drawer.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                isOpenDrawer();
                break;

            case R.id.ivGoldPrice:
                // Showing Today Gold Prices
                String savedGoldPrice = PrefHelper.getInstance().getString("gold_price_info", "");

                // The default "" for a missing key makes the isEmpty check skip the dialog, so a
                // tap does nothing until a price list has been saved.
                if (savedGoldPrice != null && !savedGoldPrice.isEmpty()) {
                    // Show the saved gold price information
                    ArrayList<TodayPriceBean> todayPriceArrayList = new ArrayList<>();
                    Type todayPriceTypeToken = new TypeToken<List<TodayPriceBean>>() {
                    }.getType();
                    // The saved value must be a JSON array of TodayPriceBean; Gson throws
                    // JsonSyntaxException on text it cannot parse, and a stored JSON null yields
                    // null here.
                    todayPriceArrayList = new Gson().fromJson(savedGoldPrice, todayPriceTypeToken);

                    CustomDialog.showTodayGoldPriceDialog(this, todayPriceArrayList);
                }
                break;

            // This case has no break, so it toggles the drawer and then falls into the ivSecond
            // case, which opens the notification screen.
            case R.id.llNotification:
                isOpenDrawer();

            case R.id.ivSecond:
                startActivitywithAnimation(new Intent(this, NotificationActivity.class), false);
                break;

            // Cart icon taps arrive here because ivCart is bound to R.id.ivThird.
            case R.id.ivThird:
                startActivitywithAnimation(new Intent(this, CartListingActivity.class), false);
                break;

            case R.id.llOrder:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, OrderListingActivity.class), false);
                break;

            case R.id.llRequestProduct:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, RequestProductActivity.class), false);
                break;

            case R.id.llContactUs:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, ContactUsActivity.class), false);
                break;

            case R.id.llAboutUs:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, AboutUsActivity.class), false);
                break;

            // The privacy text and its row both lead to the same screen, since both get this
            // listener in initNavigationDrawer.
            case R.id.tvPrivacyPolicy:
            case R.id.llPrivacyPolicy:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, PrivacyPolicyActivity.class), false);
                break;

            case R.id.llLogout:
                isOpenDrawer();
                showLogoutDialog();
                break;

            case R.id.ivBizonApp:
                Intent marketBizIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/"));
                startActivity(marketBizIntent);
                break;
            // Builds the share text from the app name plus a store link on its own line, then
            // sends it as plain text with the refer-a-friend label as its title.
            case R.id.llReferFriend:
                isOpenDrawer();
                            String
                        playStoreMsg =
                        "Please check this App " + getString(R.string.app_name)+  "." +"\n";

                playStoreMsg +=
                        "https://play.google.com/store/apps/details?id=com.example.catalog" +
                                "\n";

                new ShareComposer(MainDashboardActivity.this)
                        .shareText(StringUtils.getAppKeyValue(this,
                                R.string.refer_a_friend), playStoreMsg,
                                TextMimeType.TEXT);

                break;

            // startActivity throws ActivityNotFoundException when no app can open the link; the
            // catch logs it, so the tap only closes the drawer.
            case R.id.llRateApp:
                isOpenDrawer();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.catalog")));
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Users whose role id is not 2 get no action from this tap, and the drawer stays open.
            case R.id.rlHeaderProfile:
                if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
                    isOpenDrawer();
                    startActivitywithAnimation(new Intent(this, ProfileActivity.class), false);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Attaches this activity as listener to every drawer row and header icon; rows not given a
     * listener here never reach onClick.
     */
    private void initNavigationDrawer() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);

        rlHeaderProfile.setOnClickListener(this);

        llOrder.setOnClickListener(this);
        llRequestProduct.setOnClickListener(this);
        llNotification.setOnClickListener(this);

        llContactUs.setOnClickListener(this);
        llAboutUs.setOnClickListener(this);
        llPrivacyPolicy.setOnClickListener(this);
        tvPrivacyPolicy.setOnClickListener(this);
        llLogout.setOnClickListener(this);
        ivBizonApp.setOnClickListener(this);
        llReferFriend.setOnClickListener(this);
        llRateApp.setOnClickListener(this);

        // Shows the cart unconditionally; onResume, which always follows onCreate, sets it back to
        // the role-based rule.
        ivCart.setVisibility(View.VISIBLE);
        ivCart.setOnClickListener(this);

        if (UserModel.getInstance() != null) {
            String userName = UserModel.getInstance().getUserName();
            tvUserName.setText(userName);
            tvMobileNumber.setText(UserModel.getInstance().getUserCellNumber());
        }

        // Must exist before the logout dialog can be shown, because its OK button calls
        // presenter.logoutUser.
        presenter = new LogoutPresenterImpl(this);

        setNotificationCounterInActivity(new NotificationCounter() {
            @Override
            public void setCounter() {
                setNotificationCounter();
            }
        });

        // Draws the badges from whatever the static counters hold now; fresh values replace them
        // when the counter request returns.
        setNotificationCounter();
        setCartCounter();

        // The request-product row is hidden only when the preference is explicitly false; a
        // missing key counts as true and keeps it shown.
        if (!PrefHelper.getInstance().getBoolean("show_request_product", true)) {
            llRequestProduct.setVisibility(View.GONE);
        }

        // Example: a "Version" label and version "1.2" give "Version = 1.2".
        tvVersion.setText(StringUtils.getAppKeyValue(this, R.string.str_version) + " = " + Constant.getAppVersin());
    }

    // Show Logout Dialog
    public void showLogoutDialog() {
        // Only the OK button runs the logout request; the result arrives in onSuccessOfLogoutUser
        // or onFailureOfLogoutUser.
        CustomDialog.showAlertDialog(MainDashboardActivity.this, StringUtils.getAppKeyValue(MainDashboardActivity.this, R.string.msg_logout), StringUtils.getAppKeyValue(MainDashboardActivity.this, R.string.str_ok), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                presenter.logoutUser(MainDashboardActivity.this, true);
            }
        });
    }

    /**
     * Despite its name this toggles the drawer: it closes it when it is open and opens it
     * otherwise. Drawer rows call it while the drawer is open, so for them it closes the drawer;
     * the ivBack icon uses it to open the drawer.
     */
    private void isOpenDrawer() {
        hideKeyboard();
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    /**
     * A zero or negative counter hides the badge and resets the shared value to 0. Example: -2
     * becomes 0 and the badge is hidden; 7 shows the badge with the text from Utils.getCounter(7).
     */
    public void setNotificationCounter() {
        if (Constant.NOTIFICATION_UNREAD_COUNTER > 0) {
            tvNotificationCnt.setVisibility(View.VISIBLE);
            tvNotificationCnt.setText(Utils.getCounter(Constant.NOTIFICATION_UNREAD_COUNTER));
        } else {
            Constant.NOTIFICATION_UNREAD_COUNTER = 0;
            tvNotificationCnt.setText(String.valueOf(0));
            tvNotificationCnt.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as the notification badge, applied to Constant.CART_COUNTER and the cart badge.
     */
    public void setCartCounter() {
        if (Constant.CART_COUNTER > 0) {
            tvCartCounter.setVisibility(View.VISIBLE);
            tvCartCounter.setText(Utils.getCounter(Constant.CART_COUNTER));
        } else {
            Constant.CART_COUNTER = 0;
            tvCartCounter.setText(String.valueOf(0));
            tvCartCounter.setVisibility(View.GONE);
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

    /**
     * Stores both counts in the static fields first, because the badge setters read only those
     * fields; user details are then requested.
     */
    @Override
    public void onSuccessOfNotificationCounter(int unreadNotificationCounter, int totalCartCounter) {
        Constant.NOTIFICATION_UNREAD_COUNTER = unreadNotificationCounter;
        Constant.CART_COUNTER = totalCartCounter;

        setNotificationCounter();
        setCartCounter();
        getUserDetails();
    }

    /**
     * The error is not shown to the user; the flow still goes on to fetch user details, as it does
     * on success.
     */
    @Override
    public void onFailure(String message, int mErrorCode, int mServiceCode) {
        getUserDetails();
    }

    /**
     * The callbacks with empty bodies from here on are required by the implemented view interfaces
     * and take no action on this screen.
     */
    @Override
    public void onSuccessOfSampleRequest(int status_code, boolean isStatus) {

    }

    @Override
    public void onSuccessOfLogoutUser() {
        // Clears every preference, including the login flag set in setAutoLogin, before moving to
        // sign-in.
        PrefHelper.getInstance().clearAllPrefs();

        exitActivityWithAnimation(new Intent(this, SignInActivity.class));
    }

    /**
     * Shows the server message in a snackbar and keeps the user on the dashboard.
     */
    @Override
    public void onFailureOfLogoutUser(String message, int mErrorCode) {
        Utils.showSnackBar(this, drawerLayout, message, StringUtils.getAppKeyValue(MainDashboardActivity.this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onFailureOfSampleRequest(String message, int mErrorCode) {

    }

    /**
     * Public so that hosted fragments can set the header title.
     */
    public void setHeader(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void onSuccessOfRequestProduct(UUID orderId) {

    }

    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> categoryBeansList) {

    }

    @Override
    public void onSuccessOfSubCategoryListing(List<SubCategoryBean> subCategoryBeansList) {

    }

    @Override
    public void onSuccessOfSubCategoryListingDeepLinking(List<SubCategoryBean> subCategoryBeansList) {

    }

    @Override
    public void onSuccessOfProductListing(List<ProductBean> productBeansList, boolean isMore, int totalCount) {

    }

    @Override
    public void onSuccessOfSingleProduct(ProductBean product) {

    }

    @Override
    public void onFailureOfSingleProduct(String message, int mErrorCode) {

    }

    @Override
    public void onFailureOfAddToCart(String message, int mErrorCode) {

    }

    @Override
    public void onSuccessOfAddToCart(int status_code, boolean isStatus) {

    }

    @Override
    public void onSuccessOfIsInquiry(boolean mIsInquiry, boolean isContactPersonVisible, boolean alreadyInquired) {

    }

    @Override
    public void onFailureOfSingleCategory(String message, int mErrorCode) {

    }

    @Override
    public void onSuccessOfSingleCategory(CategoryBean categoryBean, UUID categoryId) {

    }

    @Override
    public void onSuccessOfUploadProduct(List<String> selectedProductIds, List<ProductBean> _selectedProductList) {

    }

    /**
     * Listener for activity lifecycle events; onRestart, onResume and onNewIntent each call it
     * only when the field holds a listener.
     */
    public interface FragmentConversation {
        void onActivityRestartEvent();

        void onActivityResumeEvent();
        void onActivityNewIntent(Intent intent);
    }
}
