/*
 * Attaches the activity's views to its fields and detaches them again. The constructor resolves
 * each id under the supplied root view through ButterKnife's required lookup, which throws when
 * the id is absent or the view is not of the requested class. The views span the header icons, the
 * list and its pull-to-refresh container, the navigation drawer and its menu rows, the sort and
 * filter sheet, the product-request form and the empty-state panel. unbind reverses every
 * assignment and must be called at most once, after the constructor has completed.
 */
package com.brisavan.base.dashboard.main.home.best_selling;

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

public class BestSellingListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. Once it is null, the bindings count as
   * cleared and any further unbind is refused.
   */
  private BestSellingListActivity target;

  /**
   * source must contain every id below. If one lookup throws, the fields assigned before it keep
   * their views, the later fields stay untouched, and no binding object is returned.
   */
  public BestSellingListActivity_ViewBinding(BestSellingListActivity target, View source) {
    this.target = target;

    // The string argument on each line only names the field in the exception message when the
    // lookup fails. It does not affect which view is found.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    // The next three fields take positional ids rather than ids that match their names: ivFilter
    // comes from ivFirst, ivCategory from ivSecond and ivCart from ivThird. Renaming either side
    // therefore means editing these lines.
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.ivFirst, "field 'ivFilter'", AppCompatImageView.class);
    target.ivCategory = Utils.findRequiredViewAsType(source, R.id.ivSecond, "field 'ivCategory'", AppCompatImageView.class);
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.ivThird, "field 'ivCart'", AppCompatImageView.class);
    // The product list and, further down, srProductListing wrap the same listing. The swipe
    // container is looked up separately, so both ids must exist.
    target.rvProductListing = Utils.findRequiredViewAsType(source, R.id.rvProductListing, "field 'rvProductListing'", RecyclerView.class);
    // The drawer pair is fetched from the same root as the header, so the drawer layout must sit
    // inside the view passed as source.
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // The drawer menu rows follow. Each is requested as a LinearLayout, so the layout may declare
    // LinearLayout or a subclass for these ids, but no other container.
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
    target.llRequestProduct = Utils.findRequiredViewAsType(source, R.id.llRequestProduct, "field 'llRequestProduct'", LinearLayout.class);
    target.llNotification = Utils.findRequiredViewAsType(source, R.id.llNotification, "field 'llNotification'", LinearLayout.class);
    target.llProfile = Utils.findRequiredViewAsType(source, R.id.llProfile, "field 'llProfile'", LinearLayout.class);
    target.llLogout = Utils.findRequiredViewAsType(source, R.id.llLogout, "field 'llLogout'", LinearLayout.class);
    // This is the empty-state panel, whose title and description text views are bound further
    // down.
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
    target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.llBottomSheet, "field 'llBottomSheet'", LinearLayout.class);
    target.llContactUs = Utils.findRequiredViewAsType(source, R.id.llContactUs, "field 'llContactUs'", LinearLayout.class);
    target.llPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.llPrivacyPolicy, "field 'llPrivacyPolicy'", LinearLayout.class);
    // The two price-order checkboxes are bound independently of each other, and nothing here links
    // their checked states.
    target.cbLowToHigh = Utils.findRequiredViewAsType(source, R.id.cbLowToHigh, "field 'cbLowToHigh'", AppCompatCheckBox.class);
    target.cbHighToLow = Utils.findRequiredViewAsType(source, R.id.cbHighToLow, "field 'cbHighToLow'", AppCompatCheckBox.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", AppCompatButton.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
    // These two spinners are requested as AppCompatSpinner, while spProductCategory further down
    // accepts any Spinner. A plain Spinner in the layout would pass only that later check.
    target.spCategory = Utils.findRequiredViewAsType(source, R.id.spCategory, "field 'spCategory'", AppCompatSpinner.class);
    target.spSubCategory = Utils.findRequiredViewAsType(source, R.id.spSubCategory, "field 'spSubCategory'", AppCompatSpinner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    // The custom TextViewRaleway classes are the requested types. A view declared under these ids
    // with an unrelated TextView class would fail the type check.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextViewRalewaySemibold.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvMobileNumber, "field 'tvMobileNumber'", TextViewRalewayRegular.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.srProductListing = Utils.findRequiredViewAsType(source, R.id.srProductListing, "field 'srProductListing'", SwipeRefreshLayout.class);
    target.tvNotificationCnt = Utils.findRequiredViewAsType(source, R.id.tvNotificationCnt, "field 'tvNotificationCnt'", AppCompatTextView.class);
    target.ivSearchProduct = Utils.findRequiredViewAsType(source, R.id.ivSearchProduct, "field 'ivSearchProduct'", AppCompatImageView.class);
    target.tvMenuIsInquiry = Utils.findRequiredViewAsType(source, R.id.tvMenuIsInquiry, "field 'tvMenuIsInquiry'", AppCompatTextView.class);
    target.tvMenuRequestProduct = Utils.findRequiredViewAsType(source, R.id.tvMenuRequestProduct, "field 'tvMenuRequestProduct'", AppCompatTextView.class);
    target.tvCartCounter = Utils.findRequiredViewAsType(source, R.id.tvCartCounter, "field 'tvCartCounter'", AppCompatTextView.class);
    // Despite its prefix, rlHeaderProfile is requested as a LinearLayout, so the layout must
    // declare a LinearLayout or subclass for this id.
    target.rlHeaderProfile = Utils.findRequiredViewAsType(source, R.id.rlHeaderProfile, "field 'rlHeaderProfile'", LinearLayout.class);
    target.tvNoDataTitle = Utils.findRequiredViewAsType(source, R.id.tvNoDataTitle, "field 'tvNoDataTitle'", AppCompatTextView.class);
    target.tvNoDataDescription = Utils.findRequiredViewAsType(source, R.id.tvNoDataDescription, "field 'tvNoDataDescription'", AppCompatTextView.class);
    // The filter list and its clear button belong with the sort checkboxes and btnOk above, as
    // parts of the same sheet.
    target.rvFilters = Utils.findRequiredViewAsType(source, R.id.rvFilters, "field 'rvFilters'", RecyclerView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btnClear, "field 'btnClear'", AppCompatButton.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", AppCompatTextView.class);
    // The product-request form runs from here to tilRequestProductDescription, covering an image
    // picker, a preview, a close icon, a description field inside a TextInputLayout, and the clear
    // and confirm buttons.
    target.ivRequestProductCamera = Utils.findRequiredViewAsType(source, R.id.ivRequestProductCamera, "field 'ivRequestProductCamera'", AppCompatImageView.class);
    target.btnRequestProduct = Utils.findRequiredViewAsType(source, R.id.btnRequestProduct, "field 'btnRequestProduct'", AppCompatButton.class);
    target.ivRequestProductImage = Utils.findRequiredViewAsType(source, R.id.ivRequestProductImage, "field 'ivRequestProductImage'", AppCompatImageView.class);
    target.ivRequestProductClose = Utils.findRequiredViewAsType(source, R.id.ivRequestProductClose, "field 'ivRequestProductClose'", AppCompatImageView.class);
    target.etRequestProductDescription = Utils.findRequiredViewAsType(source, R.id.etRequestProductDescription, "field 'etRequestProductDescription'", AppCompatEditText.class);
    target.btnRequestProductClear = Utils.findRequiredViewAsType(source, R.id.btnRequestProductClear, "field 'btnRequestProductClear'", AppCompatButton.class);
    target.btnRequestProductOk = Utils.findRequiredViewAsType(source, R.id.btnRequestProductOk, "field 'btnRequestProductOk'", AppCompatButton.class);
    target.tilRequestProductDescription = Utils.findRequiredViewAsType(source, R.id.tilRequestProductDescription, "field 'tilRequestProductDescription'", TextInputLayout.class);
    target.ivFilterShare = Utils.findRequiredViewAsType(source, R.id.ivFilterShare, "field 'ivFilterShare'", AppCompatImageView.class);
    // The only lookup typed as the framework Spinner, so any Spinner subclass, AppCompatSpinner
    // included, satisfies it.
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
    // The label fields with the tvlbl prefix are bound like any other view, and their requested
    // classes vary between the Raleway types and plain TextView.
    target.tvlblFilterTitle = Utils.findRequiredViewAsType(source, R.id.tvlblFilterTitle, "field 'tvlblFilterTitle'", TextViewRalewaySemibold.class);
    target.tvlblPrice = Utils.findRequiredViewAsType(source, R.id.tvlblPrice, "field 'tvlblPrice'", TextViewRalewayMedium.class);
    target.llPriceMode = Utils.findRequiredViewAsType(source, R.id.llPriceMode, "field 'llPriceMode'", LinearLayout.class);
    target.tvlblRequestProductTitle = Utils.findRequiredViewAsType(source, R.id.tvlblRequestProductTitle, "field 'tvlblRequestProductTitle'", TextViewRalewaySemibold.class);
    // Requested as TextView, so any TextView subclass declared under this id passes the check.
    target.tvlblCategory = Utils.findRequiredViewAsType(source, R.id.tvlblCategory, "field 'tvlblCategory'", TextView.class);
    target.llCategorySpinner = Utils.findRequiredViewAsType(source, R.id.llCategorySpinner, "field 'llCategorySpinner'", LinearLayout.class);
    target.tvlblDescription = Utils.findRequiredViewAsType(source, R.id.tvlblDescription, "field 'tvlblDescription'", TextViewRalewayMedium.class);
    // Despite its prefix, llMain must be a CoordinatorLayout, not a LinearLayout.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", CoordinatorLayout.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    target.tvlblNotification = Utils.findRequiredViewAsType(source, R.id.tvlblNotification, "field 'tvlblNotification'", TextViewRalewaySemibold.class);
    target.tvSortMenu = Utils.findRequiredViewAsType(source, R.id.tvSortMenu, "field 'tvSortMenu'", TextViewRalewaySemibold.class);
    // This is the last lookup, and every field assigned here has a matching null assignment in
    // unbind.
    target.tvFilterMenu = Utils.findRequiredViewAsType(source, R.id.tvFilterMenu, "field 'tvFilterMenu'", TextViewRalewaySemibold.class);
  }

  /**
   * Releases every view reference the constructor stored, so the activity's fields stop pointing
   * at its view hierarchy. Call it once, typically when the views are torn down.
   */
  @Override
  public void unbind() {
    BestSellingListActivity target = this.target;
    // A repeated call fails here instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared first, so a later call is rejected even though the
    // local copy is still used below.
    this.target = null;

    // These assignments mirror the constructor field by field. A field added to the constructor
    // needs a matching null here, or its view stays referenced after unbind.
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
    // Fields from the filter share icon onward mirror the later constructor lookups, in the same
    // order.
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
    // After this line every bound field on the activity is null, and using one of them before a
    // new binding throws a NullPointerException.
    target.tvFilterMenu = null;
  }
}
