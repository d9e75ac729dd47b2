/*
 * Shows a paged two-column grid of products titled as recently added, with search, sort, a
 * category and subcategory filter sheet, removable filter chips, a side drawer, and a
 * request-product sheet that starts from a cropped camera photo. Every query goes through one
 * FilterProductBean stored in PrefHelper: each handler reads it with getProductFilter(""), changes
 * fields, saves it, and then calls getProductListing, which sends it with skip and limit to
 * DashboardPresenter. Results come back through the DashboardView callbacks in a chain: the
 * inquiry check runs first and requests products, a product page requests categories, and the
 * category result requests the notification and cart counters. skip, isLoading and isLastPage
 * drive endless scrolling, while shared Constant fields hold the inquiry mode and both badge
 * counts across screens.
 */
package com.brisavan.base.dashboard.main.home.recently_added;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.sharing.composer.ShareComposer;
import com.sharing.composer.TextMimeType;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.api.WebserviceConstant;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.FilterProductBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.SelectedFilterBean;
import com.brisavan.base.bean.ShortenUrlBean;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.cart.CartListingActivity;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.LocaleUtils;
import com.brisavan.base.component.NotificationCounter;
import com.brisavan.base.component.PermissionClass;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.TextWatcherExtended;
import com.brisavan.base.component.Validation;
import com.brisavan.base.contactus.ContactUsActivity;
import com.brisavan.base.dashboard.CategoryAdapter;
import com.brisavan.base.dashboard.DashboardPresenter;
import com.brisavan.base.dashboard.DashboardPresenterImpl;
import com.brisavan.base.dashboard.DashboardView;
import com.brisavan.base.dashboard.ProductAdapter;
import com.brisavan.base.dashboard.ProductCateogryAdapter;
import com.brisavan.base.dashboard.ProductSubCategoryAdapter;
import com.brisavan.base.dashboard.SelectedFiltersAdapter;
import com.brisavan.base.dashboard.product_detail.NextviewProductDetailsActivity;
import com.brisavan.base.dashboard.product_detail.PFProductDetailsActivity;
import com.brisavan.base.dashboard.product_detail.ProductSizeBean;
import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.base.logout.LogoutPresenter;
import com.brisavan.base.logout.LogoutPresenterImpl;
import com.brisavan.base.logout.LogoutView;
import com.brisavan.base.notification.NotificationActivity;
import com.brisavan.base.orders.OrderListingActivity;
import com.brisavan.base.orders.order_summary.OrderSummaryActivity;
import com.brisavan.base.privacypolicy.PrivacyPolicyActivity;
import com.brisavan.base.profile.ProfileActivity;
import com.brisavan.base.requestproduct.ProductCategoryAdapter;
import com.brisavan.base.requestproduct.RequestProductActivity;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.FileUtils;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;
import com.brisavan.base.utils.Utils;
import com.brisavan.base.utils.pagination.EndlessRecyclerViewScrollListener;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.UUID;

import org.json.JSONObject;

public class RecentlyAddedListActivity extends BaseActivity implements View.OnClickListener, DashboardView, SelectedFiltersAdapter.OnFilterSelectionListener, LogoutView {

