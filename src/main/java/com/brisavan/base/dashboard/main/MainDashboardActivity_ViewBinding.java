/*
 * Connects the views of the dashboard activity's layout to the activity's fields and later clears
 * them again. The constructor searches the given root view once for each id and stores each view,
 * cast to that field's type, in the activity. If an id is missing from the layout, or its view has
 * another type, the lookup fails at bind time, and the description string names the field in the
 * error. unbind() hands the views back by setting every field to null. It can succeed only once,
 * so each binding is used for a single bind and unbind cycle.
 */
package com.brisavan.base.dashboard.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.brisavan.base.R;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity whose fields were filled so that unbind() can reach them later. A null
 * reference here means the bindings have already been cleared.
 */
public class MainDashboardActivity_ViewBinding implements Unbinder {

  /**
   * Set in the constructor and reset to null by the first unbind(); a second call sees null and
   * throws.
   */
  private MainDashboardActivity target;

  /**
   * source is the root that every id is searched under, usually the activity's content view; the
   * annotation marks this for the UI thread, where views may be touched.
   */
  @UiThread
  public MainDashboardActivity_ViewBinding(MainDashboardActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids stops the binding at this
    // point, and the fields after it stay unset.
    target.container = Utils
        .findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.bottomNavigation = Utils
        .findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigation'",
            BottomNavigationView.class);
    target.ivBack = Utils
        .findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils
        .findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'",
            TextViewRalewaySemibold.class);
    target.ivFirst = Utils
        .findRequiredViewAsType(source, R.id.ivFirst, "field 'ivFirst'",
            AppCompatImageView.class);
    target.ivShare = Utils
        .findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'",
            AppCompatImageView.class);
    target.ivSecond = Utils
        .findRequiredViewAsType(source, R.id.ivSecond, "field 'ivSecond'",
            AppCompatImageView.class);

    target.ivGoldPrice = Utils
        .findRequiredViewAsType(source, R.id.ivGoldPrice, "field 'ivGoldPrice'",
            AppCompatImageView.class);

    // This counter and tvNotificationCnt below are separate ids and separate views, so updating
    // one leaves the other unchanged.
    target.tvNotificationCounter = Utils
        .findRequiredViewAsType(source, R.id.tvNotificationCounter, "field 'tvNotificationCounter'",
            TextViewRalewayMedium.class);
    // The field is filled from the ivThird id, so the layout id and not the field name decides
    // which image view the cart code gets.
    target.ivCart = Utils
        .findRequiredViewAsType(source, R.id.ivThird, "field 'ivCart'",
            AppCompatImageView.class);
    target.tvCartCounter = Utils
        .findRequiredViewAsType(source, R.id.tvCartCounter, "field 'tvCartCounter'",
            TextViewRalewayMedium.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'",
        LinearLayout.class);
    target.tvUserName = Utils
        .findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'",
            TextViewRalewaySemibold.class);
    target.tvMobileNumber = Utils
        .findRequiredViewAsType(source, R.id.tvMobileNumber, "field 'tvMobileNumber'",
            TextViewRalewayRegular.class);
    // The view is cast to LinearLayout whatever its prefix says; changing that element's type in
    // the layout would make this cast fail at bind time.
    target.rlHeaderProfile = Utils
        .findRequiredViewAsType(source, R.id.rlHeaderProfile, "field 'rlHeaderProfile'",
            LinearLayout.class);
    target.llProfile = Utils.findRequiredViewAsType(source, R.id.llProfile, "field 'llProfile'",
        LinearLayout.class);
    target.tvMenuIsInquiry = Utils
        .findRequiredViewAsType(source, R.id.tvMenuIsInquiry, "field 'tvMenuIsInquiry'",
            TextViewRalewaySemibold.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'",
        LinearLayout.class);
    target.tvMenuRequestProduct = Utils
        .findRequiredViewAsType(source, R.id.tvMenuRequestProduct, "field 'tvMenuRequestProduct'",
            TextViewRalewaySemibold.class);
    target.llRequestProduct = Utils
        .findRequiredViewAsType(source, R.id.llRequestProduct, "field 'llRequestProduct'",
            LinearLayout.class);
    target.tvNotificationCnt = Utils
        .findRequiredViewAsType(source, R.id.tvNotificationCnt, "field 'tvNotificationCnt'",
            TextViewRalewaySemibold.class);
    target.llNotification = Utils
        .findRequiredViewAsType(source, R.id.llNotification, "field 'llNotification'",
            LinearLayout.class);
    target.llContactUs = Utils.findRequiredViewAsType(source, R.id.llContactUs, "field 'llContactUs'",
        LinearLayout.class);
    target.llPrivacyPolicy = Utils
        .findRequiredViewAsType(source, R.id.llPrivacyPolicy, "field 'llPrivacyPolicy'",
            LinearLayout.class);
    target.llLogout = Utils.findRequiredViewAsType(source, R.id.llLogout, "field 'llLogout'",
        LinearLayout.class);
    target.tvVersion = Utils
        .findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'",
            TextViewRalewaySemibold.class);
    // Layout ids and field names need not match; here nav_view and drawer_layout feed navView and
    // drawerLayout.
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'",
        NavigationView.class);
    target.drawerLayout = Utils
        .findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'",
            DrawerLayout.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'",
        LinearLayout.class);
    target.tvlblNotification = Utils
        .findRequiredViewAsType(source, R.id.tvlblNotification, "field 'tvlblNotification'",
            TextViewRalewaySemibold.class);

    target.tvMenuContactUs = Utils
        .findRequiredViewAsType(source, R.id.tvMenuContactUs, "field 'tvMenuContactUs'",
            TextViewRalewaySemibold.class);

    target.tvMenuPrivacy = Utils
        .findRequiredViewAsType(source, R.id.tvMenuPrivacy, "field 'tvMenuPrivacy'",
            TextViewRalewaySemibold.class);

    target.tvMenuLogout = Utils
        .findRequiredViewAsType(source, R.id.tvMenuLogout, "field 'tvMenuLogout'",
            TextViewRalewaySemibold.class);

    target.tvPrivacyPolicy = Utils
        .findRequiredViewAsType(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'",
            TextViewRalewaySemibold.class);

    target.llAboutUs = Utils.findRequiredViewAsType(source, R.id.llAboutUs, "field 'llAboutUs'",
            LinearLayout.class);

    target.tvMenuAboutUs = Utils
            .findRequiredViewAsType(source, R.id.tvMenuAboutUs, "field 'tvMenuAboutUs'",
                    TextViewRalewaySemibold.class);



    target.ivBizonApp = Utils.findRequiredViewAsType(source, R.id.ivBizonApp, "field 'ivBizonApp'",
            AppCompatImageView.class);
    // The profile picture uses the third-party circular image view, so the layout must declare
    // that exact class for the cast to succeed.
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'",
            CircleImageView.class);

    target.llReferFriend = Utils.findRequiredViewAsType(source, R.id.llReferFriend, "field 'llReferFriend'",
            LinearLayout.class);

    target.llRateApp = Utils.findRequiredViewAsType(source, R.id.llRateApp, "field 'llRateApp'",
            LinearLayout.class);


    // These two menu labels are plain AppCompatTextView, unlike the other menu labels that use the
    // custom font classes, and the layout must match that type.
    target.tvreferfriend = Utils
            .findRequiredViewAsType(source, R.id.tvreferfriend, "field 'tvreferfriend'",
                    AppCompatTextView.class);

    target.tvrateApp = Utils
            .findRequiredViewAsType(source, R.id.tvrateApp, "field 'tvrateApp'",
                    AppCompatTextView.class);
  }

  /**
   * Must be called at most once for each binding, after which none of the activity's view fields
   * should be used until a new binding fills them.
   */
  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for the nulling below after the field itself is
    // cleared.
    MainDashboardActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The field is cleared before the views so that any later unbind() throws, even though the
    // fields below are still being reset.
    this.target = null;

    // Each view field is set to null so the activity no longer holds the old view tree; code that
    // runs after this must check these fields for null.
    target.container = null;
    target.bottomNavigation = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivFirst = null;
    target.ivShare = null;
    target.ivSecond = null;
    target.ivGoldPrice = null;
    target.tvNotificationCounter = null;
    target.ivCart = null;
    target.tvCartCounter = null;
    target.llMenu = null;
    target.tvUserName = null;
    target.tvMobileNumber = null;
    target.rlHeaderProfile = null;
    target.llProfile = null;
    target.tvMenuIsInquiry = null;
    target.llOrder = null;
    target.tvMenuRequestProduct = null;
    target.llRequestProduct = null;
    target.tvNotificationCnt = null;
    target.llNotification = null;
    target.llContactUs = null;
    target.llPrivacyPolicy = null;
    target.llLogout = null;
    target.tvVersion = null;
    target.navView = null;
    target.drawerLayout = null;
    target.llHeaderMain = null;
    target.tvlblNotification = null;

    // This second group is cleared in the same way; a field bound in the constructor but missing
    // here would keep its view after unbind.
    target.tvMenuContactUs = null;
    target.tvMenuPrivacy = null;
    target.tvMenuLogout = null;
    target.tvPrivacyPolicy = null;
    target.llAboutUs = null;
    target.tvMenuAboutUs = null;
    target.ivBizonApp = null;
    target.profile_image = null;
    target.llReferFriend = null;
    target.llRateApp = null;
    target.tvreferfriend = null;
    target.tvrateApp = null;

  }
}
