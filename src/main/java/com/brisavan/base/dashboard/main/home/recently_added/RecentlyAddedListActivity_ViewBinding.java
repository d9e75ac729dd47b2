/*
 * Wires a RecentlyAddedListActivity's view fields to widgets in a layout tree and later detaches
 * them. The constructor looks up each widget under the given source view by resource id, casts it
 * to the field's declared type and stores it on the target. unbind() then sets each of those same
 * fields back to null and drops the held activity. The two methods must run in that order, and
 * unbind() only once, because the stored target is the one piece of state they share and a second
 * call finds it already null.
 */
package com.brisavan.base.dashboard.main.home.recently_added;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.brisavan.base.R;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;

/**
 * Implements ButterKnife's Unbinder so the caller can keep this object and release the bindings
 * through that interface alone.
 */
public class RecentlyAddedListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; it is non-null from construction until unbind(), which
   * treats null here as its "already cleared" marker.
   */
  private RecentlyAddedListActivity target;

  /**
   * source is the root that every id is searched under. Each lookup is required, so a layout that
   * lacks any one of these ids, or holds a widget of another class there, makes construction throw
   * an IllegalStateException. Fields assigned before that failing lookup stay set on the activity.
   */
  public RecentlyAddedListActivity_ViewBinding(RecentlyAddedListActivity target, View source) {
    // Stored first so that unbind() can reach the activity later; no other state is kept here.
    this.target = target;

    // The description string is used only in the error message, so it has to match the field name
    // for a failure to point at the right field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    // Field names and ids differ for these three header icons: ivFilter, ivCategory and ivCart
    // take the ids ivFirst, ivSecond and ivThird. Renaming in the layout therefore means editing
    // these ids, not searching for the field names.
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.ivFirst, "field 'ivFilter'", AppCompatImageView.class);
    target.ivCategory = Utils.findRequiredViewAsType(source, R.id.ivSecond, "field 'ivCategory'", AppCompatImageView.class);
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.ivThird, "field 'ivCart'", AppCompatImageView.class);
    target.rvProductListing = Utils.findRequiredViewAsType(source, R.id.rvProductListing, "field 'rvProductListing'", RecyclerView.class);
    // The drawer, its navigation view and the menu rows that follow are all found under source, so
    // each must be present in that one view tree.
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
    target.llRequestProduct = Utils.findRequiredViewAsType(source, R.id.llRequestProduct, "field 'llRequestProduct'", LinearLayout.class);
    target.llNotification = Utils.findRequiredViewAsType(source, R.id.llNotification, "field 'llNotification'", LinearLayout.class);
    target.llProfile = Utils.findRequiredViewAsType(source, R.id.llProfile, "field 'llProfile'", LinearLayout.class);
    target.llLogout = Utils.findRequiredViewAsType(source, R.id.llLogout, "field 'llLogout'", LinearLayout.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
    target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.llBottomSheet, "field 'llBottomSheet'", LinearLayout.class);
    target.llContactUs = Utils.findRequiredViewAsType(source, R.id.llContactUs, "field 'llContactUs'", LinearLayout.class);
    target.llPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.llPrivacyPolicy, "field 'llPrivacyPolicy'", LinearLayout.class);
    // The two price-order check boxes are bound independently; nothing here links them, so any
    // exclusivity between them is up to the activity.
    target.cbLowToHigh = Utils.findRequiredViewAsType(source, R.id.cbLowToHigh, "field 'cbLowToHigh'", AppCompatCheckBox.class);
    target.cbHighToLow = Utils.findRequiredViewAsType(source, R.id.cbHighToLow, "field 'cbHighToLow'", AppCompatCheckBox.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", AppCompatButton.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
    // spCategory and spSubCategory are cast to AppCompatSpinner, while spProductCategory further
    // down is cast to the plain Spinner. The layout may therefore use any Spinner for that one but
    // must use the AppCompat subclass for these two.
    target.spCategory = Utils.findRequiredViewAsType(source, R.id.spCategory, "field 'spCategory'", AppCompatSpinner.class);
    target.spSubCategory = Utils.findRequiredViewAsType(source, R.id.spSubCategory, "field 'spSubCategory'", AppCompatSpinner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    // Custom text-view subclasses from the app's utils package are the required types here, so a
    // plain TextView at this id fails the cast.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextViewRalewaySemibold.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvMobileNumber, "field 'tvMobileNumber'", TextViewRalewayRegular.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.srProductListing = Utils.findRequiredViewAsType(source, R.id.srProductListing, "field 'srProductListing'", SwipeRefreshLayout.class);
    // Separate from tvNotificationCounter below, which is another id bound as a
    // TextViewRalewayMedium; the layout must contain both.
    target.tvNotificationCnt = Utils.findRequiredViewAsType(source, R.id.tvNotificationCnt, "field 'tvNotificationCnt'", AppCompatTextView.class);
    target.ivSearchProduct = Utils.findRequiredViewAsType(source, R.id.ivSearchProduct, "field 'ivSearchProduct'", AppCompatImageView.class);
    target.tvMenuIsInquiry = Utils.findRequiredViewAsType(source, R.id.tvMenuIsInquiry, "field 'tvMenuIsInquiry'", AppCompatTextView.class);
    target.tvMenuRequestProduct = Utils.findRequiredViewAsType(source, R.id.tvMenuRequestProduct, "field 'tvMenuRequestProduct'", AppCompatTextView.class);
    target.tvCartCounter = Utils.findRequiredViewAsType(source, R.id.tvCartCounter, "field 'tvCartCounter'", AppCompatTextView.class);
    // Although the name suggests a relative layout, this field is cast to LinearLayout, so the
    // widget at rlHeaderProfile must be a LinearLayout or a subclass of it.
    target.rlHeaderProfile = Utils.findRequiredViewAsType(source, R.id.rlHeaderProfile, "field 'rlHeaderProfile'", LinearLayout.class);
    target.tvNoDataTitle = Utils.findRequiredViewAsType(source, R.id.tvNoDataTitle, "field 'tvNoDataTitle'", AppCompatTextView.class);
    target.tvNoDataDescription = Utils.findRequiredViewAsType(source, R.id.tvNoDataDescription, "field 'tvNoDataDescription'", AppCompatTextView.class);
    target.rvFilters = Utils.findRequiredViewAsType(source, R.id.rvFilters, "field 'rvFilters'", RecyclerView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btnClear, "field 'btnClear'", AppCompatButton.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", AppCompatTextView.class);
    // The request-product form views, from here through tilRequestProductDescription, are bound
    // like the rest and must sit in the same layout as the listing.
    target.ivRequestProductCamera = Utils.findRequiredViewAsType(source, R.id.ivRequestProductCamera, "field 'ivRequestProductCamera'", AppCompatImageView.class);
    target.btnRequestProduct = Utils.findRequiredViewAsType(source, R.id.btnRequestProduct, "field 'btnRequestProduct'", AppCompatButton.class);
    target.ivRequestProductImage = Utils.findRequiredViewAsType(source, R.id.ivRequestProductImage, "field 'ivRequestProductImage'", AppCompatImageView.class);
    target.ivRequestProductClose = Utils.findRequiredViewAsType(source, R.id.ivRequestProductClose, "field 'ivRequestProductClose'", AppCompatImageView.class);
    target.etRequestProductDescription = Utils.findRequiredViewAsType(source, R.id.etRequestProductDescription, "field 'etRequestProductDescription'", AppCompatEditText.class);
    target.btnRequestProductClear = Utils.findRequiredViewAsType(source, R.id.btnRequestProductClear, "field 'btnRequestProductClear'", AppCompatButton.class);
    target.btnRequestProductOk = Utils.findRequiredViewAsType(source, R.id.btnRequestProductOk, "field 'btnRequestProductOk'", AppCompatButton.class);
    // Cast to the Material TextInputLayout, so the description field's wrapper must be that class
    // for construction to succeed.
    target.tilRequestProductDescription = Utils.findRequiredViewAsType(source, R.id.tilRequestProductDescription, "field 'tilRequestProductDescription'", TextInputLayout.class);
    target.ivFilterShare = Utils.findRequiredViewAsType(source, R.id.ivFilterShare, "field 'ivFilterShare'", AppCompatImageView.class);
    target.spProductCategory = Utils.findRequiredViewAsType(source, R.id.spProductCategory, "field 'spProductCategory'", Spinner.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'", TextViewRalewaySemibold.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", AppCompatImageView.class);
    target.tvNotificationCounter = Utils.findRequiredViewAsType(source, R.id.tvNotificationCounter, "field 'tvNotificationCounter'", TextViewRalewayMedium.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.llFilterView = Utils.findRequiredViewAsType(source, R.id.llFilterView, "field 'llFilterView'", LinearLayout.class);
    target.tvMenuContactUs = Utils.findRequiredViewAsType(source, R.id.tvMenuContactUs, "field 'tvMenuContactUs'", TextViewRalewaySemibold.class);
    target.tvMenuPrivacy = Utils.findRequiredViewAsType(source, R.id.tvMenuPrivacy, "field 'tvMenuPrivacy'", TextViewRalewaySemibold.class);
    target.tvMenuLogout = Utils.findRequiredViewAsType(source, R.id.tvMenuLogout, "field 'tvMenuLogout'", TextViewRalewaySemibold.class);
    target.tvlblFilterTitle = Utils.findRequiredViewAsType(source, R.id.tvlblFilterTitle, "field 'tvlblFilterTitle'", TextViewRalewaySemibold.class);
    target.tvlblPrice = Utils.findRequiredViewAsType(source, R.id.tvlblPrice, "field 'tvlblPrice'", TextViewRalewayMedium.class);
    target.llPriceMode = Utils.findRequiredViewAsType(source, R.id.llPriceMode, "field 'llPriceMode'", LinearLayout.class);
    target.tvlblRequestProductTitle = Utils.findRequiredViewAsType(source, R.id.tvlblRequestProductTitle, "field 'tvlblRequestProductTitle'", TextViewRalewaySemibold.class);
    // Only this label takes the framework TextView type, so any TextView subclass at this id
    // passes the cast.
    target.tvlblCategory = Utils.findRequiredViewAsType(source, R.id.tvlblCategory, "field 'tvlblCategory'", TextView.class);
    target.llCategorySpinner = Utils.findRequiredViewAsType(source, R.id.llCategorySpinner, "field 'llCategorySpinner'", LinearLayout.class);
    target.tvlblDescription = Utils.findRequiredViewAsType(source, R.id.tvlblDescription, "field 'tvlblDescription'", TextViewRalewayMedium.class);
    // Cast to CoordinatorLayout despite the ll prefix, so the widget at llMain must be a
    // CoordinatorLayout.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", CoordinatorLayout.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    target.tvlblNotification = Utils.findRequiredViewAsType(source, R.id.tvlblNotification, "field 'tvlblNotification'", TextViewRalewaySemibold.class);
    target.tvSortMenu = Utils.findRequiredViewAsType(source, R.id.tvSortMenu, "field 'tvSortMenu'", TextViewRalewaySemibold.class);
    // The last binding. A field added to the activity must be added both here and in unbind(), or
    // it keeps its widget after unbinding.
    target.tvFilterMenu = Utils.findRequiredViewAsType(source, R.id.tvFilterMenu, "field 'tvFilterMenu'", TextViewRalewaySemibold.class);
  }

  /**
   * Releases every widget reference held in these fields, so the activity no longer reaches the
   * view tree through them.
   */
  @Override
  public void unbind() {
    // Copied to a local so the shared field can be cleared before the per-widget nulling below.
    RecentlyAddedListActivity target = this.target;
    // A second call sees the null left by the first call and throws, rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared up front, so this object drops its reference to the activity before the fields below
    // are reset.
    this.target = null;

    // Same fields in the same order as the constructor. After this, code that touches any of these
    // fields on the activity gets null and will hit a NullPointerException if it dereferences it.
    target.ivBack = null;
    target.ivFilter = null;
    target.ivCategory = null;
    target.ivCart = null;
    target.rvProductListing = null;
    target.navView = null;
    target.drawerLayout = null;
    target.llOrder = null;
    target.llRequestProduct = null;
    target.llNotification = null;
    target.llProfile = null;
    target.llLogout = null;
    target.llNoDataFound = null;
    target.llBottomSheet = null;
    target.llContactUs = null;
    target.llPrivacyPolicy = null;
    target.cbLowToHigh = null;
    target.cbHighToLow = null;
    target.btnOk = null;
    target.ivClose = null;
    target.spCategory = null;
    target.spSubCategory = null;
    target.tvTitle = null;
    target.tvUserName = null;
    target.tvMobileNumber = null;
    target.etSearch = null;
    target.llHeader = null;
    target.srProductListing = null;
    target.tvNotificationCnt = null;
    target.ivSearchProduct = null;
    target.tvMenuIsInquiry = null;
    target.tvMenuRequestProduct = null;
    target.tvCartCounter = null;
    target.rlHeaderProfile = null;
    target.tvNoDataTitle = null;
    target.tvNoDataDescription = null;
    target.rvFilters = null;
    target.btnClear = null;
    target.tvVersion = null;
    target.ivRequestProductCamera = null;
    target.btnRequestProduct = null;
    target.ivRequestProductImage = null;
    target.ivRequestProductClose = null;
    target.etRequestProductDescription = null;
    target.btnRequestProductClear = null;
    target.btnRequestProductOk = null;
    target.tilRequestProductDescription = null;
    target.ivFilterShare = null;
    target.spProductCategory = null;
    target.tvPrivacyPolicy = null;
    target.ivShare = null;
    target.tvNotificationCounter = null;
    target.llMenu = null;
    target.llSearch = null;
    target.llFilterView = null;
    target.tvMenuContactUs = null;
    target.tvMenuPrivacy = null;
    target.tvMenuLogout = null;
    target.tvlblFilterTitle = null;
    target.tvlblPrice = null;
    target.llPriceMode = null;
    target.tvlblRequestProductTitle = null;
    target.tvlblCategory = null;
    target.llCategorySpinner = null;
    target.tvlblDescription = null;
    target.llMain = null;
    target.llHeaderMain = null;
    target.tvlblNotification = null;
    target.tvSortMenu = null;
    // Ends with tvFilterMenu, matching the constructor's last binding, so every field set there is
    // reset here.
    target.tvFilterMenu = null;
  }
}