    private static final String TAG = RecentlyAddedListActivity.class.getSimpleName();
    private final long DELAY = 800;
    @BindView(R.id.spCategory)
    AppCompatSpinner spCategory;
    @BindView(R.id.llBottomSheet)
    LinearLayout llBottomSheet;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.navView)
    NavigationView navView;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.llHeaderMain)
    LinearLayout llHeaderMain;
    @BindView(R.id.llMenu)
    LinearLayout llMenu;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.ivFilterShare)
    AppCompatImageView ivFilterShare;
    @BindView(R.id.ivSearchProduct)
    AppCompatImageView ivSearchProduct;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;
    @BindView(R.id.llCategorySpinner)
    LinearLayout llCategorySpinner;
    @BindView(R.id.spProductCategory)
    Spinner spProductCategory;
    @BindView(R.id.llFilterView)
    LinearLayout llFilterView;
    @BindView(R.id.rlHeaderProfile)
    LinearLayout rlHeaderProfile;
    @BindView(R.id.ivCart)
    AppCompatImageView ivCart;
    @BindView(R.id.llNotification)
    LinearLayout llNotification;
    @BindView(R.id.ivFirst)
    AppCompatImageView ivFilter;
    @BindView(R.id.ivSecond)
    AppCompatImageView ivCategory;
    @BindView(R.id.ivThird)
    AppCompatImageView ivShare;
    @BindView(R.id.tvCartCounter)
    AppCompatTextView tvCartCounter;
    @BindView(R.id.llRequestProduct)
    LinearLayout llRequestProduct;
    @BindView(R.id.tvMenuIsInquiry)
    AppCompatTextView tvMenuIsInquiry;
    @BindView(R.id.tvMenuRequestProduct)
    AppCompatTextView tvMenuRequestProduct;
    @BindView(R.id.tvlblNotification)
    TextViewRalewaySemibold tvlblNotification;
    @BindView(R.id.tvNotificationCnt)
    AppCompatTextView tvNotificationCnt;
    @BindView(R.id.tvNotificationCounter)
    TextViewRalewayMedium tvNotificationCounter;
    @BindView(R.id.llContactUs)
    LinearLayout llContactUs;
    @BindView(R.id.tvMenuContactUs)
    TextViewRalewaySemibold tvMenuContactUs;
    @BindView(R.id.llLogout)
    LinearLayout llLogout;
    @BindView(R.id.tvMenuLogout)
    TextViewRalewaySemibold tvMenuLogout;
    @BindView(R.id.tvVersion)
    AppCompatTextView tvVersion;
    @BindView(R.id.tvUserName)
    TextViewRalewaySemibold tvUserName;
    @BindView(R.id.tvMobileNumber)
    TextViewRalewayRegular tvMobileNumber;
    @BindView(R.id.rvFilters)
    RecyclerView rvFilters;
    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;
    @BindView(R.id.tvNoDataTitle)
    AppCompatTextView tvNoDataTitle;
    @BindView(R.id.tvNoDataDescription)
    AppCompatTextView tvNoDataDescription;
    @BindView(R.id.btnRequestProduct)
    AppCompatButton btnRequestProduct;
    @BindView(R.id.llMain)
    CoordinatorLayout llMain;
    @BindView(R.id.rvProductListing)
    RecyclerView rvProductListing;
    @BindView(R.id.srProductListing)
    SwipeRefreshLayout srProductListing;
    @BindView(R.id.llPriceMode)
    LinearLayout llPriceMode;
    @BindView(R.id.tvlblFilterTitle)
    TextViewRalewaySemibold tvlblFilterTitle;
    @BindView(R.id.tvlblPrice)
    TextViewRalewayMedium tvlblPrice;
    @BindView(R.id.cbLowToHigh)
    AppCompatCheckBox cbLowToHigh;
    @BindView(R.id.cbHighToLow)
    AppCompatCheckBox cbHighToLow;
    @BindView(R.id.btnClear)
    AppCompatButton btnClear;
    @BindView(R.id.btnOk)
    AppCompatButton btnOk;
    @BindView(R.id.tvFilterMenu)
    TextViewRalewaySemibold tvFilterMenu;
    @BindView(R.id.tvSortMenu)
    TextViewRalewaySemibold tvSortMenu;
    @BindView(R.id.ivClose)
    AppCompatImageView ivClose;
    @BindView(R.id.spSubCategory)
    AppCompatSpinner spSubCategory;
    @BindView(R.id.llProfile)
    LinearLayout llProfile;
    @BindView(R.id.llOrder)
    LinearLayout llOrder;
    @BindView(R.id.tvlblDescription)
    TextViewRalewayMedium tvlblDescription;
    @BindView(R.id.tvlblCategory)
    TextView tvlblCategory;
    @BindView(R.id.ivRequestProductCamera)
    AppCompatImageView ivRequestProductCamera;
    @BindView(R.id.etRequestProductDescription)
    AppCompatEditText etRequestProductDescription;
    @BindView(R.id.tilRequestProductDescription)
    TextInputLayout tilRequestProductDescription;
    @BindView(R.id.tvlblRequestProductTitle)
    TextViewRalewaySemibold tvlblRequestProductTitle;
    @BindView(R.id.ivRequestProductClose)
    AppCompatImageView ivRequestProductClose;
    @BindView(R.id.ivRequestProductImage)
    AppCompatImageView ivRequestProductImage;
    @BindView(R.id.btnRequestProductClear)
    AppCompatButton btnRequestProductClear;
    @BindView(R.id.btnRequestProductOk)
    AppCompatButton btnRequestProductOk;
    @BindView(R.id.tvPrivacyPolicy)
    TextViewRalewaySemibold tvPrivacyPolicy;
    @BindView(R.id.tvMenuPrivacy)
    TextViewRalewaySemibold tvMenuPrivacy;
    @BindView(R.id.llPrivacyPolicy)
    LinearLayout llPrivacyPolicy;
    /**
     * Last choices from the sort dialog: selectedSortBy is the sort type written to the filter,
     * and selectedPriceSorting is 1 for low-to-high, 2 for high-to-low and any other value for no
     * price order.
     */
    int selectedSortBy = 0, selectedPriceSorting = 0;
    int brandId = -1;
    /**
     * Spinner positions in the filter sheet, kept between openings so the sheet comes back on the
     * same choice; index 0 is the default entry, and clearFilter resets both to it.
     */
    int spnSelectedCategoryIndex = 0;
    int spnSelectedSubCategoryIndex = 0;
    /**
     * Each sheet is built anew every time it opens, so these fields always point at the most
     * recently shown instance.
     */
    BottomSheetDialog dialog, bottomSheetRequestProductDialog;
    BottomSheetBehavior sheetBehavior, sheetBehaviorRequestProduct;
    /**
     * Every category from the last category response, parents and children alike; the
     * request-product sheet keeps only the parentless ones from it. categoryBeanList, by contrast,
     * holds only parentless categories with a default entry at index 0.
     */
    List<CategoryBean> allCategoryBeanList = new ArrayList<>();
    /**
     * productImageList holds local file paths of the cropped photo waiting for upload;
     * imageNameList holds the names returned by the upload, which are sent with the product
     * request.
     */
    List<String> productImageList, imageNameList;
    /**
     * Chips for the active filters, rebuilt from the saved filter by setFilterArrayDataAdapter;
     * the filter id of each chip tells onDeleteFilterClick which filter field to clear.
     */
    ArrayList<SelectedFilterBean> arraySelectedFilters = new ArrayList<>();
    SelectedFiltersAdapter selectedFilesAdapter;
    private LogoutPresenter presenter;
    private ProductAdapter productAdapter;
    private List<ProductBean> productBeanList;
    private List<CategoryBean> categoryBeanList;
    private List<SubCategoryBean> subCategoryBeanList;
    private DashboardPresenter dashboardPresenter;
    /**
     * skip is the offset for the next page and limit the page size; after every successful page
     * skip equals the number of products held, for example 40 after two full pages.
     */
    int skip = 0, limit = 20;
    int whichWS = 1;
    /**
     * isLoading starts true so the scroll listener cannot ask for a second page before the first
     * response arrives; every listing success or failure clears it. isLastPage is set once a page
     * comes back shorter than limit.
     */
    private boolean isLoading = true;
    /**
     * isPageInFlight marks a paged request awaiting its response; isDropPage marks that response
     * as outdated because a replacing load was requested after it.
     */
    private boolean isPageInFlight = false, isDropPage = false;
    private boolean isLastPage = false;
    private Timer timer = new Timer();
    private GridLayoutManager linearLayoutManager;
    /**
     * Category and id delivered by the single-category callback; the deep-link subcategory
     * callback uses dlCategoryId to pick the subcategory and dLCategory as the category to filter
     * by.
     */
    private CategoryBean dLCategory = null;
    private UUID dlCategoryId = null;
    /**
     * Launch options read in onCreate; onSuccessOfIsInquiry applies the matching category or
     * subcategory to the filter before it loads products.
     */
    private boolean isFromCategoryList = false;
    private CategoryBean selectedCategoryBean = null;
    private boolean isFromSubCategoryList = false;
    private SubCategoryBean selectedSubCategoryBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recently_added_list);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.isFromCategoryList = bundle.getBoolean("isFromCategoryList", false);
            if (isFromCategoryList) {
                // selectedCategoryBean is read only when isFromCategoryList is set, so a launch
                // with only isFromSubCategoryList passes a null category to performCategory, which
                // then keeps the category id already saved.
                this.selectedCategoryBean = (CategoryBean) bundle.getSerializable("categoryBean");
            }
            this.isFromSubCategoryList = bundle.getBoolean("isFromSubCategoryList", false);
            if (isFromSubCategoryList) {
                this.selectedSubCategoryBean = (SubCategoryBean) bundle.getSerializable("subCategoryBean");
            }
        }
        // Marks the session as logged in each time this screen is created.
        setAutoLogin();
        setDesignViewsAndColor();
        setHeaderView();
        initializeViewController();
    }

    /**
     * Applies the configured colours and localized labels. Color.parseColor throws
     * IllegalArgumentException for a malformed string, so every Constant.AppColor value used here
     * must be a valid colour string or the activity fails during onCreate.
     */
    private void setDesignViewsAndColor() {
        this.llSearch.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        this.llHeaderMain.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        this.tvTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_TEXT_COLOR));

        this.etSearch.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        this.etSearch.setHintTextColor(Color.parseColor(Constant.AppColor.STR_SUB_HEADING_TEXT_COLOR));

        this.llFilterView.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        this.rlHeaderProfile.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        this.tvMenuIsInquiry.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        this.tvMenuRequestProduct.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        this.tvlblNotification.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        this.tvMenuContactUs.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        this.tvMenuLogout.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        this.tvVersion.setTextColor(Color.parseColor(Constant.AppColor.STR_SUB_HEADING_TEXT_COLOR));

        this.tvVersion.setTextColor(Color.parseColor(Constant.AppColor.STR_SUB_HEADING_TEXT_COLOR));
        this.tvPrivacyPolicy.setTextColor(Color.parseColor(Constant.AppColor.STR_SUB_HEADING_TEXT_COLOR));

        this.tvSortMenu.setTextColor(Color.parseColor(Constant.AppColor.STR_SUB_HEADING_TEXT_COLOR));
        this.tvFilterMenu.setTextColor(Color.parseColor(Constant.AppColor.STR_SUB_HEADING_TEXT_COLOR));

        this.tvlblFilterTitle.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        this.tvlblPrice.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        this.cbLowToHigh.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));

        this.btnOk.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_TEXT_COLOR));
        ColorComponents.setBackgroundTint(this.btnOk, Constant.AppColor.STR_FOOTER_COLOR);
        this.tvlblCategory.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        this.tvlblDescription.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        this.etRequestProductDescription.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        this.btnRequestProductOk.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_TEXT_COLOR));
        ColorComponents.setBackgroundTint(this.btnRequestProductOk, Constant.AppColor.STR_FOOTER_COLOR);

        this.tvNoDataTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_COLOR));
        this.tvNoDataDescription.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        // Only the SF, PRABAI, NUTLAND and CATALOG_FMCG app types tint the cart icon; the other
        // types keep the drawable's own colour.
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SF
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.PRABAI
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.NUTLAND
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_FMCG) {
            ColorComponents.setIconTint(this, this.ivCart, Constant.AppColor.iconsTintColor);
        }
        ColorComponents.setBackgroundTint(this.tvCartCounter, Constant.AppColor.cartCounterBgColor);
        this.tvCartCounter.setTextColor(Color.parseColor(Constant.AppColor.cartCounterTextColor));
        // The no-data title and description set here are replaced with product-specific texts by
        // setNoDataFoundData at the end of initializeViewController.
        this.tvNoDataTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_no_data_found));
        this.tvNoDataDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_no_data_found_desc));
        this.btnRequestProduct.setText(StringUtils.getAppKeyValue(this, R.string.str_request_product));
        this.tvMenuIsInquiry.setText(StringUtils.getAppKeyValue(this, R.string.str_orders));
        this.tvMenuRequestProduct.setText(StringUtils.getAppKeyValue(this, R.string.str_request_product));
        this.tvlblNotification.setText(StringUtils.getAppKeyValue(this, R.string.str_notification));
        this.tvMenuContactUs.setText(StringUtils.getAppKeyValue(this, R.string.str_contact_us));
        this.tvMenuLogout.setText(StringUtils.getAppKeyValue(this, R.string.str_logout));
        this.tvPrivacyPolicy.setText(StringUtils.getAppKeyValue(this, R.string.str_privacy_policy_));
        this.btnClear.setText(StringUtils.getAppKeyValue(this, R.string.str_clear));
        this.tvlblFilterTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_filter));
        this.tvlblPrice.setText(StringUtils.getAppKeyValue(this, R.string.str_price));
        this.cbLowToHigh.setText(StringUtils.getAppKeyValue(this, R.string.str_low_to_high));
        this.cbHighToLow.setText(StringUtils.getAppKeyValue(this, R.string.str_high_to_low));
        this.btnOk.setText(StringUtils.getAppKeyValue(this, R.string.str_ok));
        this.btnRequestProductClear.setText(StringUtils.getAppKeyValue(this, R.string.str_clear));
        this.tvlblRequestProductTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_request_product));
        this.tvlblCategory.setText(StringUtils.getAppKeyValue(this, R.string.str_category));
        this.tvlblDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_description));
        this.btnRequestProductOk.setText(StringUtils.getAppKeyValue(this, R.string.str_ok));
        this.tvSortMenu.setText(StringUtils.getAppKeyValue(this, R.string.sort));
        this.tvFilterMenu.setText(StringUtils.getAppKeyValue(this, R.string.filter));
        this.etSearch.setHint(StringUtils.getAppKeyValue(this, R.string.str_search_products));

    }

    private void setHeaderView() {
        this.ivBack.setVisibility(View.VISIBLE);
        this.ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(this, ivBack, Constant.AppColor.iconsTintColor);
    }

    /**
     * Wires listeners, adapters and presenters and then starts loading. The presenters are created
     * before any refresh or scroll callback can run, and the saved filter is cleared and given
     * sort type 1 before getIsInquiry starts the chain that ends in the first product request.
     */
    private void initializeViewController() {
        Utils.setEditTextFieldGravity(etSearch);
        productImageList = new ArrayList<>();
        imageNameList = new ArrayList<>();
        ivBack.setOnClickListener(this);
        llProfile.setOnClickListener(this);
        llOrder.setOnClickListener(this);
        llRequestProduct.setOnClickListener(this);
        llNotification.setOnClickListener(this);
        llContactUs.setOnClickListener(this);
        llPrivacyPolicy.setOnClickListener(this);
        llLogout.setOnClickListener(this);
        ivFilter.setOnClickListener(this);
        ivCategory.setOnClickListener(this);
        ivCart.setOnClickListener(this);
        ivSearchProduct.setOnClickListener(this);
        rlHeaderProfile.setOnClickListener(this);
        ivRequestProductCamera.setOnClickListener(this);
        btnRequestProduct.setOnClickListener(this);
        btnRequestProductOk.setOnClickListener(this);
        tvPrivacyPolicy.setOnClickListener(this);
        tvFilterMenu.setOnClickListener(this);
        tvSortMenu.setOnClickListener(this);

        tvVersion.setText(StringUtils.getAppKeyValue(this, R.string.str_version) + " = " + Constant.getAppVersin());

        ivBack.setVisibility(View.VISIBLE);
        ivCategory.setVisibility(View.GONE);
        ivFilter.setVisibility(View.GONE);
        // The filter-share icon is shown only to users whose role id is not 2 and only while at
        // least one chip exists; arraySelectedFilters is still empty at this point, so it starts
        // hidden until setFilterArrayDataAdapter shows it.
        if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2) {
            if (arraySelectedFilters != null && arraySelectedFilters.size() > 0) {
                ivFilterShare.setVisibility(View.VISIBLE);
            } else {
                ivFilterShare.setVisibility(View.GONE);
            }
        } else {
            ivFilterShare.setVisibility(View.GONE);
        }
        // Cart icon rule used throughout this class: hidden in inquiry mode; otherwise shown for
        // role id 2, or for other roles only when a non-empty customer user id is stored.
        if (Constant.IS_INQUIRY) {
            ivCart.setVisibility(View.GONE);
        } else {
            if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2 && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
                ivCart.setVisibility(View.VISIBLE);
            } else {
                ivCart.setVisibility(View.GONE);
            }
            if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
                ivCart.setVisibility(View.VISIBLE);
            }
        }
        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.recently_added));
        tvTitle.setAllCaps(false);
        sheetBehavior = BottomSheetBehavior.from(llBottomSheet);
        sheetBehaviorRequestProduct = BottomSheetBehavior.from(llBottomSheet);
        // Every drawer menu item only closes the drawer and is reported as handled; the drawer's
        // own rows are wired through onClick instead.
        navView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                drawerLayout.closeDrawers();
                return true;
            }
        });
        productBeanList = new ArrayList<>();
        productAdapter = new ProductAdapter(this, productBeanList, new ProductAdapter.OnProductSelectListener() {
            @Override
            public void getSelectedProduct(ProductBean productBean) {
                if (MyApplication.getInstance().getAppType() == MyApplication.AppType.CG) {
                    Intent intent = new Intent(RecentlyAddedListActivity.this, PFProductDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(productBean.getId()));
                    bundle.putBoolean("isFromCart", false);
                    intent.putExtras(bundle);
                    startActivitywithAnimation(intent, false);
                } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.KJ) {
                    Intent intent = new Intent(RecentlyAddedListActivity.this, PFProductDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(productBean.getId()));
                    bundle.putBoolean("isFromCart", false);
                    intent.putExtras(bundle);
                    startActivitywithAnimation(intent, false);
                } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SJ || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_JEWELLERY) {
                    Intent intent = new Intent(RecentlyAddedListActivity.this, PFProductDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(productBean.getId()));
                    bundle.putBoolean("isFromCart", false);
                    intent.putExtras(bundle);
                    startActivitywithAnimation(intent, false);
                } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SF) {
                    Intent intent = new Intent(RecentlyAddedListActivity.this, PFProductDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(productBean.getId()));
                    bundle.putBoolean("isFromCart", false);
                    intent.putExtras(bundle);
                    startActivitywithAnimation(intent, false);
                } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.PRABAI) {
                    Intent intent = new Intent(RecentlyAddedListActivity.this, PFProductDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(productBean.getId()));
                    bundle.putBoolean("isFromCart", false);
                    intent.putExtras(bundle);
                    startActivitywithAnimation(intent, false);
                } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.PANAM) {
                    Intent intent = new Intent(RecentlyAddedListActivity.this, PFProductDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(productBean.getId()));
                    bundle.putBoolean("isFromCart", false);
                    intent.putExtras(bundle);
                    startActivitywithAnimation(intent, false);
                } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.NEXTVIEW || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_ELECTRONICS) {
                    Intent intent = new Intent(RecentlyAddedListActivity.this, NextviewProductDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(productBean.getId()));
                    bundle.putBoolean("isFromCart", false);
                    intent.putExtras(bundle);
                    startActivitywithAnimation(intent, false);
                } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.NUTLAND || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_FMCG) {
                    Intent intent = new Intent(RecentlyAddedListActivity.this, PFProductDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(productBean.getId()));
                    bundle.putBoolean("isFromCart", false);
                    intent.putExtras(bundle);
                    startActivitywithAnimation(intent, false);
                }
            }

            @Override
            public void getSelectedProductWS(ProductBean productBean) {
                if (productBean != null && !productBean.getInInquiry()) {
                    double minOrderQuantityPrice = 0.0;
                    int quantity = 1;
                    if (productBean.getMininumOrderQuantity() != null) {
                        quantity = productBean.getMininumOrderQuantity();
                    }
                    minOrderQuantityPrice = (productBean.getPrice() * quantity);
                    if (UserModel.getInstance() != null) {
                        dashboardPresenter.addToCart(RecentlyAddedListActivity.this, UserModel.getInstance().getUserId(), minOrderQuantityPrice, quantity, productBean, UserModel.getInstance().getUserCityId(), getSizelbl(productBean), true);
                    }
                } else if (productBean != null && productBean.getInInquiry()) {
                    double minOrderQuantityPrice = 0.0;
                    int quantity = 1;
                    minOrderQuantityPrice = (productBean.getPrice() * quantity);
                    if (UserModel.getInstance() != null) {
                        dashboardPresenter.addToCart(RecentlyAddedListActivity.this, UserModel.getInstance().getUserId(), minOrderQuantityPrice, quantity, productBean, UserModel.getInstance().getUserCityId(), getSizelbl(productBean), true);
                    }
                }
            }
        });
        // Two columns per row; the scroll listener below needs this same manager to know how far
        // the user has scrolled.
        linearLayoutManager = new GridLayoutManager(this, 2);
        rvProductListing.setLayoutManager(linearLayoutManager);
        rvProductListing.setItemAnimator(new DefaultItemAnimator());
        rvProductListing.setAdapter(productAdapter);

        // onLoadMore is posted to the list rather than run at once, so the footer insert happens
        // outside the scroll callback, where RecyclerView does not allow adapter changes.
        rvProductListing.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager, 3) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                rvProductListing.post(new Runnable() {
                    @Override
                    public void run() {
                        // No request while one is running or after the last short page. skip is
                        // set back to 0 by searches and filter changes, so when it is 0 here it is
                        // taken from the list size and the next page starts after the rows already
                        // shown.
                        if (!isLoading && !isLastPage) {
                            if (productBeanList == null) {
                                productBeanList = new ArrayList<>();
                            }
                            if (skip == 0) {
                                skip = productBeanList.size();
                            }
                            Debug.trace("SKIP", String.valueOf(skip));
                            isLoading = true;
                            productAdapter.setIsLoading(isLoading);
                            productAdapter.showFooter();
                            // Goes through the inquiry check with isRefresh true, which reaches
                            // getProductListing as the append flag, so the new page is added to
                            // productBeanList instead of replacing it.
                            getIsInquiry(false, true);
                        }
                    }
                });
            }
        });

        // Fills the drawer header with the logged-in user's name and number; onResume repeats this
        // so profile edits show on return.
        if (UserModel.getInstance() != null) {
            String fullName = UserModel.getInstance().getUserName();

            this.tvUserName.setText(fullName);
            this.tvMobileNumber.setText(UserModel.getInstance().getUserCellNumber());
        }
        // Initial empty chip adapter; setFilterArrayDataAdapter replaces it with a new adapter
        // each time the filters change.
        selectedFilesAdapter = new SelectedFiltersAdapter(arraySelectedFilters, getApplicationContext(), this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvFilters.setLayoutManager(layoutManager);
        rvFilters.setItemAnimator(new DefaultItemAnimator());
        rvFilters.setAdapter(selectedFilesAdapter);

        presenter = new LogoutPresenterImpl(this);
        dashboardPresenter = new DashboardPresenterImpl(this);

        // Pull-to-refresh: skip goes back to 0 and the append flag is false, so the first page
        // replaces the whole list; the refresh indicator is stopped in onSuccessOfProductListing
        // or onFailure.
        srProductListing.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isSwipeRefresh(true);
                skip = 0;
                getIsInquiry(false, false);
            }
        });
        // The keyboard's search action runs the search and consumes the event; other editor
        // actions fall through to default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcherExtended() {
            @Override
            public void afterTextChanged(Editable editable, boolean isTextChanged) {
                // Each edit stores the current text in the saved filter without requesting
                // anything; a request runs only on the search action, the search icon, or when the
                // text becomes empty, which restores the unsearched list.
                skip = 0;
                FilterProductBean filter = PrefHelper.getProductFilter("");
                filter.setStrSearch(etSearch.getText().toString().trim());
                PrefHelper.setProductFilter(filter);


                if (isTextChanged) {
                    if (Validation.getValidData(etSearch).length() == 0) {
                        hideKeyboard();
                        performSearch();
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
        // Shares a shortened link built from the saved subcategory id, or from the category id
        // when no subcategory is set; with neither set the tap does nothing.
        ivFilterShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FilterProductBean filter = PrefHelper.getProductFilter("");
                if (filter.getSubCategoryId() != null) {
                    getShortenUrlAPICall(RecentlyAddedListActivity.this, "https://share.example/s/" + filter.getSubCategoryId());
                } else if (filter.getCategoryId() != null) {
                    getShortenUrlAPICall(RecentlyAddedListActivity.this, "https://share.example/c/" + filter.getCategoryId());
                }
            }
        });

        // clearFilter(true) also empties the saved search text, so the screen always opens
        // unfiltered whatever an earlier screen left in the shared filter. Sort type 1 is written
        // after the chips are built, so its chip appears once onSuccessOfCategoryListing rebuilds
        // them.
        clearFilter(true);
        setFilterArrayDataAdapter();
        FilterProductBean filter = PrefHelper.getProductFilter("");
        filter.setSortType(1);
        PrefHelper.setProductFilter(filter);
        // First load, with the progress spinner shown and the append flag off.
        getIsInquiry(true, false);
        setNotificationCounter();
        setCartCounter();
        setNoDataFoundData();
    }

    /**
     * Hides the empty-state view until a load comes back empty and gives it product-specific texts
     * instead of the generic ones set in setDesignViewsAndColor.
     */
    private void setNoDataFoundData() {
        this.llNoDataFound.setVisibility(View.GONE);
        this.tvNoDataTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_no_product_found));

        this.tvNoDataDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_no_product_found_desc));

    }

    /**
     * Size label sent with add-to-cart: for SF, PRABAI, PANAM, NUTLAND and CATALOG_FMCG it is the
     * price label of the first entry returned by getProductSizeArray, and an empty string when
     * that list is empty or for any other app type.
     */
    public String getSizelbl(ProductBean tempPro) {
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SF || MyApplication.getInstance().getAppType() == MyApplication.AppType.PRABAI || MyApplication.getInstance().getAppType() == MyApplication.AppType.PANAM || MyApplication.getInstance().getAppType() == MyApplication.AppType.NUTLAND || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_FMCG) {
            ArrayList<ProductSizeBean> sizeBeans = getProductSizeArray(tempPro);
            if (sizeBeans != null && sizeBeans.size() > 0) {
                return sizeBeans.get(0).getPricelable();
            } else {
                return "";
            }
        }
        return "";
    }

    public ArrayList<ProductSizeBean> getProductSizeArray(ProductBean tempPro) {
        ArrayList<ProductSizeBean> productSizeBeanArrayList = new ArrayList<>();
        return productSizeBeanArrayList;
    }

    /**
     * Blank or whitespace-only text is stored as an empty search, which removes the search term.
     * The request runs without the progress spinner and replaces the list, because skip is 0 and
     * the append flag is false.
     */
    private void performSearch() {
        skip = 0;
        FilterProductBean filter = PrefHelper.getProductFilter("");
        if (!etSearch.getText().toString().trim().isEmpty()) {
            filter.setStrSearch(etSearch.getText().toString().trim());
        } else {
            filter.setStrSearch("");
        }

        PrefHelper.setProductFilter(filter);
        getProductListing(false, false);
    }

    /**
     * A null category or subcategory leaves the matching saved id unchanged, so passing only a
     * subcategory keeps whatever category was stored. isCategory is saved as well: the category
     * dialog and category-list launches pass true, the subcategory paths pass false.
     */
    private void performCategory(CategoryBean category, SubCategoryBean subCategory, boolean isCategory) {
        skip = 0;
        FilterProductBean filter = PrefHelper.getProductFilter("");
        if (subCategory != null) {
            filter.setSubCategoryId(subCategory.getId());
        }
        if (category != null) {
            filter.setCategoryId(category.getId());
        }
        filter.setIsCategory(isCategory);
        PrefHelper.setProductFilter(filter);
        getProductListing(true, false);
    }

    /**
     * Single place that sends the saved filter to the presenter, together with the current skip
     * and limit; isShow and the append flag isDashboardRefresh are passed through unchanged.
     */
    private void getProductListing(boolean isShow, boolean isDashboardRefresh) {
        if (isDashboardRefresh) {
            isPageInFlight = true;
        } else if (isPageInFlight) {
            isDropPage = true;
        }
        FilterProductBean filter = PrefHelper.getProductFilter("");
        dashboardPresenter.getProductListing(this, isShow, isDashboardRefresh, filter, skip, limit);
    }

    private void getCategoryList() {
        dashboardPresenter.getCategoryListing(this, false);
    }

    /**
     * The response arrives in onSuccessOfSubCategoryListing, which refills the subcategory
     * spinner.
     */
    private void getSubCategoryList(UUID categoryId) {
        dashboardPresenter.getSubCategoryListing(this, categoryId, false);
    }

    /**
     * A stored customer user id takes precedence and is sent with true; otherwise the logged-in
     * user's own id is sent with false, and nothing is requested without a loaded user. The
     * response carries both the notification and the cart count.
     */
    private void getNotificationCounter() {
        if (UserModel.getInstance() != null) {
            if (PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
                dashboardPresenter.getNotificationCounter(this, true, PrefHelper.getCustomerUserId());
            } else {
                dashboardPresenter.getNotificationCounter(this, false, UserModel.getInstance().getUserId());
            }
        }
    }

    /**
     * Every product load goes through this check first: onSuccessOfIsInquiry updates inquiry mode
     * and then calls getProductListing with the same isShow and isRefresh values.
     */
    private void getIsInquiry(boolean isShow, boolean isRefresh) {
        dashboardPresenter.getIsInquiry(this, false, isShow, isRefresh);
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume: ");
        super.onResume();
        // Refreshes the drawer header, cart icon and both badges on each return to the screen,
        // since other screens can change the user, the customer and the counters.
        if (UserModel.getInstance() != null) {
            String fullName = UserModel.getInstance().getUserName();
            tvUserName.setText(fullName);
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

        setNotificationCounter();
        setCartCounter();
        // Registers a callback so that a counter change reported through the base activity redraws
        // the notification badge here.
        setNotificationCounterInActivity(new NotificationCounter() {
            @Override
            public void setCounter() {
                setNotificationCounter();
            }
        });
    }

    @Override
    protected void onRestart() {
        Log.d(TAG, "onRestart: ");
        super.onRestart();
        // The flag is cleared before recreate so the new instance, which will pass through
        // onRestart later, does not recreate again in a loop.
        if (LocaleUtils.isLocaleChangedDashboard) {
            LocaleUtils.isLocaleChangedDashboard = false;
            super.recreate();
        } else {
            if (Constant.IS_INQUIRY) {
                ivCart.setVisibility(View.GONE);
            } else if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2 && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
                ivCart.setVisibility(View.VISIBLE);
            } else if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
                ivCart.setVisibility(View.VISIBLE);
            } else {
                ivCart.setVisibility(View.GONE);
            }
            // The server counters are fetched 3000 ms after the restart instead of immediately;
            // the cart icon rule is applied right away from local state.
            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {

                            getNotificationCounter();
                        }
                    },
                    3000);
        }
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    private void setAutoLogin() {
        PrefHelper.getInstance().setBoolean("islogin", true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The logout request is sent only after the user confirms; success is handled in
     * onSuccessOfLogoutUser.
     */
    private void showLogoutDialog() {
        CustomDialog.showAlertDialog(this, StringUtils.getAppKeyValue(this, R.string.msg_logout), StringUtils.getAppKeyValue(this, R.string.str_ok), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                presenter.logoutUser(RecentlyAddedListActivity.this, true);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Drawer rows call isOpenDrawer first, which toggles the drawer, then start their screen.
        // ivFirst and tvFilterMenu both open the filter sheet, ivThird opens the cart listing, and
        // rlHeaderProfile opens the profile only for role id 2, so for other roles the tap does
        // nothing.
        switch (view.getId()) {

            case R.id.llContactUs: {
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, ContactUsActivity.class), false);
                break;
            }

            case R.id.llRequestProduct: {
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, RequestProductActivity.class), false);
                break;
            }

            case R.id.ivFirst:
            case R.id.tvFilterMenu: {
                openFilterDialog();
                break;
            }
            case R.id.llOrder: {
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, OrderListingActivity.class), false);
                break;
            }
            case R.id.tvSortMenu: {
                openSortingDialog();
                break;
            }
            case R.id.tvPrivacyPolicy:
            case R.id.llPrivacyPolicy: {
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, PrivacyPolicyActivity.class), false);
                break;
            }
            case R.id.llNotification: {
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, NotificationActivity.class), false);
                break;
            }
            case R.id.llLogout: {
                isOpenDrawer();
                showLogoutDialog();
                break;
            }
            case R.id.ivBack: {
                onBackPressed();
                break;
            }
            case R.id.ivSecond: {
                openCategoryDialog();
                break;
            }
            case R.id.ivSearchProduct: {
                performSearch();
                break;
            }
            case R.id.ivThird: {
                Intent cartIntent = new Intent(this, CartListingActivity.class);
                startActivitywithAnimation(cartIntent, false);
                break;
            }
            case R.id.rlHeaderProfile: {
                if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
                    isOpenDrawer();
                    startActivitywithAnimation(new Intent(this, ProfileActivity.class), false);
                }
                break;
            }
            // The camera opens only after the permission check in isCheckPermissionForCamera
            // passes.
            case R.id.ivRequestProductCamera: {
                isCheckPermissionForCamera();
                break;
            }
            // btnRequestProduct is visible only on the empty-state view after an image upload
            // found no products, so the request sheet is reached from that case.
            case R.id.btnRequestProduct: {

                bottomSheetForRequestProduct();
                break;
            }

        }
    }

    /**
     * categoryBeanList is filled only after the first product page triggers the category request,
     * so before that a snackbar reports that no category was found.
     */
    private void openCategoryDialog() {
        if (categoryBeanList != null && categoryBeanList.size() > 0) {
            CustomDialog.showCategory(this, categoryBeanList, new CategoryAdapter.OnCategortySelectListener() {
                @Override
                public void getSelectedCategory(CategoryBean categoryBean) {
                    // A fresh SubCategoryBean is passed with isCategory true, so the choice is
                    // applied as a category filter and the request starts from the first page.
                    SubCategoryBean sb = new SubCategoryBean();
                    performCategory(categoryBean, sb, true);
                }
            });
        } else {
            Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_category_not_found), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        }
    }

    /**
     * Price mode comes from the first loaded product and defaults to true while the list is empty.
     */
    private void openFilterDialog() {
        boolean isPriceMode = true;
        if (productBeanList != null && productBeanList.size() > 0) {
            ProductBean productBean = productBeanList.get(0);
            isPriceMode = productBean.getPriceMode();
        }
        showBottomSheetFilterDialog(this, isPriceMode, new clickListener() {
        });
    }

    private void openSortingDialog() {
        CustomDialog.showSortByDialog(this, new CustomDialog.SortBySelectedListener() {
            @Override
            public void onSelected(int position, int price) {
                selectedSortBy = position;
                selectedPriceSorting = price;
                String priceSort = "";
                if (selectedPriceSorting == 1) {
                    priceSort = "isLowToHigh";
                } else if (selectedPriceSorting == 2) {
                    priceSort = "isHighToLow";
                }
                FilterProductBean filter = PrefHelper.getProductFilter("");

                // A request is sent only when something changed: with sort type 1 and no price
                // order already saved, choosing position 1 and price 0 does nothing, while
                // choosing price 2 resets skip and reloads page one.
                if (filter.getSortType() != selectedSortBy || !filter.getIsPrice().equals(priceSort)) {
                    skip = 0;
                    filter.setSortType(selectedSortBy);
                    filter.setIsPrice(priceSort);
                    PrefHelper.setProductFilter(filter);
                    getProductListing(true, false);
                }

            }
        });
    }

    /**
     * Hides the keyboard and toggles the drawer: closes it when open, otherwise opens it.
     */
    private void isOpenDrawer() {
        hideKeyboard();
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Inflates a new sheet each time and points the bound fields btnOk, cbLowToHigh, cbHighToLow,
     * ivClose, spCategory, spSubCategory and btnClear at its views, so later calls such as
     * checkBtnStatus and setCheckBoxStatus act on the sheet that is open. Outside touches and back
     * are disabled, leaving close, Clear and OK as the only exits.
     */
    public void showBottomSheetFilterDialog(Context context, boolean isPriceMode, clickListener listener) {
        dialog = new BottomSheetDialog(context, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.layout_bs_product_filter);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        this.btnOk = dialog.findViewById(R.id.btnOk);
        this.cbLowToHigh = dialog.findViewById(R.id.cbLowToHigh);
        this.cbHighToLow = dialog.findViewById(R.id.cbHighToLow);
        this.ivClose = dialog.findViewById(R.id.ivClose);
        this.spCategory = dialog.findViewById(R.id.spCategory);
        this.spSubCategory = dialog.findViewById(R.id.spSubCategory);
        this.btnClear = dialog.findViewById(R.id.btnClear);
        this.tvlblFilterTitle = dialog.findViewById(R.id.tvlblFilterTitle);
        this.tvlblPrice = dialog.findViewById(R.id.tvlblPrice);
        LinearLayout llPriceMode = dialog.findViewById(R.id.llPriceMode);

        this.btnClear.setText(StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.str_clear));
        this.tvlblFilterTitle.setText(StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.str_filter));
        this.tvlblPrice.setText(StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.str_price));
        this.cbLowToHigh.setText(StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.str_low_to_high));
        this.cbHighToLow.setText(StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.str_high_to_low));
        this.btnOk.setText(StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.str_ok));

        ColorComponents.setBackgroundTint(this.btnOk, Constant.AppColor.STR_FOOTER_COLOR);
        this.btnOk.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_TEXT_COLOR));
        ColorComponents.setBackgroundTint(this.btnClear, Constant.AppColor.STR_FOOTER_COLOR);
        this.btnClear.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_TEXT_COLOR));
        // A saved subcategory position means both spinners must be refilled with the lists held in
        // memory; otherwise only the category spinner is filled, and its selection listener loads
        // the subcategories.
        if (spnSelectedSubCategoryIndex > 0) {
            setSubCategoryListingAfterFilter();
        } else {
            setCategoryListing();
        }

        // The two price boxes exclude each other: checking one unchecks the other, and each change
        // re-evaluates whether OK is enabled.
        cbLowToHigh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbHighToLow.setChecked(false);
                }
                checkBtnStatus();
            }
        });
        cbHighToLow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbLowToHigh.setChecked(false);
                }
                checkBtnStatus();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear resets the category, subcategory and price order but keeps the search text
                // and sort type (isFromClear false), reloads page one and rebuilds the chips. Both
                // buttons are disabled for 3000 ms, so repeated taps do not send more requests in
                // that time.
                skip = 0;
                clearFilter(false);
                setFilterArrayDataAdapter();
                getProductListing(true, false);
                btnClear.setEnabled(false);
                btnOk.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        btnClear.setEnabled(true);
                        btnOk.setEnabled(true);
                    }
                }, 3000);
                dialog.dismiss();
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK writes the spinner choices into the saved filter, requests page one, rebuilds
                // the chips, and disables both buttons for 3000 ms before the sheet closes.
                skip = 0;

                setCheckBoxStatus();
                getProductListing(true, false);
                setFilterArrayDataAdapter();
                btnClear.setEnabled(false);
                btnOk.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        btnClear.setEnabled(true);
                        btnOk.setEnabled(true);
                    }
                }, 3000);
                dialog.dismiss();
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

            }
        });
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED)
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        int spCategoryItemPosition = 0;
        int spSubCategoryItemPosition = 0;
        boolean isSubCatIdFound = false;
        boolean isCatIdFound = false;
        if (PrefHelper.getProductFilter("") != null && !PrefHelper.getProductFilter("").toString().equalsIgnoreCase("")) {
            FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
            // Restores the price boxes from the saved filter, and each restore runs through the
            // checkbox listeners above, so checkBtnStatus is evaluated again.
            if (filterProductBean.getIsPrice().equalsIgnoreCase("isLowToHigh")) {
                cbLowToHigh.setChecked(true);
            } else if (filterProductBean.getIsPrice().equalsIgnoreCase("isHighToLow")) {
                cbHighToLow.setChecked(true);
            }
            // Subcategories are searched when a subcategory list is loaded, otherwise categories.
            // A default entry is put first when the first item has an id. The loop stops on the
            // match, so the counter equals the match's index: for [default, A, B] and saved id B
            // the position is 2. When nothing matches, the found flag stays false and the spinner
            // falls back to 0.
            if (subCategoryBeanList != null && subCategoryBeanList.size() != 0) {
                if (subCategoryBeanList.get(0).getId() != null) {
                    SubCategoryBean subCategoryBean0 = Constant.getDefaultSubCategory();
                    subCategoryBeanList.add(0, subCategoryBean0);
                }
                for (SubCategoryBean subCategoryBean : subCategoryBeanList) {
                    if (subCategoryBean.getId() != null && subCategoryBean.getId().equals(filterProductBean.getSubCategoryId())) {
                        isSubCatIdFound = true;
                        break;
                    }
                    spSubCategoryItemPosition++;
                }
            } else {
                if (categoryBeanList != null && categoryBeanList.size() != 0) {
                    if (categoryBeanList.get(0).getId() != null) {
                        CategoryBean categoryBean0 = Constant.getDefaultCategory();
                        categoryBeanList.add(0, categoryBean0);
                    }
                    for (CategoryBean categoryBean : categoryBeanList) {
                        if (categoryBean.getId() != null && categoryBean.getId().equals(filterProductBean.getCategoryId())) {
                            isCatIdFound = true;
                            break;
                        }
                        spCategoryItemPosition++;
                    }

                } else {
                    Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_category_not_found), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
                }
            }

            // Category position order: the id found above, then the remembered index when a
            // subcategory was matched, otherwise the default entry at 0.
            if (isCatIdFound) {
                spCategory.setSelection(spCategoryItemPosition);
            } else if (spnSelectedCategoryIndex > 0 && isSubCatIdFound) {
                spCategory.setSelection(spnSelectedCategoryIndex);
            } else {
                spCategory.setSelection(0);
            }
            if (isSubCatIdFound) {
                spSubCategory.setSelection(spSubCategoryItemPosition);
            } else {
                spSubCategory.setSelection(0);
            }

            // Clear is offered only when a category id is saved whose text is not "0", or when a
            // price order is saved; a saved subcategory or search alone does not show it.
            if ((filterProductBean.getCategoryId() != null && !filterProductBean.getCategoryId().toString().equalsIgnoreCase("0")) || (!filterProductBean.getIsPrice().isEmpty())) {
                btnClear.setVisibility(View.VISIBLE);
            } else {
                btnClear.setVisibility(View.GONE);
            }
        } else {
            btnClear.setVisibility(View.GONE);
        }
        dialog.show();
    }

    private void checkBtnStatus() {
        // OK is enabled when either price box is checked or either spinner sits past its default
        // entry at index 0; the text colour switches between white and a transparent white to
        // match.
        if ((cbHighToLow.isChecked() || cbLowToHigh.isChecked()) || (spnSelectedCategoryIndex > 0 || spnSelectedSubCategoryIndex > 0)) {
            btnOk.setEnabled(true);
            btnOk.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            btnOk.setEnabled(false);
            btnOk.setTextColor(getResources().getColor(R.color.colorWhiteTransparent));
        }
    }

    /**
     * Writes the category and subcategory of the selected spinner entries and the price boxes into
     * the saved filter. A chosen category is written with the selected subcategory id, which may be
     * null; otherwise an entry whose id is null, such as the default entry, leaves the stored id as
     * it was.
     */
    private void setCheckBoxStatus() {
        boolean isLowToHigh = cbLowToHigh.isChecked();
        boolean isHighToLow = cbHighToLow.isChecked();
        CategoryBean categoryBean = (CategoryBean) spCategory.getSelectedItem();
        SubCategoryBean subCategoryBean = (SubCategoryBean) spSubCategory.getSelectedItem();
        UUID mainCategoryId = categoryBean != null ? categoryBean.getId() : null;
        UUID subCategoryId = subCategoryBean != null ? subCategoryBean.getId() : null;
        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
        if (mainCategoryId != null) {
            filterProductBean.setCategoryId(mainCategoryId);
            filterProductBean.setSubCategoryId(subCategoryId);
        } else if (subCategoryId != null) {
            filterProductBean.setSubCategoryId(subCategoryId);
        }
        filterProductBean.setIsPrice(isLowToHigh ? "isLowToHigh" : isHighToLow ? "isHighToLow" : "");
        PrefHelper.setProductFilter(filterProductBean);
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
    public void onSuccessOfProductListing(List<ProductBean> productBeanList, boolean isFromDashboardRefresh, int whichWS) {
        if (isFromDashboardRefresh) {
            isPageInFlight = false;
            if (isDropPage) {
                isDropPage = false;
                productAdapter.hideFooter();
                return;
            }
        }
        this.whichWS = whichWS;
        this.isLoading = false;

        isSwipeRefresh(false);
        if (productBeanList.size() == limit) {
            isLastPage = false;
        } else {
            isLastPage = true;
            productAdapter.hideFooter();
        }
        // With the append flag the page is added to the rows held; otherwise the response list
        // replaces them. skip then becomes the total held: a first page of 20 gives 20, and an
        // appended page of 7 gives 27 and sets isLastPage.
        if (isFromDashboardRefresh) {
            this.productBeanList.addAll(productBeanList);
        } else {
            this.productBeanList = productBeanList;
        }
        this.skip = this.productBeanList.size();
        Log.e("DashboardActivity", "onSuccessOfProductListing: " + productBeanList.size());
        refreshMainList(true, false);

        // The category list is requested after every page, so the filter sheet and the chip names
        // use the latest categories; its callback continues with the counters and rebuilds the
        // chips.
        getCategoryList();
    }

    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> categoryBeanList) {
        this.allCategoryBeanList = new ArrayList<>();
        this.allCategoryBeanList.addAll(categoryBeanList);
        this.categoryBeanList = new ArrayList<>();
        if (categoryBeanList != null) {
            for (int i = 0; i < categoryBeanList.size(); i++) {
                if (categoryBeanList.get(i).getParentId() == null) {
                    this.categoryBeanList.add(categoryBeanList.get(i));
                }
            }
        }

        CategoryBean categoryBean0 = Constant.getDefaultCategory();
        this.categoryBeanList.add(0, categoryBean0);
        getNotificationCounter();
        setFilterArrayDataAdapter();
    }

    @Override
    public void onSuccessOfSubCategoryListing(List<SubCategoryBean> subCategoryBeanList) {
        this.subCategoryBeanList = subCategoryBeanList;
        this.subCategoryBeanList.add(0, Constant.getDefaultSubCategory());
        setSubCategoryListing();
    }

    @Override
    public void onSuccessOfSubCategoryListingDeepLinking(List<SubCategoryBean> subCategoryBeanList) {
        this.subCategoryBeanList = subCategoryBeanList;
        this.subCategoryBeanList.add(0, Constant.getDefaultSubCategory());
        setSubCategoryListing();
        if (spSubCategory != null && this.subCategoryBeanList != null && this.dlCategoryId != null) {
            for (int i = 0; i < this.subCategoryBeanList.size(); i++) {
                if (this.subCategoryBeanList.get(i).getId() != null && this.subCategoryBeanList.get(i).getId().compareTo(this.dlCategoryId) == 0) {
                    spSubCategory.setSelection(i);
                    spnSelectedSubCategoryIndex = i;
                }
            }
        }
        if (getIntent() != null) {
            SubCategoryBean subCategoryBean = new SubCategoryBean();
            subCategoryBean.setId(this.dlCategoryId);
            subCategoryBean.setSelect(true);
            setFilterArrayDataAdapter();
            performCategory(dLCategory, subCategoryBean, false);
        }
    }

    @Override
    public void onSuccessOfNotificationCounter(int notificationCounter, int cartCounter) {
        Constant.NOTIFICATION_UNREAD_COUNTER = notificationCounter;
        Constant.CART_COUNTER = cartCounter;
        setNotificationCounter();
        setCartCounter();
    }

    @Override
    public void onSuccessOfIsInquiry(boolean isInquiry, boolean isShow, boolean isRefresh) {
        if (isInquiry) {
            Constant.CART_COUNTER = 0;
            Constant.IS_INQUIRY = true;
            ivCart.setVisibility(View.GONE);
            tvCartCounter.setVisibility(View.GONE);
            tvMenuIsInquiry.setText(StringUtils.getAppKeyValue(this, R.string.str_inquiry));
        } else {
            Constant.IS_INQUIRY = false;
            if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2 && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
                ivCart.setVisibility(View.VISIBLE);
            } else {
                ivCart.setVisibility(View.GONE);
            }
            if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
                ivCart.setVisibility(View.VISIBLE);
            }
            tvMenuIsInquiry.setText(StringUtils.getAppKeyValue(this, R.string.str_orders));
        }
        // Products whose first item has price mode off also hide the cart and its badge, even when
        // inquiry mode is off.
        if (productBeanList != null && productBeanList.size() > 0) {
            ProductBean productBean = productBeanList.get(0);
            if (!productBean.getPriceMode() || Constant.IS_INQUIRY) {
                ivCart.setVisibility(View.GONE);
                tvCartCounter.setVisibility(View.GONE);
            }
        }
        // Applies the category or subcategory the screen was launched with before the listing
        // request below, so that request already uses it.
        if (isFromCategoryList) {
            if (selectedCategoryBean != null) {
                SubCategoryBean sb = new SubCategoryBean();
                performCategory(selectedCategoryBean, sb, true);
                isFromCategoryList = false;
            }
        }
        if (isFromSubCategoryList) {
            if (selectedSubCategoryBean != null) {
                performCategory(selectedCategoryBean, selectedSubCategoryBean, false);
                isFromSubCategoryList = false;
            }
        }
        getProductListing(isShow, isRefresh);
    }

    @Override
    public void onFailure(String message, int errorCode, int whichWS) {
        isPageInFlight = false;
        isDropPage = false;
        this.whichWS = whichWS;
        this.isLoading = false;
        isSwipeRefresh(false);
        productAdapter.hideFooter();
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfAddToCart(int cartCount, boolean isInquiry) {

        Constant.CART_COUNTER = cartCount;
        if (isInquiry) {
            Constant.CART_COUNTER = 0;
            Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.str_add_to_inquiry_successfully), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
            setCartCounter();
        } else {
            Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.str_add_to_cart_successfully), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
            getNotificationCounter();
        }

    }

    @Override
    public void onFailureOfAddToCart(String message, int errorCode) {
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfUploadProduct(List<String> imageNameList, List<ProductBean> productBeans) {
        this.imageNameList = imageNameList;
        productBeanList = productBeans;
        clearFilter(true);
        setFilterArrayDataAdapter();
        refreshMainList(true, true);

    }

    @Override
    public void onSuccessOfRequestProduct(UUID orderId) {
        Intent nextIntent = new Intent(this, OrderSummaryActivity.class);
        nextIntent.putExtra("ORDER_ID", String.valueOf(orderId));
        nextIntent.putExtra("isRequestProduct", true);
        startActivitywithAnimation(nextIntent, true);
    }

    @Override
    public void onSuccessOfSingleCategory(CategoryBean category, UUID categoryId) {
        dLCategory = category;
        dlCategoryId = categoryId;
        if (spCategory != null && categoryBeanList != null) {
            for (int i = 0; i < categoryBeanList.size(); i++) {
                if (categoryBeanList.get(i).getName().compareToIgnoreCase(dLCategory.getName()) == 0) {
                    spCategory.setSelection(i);
                    spnSelectedCategoryIndex = i;
                }
            }
        }
        checkBtnStatus();
    }

    @Override
    public void onFailureOfSingleCategory(String message, int errorCode) {
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfSingleProduct(ProductBean productBean) {
        CustomDialog.showProductDetail(this, productBean, new CustomDialog.OnAddToCartListener() {
            @Override
            public void onProductImageClick() {
                if (productBean.getProductmedia() != null && productBean.getProductmedia().size() != 0 && productBean.getProductmedia().get(0) != null) {
                    CustomDialog.showFullscreenImageDialog(RecentlyAddedListActivity.this, ApiList.getProductImage(String.valueOf(productBean.getProductmedia().get(0).getProductname())), null);
                }
            }

            @Override
            public void onAddToCartClick(ProductBean productBean, int productQty) {
                hideKeyboard();
                if (productBean != null && !productBean.getInInquiry()) {
                    double minOrderQuantityPrice = 0.0;
                    minOrderQuantityPrice = (productBean.getPrice() * productQty);
                    if (UserModel.getInstance() != null) {
                        dashboardPresenter.addToCart(RecentlyAddedListActivity.this, UserModel.getInstance().getUserId(), minOrderQuantityPrice, productQty, productBean, UserModel.getInstance().getUserCityId(), getSizelbl(productBean), true);
                    }
                }
            }
        });
    }

    @Override
    public void onFailureOfSingleProduct(String message, int errorCode) {
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfLogoutUser() {
        Intent nextIntent = new Intent(this, SignInActivity.class);
        exitActivityWithAnimation(nextIntent);

        PrefHelper.getInstance().clearAllPrefs();
    }

    @Override
    public void onFailureOfLogoutUser(String message, int errorCode) {
        this.isLoading = false;
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    /**
     * Fills the category spinner from categoryBeanList. The selection listener is detached while
     * the remembered index is applied and attached afterwards; an index past the end of a shorter
     * list resets to 0.
     */
    private void setCategoryListing() {
        if (categoryBeanList != null && categoryBeanList.size() != 0) {
            ProductCateogryAdapter spinnerAdapter = new ProductCateogryAdapter(this, R.layout.layout_spinner_brand_items, categoryBeanList);
            spCategory.setAdapter(spinnerAdapter);
            spinnerAdapter.refreshList(categoryBeanList);
            spCategory.setOnItemSelectedListener(null);
            if (categoryBeanList.size() > spnSelectedCategoryIndex) {
                spCategory.setSelection(spnSelectedCategoryIndex);
            } else {
                spnSelectedCategoryIndex = 0;
                spCategory.setSelection(0);
            }
            spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    spnSelectedCategoryIndex = position;
                    // Choosing a category requests its subcategories, which come back in
                    // onSuccessOfSubCategoryListing and refill the second spinner.
                    getSubCategoryList(categoryBeanList.get(position).getId());
                    checkBtnStatus();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_category_not_found), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        }
    }

    /**
     * Same fill-and-restore steps for the subcategory spinner; an empty or missing list leaves the
     * spinner untouched.
     */
    private void setSubCategoryListing() {
        if (subCategoryBeanList != null && subCategoryBeanList.size() != 0) {
            ProductSubCategoryAdapter spinnerAdapter = new ProductSubCategoryAdapter(this, R.layout.layout_spinner_brand_items, subCategoryBeanList);
            spSubCategory.setAdapter(spinnerAdapter);
            spinnerAdapter.refreshList(subCategoryBeanList);
            spSubCategory.setOnItemSelectedListener(null);
            if (subCategoryBeanList.size() > spnSelectedSubCategoryIndex) {
                spSubCategory.setSelection(spnSelectedSubCategoryIndex);
            } else {
                spnSelectedSubCategoryIndex = 0;
                spSubCategory.setSelection(0);
            }
            spSubCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    spnSelectedSubCategoryIndex = position;
                    checkBtnStatus();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Used when the sheet reopens with a subcategory already chosen: fills both spinners from
     * memory instead of waiting for a subcategory request.
     */
    private void setSubCategoryListingAfterFilter() {
        if (subCategoryBeanList != null && subCategoryBeanList.size() != 0) {
            ProductSubCategoryAdapter spinnerAdapter = new ProductSubCategoryAdapter(this, R.layout.layout_spinner_brand_items, subCategoryBeanList);
            spSubCategory.setAdapter(spinnerAdapter);
            spinnerAdapter.refreshList(subCategoryBeanList);
            spSubCategory.setOnItemSelectedListener(null);
            if (subCategoryBeanList.size() > spnSelectedSubCategoryIndex) {
                spSubCategory.setSelection(spnSelectedSubCategoryIndex);
            } else {
                spnSelectedSubCategoryIndex = 0;
                spSubCategory.setSelection(0);
            }
            spSubCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    spnSelectedSubCategoryIndex = position;
                    checkBtnStatus();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
        if (categoryBeanList != null && categoryBeanList.size() != 0) {
            ProductCateogryAdapter spinnerAdapter = new ProductCateogryAdapter(this, R.layout.layout_spinner_brand_items, categoryBeanList);
            spCategory.setAdapter(spinnerAdapter);
            spinnerAdapter.refreshList(categoryBeanList);
            spCategory.setOnItemSelectedListener(null);
            if (categoryBeanList.size() > spnSelectedCategoryIndex) {
                spCategory.setSelection(spnSelectedCategoryIndex);
            } else {
                spnSelectedCategoryIndex = 0;
                spCategory.setSelection(0);
            }
            spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    spnSelectedCategoryIndex = position;
                    // Here a new category also resets the subcategory index to 0, so the previous
                    // subcategory position is not carried over to another category's list.
                    spnSelectedSubCategoryIndex = 0;
                    getSubCategoryList(categoryBeanList.get(position).getId());
                    checkBtnStatus();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_category_not_found), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        }
    }


    /**
     * Shows the empty-state view for an empty list, with the request-product button only when
     * called from the upload flow. For a non-empty list the cart icon rule runs only when inquiry
     * mode is off and the first product has price mode on; otherwise cart and badge are hidden.
     */
    private void refreshMainList(boolean isForceRefresh, boolean isFromRequestProduct) {
        if (productBeanList.size() == 0) {
            btnRequestProduct.setVisibility(isFromRequestProduct ? View.VISIBLE : View.GONE);
            llNoDataFound.setVisibility(View.VISIBLE);

        } else {
            llNoDataFound.setVisibility(View.GONE);
            if (!Constant.IS_INQUIRY && productBeanList.get(0).getPriceMode()) {
                if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2 && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
                    ivCart.setVisibility(View.VISIBLE);
                } else {
                    ivCart.setVisibility(View.GONE);
                }
                if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
                    ivCart.setVisibility(View.VISIBLE);
                }
            } else {
                ivCart.setVisibility(View.GONE);
                tvCartCounter.setVisibility(View.GONE);
            }
        }
        if (isForceRefresh) {
            productAdapter.refreshList(productBeanList);
            // The scroll to the top happens only while the list holds at most one page: 20
            // products scroll up, while 40 after an appended page keep the user's place.
            if (productBeanList.size() <= limit) {
                rvProductListing.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Starting is unconditional; stopping only happens when the indicator is running.
     */
    private void isSwipeRefresh(boolean isRefresh) {
        if (isRefresh) {
            srProductListing.setRefreshing(true);
        } else {
            if (srProductListing.isRefreshing()) {
                srProductListing.setRefreshing(false);
            }
        }
    }

    private void setNotificationCounter() {
        // Values above 0 are shown through Utils.getCounter; zero or negative values are stored
        // back as 0 and the badge is hidden.
        if (Constant.NOTIFICATION_UNREAD_COUNTER > 0) {
            tvNotificationCnt.setVisibility(View.VISIBLE);
            tvNotificationCnt.setText(Utils.getCounter(Constant.NOTIFICATION_UNREAD_COUNTER));
        } else {
            Constant.NOTIFICATION_UNREAD_COUNTER = 0;
            tvNotificationCnt.setText(String.valueOf(0));
            tvNotificationCnt.setVisibility(View.GONE);
        }
    }

    private void setCartCounter() {
        if (Constant.CART_COUNTER > 0) {
            // A positive cart count is still hidden and reset to 0 in inquiry mode, or when the
            // first loaded product has price mode off.
            if (Constant.IS_INQUIRY || (productBeanList != null && productBeanList.size() > 0 && !productBeanList.get(0).getPriceMode())) {
                Constant.CART_COUNTER = 0;
                tvCartCounter.setText(String.valueOf(0));
                tvCartCounter.setVisibility(View.GONE);
            } else {
                tvCartCounter.setVisibility(View.VISIBLE);
                tvCartCounter.setText(Utils.getCounter(Constant.CART_COUNTER));

            }
        } else {
            Constant.CART_COUNTER = 0;
            tvCartCounter.setText(String.valueOf(0));
            tvCartCounter.setVisibility(View.GONE);

        }
    }

    @Override
    public void onDeleteFilterClick(int pos) {
        if (arraySelectedFilters != null && arraySelectedFilters.size() > pos) {
            FilterProductBean filter = PrefHelper.getProductFilter("");
            if (arraySelectedFilters.get(pos).getFilterid() == 1) {
                filter.setCategoryId(null);
                filter.setSubCategoryId(null);
                PrefHelper.setProductFilter(filter);
            } else if (arraySelectedFilters.get(pos).getFilterid() == 2) {
                filter.setIsPrice("");
                PrefHelper.setProductFilter(filter);
            } else if (arraySelectedFilters.get(pos).getFilterid() == 3) {
                filter.setSortType(0);
                PrefHelper.setProductFilter(filter);
            }
            skip = 0;
            getProductListing(true, false);
            setFilterArrayDataAdapter();
        }
    }

    /**
     * Resets both spinner positions, the deep-link category and the category, subcategory and
     * price fields. The sort type is never touched, and the search text is cleared only when
     * isFromClear is true, which the sheet's Clear button does not pass.
     */
    public void clearFilter(boolean isFromClear) {
        spnSelectedSubCategoryIndex = 0;
        spnSelectedCategoryIndex = 0;
        dLCategory = null;
        dlCategoryId = null;
        FilterProductBean filter = PrefHelper.getProductFilter("");
        filter.setCategoryId(null);
        filter.setSubCategoryId(null);
        filter.setIsPrice("");
        if (isFromClear) {
            filter.setStrSearch("");
        }

        PrefHelper.setProductFilter(filter);

    }

    /**
     * Rebuilds the chip list from the saved filter in a fixed order: category or subcategory, then
     * price order, then sort type.
     */
    public void setFilterArrayDataAdapter() {
        arraySelectedFilters = new ArrayList<>();
        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
        if (filterProductBean == null) {
            return;
        }

        // A saved subcategory takes precedence over the category, so at most one chip with id 1
        // exists. Its name comes from the lists held in memory, and an id with no loaded match
        // produces no chip until the lists arrive.
        if (filterProductBean.getSubCategoryId() != null) {

            String selectedSubCatName = "";
            if (subCategoryBeanList != null && subCategoryBeanList.size() > 0) {
                for (int i = 0; i < subCategoryBeanList.size(); i++) {
                    if (filterProductBean.getSubCategoryId() != null && subCategoryBeanList.get(i).getId() != null && subCategoryBeanList.get(i).getId().equals(filterProductBean.getSubCategoryId())) {
                        selectedSubCatName = subCategoryBeanList.get(i).getName();

                        break;
                    }
                }
            }

            if (selectedSubCatName != null && !selectedSubCatName.isEmpty()) {
                SelectedFilterBean selectedFilterBean = new SelectedFilterBean();
                selectedFilterBean.setFilterid(1);
                selectedFilterBean.setFilterName("" + selectedSubCatName);
                arraySelectedFilters.add(selectedFilterBean);
            }

        } else if (filterProductBean.getCategoryId() != null) {

            String selectedCatName = "";
            if (categoryBeanList != null && categoryBeanList.size() > 0) {
                for (int i = 0; i < categoryBeanList.size(); i++) {
                    if (filterProductBean.getCategoryId() != null && categoryBeanList.get(i).getId() != null && categoryBeanList.get(i).getId().equals(filterProductBean.getCategoryId())) {
                        selectedCatName = categoryBeanList.get(i).getName();
                        break;
                    }
                }
            }
            if (selectedCatName != null && !selectedCatName.isEmpty()) {
                SelectedFilterBean selectedFilterBean = new SelectedFilterBean();
                selectedFilterBean.setFilterid(1);
                selectedFilterBean.setFilterName("" + selectedCatName);
                arraySelectedFilters.add(selectedFilterBean);
            }
        }
        if (filterProductBean.getIsPrice() != null && !filterProductBean.getIsPrice().isEmpty()) {
            SelectedFilterBean selectedFilterBean = new SelectedFilterBean();
            selectedFilterBean.setFilterid(2);
            if (filterProductBean.getIsPrice().equals("isLowToHigh")) {
                selectedFilterBean.setFilterName("" + StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.str_low_to_high));
            } else {
                selectedFilterBean.setFilterName("" + StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.str_high_to_low));
            }

            arraySelectedFilters.add(selectedFilterBean);
        }

        if (filterProductBean.getSortType() != 0) {
            SelectedFilterBean selectedFilterBean = new SelectedFilterBean();
            selectedFilterBean.setFilterid(3);
            // Sort type 1 is labelled as latest products; any other non-zero type is labelled as
            // best selling, and 0 adds no chip.
            if (filterProductBean.getSortType() == 1) {
                selectedFilterBean.setFilterName("" + StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.latest_products));
            } else {
                selectedFilterBean.setFilterName("" + StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.best_selling));
            }
            arraySelectedFilters.add(selectedFilterBean);
        }

        if (arraySelectedFilters.size() > 0) {
            rvFilters.setVisibility(View.VISIBLE);
        } else {
            rvFilters.setVisibility(View.GONE);
        }
        // A new adapter and layout manager are attached on every rebuild rather than updating the
        // existing adapter's list.
        selectedFilesAdapter = new SelectedFiltersAdapter(arraySelectedFilters, getApplicationContext(), this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvFilters.setLayoutManager(layoutManager);
        rvFilters.setItemAnimator(new DefaultItemAnimator());
        rvFilters.setAdapter(selectedFilesAdapter);
        // Same share-icon rule as in initializeViewController: only roles other than 2, and only
        // while chips exist.
        if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2) {
            if (arraySelectedFilters != null && arraySelectedFilters.size() > 0) {
                ivFilterShare.setVisibility(View.VISIBLE);
            } else {
                ivFilterShare.setVisibility(View.GONE);
            }
        } else {
            ivFilterShare.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionClass.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void isCheckPermissionForCamera() {
        // The listener is registered before the request so a later grant opens the camera; a
        // denial does nothing. With the permission already held the camera opens at once.
        PermissionClass.setSuccessListener(new PermissionClass.PermissionListener() {
            @Override
            public void onSuccess() {

                openCamera();
            }

            @Override
            public void onFailure() {

            }
        });

        if (!PermissionClass.checkPermission(PermissionClass.getCameraPermission())) {
            PermissionClass.requestPermission(this, PermissionClass.getCameraPermission(), PermissionClass.PERMISSION_CAMERA);
        } else {
            openCamera();
        }
    }

    public void openCamera() {
        // Square crop with guidelines; the result returns to onActivityResult under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity().setAspectRatio(1, 1).setGuidelines(CropImageView.Guidelines.ON).start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only crop results are handled. On success the list is cleared first, so only one image
        // is uploaded, and an exception while resolving the file path shows its message in a
        // toast, as a crop error does.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                try {
                    productImageList.clear();
                    productImageList.add(FileUtils.getPath(RecentlyAddedListActivity.this, resultUri));
                    uploadImageWithPermission();
                } catch (Exception e) {
                    Toast.makeText(RecentlyAddedListActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                Debug.trace("onActivityResult", resultUri.getPath());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, result.getError().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void uploadImageWithPermission() {
        // Same pattern as the camera check, with the read/write storage permission guarding the
        // upload.
        PermissionClass.setSuccessListener(new PermissionClass.PermissionListener() {
            @Override
            public void onSuccess() {

                uploadImage();
            }

            @Override
            public void onFailure() {

            }
        });

        if (!PermissionClass.checkPermission(PermissionClass.getReadWritePermission())) {
            PermissionClass.requestPermission(this, PermissionClass.getReadWritePermission(), PermissionClass.PERMISSION_READ_WRITE_EXTERNAL_STORAGE);
        } else {
            uploadImage();
        }
    }

    private void uploadImage() {
        // Nothing is sent when no image path is held.
        if (productImageList.size() > 0) {
            dashboardPresenter.uploadProductImage(this, productImageList, true);
        }
    }


    private void bottomSheetForRequestProduct() {

        showBottomSheetRequestProductDialog(this, productImageList, imageNameList, new clickListener() {
        });
    }

    /**
     * Builds a new request sheet each time, pointing the bound request fields at its views. Its
     * category spinner lists only parentless categories from allCategoryBeanList, with no default
     * entry, and the first held image is previewed, ignoring any error while loading it.
     */
    public void showBottomSheetRequestProductDialog(Context context, List<String> productImages, List<String> imageNameList, clickListener listener) {
        bottomSheetRequestProductDialog = new BottomSheetDialog(context, R.style.Theme_Dialog);
        bottomSheetRequestProductDialog.setContentView(R.layout.layout_bs_request_product);
        bottomSheetRequestProductDialog.setCanceledOnTouchOutside(false);
        bottomSheetRequestProductDialog.setCancelable(false);

        this.btnRequestProductOk = bottomSheetRequestProductDialog.findViewById(R.id.btnRequestProductOk);
        this.ivRequestProductClose = bottomSheetRequestProductDialog.findViewById(R.id.ivRequestProductClose);
        this.ivRequestProductImage = bottomSheetRequestProductDialog.findViewById(R.id.ivRequestProductImage);
        this.btnRequestProductClear = bottomSheetRequestProductDialog.findViewById(R.id.btnRequestProductClear);
        this.etRequestProductDescription = bottomSheetRequestProductDialog.findViewById(R.id.etRequestProductDescription);
        this.tilRequestProductDescription = bottomSheetRequestProductDialog.findViewById(R.id.tilRequestProductDescription);
        this.spProductCategory = bottomSheetRequestProductDialog.findViewById(R.id.spProductCategory);

        this.btnRequestProductClear.setText(StringUtils.getAppKeyValue(this, R.string.str_clear));
        this.tvlblRequestProductTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_request_product));
        this.tvlblCategory.setText(StringUtils.getAppKeyValue(this, R.string.str_category));
        this.tvlblDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_description));
        this.btnRequestProductOk.setText(StringUtils.getAppKeyValue(this, R.string.str_ok));
        this.etSearch.setHint(StringUtils.getAppKeyValue(this, R.string.str_search_products));

        ProductCategoryAdapter productCategoryAdapter = new ProductCategoryAdapter(this, R.layout.layout_spinner_brand_items, new ArrayList<>());
        this.spProductCategory.setAdapter(productCategoryAdapter);
        if (allCategoryBeanList != null) {
            List<CategoryBean> categoryBeanList = new ArrayList<>();
            for (int i = 0; i < allCategoryBeanList.size(); i++) {
                if (allCategoryBeanList.get(i).getParentId() == null) {
                    categoryBeanList.add(allCategoryBeanList.get(i));
                }
            }
            productCategoryAdapter.refreshList(categoryBeanList);
        }
        if (productImages.size() > 0) {
            try {
                ivRequestProductImage.setImageURI(Uri.fromFile(new File(productImages.get(0))));
            } catch (Exception ignore) {
            }
        }

        ivRequestProductClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetRequestProductDialog.dismiss();
                sheetBehaviorRequestProduct.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        // Clear drops both image lists, reloads the current listing without the progress spinner
        // and hides the request button before closing the sheet.
        btnRequestProductClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearImageList();
                getProductListing(false, false);
                btnRequestProduct.setVisibility(View.GONE);
                bottomSheetRequestProductDialog.dismiss();
                sheetBehaviorRequestProduct.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        etRequestProductDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit shows an error for empty text or text shorter than
                // R.integer.min_length_description, clears it otherwise, and always re-evaluates
                // the OK button.
                if (etRequestProductDescription.getText().toString().trim().isEmpty()) {
                    tilRequestProductDescription.setError(StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.msg_enter_description));
                    validateForm();
                } else if (etRequestProductDescription.getText().length() < getResources().getInteger(R.integer.min_length_description)) {
                    tilRequestProductDescription.setError(StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.msg_enter_description_incorrect));
                    validateForm();
                } else {
                    tilRequestProductDescription.setErrorEnabled(false);
                    validateForm();
                }
            }
        });

        this.btnRequestProductOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A request needs a loaded category list and a selected category; the description
                // itself is checked only through the enabled state set by validateForm.
                if (allCategoryBeanList == null || allCategoryBeanList.size() <= 0) {
                    Toast.makeText(RecentlyAddedListActivity.this, StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.str_category_selection_required), Toast.LENGTH_LONG).show();
                    return;
                }
                if (spProductCategory.getSelectedItem() == null) {
                    Toast.makeText(RecentlyAddedListActivity.this, StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.str_category_selection_required), Toast.LENGTH_LONG).show();
                    return;
                }
                CategoryBean categoryBean = (CategoryBean) spProductCategory.getSelectedItem();
                UUID categoryId = categoryBean.getId();
                // Both buttons are disabled for 3000 ms, so repeated taps do not send duplicate
                // requests. The request carries the trimmed description, the category id and the
                // uploaded image names, and the sheet closes whether or not a user was loaded.
                btnRequestProductClear.setEnabled(false);
                btnRequestProductOk.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        btnRequestProductClear.setEnabled(true);
                        btnRequestProductOk.setEnabled(true);
                    }
                }, 3000);
                if (UserModel.getInstance() != null && UserModel.getInstance().getUserId() != null) {
                    dashboardPresenter.setRequestProduct(RecentlyAddedListActivity.this, UserModel.getInstance().getUserId(), etRequestProductDescription.getText().toString().trim(), categoryId, imageNameList, true);
                }
                bottomSheetRequestProductDialog.dismiss();
                sheetBehaviorRequestProduct.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        if (sheetBehaviorRequestProduct.getState() != BottomSheetBehavior.STATE_EXPANDED)
            sheetBehaviorRequestProduct.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetRequestProductDialog.show();
    }

    /**
     * Empties the upload names and local paths together, so an old photo is not attached to the
     * next request.
     */
    private void clearImageList() {
        imageNameList.clear();
        productImageList.clear();
    }

    private void validateForm() {
        if (isValide()) {
            btnRequestProductOk.setEnabled(true);
        } else {
            btnRequestProductOk.setEnabled(false);
        }
    }

    /**
     * True only for a non-blank description at least R.integer.min_length_description characters
     * long, counted untrimmed.
     */
    private boolean isValide() {
        return !etRequestProductDescription.getText().toString().trim().isEmpty() && etRequestProductDescription.getText().toString().length() >= getResources().getInteger(R.integer.min_length_description);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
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
    }

    /**
     * Posts the share link to the shortening endpoint with the progress spinner shown, hiding it
     * on either outcome. The response is parsed with Gson into ShortenUrlBean and its short link
     * is offered through the system share sheet; a failure shows the server message in a snackbar.
     */
    void getShortenUrlAPICall(Context context, String deepLinkUrl) {
        String url = ApiList.setShortenUrl();
        JSONObject mParams = WebserviceConstant.setShortenUrl(deepLinkUrl);
        showSpinner(RecentlyAddedListActivity.this);
        // 1 is the POST request method
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, url, mParams, true, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                hideSpinner();
                ShortenUrlBean shortenUrlBean = MyApplication.getInstance().getGson().fromJson(response.toString(), new TypeToken<ShortenUrlBean>() {
                }.getType());
                new ShareComposer(context).shareText("Share Via", shortenUrlBean.getShortUrl(), TextMimeType.TEXT);
            }

            @Override
            public void onFailure(String message, int responseCode) {
                hideSpinner();
                Utils.showSnackBar(context, llHeader, message, StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.str_ok), false, false, null);
            }
        });
    }

    @Override
    public void onFailureOfSampleRequest(String message, int errorCode) {

    }

    @Override
    public void onSuccessOfSampleRequest(int countOfOrder, boolean isFromSampleRequest) {

    }

    public interface clickListener {
    }
}
