/*
 * Shows a paged, two-column grid of products that opens sorted as best selling, with search, sort,
 * category and subcategory filters, a cart or inquiry badge, a side drawer, and a form to request
 * a product not in the catalogue. The active filter lives in one FilterProductBean held by
 * PrefHelper. Every change reads it, edits it and stores it back, then resets skip to 0 and asks
 * the dashboard presenter for products. Server replies come back through the DashboardView and
 * LogoutView callbacks. They form a chain: getIsInquiry, then onSuccessOfIsInquiry, the product
 * listing, onSuccessOfProductListing, the category list and the notification counter. Filter
 * chips, spinner indexes, paging counters and the global counters in Constant are fields shared
 * across that chain and the dialogs.
 */
package com.brisavan.base.dashboard.main.home.best_selling;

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
import android.view.Gravity;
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

public class BestSellingListActivity extends BaseActivity implements View.OnClickListener, DashboardView, SelectedFiltersAdapter.OnFilterSelectionListener, LogoutView {

    /**
     * Log tag taken from the class's simple name, used by the lifecycle Log.d calls.
     */
    private final static String TAG = BestSellingListActivity.class.getSimpleName();
    @BindView(R.id.ivCart)
    AppCompatImageView ivCart;
    @BindView(R.id.tvCartCounter)
    AppCompatTextView tvCartCounter;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.btnRequestProduct)
    AppCompatButton btnRequestProduct;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ivCategory)
    AppCompatImageView ivCategory;
    @BindView(R.id.ivFilter)
    AppCompatImageView ivFilter;
    @BindView(R.id.rvProductListing)
    RecyclerView rvProductListing;
    @BindView(R.id.rvFilters)
    RecyclerView rvFilters;
    @BindView(R.id.srProductListing)
    SwipeRefreshLayout srProductListing;
    @BindView(R.id.llMain)
    CoordinatorLayout llMain;
    @BindView(R.id.navView)
    NavigationView navView;
    @BindView(R.id.tvUserName)
    TextViewRalewaySemibold tvUserName;
    @BindView(R.id.tvMobileNumber)
    TextViewRalewayRegular tvMobileNumber;
    @BindView(R.id.llContactUs)
    LinearLayout llContactUs;
    @BindView(R.id.llLogout)
    LinearLayout llLogout;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.ivSearchProduct)
    AppCompatImageView ivSearchProduct;
    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;
    @BindView(R.id.llFilterView)
    LinearLayout llFilterView;
    @BindView(R.id.llHeaderMain)
    LinearLayout llHeaderMain;
    @BindView(R.id.rlHeaderProfile)
    LinearLayout rlHeaderProfile;
    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;
    @BindView(R.id.llBottomSheet)
    LinearLayout llBottomSheet;
    @BindView(R.id.tvNoDataTitle)
    AppCompatTextView tvNoDataTitle;
    @BindView(R.id.tvNoDataDescription)
    AppCompatTextView tvNoDataDescription;
    @BindView(R.id.llProfile)
    LinearLayout llProfile;
    @BindView(R.id.llOrder)
    LinearLayout llOrder;
    @BindView(R.id.llPriceMode)
    LinearLayout llPriceMode;
    @BindView(R.id.tvMenuIsInquiry)
    AppCompatTextView tvMenuIsInquiry;
    @BindView(R.id.llPrivacyPolicy)
    LinearLayout llPrivacyPolicy;
    @BindView(R.id.tvPrivacyPolicy)
    TextViewRalewaySemibold tvPrivacyPolicy;
    /**
     * Filter bottom sheet, rebuilt each time showBottomSheetFilterDialog runs. Its close, Clear
     * and OK handlers dismiss it.
     */
    BottomSheetDialog dialog;
    /**
     * Behavior of llBottomSheet. The filter dialog expands it on open and collapses it on every
     * dismiss path.
     */
    BottomSheetBehavior sheetBehavior;
    @BindView(R.id.ivClose)
    AppCompatImageView ivClose;
    @BindView(R.id.spCategory)
    AppCompatSpinner spCategory;
    @BindView(R.id.spSubCategory)
    AppCompatSpinner spSubCategory;
    @BindView(R.id.btnClear)
    AppCompatButton btnClear;
    /**
     * Request-product bottom sheet, created fresh by showBottomSheetRequestProductDialog and
     * dismissed by its close, Clear and OK handlers.
     */
    BottomSheetDialog bottomSheetRequestProductDialog;
    BottomSheetBehavior sheetBehaviorRequestProduct;
    @BindView(R.id.btnRequestProductClear)
    AppCompatButton btnRequestProductClear;
    @BindView(R.id.btnRequestProductOk)
    AppCompatButton btnRequestProductOk;
    @BindView(R.id.ivRequestProductClose)
    AppCompatImageView ivRequestProductClose;
    @BindView(R.id.ivRequestProductCamera)
    AppCompatImageView ivRequestProductCamera;
    @BindView(R.id.ivRequestProductImage)
    AppCompatImageView ivRequestProductImage;
    @BindView(R.id.etRequestProductDescription)
    AppCompatEditText etRequestProductDescription;
    @BindView(R.id.tilRequestProductDescription)
    TextInputLayout tilRequestProductDescription;
    @BindView(R.id.spProductCategory)
    Spinner spProductCategory;
    @BindView(R.id.llCategorySpinner)
    LinearLayout llCategorySpinner;
    @BindView(R.id.tvlblPrice)
    TextViewRalewayMedium tvlblPrice;
    @BindView(R.id.tvlblCategory)
    TextView tvlblCategory;
    @BindView(R.id.tvlblDescription)
    TextViewRalewayMedium tvlblDescription;
    @BindView(R.id.tvlblRequestProductTitle)
    TextViewRalewaySemibold tvlblRequestProductTitle;
    @BindView(R.id.tvVersion)
    AppCompatTextView tvVersion;
    @BindView(R.id.llMenu)
    LinearLayout llMenu;
    @BindView(R.id.llRequestProduct)
    LinearLayout llRequestProduct;
    @BindView(R.id.tvNotificationCounter)
    TextViewRalewayMedium tvNotificationCounter;
    @BindView(R.id.tvNotificationCnt)
    AppCompatTextView tvNotificationCnt;
    @BindView(R.id.llNotification)
    LinearLayout llNotification;
    @BindView(R.id.tvlblNotification)
    TextViewRalewaySemibold tvlblNotification;
    @BindView(R.id.tvSortMenu)
    TextViewRalewaySemibold tvSortMenu;
    @BindView(R.id.tvFilterMenu)
    TextViewRalewaySemibold tvFilterMenu;
    @BindView(R.id.ivShare)
    AppCompatImageView ivShare;
    @BindView(R.id.ivFilterShare)
    AppCompatImageView ivFilterShare;
    @BindView(R.id.tvlblFilterTitle)
    TextViewRalewaySemibold tvlblFilterTitle;
    @BindView(R.id.tvMenuContactUs)
    TextViewRalewaySemibold tvMenuContactUs;
    @BindView(R.id.tvMenuLogout)
    TextViewRalewaySemibold tvMenuLogout;
    @BindView(R.id.btnOk)
    AppCompatButton btnOk;
    @BindView(R.id.cbLowToHigh)
    AppCompatCheckBox cbLowToHigh;
    @BindView(R.id.cbHighToLow)
    AppCompatCheckBox cbHighToLow;
    @BindView(R.id.tvMenuPrivacy)
    TextViewRalewaySemibold tvMenuPrivacy;
    @BindView(R.id.tvMenuRequestProduct)
    AppCompatTextView tvMenuRequestProduct;
    /**
     * Last choice from the sort dialog: selectedSortBy is the sort type and selectedPriceSorting
     * the price order, where 1 is low to high, 2 is high to low and any other value is no price
     * order.
     */
    int selectedSortBy = 0;
    int selectedPriceSorting = 0;
    int brandId = -1;
    /**
     * Positions chosen in the filter dialog's category and subcategory spinners. They survive
     * between openings of the dialog, and a value above 0 counts as a real selection in
     * checkBtnStatus. clearFilter resets both to 0.
     */
    int spnSelectedCategoryIndex = 0, spnSelectedSubCategoryIndex = 0;
    SelectedFiltersAdapter selectedFilesAdapter;
    /**
     * Products now shown in the grid. onSuccessOfProductListing either replaces it or appends the
     * next page to it. Its first element's price mode decides cart visibility for the whole list.
     */
    private List<ProductBean> productBeanList;
    private ProductAdapter productAdapter;
    private GridLayoutManager linearLayoutManager;
    private LogoutPresenter presenter;
    /**
     * productImageList holds the local path of the cropped photo, at most one entry after a crop.
     * imageNameList holds the names the server returned after upload, and those names are sent
     * with a product request.
     */
    List<String> productImageList, imageNameList;
    /**
     * Top-level categories only, with the default entry at index 0. This list feeds the filter
     * spinner, the category chip and the deep-link lookup.
     */
    private List<CategoryBean> categoryBeanList;
    private List<SubCategoryBean> subCategoryBeanList;
    /**
     * Paging state: skip is the offset of the next request, limit the page size, and whichWS the
     * id passed back in the last success or failure callback. With limit 20, after two full pages
     * skip is 40.
     */
    int skip = 0, limit = 20, whichWS = 1;
    /**
     * Chips for the active filters, rebuilt from the stored filter by setFilterArrayDataAdapter.
     * Each chip has a filter id: 1 for category, 2 for price order, 3 for sort type.
     */
    ArrayList<SelectedFilterBean> arraySelectedFilters = new ArrayList<>();
    /**
     * Every category the server returned, children included. The request-product form filters this
     * down to top-level entries.
     */
    List<CategoryBean> allCategoryBeanList = new ArrayList<>();
    /**
     * isLoading starts true, so the endless-scroll listener asks for no further page until the
     * first listing reply or failure clears it. isLastPage becomes true once a page comes back
     * shorter than limit.
     */
    private boolean isLoading = true, isLastPage = false;
    /**
     * isPageInFlight marks a paged request awaiting its response; isDropPage marks that response
     * as outdated because a replacing load was requested after it.
     */
    private boolean isPageInFlight = false, isDropPage = false;
    private DashboardPresenter dashboardPresenter;
    private final long DELAY = 800; // milliseconds
    private Timer timer = new Timer();
    /**
     * Category and subcategory id held from a deep-link category lookup. The subcategory callback
     * reads them and applies them as a filter, and clearFilter sets both back to null.
     */
    private CategoryBean dLCategory = null;
    private UUID dlCategoryId = null;


    /**
     * Set from the launching intent. When true, onSuccessOfIsInquiry applies selectedCategoryBean
     * as a category filter before loading products.
     */
    private boolean isFromCategoryList = false;
    private CategoryBean selectedCategoryBean = null;

    /**
     * When true, onSuccessOfIsInquiry applies selectedSubCategoryBean, together with
     * selectedCategoryBean when that is present, as the filter.
     */
    private boolean isFromSubCategoryList = false;

    private SubCategoryBean selectedSubCategoryBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recently_added_list);
        ButterKnife.bind(this);
        // Extras are optional. Without a bundle both from-list flags stay false and the screen
        // lists best sellers with no category filter.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isFromCategoryList = bundle.getBoolean("isFromCategoryList", false);
            if (isFromCategoryList)
                selectedCategoryBean = (CategoryBean) bundle.getSerializable("categoryBean");
            isFromSubCategoryList = bundle.getBoolean("isFromSubCategoryList", false);
            if (isFromSubCategoryList)
                selectedSubCategoryBean = (SubCategoryBean) bundle.getSerializable("subCategoryBean");
        }
        // Order matters: colors and texts are applied before initializeViewController. That method
        // starts the first request, and its callbacks update views these calls have already
        // styled.
        setAutoLogin();
        setDesignViewsAndColor();
        setHeaderView();
        initializeViewController();
    }


    /**
     * Applies the theme colors from Constant.AppColor to headers, drawer entries, filter labels
     * and buttons. It also sets every visible label through StringUtils.getAppKeyValue, so the
     * text follows the app's own language keys instead of fixed resource strings.
     */
    private void setDesignViewsAndColor() {

        llSearch.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        llHeaderMain.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        tvTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_TEXT_COLOR));
        etSearch.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        etSearch.setHintTextColor(Color.parseColor(Constant.AppColor.STR_SUB_HEADING_TEXT_COLOR));
        llFilterView.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));

        rlHeaderProfile.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        tvMenuIsInquiry.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvMenuRequestProduct.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvlblNotification.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvMenuContactUs.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvMenuLogout.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvVersion.setTextColor(Color.parseColor(Constant.AppColor.STR_SUB_HEADING_TEXT_COLOR));
        tvVersion.setTextColor(Color.parseColor(Constant.AppColor.STR_SUB_HEADING_TEXT_COLOR));

        tvPrivacyPolicy.setTextColor(Color.parseColor(Constant.AppColor.STR_SUB_HEADING_TEXT_COLOR));
        tvSortMenu.setTextColor(Color.parseColor(Constant.AppColor.STR_SUB_HEADING_TEXT_COLOR));
        tvFilterMenu.setTextColor(Color.parseColor(Constant.AppColor.STR_SUB_HEADING_TEXT_COLOR));
        tvlblFilterTitle.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvlblPrice.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        cbLowToHigh.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));

        btnOk.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_TEXT_COLOR));
        ColorComponents.setBackgroundTint(btnOk, Constant.AppColor.STR_FOOTER_COLOR);

        tvlblCategory.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvlblDescription.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        etRequestProductDescription.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));

        btnRequestProductOk.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_TEXT_COLOR));
        ColorComponents.setBackgroundTint(btnRequestProductOk, Constant.AppColor.STR_FOOTER_COLOR);

        tvNoDataTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_COLOR));
        tvNoDataDescription.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));

        // The cart icon gets the icon tint only for the SF, PRABAI, NUTLAND and CATALOG_FMCG app
        // types. Other types keep the drawable's own color.
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SF || MyApplication.getInstance().getAppType() == MyApplication.AppType.PRABAI || MyApplication.getInstance().getAppType() == MyApplication.AppType.NUTLAND || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_FMCG) {
            ColorComponents.setIconTint(this, ivCart, Constant.AppColor.iconsTintColor);
        }

        ColorComponents.setBackgroundTint(tvCartCounter, Constant.AppColor.cartCounterBgColor);
        tvCartCounter.setTextColor(Color.parseColor(Constant.AppColor.cartCounterTextColor));


        // These labels are set here, and several of them are set again later: setNoDataFoundData
        // replaces the no-data texts with product-specific ones, and the dialogs re-set their own
        // labels.
        tvNoDataTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_no_data_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_no_data_found_desc));
        btnRequestProduct.setText(StringUtils.getAppKeyValue(this, R.string.str_request_product));
        tvMenuIsInquiry.setText(StringUtils.getAppKeyValue(this, R.string.str_orders));
        tvMenuRequestProduct.setText(StringUtils.getAppKeyValue(this, R.string.str_request_product));
        tvlblNotification.setText(StringUtils.getAppKeyValue(this, R.string.str_notification));
        tvMenuContactUs.setText(StringUtils.getAppKeyValue(this, R.string.str_contact_us));
        tvMenuLogout.setText(StringUtils.getAppKeyValue(this, R.string.str_logout));
        tvPrivacyPolicy.setText(StringUtils.getAppKeyValue(this, R.string.str_privacy_policy_));

        btnClear.setText(StringUtils.getAppKeyValue(this, R.string.str_clear));
        tvlblFilterTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_filter));
        tvlblPrice.setText(StringUtils.getAppKeyValue(this, R.string.str_price));
        cbLowToHigh.setText(StringUtils.getAppKeyValue(this, R.string.str_low_to_high));
        cbHighToLow.setText(StringUtils.getAppKeyValue(this, R.string.str_high_to_low));
        btnOk.setText(StringUtils.getAppKeyValue(this, R.string.str_ok));

        btnRequestProductClear.setText(StringUtils.getAppKeyValue(this, R.string.str_clear));
        tvlblRequestProductTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_request_product));
        tvlblCategory.setText(StringUtils.getAppKeyValue(this, R.string.str_category));
        tvlblDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_description));
        btnRequestProductOk.setText(StringUtils.getAppKeyValue(this, R.string.str_ok));

        tvSortMenu.setText(StringUtils.getAppKeyValue(this, R.string.sort));
        tvFilterMenu.setText(StringUtils.getAppKeyValue(this, R.string.filter));

        etSearch.setHint(StringUtils.getAppKeyValue(this, R.string.str_search_products));
    }

    private void setHeaderView() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(this, ivBack, Constant.AppColor.iconsTintColor);
    }

    /**
     * initialize views and Data
     */
    private void initializeViewController() {
        // Wires every click target to onClick, builds the grid and filter-chip lists with their
        // adapters, and creates both presenters. It then resets the stored filter, makes sort type
        // 2 the default, and starts the getIsInquiry chain that loads the first page.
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

        // The filter share icon shows only for users whose role id is not 2 and only when at least
        // one filter chip exists. At this point the chip list is still empty, so the icon starts
        // hidden.
        if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2) {
            if (arraySelectedFilters != null && arraySelectedFilters.size() > 0)
                ivFilterShare.setVisibility(View.VISIBLE);
            else
                ivFilterShare.setVisibility(View.GONE);
        } else {
            ivFilterShare.setVisibility(View.GONE);
        }


        if (Constant.IS_INQUIRY) {
            ivCart.setVisibility(View.GONE);
        } else {
            // Outside inquiry mode, the cart shows for role id 2, or for any other role when a
            // non-empty customer user id is stored. onResume, onRestart, onNewIntent and
            // refreshMainList repeat this same rule.
            if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2 && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0)
                ivCart.setVisibility(View.VISIBLE);
            else ivCart.setVisibility(View.GONE);

            if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2)
                ivCart.setVisibility(View.VISIBLE);

        }
        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.best_selling_products));

        tvTitle.setAllCaps(false);

        // Both behaviors are taken from llBottomSheet. Each dialog collapses its behavior when it
        // closes and expands it when it opens.
        sheetBehavior = BottomSheetBehavior.from(llBottomSheet);
        sheetBehaviorRequestProduct = BottomSheetBehavior.from(llBottomSheet);

        navView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                        // close drawer when item is tapped
                        drawerLayout.closeDrawers();
                        return true;
                    }
                });

        productBeanList = new ArrayList<>();
        // A tap on a product card opens a detail screen chosen by app type. NEXTVIEW and
        // CATALOG_ELECTRONICS go to NextviewProductDetailsActivity, and the other listed types go
        // to PFProductDetailsActivity. The product id is sent as a string with isFromCart false.
        // App types not named here do nothing on a tap.
        productAdapter = new ProductAdapter(this, (ArrayList<ProductBean>) productBeanList, new ProductAdapter.OnProductSelectListener() {
            @Override
            public void getSelectedProduct(ProductBean productBean) {
                if (MyApplication.getInstance().getAppType() == MyApplication.AppType.CG) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(productBean.getId()));
                    bundle.putBoolean("isFromCart", false);
                    startActivitywithAnimation(new Intent(BestSellingListActivity.this, PFProductDetailsActivity.class).putExtras(bundle), false);
                } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.KJ) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(productBean.getId()));
                    bundle.putBoolean("isFromCart", false);
                    startActivitywithAnimation(new Intent(BestSellingListActivity.this, PFProductDetailsActivity.class).putExtras(bundle), false);
                } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SJ || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_JEWELLERY) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(productBean.getId()));
                    bundle.putBoolean("isFromCart", false);
                    startActivitywithAnimation(new Intent(BestSellingListActivity.this, PFProductDetailsActivity.class).putExtras(bundle), false);
                } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SF) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(productBean.getId()));
                    bundle.putBoolean("isFromCart", false);
                    startActivitywithAnimation(new Intent(BestSellingListActivity.this, PFProductDetailsActivity.class).putExtras(bundle), false);
                } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.PRABAI) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(productBean.getId()));
                    bundle.putBoolean("isFromCart", false);
                    startActivitywithAnimation(new Intent(BestSellingListActivity.this, PFProductDetailsActivity.class).putExtras(bundle), false);
                }else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.PANAM) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(productBean.getId()));
                    bundle.putBoolean("isFromCart", false);
                    startActivitywithAnimation(new Intent(BestSellingListActivity.this, PFProductDetailsActivity.class).putExtras(bundle), false);
                } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.NEXTVIEW || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_ELECTRONICS) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(productBean.getId()));
                    bundle.putBoolean("isFromCart", false);
                    startActivitywithAnimation(new Intent(BestSellingListActivity.this, NextviewProductDetailsActivity.class).putExtras(bundle), false);
                } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.NUTLAND || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_FMCG) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(productBean.getId()));
                    bundle.putBoolean("isFromCart", false);
                    startActivitywithAnimation(new Intent(BestSellingListActivity.this, PFProductDetailsActivity.class).putExtras(bundle), false);
                }
            }

            @Override
            public void getSelectedProductWS(ProductBean productBean) {
                // Quick add from the card. For a product that is not an inquiry product, the
                // quantity is its minimum order quantity, or 1 when that is null, and the price is
                // the unit price times that quantity. For example, a unit price of 50 with a
                // minimum of 3 sends 3 at 150. Inquiry products always go with quantity 1.
                double selectedPrice;
                int quantity = 1;


                if (productBean != null && !productBean.getInInquiry()) {

                    if (productBean.getMininumOrderQuantity() != null) {
                        quantity = productBean.getMininumOrderQuantity().intValue();
                    }

                    selectedPrice = productBean.getPrice() * quantity;
                    if (UserModel.getInstance() != null)
                        dashboardPresenter.addToCart(BestSellingListActivity.this, UserModel.getInstance().getUserId(), selectedPrice, quantity, productBean, UserModel.getInstance().getUserCityId(),getSizelbl(productBean),true);
                } else if (productBean != null && productBean.getInInquiry()) {

                    selectedPrice = (quantity) * productBean.getPrice();
                    if (UserModel.getInstance() != null)
                        dashboardPresenter.addToCart(BestSellingListActivity.this, UserModel.getInstance().getUserId(), selectedPrice, quantity, productBean, UserModel.getInstance().getUserCityId(),getSizelbl(productBean),true);
                }
            }


        });

        // Two columns. The same manager drives the endless-scroll listener below, which is given 3
        // as its threshold.
        linearLayoutManager = new GridLayoutManager(this, 2);
        rvProductListing.setLayoutManager(linearLayoutManager);
        rvProductListing.setItemAnimator(new DefaultItemAnimator());
        rvProductListing.setAdapter(productAdapter);

        rvProductListing.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager, 3) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The work is posted to the RecyclerView, so it runs after the current scroll
                // callback returns. That keeps showFooter and later list changes out of the scroll
                // pass itself.
                rvProductListing.post(new Runnable() {
                    @Override
                    public void run() {

                        // The isLoading guard stops a second page request while one is in flight,
                        // and isLastPage stops all paging after a short page.
                        if (!isLoading && !isLastPage) {
                            if (productBeanList == null)
                                productBeanList = new ArrayList<>();
                            // If something reset skip to 0, such as a text change in the search
                            // box, the offset is taken from the list already shown. With 20 items
                            // on screen the next page then starts at 20, not from the top.
                            if (skip == 0) {
                                skip = (productBeanList.size());
                            }
                            Debug.trace("SKIP", String.valueOf(skip));
                            isLoading = true;
                            productAdapter.setIsLoading(isLoading);
                            productAdapter.showFooter();
                            // Load-more goes through the inquiry check first, and that check's
                            // success callback issues the actual listing request with isLoadMore
                            // true.
                            getIsInquiry(false, true);
                        }
                    }
                });
            }
        });

        if (UserModel.getInstance() != null) {
            String fullName = UserModel.getInstance().getUserName();
            tvUserName.setText(fullName);
            tvMobileNumber.setText(UserModel.getInstance().getUserCellNumber());
        }

        selectedFilesAdapter = new SelectedFiltersAdapter(arraySelectedFilters, getApplicationContext(), this, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvFilters.setLayoutManager(layoutManager);
        rvFilters.setItemAnimator(new DefaultItemAnimator());
        rvFilters.setAdapter(selectedFilesAdapter);
        presenter = new LogoutPresenterImpl(this);
        dashboardPresenter = new DashboardPresenterImpl(this);


        // Pull to refresh starts from offset 0 through the same inquiry-then-listing chain. The
        // spinner indicator is cleared again in onSuccessOfProductListing or onFailure.
        srProductListing.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isSwipeRefresh(true);
                skip = 0;
                getIsInquiry(false, false);
            }
        });


        // The keyboard's search action runs the search and consumes the event. Any other editor
        // action is left to the default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcherExtended() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit writes the trimmed text into the stored filter and resets skip. A request
            // is made only when the field becomes empty and TextWatcherExtended reports
            // isInstantiate true. Clearing the box therefore reloads the unfiltered list, while
            // typing waits for an explicit search.
            @Override
            public void afterTextChanged(Editable s, boolean isInstantiate) {
                skip = 0;

                FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
                filterProductBean.setStrSearch(etSearch.getText().toString().trim());
                PrefHelper.setProductFilter(filterProductBean);

                if (isInstantiate && Validation.getValidData(etSearch).length() == 0) {
                    hideKeyboard();
                    performSearch();
                }
            }
        });
        // Shares the current category selection: the link uses the subcategory id when one is
        // stored, otherwise the category id. With neither set the tap does nothing.
        ivFilterShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
                if (filterProductBean.getSubCategoryId() != null) {
                    getShortenUrlAPICall(BestSellingListActivity.this, "https://apps.catalog.example/s/" + filterProductBean.getSubCategoryId());
                } else if (filterProductBean.getCategoryId() != null) {
                    getShortenUrlAPICall(BestSellingListActivity.this, "https://apps.catalog.example/c/" + filterProductBean.getCategoryId());
                }

            }
        });
        // Clears category, subcategory, price order and search text from the stored filter before
        // the first load. A filter left from an earlier screen therefore does not carry over,
        // though the sort type is kept until it is overwritten just below.
        clearFilter(true);
        setFilterArrayDataAdapter();

        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
        // Sort type 2 is the one setFilterArrayDataAdapter labels as best selling, so the first
        // load is ordered that way and shows a sort chip.
        filterProductBean.setSortType(2);// taking best selling as default sort by
        PrefHelper.setProductFilter(filterProductBean);
        // Shows the progress spinner for the first load only. Paging and refresh pass false.
        getIsInquiry(true,false);
        setNotificationCounter();
        setCartCounter();
        setNoDataFoundData();

    }

    private void setNoDataFoundData() {
        llNoDataFound.setVisibility(View.GONE);
        tvNoDataTitle.setText(StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.str_no_product_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.str_no_product_found_desc));
    }

    /**
     * Returns the price label of the first size entry for the SF, PRABAI, PANAM, NUTLAND and
     * CATALOG_FMCG app types. For other types, or when the size list is null or empty, it returns
     * an empty string.
     */
    public String getSizelbl(ProductBean productBean) {
        String selectedSizeLbl = "";
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SF || MyApplication.getInstance().getAppType() == MyApplication.AppType.PRABAI || MyApplication.getInstance().getAppType() == MyApplication.AppType.PANAM || MyApplication.getInstance().getAppType() == MyApplication.AppType.NUTLAND || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_FMCG) {
            ArrayList<ProductSizeBean> nProductSizeArrayList = getProductSizeArray(productBean);
            if (nProductSizeArrayList != null && nProductSizeArrayList.size() > 0) {
                selectedSizeLbl = nProductSizeArrayList.get(0).getPricelable();
            }
        }

        return selectedSizeLbl;
    }

    public ArrayList<ProductSizeBean> getProductSizeArray(ProductBean productBean) {
        ArrayList<ProductSizeBean> nProductSizeArrayList = new ArrayList<>();

        return nProductSizeArrayList;
    }

    /**
     * Perform search.
     */
    private void performSearch() {
        // Stores the trimmed search text, an empty string when the box is blank, and reloads from
        // offset 0 without the progress spinner.
        skip = 0;

        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");

        if (!etSearch.getText().toString().trim().isEmpty()) {
            filterProductBean.setStrSearch(etSearch.getText().toString().trim());
        } else {
            filterProductBean.setStrSearch("");
        }

        PrefHelper.setProductFilter(filterProductBean);
        getProductListing(false, false);

    }

    /**
     * Perform category
     */
    private void performCategory(CategoryBean categoryId, SubCategoryBean subCategoryId, boolean isCategort) {
        // A null category or subcategory leaves the stored value untouched instead of clearing it.
        // The isCategory flag is always overwritten. The listing reloads from offset 0 with the
        // spinner.
        skip = 0;

        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");


        if (subCategoryId != null) {
            filterProductBean.setSubCategoryId(subCategoryId.getId());
        }
        if (categoryId != null) {
            filterProductBean.setCategoryId(categoryId.getId());
        }

        filterProductBean.setIsCategory(isCategort);

        PrefHelper.setProductFilter(filterProductBean);
        getProductListing(true, false);
    }

    /**
     * get product listing
     *
     * @param isRefresh  - isRefresh
     * @param isLoadMore - isLoadMore
     */
    private void getProductListing(boolean isRefresh, boolean isLoadMore) {
        if (isLoadMore) {
            isPageInFlight = true;
        } else if (isPageInFlight) {
            isDropPage = true;
        }
        // Always reads the stored filter fresh, so whatever the last caller saved is what is sent,
        // together with the current skip and limit.
        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");

        dashboardPresenter.getProductListing(this, isRefresh, isLoadMore, filterProductBean, skip, limit);
    }

    /**
     * get category listing
     */
    private void getCategoryList() {
        dashboardPresenter.getCategoryListing(this, false);
    }

    private void getSubCategoryList(UUID id) {
        dashboardPresenter.getSubCategoryListing(this, id, false);
    }

    /**
     * get notification counter
     */
    private void getNotificationCounter() {
        // A stored customer user id takes precedence, and the presenter is told so through the
        // true flag. Otherwise the logged-in user's own id is used. Without a UserModel instance
        // no request is made.
        if (UserModel.getInstance() != null) {
            if (PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
                dashboardPresenter.getNotificationCounter(this, true, PrefHelper.getCustomerUserId());
            } else {
                dashboardPresenter.getNotificationCounter(this, false, UserModel.getInstance().getUserId());
            }
        }
    }

    /*
     * get is inquiry
     * */
    private void getIsInquiry(boolean isShowProgress, boolean isLoadMore) {
        // The second argument is always false from this screen. isShowProgress and isLoadMore are
        // passed through and come back in onSuccessOfIsInquiry to shape the listing request that
        // follows.
        dashboardPresenter.getIsInquiry(this, false, isShowProgress, isLoadMore);
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume: ");
        super.onResume();
        // Refreshes the drawer header and cart visibility, since another screen may have changed
        // the user or customer selection.
        if (UserModel.getInstance() != null) {
            String fullName = UserModel.getInstance().getUserName();
            tvUserName.setText(fullName);
            tvMobileNumber.setText(UserModel.getInstance().getUserCellNumber());
        }

        if (Constant.IS_INQUIRY)
            ivCart.setVisibility(View.GONE);
        else if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2 && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0)
            ivCart.setVisibility(View.VISIBLE);
        else if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2)
            ivCart.setVisibility(View.VISIBLE);
        else ivCart.setVisibility(View.GONE);


        setNotificationCounter();
        setCartCounter();

        // Hands BaseActivity a callback that redraws the notification badge from
        // Constant.NOTIFICATION_UNREAD_COUNTER whenever that counter changes elsewhere.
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
        // A language change on the dashboard sets this shared flag. It is cleared before recreate,
        // so the new instance does not recreate again.
        if (LocaleUtils.isLocaleChangedDashboard) {
            LocaleUtils.isLocaleChangedDashboard = false;
            super.recreate();
        } else {
            if (Constant.IS_INQUIRY)
                ivCart.setVisibility(View.GONE);
            else if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2 && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0)
                ivCart.setVisibility(View.VISIBLE);
            else if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2)
                ivCart.setVisibility(View.VISIBLE);
            else ivCart.setVisibility(View.GONE);

            // Fetches the server counters 3000 ms after returning to this screen. Its success
            // callback then redraws both badges.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    getNotificationCounter();
                }
            }, 3000);
        }
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    /**
     * this method is method for auto-login
     */
    private void setAutoLogin() {
        // Marks the session as logged in, in shared preferences, each time this screen is created.
        PrefHelper.getInstance().setBoolean("islogin", true);
    }

    /**
     * Handle the back button click.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * logut cnfirmation dialog
     */
    private void showLogoutDialog() {
        // Logout runs only after the user confirms. The presenter's result arrives in
        // onSuccessOfLogoutUser or onFailureOfLogoutUser.
        CustomDialog.showAlertDialog(this, StringUtils.getAppKeyValue(this, R.string.msg_logout),
                StringUtils.getAppKeyValue(this, R.string.str_ok), true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        presenter.logoutUser(BestSellingListActivity.this, true);
                    }
                });
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.ivSecond:
                openCategoryDialog();
                break;

            case R.id.ivFirst:
                openFilterDialog();
                break;

            case R.id.ivThird:
                startActivitywithAnimation(new Intent(this, CartListingActivity.class), false);
                break;

            case R.id.ivSearchProduct:
                performSearch();
                break;

            case R.id.rlHeaderProfile:
                // The drawer header opens the profile only for role id 2. For other roles the tap
                // does nothing.
                if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
                    isOpenDrawer();

                    startActivitywithAnimation(new Intent(this, ProfileActivity.class), false);
                }
                break;


            // Each drawer entry calls isOpenDrawer first, which toggles the drawer shut because it
            // is open when these entries are tapped, and then starts its screen.
            case R.id.llOrder:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, OrderListingActivity.class), false);
                break;

            case R.id.llRequestProduct:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, RequestProductActivity.class), false);
                break;

            case R.id.llNotification:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, NotificationActivity.class), false);
                break;

            case R.id.llContactUs:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, ContactUsActivity.class), false);
                break;

            case R.id.llPrivacyPolicy:
            case R.id.tvPrivacyPolicy:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, PrivacyPolicyActivity.class), false);
                break;

            case R.id.llLogout:
                isOpenDrawer();
                showLogoutDialog();
                break;

            case R.id.btnRequestProduct:
                bottomSheetForRequestProduct();
                break;

            case R.id.tvFilterMenu:
                openFilterDialog();

                break;

            case R.id.tvSortMenu:
                openSortingDialog();

                break;

            case R.id.ivRequestProductCamera:
                isCheckPermissionForCamera();
                break;
        }
    }

    /**
     * Open category dialog
     */
    private void openCategoryDialog() {
        if (categoryBeanList != null && categoryBeanList.size() > 0) {
            CustomDialog.showCategory(this, categoryBeanList, new CategoryAdapter.OnCategortySelectListener() {
                @Override
                public void getSelectedCategory(CategoryBean categoryBean) {
                    performCategory(categoryBean, new SubCategoryBean(), true);
                }
            });
        } else {
            Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_category_not_found), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        }
    }

    /**
     * Open filter dialog
     */
    private void openFilterDialog() {
        // The dialog's price-mode argument comes from the first product's price mode, and defaults
        // to true when no products are loaded.
        boolean inquiryOnly = true;

        if (productBeanList != null && productBeanList.size() > 0) {
            inquiryOnly = productBeanList.get(0).getPriceMode();
        }
        showBottomSheetFilterDialog(this, inquiryOnly, new clickListener() {

        });

    }

    /**
     * Open sorting dialog
     */
    private void openSortingDialog() {
        // The sort dialog reports a sort type and a price order code. Codes 1 and 2 map to the
        // stored strings "isLowToHigh" and "isHighToLow", and anything else maps to an empty
        // string.
        CustomDialog.showSortByDialog(this, new CustomDialog.SortBySelectedListener() {
            @Override
            public void onSelected(int sort, int priceSort) {

                selectedSortBy = sort;
                selectedPriceSorting = priceSort;
                String sortPrice = "";


                if (selectedPriceSorting == 1) {
                    sortPrice = "isLowToHigh";
                } else if (selectedPriceSorting == 2) {
                    sortPrice = "isHighToLow";
                } else {
                    sortPrice = "";
                }

                FilterProductBean filterProductBean = PrefHelper.getProductFilter("");

                // Reloads only when something changed. For example, with sort type 2 and no price
                // order stored, picking sort 2 with price code 1 differs in price, so skip resets
                // to 0, both values are stored and the list reloads. Picking the same pair again
                // does nothing.
                if (filterProductBean.getSortType() != selectedSortBy || !filterProductBean.getIsPrice().equals(sortPrice)) {
                    skip = 0;
                    filterProductBean.setSortType(selectedSortBy);
                    filterProductBean.setIsPrice(sortPrice);

                    PrefHelper.setProductFilter(filterProductBean);

                    getProductListing(true, false);
                }
            }
        });

    }

    /**
     * this method is method for Open Drawer
     */
    private void isOpenDrawer() {
        // Toggles the drawer on the start side after hiding the keyboard. An open drawer closes, a
        // closed one opens.
        hideKeyboard();
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    /**
     * Builds a new, non-cancellable filter sheet each time. The activity's button, checkbox and
     * spinner fields are pointed at the views inside this dialog, so checkBtnStatus,
     * setCheckBoxStatus and the spinner setup below all act on the dialog's copies. The price-mode
     * and listener parameters are not read in the body.
     */
    public void showBottomSheetFilterDialog(final Context activity, final boolean isPriceMode, final clickListener listener) {

        dialog = new BottomSheetDialog(activity, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.layout_bs_product_filter);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);


        btnOk = dialog.findViewById(R.id.btnOk);
        cbLowToHigh = dialog.findViewById(R.id.cbLowToHigh);
        cbHighToLow = dialog.findViewById(R.id.cbHighToLow);
        ivClose = dialog.findViewById(R.id.ivClose);
        spCategory = dialog.findViewById(R.id.spCategory);
        spSubCategory = dialog.findViewById(R.id.spSubCategory);
        btnClear = dialog.findViewById(R.id.btnClear);
        LinearLayout llPriceMode = dialog.findViewById(R.id.llPriceMode);
        TextView tvlblFilterTitle = dialog.findViewById(R.id.tvlblFilterTitle);
        TextView tvlblPrice = dialog.findViewById(R.id.tvlblPrice);


        btnClear.setText(StringUtils.getAppKeyValue(this, R.string.str_clear));
        tvlblFilterTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_filter));
        tvlblPrice.setText(StringUtils.getAppKeyValue(this, R.string.str_price));
        cbLowToHigh.setText(StringUtils.getAppKeyValue(this, R.string.str_low_to_high));
        cbHighToLow.setText(StringUtils.getAppKeyValue(this, R.string.str_high_to_low));
        btnOk.setText(StringUtils.getAppKeyValue(this, R.string.str_ok));

        ColorComponents.setBackgroundTint(btnOk, Constant.AppColor.STR_FOOTER_COLOR);
        btnOk.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_TEXT_COLOR));


        ColorComponents.setBackgroundTint(btnClear, Constant.AppColor.STR_FOOTER_COLOR);
        btnClear.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_TEXT_COLOR));


        //set sub category & category if already added in filter
        if (spnSelectedSubCategoryIndex > 0) {
            // A subcategory chosen earlier means both spinners must be rebuilt from the cached
            // lists. Otherwise only the category spinner is filled, and picking a category fetches
            // its subcategories.
            setSubCategoryListingAfterFilter();
        } else {
            setCategoryListing();
        }

        // The two price checkboxes exclude each other: checking one unchecks the other. Each
        // change re-runs checkBtnStatus, so OK is enabled only while some choice exists.
        cbLowToHigh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) cbHighToLow.setChecked(false);
                checkBtnStatus();
            }
        });
        cbHighToLow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) cbLowToHigh.setChecked(false);
                checkBtnStatus();
            }
        });

        // Closing discards the dialog without touching the stored filter.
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
                // Clear keeps the search text and sort type, since the false flag skips clearing
                // the search. It drops category, subcategory and price order, rebuilds the chips
                // and reloads from offset 0.
                skip=0;
                clearFilter(false);
                setFilterArrayDataAdapter();
                getProductListing(true, false);
                btnClear.setEnabled(false);
                btnOk.setEnabled(false);

                // Both buttons stay disabled for 3000 ms after Clear or OK, so taps in that window
                // do nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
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
                // OK copies the spinner selections into the stored filter first, so the listing
                // request and the rebuilt chips both see the new values.
                skip=0;
                setCheckBoxStatus();
                getProductListing(true, false);
                setFilterArrayDataAdapter();
                btnClear.setEnabled(false);
                btnOk.setEnabled(false);

                new Handler().postDelayed(new Runnable() {
                    @Override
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

        // Restores the dialog from the stored filter: a matching price checkbox is ticked, and the
        // spinners are positioned on the stored category or subcategory.
        if (PrefHelper.getProductFilter("") != null && !PrefHelper.getProductFilter("").toString().equalsIgnoreCase("")) {
            FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
            if (filterProductBean.getIsPrice().equalsIgnoreCase("isLowToHigh")) {
                cbLowToHigh.setChecked(true);
            } else if (filterProductBean.getIsPrice().equalsIgnoreCase("isHighToLow")) {
                cbHighToLow.setChecked(true);
            }

            int categoryPosition = 0, subCategoryPosition = 0;
            boolean isSubCategorySelected = false;
            boolean isCategorySelected = false;

            /*Select subcategory of filterdata */
            if (subCategoryBeanList != null && subCategoryBeanList.size() != 0) {

                // The default subcategory is put in front only when the first entry has a non-null
                // id. A list that already begins with an id-less entry is left as is, so repeated
                // openings do not stack defaults.
                if (subCategoryBeanList.get(0).getId() != null) {
                    SubCategoryBean subCategoryBeanOur = Constant.getDefaultSubCategory();
                    subCategoryBeanList.add(0, subCategoryBeanOur);
                }

                // After the loop the position is the index of the entry matching the stored id.
                // When there is no match it equals the list size, and the flag stays false so that
                // value is never used.
                for (SubCategoryBean subCategoryBean : subCategoryBeanList) {
                    if (subCategoryBean.getId() != null && subCategoryBean.getId().equals(filterProductBean.getSubCategoryId())) {
                        isSubCategorySelected = true;
                        break;
                    }
                    subCategoryPosition++;
                }

            } else if (categoryBeanList != null && categoryBeanList.size() != 0) {

                // Category matching runs only when no subcategory list is cached. Once
                // subcategories have been fetched, the category spinner position comes from
                // spnSelectedCategoryIndex instead.
                if (categoryBeanList.get(0).getId() != null) {
                    CategoryBean categoryBeanOur = Constant.getDefaultCategory();
                    categoryBeanList.add(0, categoryBeanOur);
                }


                for (CategoryBean categoryBean : categoryBeanList) {
                    if (categoryBean.getId() != null && categoryBean.getId().equals(filterProductBean.getCategoryId())) {
                        isCategorySelected = true;
                        break;
                    }
                    categoryPosition++;
                }
            } else {
                Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_category_not_found), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
            }

            // Rules for the category spinner: a direct id match wins. Without one, it falls back
            // to 0 unless a saved index above 0 goes with a matched subcategory, in which case
            // that saved index is used.
            if (isCategorySelected) {
                spCategory.setSelection(categoryPosition);
            } else if (!(spnSelectedCategoryIndex > 0 && isSubCategorySelected)) {
                spCategory.setSelection(0);
            } else {
                spCategory.setSelection(spnSelectedCategoryIndex);
            }

            if (isSubCategorySelected) {
                spSubCategory.setSelection(subCategoryPosition);
            } else {
                spSubCategory.setSelection(0);
            }

            // Clear is offered when a category id is stored whose text is not "0", or when a price
            // order is set. Sort type alone does not show it.
            if ((filterProductBean.getCategoryId() != null && !filterProductBean.getCategoryId().toString().equalsIgnoreCase("0")) || !filterProductBean.getIsPrice().isEmpty()) {
                btnClear.setVisibility(View.VISIBLE);
            } else {
                btnClear.setVisibility(View.GONE);
            }
        } else {
            btnClear.setVisibility(View.GONE);
        }
        dialog.show();

    }


    /**
     * OK is enabled, with white text, when either price box is checked or either spinner index is
     * above 0. With no choice at all it is disabled and shown in translucent white.
     */
    private void checkBtnStatus() {
        if (!cbHighToLow.isChecked() && !cbLowToHigh.isChecked() && spnSelectedCategoryIndex <= 0 && spnSelectedSubCategoryIndex <= 0) {
            btnOk.setEnabled(false);
            btnOk.setTextColor(getResources().getColor((R.color.colorWhiteTransparent)));
        } else {
            btnOk.setEnabled(true);
            btnOk.setTextColor(getResources().getColor((R.color.colorWhite)));
        }
    }

    /**
     * A non-null category id is written together with the selected subcategory id, which may be
     * null. Otherwise a null id leaves the stored value as it was. The price boxes are stored as
     * the price order.
     */
    private void setCheckBoxStatus() {

        boolean isLowHigh = cbLowToHigh.isChecked();
        boolean isHighLow = cbHighToLow.isChecked();
        Object selectedCategory = spCategory.getSelectedItem();
        Object selectedSubCategory = spSubCategory.getSelectedItem();
        UUID categoryId = selectedCategory != null ? ((CategoryBean) selectedCategory).getId() : null;
        UUID subCategoryId = selectedSubCategory != null ? ((SubCategoryBean) selectedSubCategory).getId() : null;

        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");

        if (categoryId != null) {
            filterProductBean.setCategoryId(categoryId);
            filterProductBean.setSubCategoryId(subCategoryId);
        } else if (subCategoryId != null)
            filterProductBean.setSubCategoryId(subCategoryId);
        filterProductBean.setIsPrice(isLowHigh ? "isLowToHigh" : isHighLow ? "isHighToLow" : "");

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

    /**
     * Clears the loading and refresh states, then decides paging. A page of exactly limit items
     * means more may follow, while a shorter page ends paging and removes the footer. For example,
     * pages of 20 and then 7 give skip 20, then 27 with isLastPage true.
     */
    @Override
    public void onSuccessOfProductListing(List<ProductBean> productBeanLst, boolean isLoadMore, int whichWS) {
        if (isLoadMore) {
            isPageInFlight = false;
            if (isDropPage) {
                isDropPage = false;
                productAdapter.hideFooter();
                return;
            }
        }

        this.whichWS = whichWS;
        isLoading = false;
        isSwipeRefresh(false);


        if (productBeanLst.size() == limit)
            isLastPage = false;
        else {
            isLastPage = true;
            productAdapter.hideFooter();
        }

        // Load-more appends to the shown list, while any other load replaces it with the returned
        // list object itself.
        if (isLoadMore) {
            productBeanList.addAll(productBeanLst);

        } else {
            productBeanList = productBeanLst;
        }


        // skip always ends at the number of products shown, so the next page starts right after
        // them.
        skip = productBeanList.size();

        Log.e("DashboardActivity", "onSuccessOfProductListing: " + productBeanLst.size());

        refreshMainList(true, false);

        // Categories are fetched after every listing. Their callback then fetches the counters and
        // rebuilds the chips, which depend on category names.
        getCategoryList();
    }

    /**
     * Keeps the full list for the request form, builds categoryBeanList from entries with a null
     * parent id, and puts the default entry at index 0. For example, 5 categories of which 3 are
     * top level give a spinner list of 4.
     */
    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> categoryBeanLst) {
        allCategoryBeanList = new ArrayList<>();
        allCategoryBeanList.addAll(categoryBeanLst);
        categoryBeanList = new ArrayList<>();
        if (categoryBeanLst != null) {
            for (int iCounter = 0; iCounter < categoryBeanLst.size(); iCounter++) {
                if (categoryBeanLst.get(iCounter).getParentId() == null) {
                    CategoryBean categoryBean = categoryBeanLst.get(iCounter);
                    categoryBeanList.add(categoryBean);
                }
            }
        }

        CategoryBean categoryBeanOur = Constant.getDefaultCategory();
        categoryBeanList.add(0, categoryBeanOur);


        // Continues the chain from the listing: counters are fetched, and the chips are rebuilt
        // now that category names are available to label them.
        getNotificationCounter();

        setFilterArrayDataAdapter();
    }


    @Override
    public void onSuccessOfSubCategoryListing(List<SubCategoryBean> subCategoryBeanLst) {
        // The returned list itself receives the default entry at index 0, so spinner position 0 is
        // always the default and real subcategories start at 1.
        this.subCategoryBeanList = subCategoryBeanLst;
        this.subCategoryBeanList.add(0, Constant.getDefaultSubCategory());
        setSubCategoryListing();
    }

    /**
     * Deep-link variant: after filling the spinner it selects the subcategory whose id equals
     * dlCategoryId. It then applies dLCategory and that id as the filter, with isCategory false,
     * and reloads.
     */
    @Override
    public void onSuccessOfSubCategoryListingDeepLinking(List<SubCategoryBean> subCategoryBeanLst) {
        this.subCategoryBeanList = subCategoryBeanLst;
        this.subCategoryBeanList.add(0, Constant.getDefaultSubCategory());
        setSubCategoryListing();

        //onChange spnSubCategory
        if (spSubCategory != null && subCategoryBeanList != null && dlCategoryId != null) {
            // The loop does not stop at the first match, so if several entries share the id, the
            // last one is the one selected and remembered.
            for (int iCounter = 0; iCounter < subCategoryBeanList.size(); iCounter++) {
                if (subCategoryBeanList.get(iCounter).getId() != null && subCategoryBeanList.get(iCounter).getId().compareTo(dlCategoryId) == 0) {
                    spSubCategory.setSelection(iCounter);
                    spnSelectedSubCategoryIndex = iCounter;
                }
            }
        }


        if (getIntent() != null) {
            SubCategoryBean nSubCategoryBean = new SubCategoryBean();


            // A minimal subcategory carrying only the deep-link id and the select flag is enough,
            // because performCategory reads nothing but its id.
            nSubCategoryBean.setId(dlCategoryId);
            nSubCategoryBean.setSelect(true);

            setFilterArrayDataAdapter();

            performCategory(dLCategory, nSubCategoryBean, false);
        }
    }


    /**
     * Both counts are stored in globals in Constant, so other screens can redraw badges from them,
     * and then both badges here are redrawn.
     */
    @Override
    public void onSuccessOfNotificationCounter(int notificationCount, int cartCount) {
        Constant.NOTIFICATION_UNREAD_COUNTER = notificationCount;
        Constant.CART_COUNTER = cartCount;

        setNotificationCounter();
        setCartCounter();
    }


    /**
     * Inquiry mode hides the cart and its badge, zeroes the global cart count and relabels the
     * orders entry as inquiry. Otherwise the usual cart visibility rule applies and the entry
     * reads orders.
     */
    @Override
    public void onSuccessOfIsInquiry(boolean isInquiry, boolean isShowProgress, boolean isLoadMore) {
        if (isInquiry) {
            Constant.CART_COUNTER = 0;

            Constant.IS_INQUIRY = true;
            ivCart.setVisibility(View.GONE);
            tvCartCounter.setVisibility(View.GONE);
            tvMenuIsInquiry.setText(StringUtils.getAppKeyValue(this, R.string.str_inquiry));
        } else {
            Constant.IS_INQUIRY = false;
            if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2 && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0)
                ivCart.setVisibility(View.VISIBLE);
            else ivCart.setVisibility(View.GONE);
            if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2)
                ivCart.setVisibility(View.VISIBLE);

            tvMenuIsInquiry.setText(StringUtils.getAppKeyValue(this, R.string.str_orders));
        }

        // Even outside inquiry mode, a first product with its price mode off hides the cart and
        // badge for the whole list.
        if (productBeanList != null && productBeanList.size() > 0 && (!productBeanList.get(0).getPriceMode() || Constant.IS_INQUIRY)) {
            ivCart.setVisibility(View.GONE);
            tvCartCounter.setVisibility(View.GONE);
        }

        // A category or subcategory passed in the launch extras is applied here. performCategory
        // stores the filter and issues its own listing request, and the call after it issues
        // another with the same stored filter.
        if (isFromCategoryList && selectedCategoryBean != null)
            performCategory(selectedCategoryBean, new SubCategoryBean(), true);

        if (isFromSubCategoryList && selectedSubCategoryBean != null)
            performCategory(selectedCategoryBean, selectedSubCategoryBean, false);
        isFromCategoryList = false;
        isFromSubCategoryList = false;

        getProductListing(isShowProgress, isLoadMore);
    }

    /**
     * Any presenter failure ends the loading and refresh states and drops the footer, so scrolling
     * can try again. The server message is shown in a snackbar.
     */
    @Override
    public void onFailure(String failureMsg, int errorCode, int whichWS) {
        isPageInFlight = false;
        isDropPage = false;

        this.whichWS = whichWS;
        isLoading = false;
        isSwipeRefresh(false);
        productAdapter.hideFooter();

        Utils.showSnackBar(this, llHeader, failureMsg, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    /**
     * For inquiry products the cart count is forced to 0 and the badge redrawn at once. For cart
     * products the counters are fetched again from the server instead of using cartCount alone.
     */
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
    public void onFailureOfAddToCart(String failureMsg, int errorCode) {
        Utils.showSnackBar(this, llHeader, failureMsg, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);

    }

    /**
     * After a photo upload the names are kept for the request form, and the returned products
     * replace the list. Filters and search are cleared, and the list is redrawn. The true flag
     * shows the request-product button if the list is empty.
     */
    @Override
    public void onSuccessOfUploadProduct(List<String> imageNames, List<ProductBean> productBeanList) {

        imageNameList = imageNames;
        this.productBeanList = productBeanList;
        clearFilter(true);
        setFilterArrayDataAdapter();
        refreshMainList(true, true);
    }

    /**
     * Opens the order summary for the new request, passing its id as a string and marking it as a
     * request-product order.
     */
    @Override
    public void onSuccessOfRequestProduct(UUID orderId) {

        Intent intent = new Intent(this, OrderSummaryActivity.class).putExtra("ORDER_ID", String.valueOf(orderId)).putExtra("isRequestProduct", true);
        startActivitywithAnimation(intent, true);
    }

    /**
     * Stores the deep-link category and subcategory id, and selects the spinner entry whose name
     * matches the category name, ignoring case. Without a break, the last equal name wins. The OK
     * button state is then re-checked.
     */
    @Override
    public void onSuccessOfSingleCategory(CategoryBean categoryBean, UUID id) {


        this.dLCategory = categoryBean;
        this.dlCategoryId = id;

        //onChange spnCategory
        if (spCategory != null && categoryBeanList != null) {
            for (int iCounter = 0; iCounter < categoryBeanList.size(); iCounter++) {
                if (categoryBeanList.get(iCounter).getName().compareToIgnoreCase(dLCategory.getName()) == 0) {
                    spCategory.setSelection(iCounter);
                    spnSelectedCategoryIndex = iCounter;
                }
            }
        }
        checkBtnStatus();
    }

    @Override
    public void onFailureOfSingleCategory(String failureMsg, int errorCode) {
        Utils.showSnackBar(this, llHeader, failureMsg, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    /**
     * Shows the product in a dialog. A tap on the image opens the first media entry full screen,
     * provided media exists and that entry is not null.
     */
    @Override
    public void onSuccessOfSingleProduct(final ProductBean productBean) {
        CustomDialog.showProductDetail(BestSellingListActivity.this, productBean, new CustomDialog.OnAddToCartListener() {
            @Override
            public void onProductImageClick() {

                if (productBean.getProductmedia() != null && productBean.getProductmedia().size() != 0 && productBean.getProductmedia().get(0) != null) {
                    String strImage = productBean.getProductmedia().get(0).getProductname();
                    CustomDialog.showFullscreenImageDialog(BestSellingListActivity.this, ApiList.getProductImage(String.valueOf(strImage)), null);
                }

            }

            @Override
            public void onAddToCartClick(ProductBean productBean, int quantity) {
                hideKeyboard();
                double selectedPrice;
                // Add-to-cart from the dialog sends only products that are not inquiry products.
                // The total is the unit price times the chosen quantity, for example 3 × 40 = 120.
                if (productBean != null && !productBean.getInInquiry()) {
                    selectedPrice = productBean.getPrice() * quantity;
                    // Continue with add to cart method
                    if (UserModel.getInstance() != null)
                        dashboardPresenter.addToCart(BestSellingListActivity.this, UserModel.getInstance().getUserId(), selectedPrice, quantity, productBean, UserModel.getInstance().getUserCityId(),getSizelbl(productBean),true);
                }
            }
        });
    }

    @Override
    public void onFailureOfSingleProduct(String failureMsg, int errorCode) {
        Utils.showSnackBar(this, llHeader, failureMsg, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    /**
     * The sign-in screen is started before all preferences are cleared, including the stored
     * filter and the login flag.
     */
    @Override
    public void onSuccessOfLogoutUser() {
        exitActivityWithAnimation(new Intent(this, SignInActivity.class));
        PrefHelper.getInstance().clearAllPrefs();
    }

    @Override
    public void onFailureOfLogoutUser(String failureMsg, int errorCode) {
        // Clears isLoading so paging is not left blocked after a failed logout.
        isLoading = false;
        Utils.showSnackBar(this, llHeader, failureMsg, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }


    /**
     * set Category Spinner Data
     */
    private void setCategoryListing() {

        // Fills the category spinner and restores the saved index, falling back to 0 when it is
        // out of range. For example, a saved index of 6 with 4 entries becomes 0.
        if (categoryBeanList != null && categoryBeanList.size() != 0) {


            ProductCateogryAdapter categoryAdapter = new ProductCateogryAdapter(this, R.layout.layout_spinner_brand_items, categoryBeanList);
            spCategory.setAdapter(categoryAdapter);
            categoryAdapter.refreshList(categoryBeanList);
            // The old listener is removed before setSelection, and a new one is attached
            // afterwards. Changing the adapter and selection therefore does not go through the old
            // handler.
            spCategory.setOnItemSelectedListener(null);

            if (categoryBeanList.size() > spnSelectedCategoryIndex)
                spCategory.setSelection(spnSelectedCategoryIndex);
            else {
                spnSelectedCategoryIndex = 0;
                spCategory.setSelection(spnSelectedCategoryIndex);
            }
            // Choosing a category remembers its position and fetches its subcategories, with the
            // default entry's id passed for position 0. The OK button state is then re-checked.
            spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    spnSelectedCategoryIndex = i;
                    getSubCategoryList(categoryBeanList.get(i).getId());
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
     * set Sub Category Spinner Data
     */

    private void setSubCategoryListing() {

        // Same restore rule for the subcategory spinner. A selection only records its position and
        // re-checks OK, and no further request is made.
        if (subCategoryBeanList != null && subCategoryBeanList.size() != 0) {


            ProductSubCategoryAdapter categoryAdapter = new ProductSubCategoryAdapter(this, R.layout.layout_spinner_brand_items, subCategoryBeanList);
            spSubCategory.setAdapter(categoryAdapter);
            categoryAdapter.refreshList(subCategoryBeanList);
            spSubCategory.setOnItemSelectedListener(null);


            if (subCategoryBeanList.size() > spnSelectedSubCategoryIndex)
                spSubCategory.setSelection(spnSelectedSubCategoryIndex);
            else {
                spnSelectedSubCategoryIndex = 0;
                spSubCategory.setSelection(spnSelectedSubCategoryIndex);
            }

            spSubCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    spnSelectedSubCategoryIndex = i;

                    checkBtnStatus();

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }
    /**
     * set Sub Category Spinner Data after filter
     */

    private void setSubCategoryListingAfterFilter() {

        // Rebuilds both spinners from the cached lists when the dialog reopens with a subcategory
        // already chosen, so the earlier category and subcategory stay visible.
        if (subCategoryBeanList != null && subCategoryBeanList.size() != 0) {


            ProductSubCategoryAdapter categoryAdapter = new ProductSubCategoryAdapter(this, R.layout.layout_spinner_brand_items, subCategoryBeanList);
            spSubCategory.setAdapter(categoryAdapter);
            categoryAdapter.refreshList(subCategoryBeanList);
            spSubCategory.setOnItemSelectedListener(null);


            if (subCategoryBeanList.size() > spnSelectedSubCategoryIndex)
                spSubCategory.setSelection(spnSelectedSubCategoryIndex);
            else {
                spnSelectedSubCategoryIndex = 0;
                spSubCategory.setSelection(spnSelectedSubCategoryIndex);
            }

            spSubCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    spnSelectedSubCategoryIndex = i;

                    checkBtnStatus();

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
        if (categoryBeanList != null && categoryBeanList.size() != 0) {


            ProductCateogryAdapter categoryAdapter = new ProductCateogryAdapter(this, R.layout.layout_spinner_brand_items, categoryBeanList);
            spCategory.setAdapter(categoryAdapter);
            categoryAdapter.refreshList(categoryBeanList);
            spCategory.setOnItemSelectedListener(null);

            if (categoryBeanList.size() > spnSelectedCategoryIndex)
                spCategory.setSelection(spnSelectedCategoryIndex);
            else {
                spnSelectedCategoryIndex = 0;
                spCategory.setSelection(spnSelectedCategoryIndex);
            }
            // Here a new category choice also sets the subcategory index back to 0. That way a
            // position from the old category's list is not applied to the new one.
            spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    spnSelectedCategoryIndex = i;
                    spnSelectedSubCategoryIndex = 0;
                    getSubCategoryList(categoryBeanList.get(i).getId());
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
     * refresh main list
     *
     * @param isRefresh - condition
     */
    private void refreshMainList(boolean isRefresh, boolean isRequestProductButtonShow) {
        // When products exist, the no-data panel is hidden and cart visibility follows the first
        // product's price mode. When the list is empty, the no-data panel shows, and the request
        // button appears only when the caller asks for it.
        if (productBeanList.size() != 0) {
            llNoDataFound.setVisibility(View.GONE);


            if (!Constant.IS_INQUIRY && productBeanList.get(0).getPriceMode()) {

                if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2 && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0)
                    ivCart.setVisibility(View.VISIBLE);
                else ivCart.setVisibility(View.GONE);
                if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2)
                    ivCart.setVisibility(View.VISIBLE);

            } else {
                ivCart.setVisibility(View.GONE);
                tvCartCounter.setVisibility(View.GONE);
            }

        } else {
            btnRequestProduct.setVisibility(isRequestProductButtonShow ? View.VISIBLE : View.GONE);
            llNoDataFound.setVisibility(View.VISIBLE);
        }

        if (isRefresh) {
            productAdapter.refreshList(productBeanList);
            // Scrolls to the top only when the list holds at most one page, which is limit, 20
            // items. After an appended page the scroll position is kept.
            if (productBeanList.size() <= limit) {
                rvProductListing.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * set is refresh
     *
     * @param isRefreshing - refresh status
     */
    private void isSwipeRefresh(boolean isRefreshing) {
        // Turns the indicator on when asked, and off only if it is showing, so ending a load that
        // was never started does nothing.
        if (isRefreshing) {
            srProductListing.setRefreshing(true);
        } else if (srProductListing.isRefreshing()) {
            srProductListing.setRefreshing(false);
        }
    }

    /**
     * set Notification Counter
     */
    private void setNotificationCounter() {

        // The badge shows only for a positive unread count, formatted by Utils.getCounter. A zero
        // or negative count is stored back as 0 and the badge is hidden.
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
     * set cart counter
     */
    private void setCartCounter() {
        // The badge shows only for a positive count outside inquiry mode, and only when the list
        // is empty or its first product has price mode on. Every other case zeroes the global
        // count and hides the badge.
        if (Constant.CART_COUNTER > 0) {
            if (!Constant.IS_INQUIRY && (productBeanList == null || productBeanList.size() <= 0 || productBeanList.get(0).getPriceMode())) {
                tvCartCounter.setVisibility(View.VISIBLE);
                tvCartCounter.setText(Utils.getCounter(Constant.CART_COUNTER));
            } else {
                Constant.CART_COUNTER = 0;
                tvCartCounter.setText(String.valueOf(0));
                tvCartCounter.setVisibility(View.GONE);
            }

        } else {
            Constant.CART_COUNTER = 0;
            tvCartCounter.setText(String.valueOf(0));
            tvCartCounter.setVisibility(View.GONE);
        }


    }

    /**
     * Removing a chip clears the matching part of the stored filter. Id 1 clears both category and
     * subcategory, id 2 clears the price order and id 3 sets the sort type to 0. The list then
     * reloads from offset 0 and the chips are rebuilt. An out-of-range position is ignored.
     */
    @Override
    public void onDeleteFilterClick(int position) {
        if (arraySelectedFilters != null && arraySelectedFilters.size() > position) {
            FilterProductBean filterProductBean = PrefHelper.getProductFilter("");

            if (arraySelectedFilters.get(position).getFilterid() == 1) {//category
                filterProductBean.setCategoryId(null);
                filterProductBean.setSubCategoryId(null);

                PrefHelper.setProductFilter(filterProductBean);


            } else if (arraySelectedFilters.get(position).getFilterid() == 2) {//price

                filterProductBean.setIsPrice("");

                PrefHelper.setProductFilter(filterProductBean);


            } else if (arraySelectedFilters.get(position).getFilterid() == 3) {//sort type
                filterProductBean.setSortType(0);

                PrefHelper.setProductFilter(filterProductBean);


            }

            skip = 0;
            getProductListing(true, false);
            setFilterArrayDataAdapter();
        }
    }

    /**
     * @param isIntialGetFilterList - also clears the search text when true
     */
    public void clearFilter(boolean isIntialGetFilterList) {

        // Resets the dialog positions and the deep-link data along with the stored category,
        // subcategory and price order. The sort type is never changed here.
        spnSelectedSubCategoryIndex = 0;
        spnSelectedCategoryIndex = 0;
        dLCategory = null;
        dlCategoryId = null;


        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
        filterProductBean.setCategoryId(null);
        filterProductBean.setSubCategoryId(null);
        filterProductBean.setIsPrice("");


        // Only the initial or full reset also empties the search text. The dialog's Clear button
        // keeps it.
        if (isIntialGetFilterList) {
            filterProductBean.setStrSearch("");
        }

        PrefHelper.setProductFilter(filterProductBean);

    }

    /**
     * set Filter Data Adapter
     */
    public void setFilterArrayDataAdapter() {

        // Rebuilds the chips from the stored filter every time instead of editing the old list.
        // With no stored filter it returns early and leaves the previous chips on screen.
        arraySelectedFilters = new ArrayList<>();
        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");

        if (filterProductBean == null) return;
        String strFCategoryName = "";

        // A stored subcategory takes the place of the category chip. Either chip is added only
        // when its name is found in the loaded lists, so before the lists arrive, or when the id
        // is missing from them, no category chip appears.
        if (filterProductBean.getSubCategoryId() != null) {

            if (subCategoryBeanList != null && subCategoryBeanList.size() > 0)
                for (int iCounter = 0; iCounter < subCategoryBeanList.size(); iCounter++) {
                    if (filterProductBean.getSubCategoryId() != null && subCategoryBeanList.get(iCounter).getId() != null && subCategoryBeanList.get(iCounter).getId().equals(filterProductBean.getSubCategoryId())) {
                        strFCategoryName = subCategoryBeanList.get(iCounter).getName();
                        break;
                    }
                }


            if (strFCategoryName != null && !strFCategoryName.isEmpty()) {
                SelectedFilterBean filterListBean = new SelectedFilterBean();
                filterListBean.setFilterid(1);
                filterListBean.setFilterName("" + strFCategoryName);
                arraySelectedFilters.add(filterListBean);
            }
        } else if (filterProductBean.getCategoryId() != null) {


            if (categoryBeanList != null && categoryBeanList.size() > 0)
                for (int iCounter = 0; iCounter < categoryBeanList.size(); iCounter++) {
                    if (filterProductBean.getCategoryId() != null && categoryBeanList.get(iCounter).getId() != null && categoryBeanList.get(iCounter).getId().equals(filterProductBean.getCategoryId())) {
                        strFCategoryName = categoryBeanList.get(iCounter).getName();
                        break;
                    }
                }


            if (strFCategoryName != null && !strFCategoryName.isEmpty()) {
                SelectedFilterBean filterListBean = new SelectedFilterBean();
                filterListBean.setFilterid(1);
                filterListBean.setFilterName("" + strFCategoryName);
                arraySelectedFilters.add(filterListBean);
            }


        }

        // Any non-empty price value gets a chip: "isLowToHigh" shows the low-to-high label and
        // every other value the high-to-low label.
        if (filterProductBean.getIsPrice() != null && !filterProductBean.getIsPrice().isEmpty()) {
            SelectedFilterBean filterListBean = new SelectedFilterBean();
            filterListBean.setFilterid(2);
            if (filterProductBean.getIsPrice().equals("isLowToHigh"))
                filterListBean.setFilterName("" + StringUtils.getAppKeyValue(this, R.string.str_low_to_high));
            else
                filterListBean.setFilterName("" + StringUtils.getAppKeyValue(this, R.string.str_high_to_low));
            arraySelectedFilters.add(filterListBean);
        }

        // Sort type 0 gives no chip. Type 1 is labelled latest products, and every other value is
        // labelled best selling, including the default 2 set at startup.
        if (filterProductBean.getSortType() != 0) {
            SelectedFilterBean filterListBean = new SelectedFilterBean();
            filterListBean.setFilterid(3);
            if (filterProductBean.getSortType() == 1)
                filterListBean.setFilterName("" + StringUtils.getAppKeyValue(this, R.string.latest_products));
            else
                filterListBean.setFilterName("" + StringUtils.getAppKeyValue(this, R.string.best_selling));
            arraySelectedFilters.add(filterListBean);
        }

        if (arraySelectedFilters.size() > 0)
            rvFilters.setVisibility(View.VISIBLE);
        else
            rvFilters.setVisibility(View.GONE);


        // A new adapter and layout manager are attached every time, bound to the new chip list,
        // since the old adapter still holds the previous list object.
        selectedFilesAdapter = new SelectedFiltersAdapter(arraySelectedFilters, getApplicationContext(), this, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvFilters.setLayoutManager(layoutManager);
        rvFilters.setItemAnimator(new DefaultItemAnimator());
        rvFilters.setAdapter(selectedFilesAdapter);
        if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2) {
            if (arraySelectedFilters != null && arraySelectedFilters.size() > 0)
                ivFilterShare.setVisibility(View.VISIBLE);
            else
                ivFilterShare.setVisibility(View.GONE);
        } else {
            ivFilterShare.setVisibility(View.GONE);
        }
    }

    /**
     * Request Permission
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionClass.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The permission listener is registered before the request. onRequestPermissionsResult hands
     * the result to PermissionClass, which then calls onSuccess to open the camera. When
     * permission is already held the camera opens at once.
     */
    private void isCheckPermissionForCamera() {

        PermissionClass.setSuccessListener(new PermissionClass.PermissionListener() {
            @Override
            public void onSuccess() {
                openCamera();
            }

            @Override
            public void onFailure() {
            }
        });


        if (!PermissionClass.checkPermission(PermissionClass.getCameraPermission()))
            PermissionClass.requestPermission(this, PermissionClass.getCameraPermission(), PermissionClass.PERMISSION_CAMERA);
        else
            openCamera();
    }

    /**
     * this method is method to open camera
     */

    public void openCamera() {
        // Starts the image cropper with a square 1:1 frame and guidelines on. Its result comes
        // back in onActivityResult under CropImage's request code.
        CropImage.activity().setAspectRatio(1, 1).setGuidelines(CropImageView.Guidelines.ON).start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful crop replaces any earlier path with the new file's path and moves on to the
        // storage permission and upload. An exception from getting the path skips the upload
        // and is shown in a toast, as a crop error is.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();

                try {
                    productImageList.clear();

                    productImageList.add(FileUtils.getPath(this, resultUri));
                    uploadImageWithPermission();
                } catch (Exception e) {
                    Toast.makeText(BestSellingListActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }


                Debug.trace("onActivityResult", resultUri.getPath());

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(BestSellingListActivity.this, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Same permission pattern as the camera, using read and write storage permission. The upload
     * starts at once when the permission is already held.
     */
    private void uploadImageWithPermission() {
        PermissionClass.setSuccessListener(new PermissionClass.PermissionListener() {
            @Override
            public void onSuccess() {

                uploadImage();
            }

            @Override
            public void onFailure() {
            }
        });

        if (!PermissionClass.checkPermission(PermissionClass.getReadWritePermission()))
            PermissionClass.requestPermission(this, PermissionClass.getReadWritePermission(), PermissionClass.PERMISSION_READ_WRITE_EXTERNAL_STORAGE);
        else
            uploadImage();

    }

    /**
     * this method is method to upload image
     */

    private void uploadImage() {
        // Uploads only when a cropped path exists. The server's result arrives in
        // onSuccessOfUploadProduct.
        if (productImageList.size() > 0)
            dashboardPresenter.uploadProductImage(this, productImageList, true);
    }

    /*
     * Show bottom sheet request product dialog
     *
     * */


    private void bottomSheetForRequestProduct() {

        showBottomSheetRequestProductDialog(this, productImageList, imageNameList, new clickListener() {


        });

    }

    /**
     * Builds a new, non-cancellable request form each time and points the request fields at the
     * dialog's views. It shows the first picked image and lists top-level categories for
     * selection. The clickListener parameter is not read.
     */
    public void showBottomSheetRequestProductDialog(final Context activity, final List<String> imagePathList, final List<String> imageNameList, final clickListener listener) {

        bottomSheetRequestProductDialog = new BottomSheetDialog(activity, R.style.Theme_Dialog);
        bottomSheetRequestProductDialog.setContentView(R.layout.layout_bs_request_product);
        bottomSheetRequestProductDialog.setCanceledOnTouchOutside(false);
        bottomSheetRequestProductDialog.setCancelable(false);

        btnRequestProductOk = bottomSheetRequestProductDialog.findViewById(R.id.btnRequestProductOk);
        ivRequestProductClose = bottomSheetRequestProductDialog.findViewById(R.id.ivRequestProductClose);
        ivRequestProductImage = bottomSheetRequestProductDialog.findViewById(R.id.ivRequestProductImage);
        btnRequestProductClear = bottomSheetRequestProductDialog.findViewById(R.id.btnRequestProductClear);
        etRequestProductDescription = bottomSheetRequestProductDialog.findViewById(R.id.etRequestProductDescription);
        tilRequestProductDescription = bottomSheetRequestProductDialog.findViewById(R.id.tilRequestProductDescription);
        spProductCategory = bottomSheetRequestProductDialog.findViewById(R.id.spProductCategory);
        btnRequestProductClear.setText(StringUtils.getAppKeyValue(this, R.string.str_clear));
        tvlblRequestProductTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_request_product));
        tvlblCategory.setText(StringUtils.getAppKeyValue(this, R.string.str_category));
        tvlblDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_description));
        btnRequestProductOk.setText(StringUtils.getAppKeyValue(this, R.string.str_ok));
        etSearch.setHint(StringUtils.getAppKeyValue(this, R.string.str_search_products));
        // The adapter starts empty and is refilled with top-level entries of allCategoryBeanList.
        // Before the category list has loaded, the spinner stays empty.
        ProductCategoryAdapter productCategoryAdapter = new ProductCategoryAdapter(BestSellingListActivity.this, R.layout.layout_spinner_brand_items, new ArrayList<>());
        spProductCategory.setAdapter(productCategoryAdapter);
        if (allCategoryBeanList != null) {
            List<CategoryBean> requestCategoryList = new ArrayList<>();

            for (int i = 0; i < allCategoryBeanList.size(); i++) {
                if (allCategoryBeanList.get(i).getParentId() == null) {
                    requestCategoryList.add(allCategoryBeanList.get(i));
                }
            }

            productCategoryAdapter.refreshList(requestCategoryList);

        }
        // Shows a preview of the first picked image. If the file cannot be loaded the exception is
        // ignored and no preview appears.
        if (imagePathList.size() > 0) {
            try {
                ivRequestProductImage.setImageURI(Uri.fromFile(new File(imagePathList.get(0))));
            } catch (Exception e) {
            }
        }
        ivRequestProductClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetRequestProductDialog.dismiss();
                sheetBehaviorRequestProduct.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        // Clear drops the picked photo and the uploaded names, reloads the product list and hides
        // the request button before closing.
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

            // Each edit shows an error for an empty or too-short description and re-runs
            // validateForm. A too-short one is below the min_length_description integer resource.
            // Only a long enough text clears the error and enables OK.
            @Override
            public void afterTextChanged(Editable editable) {
                if (etRequestProductDescription.getText().toString().trim().isEmpty()) {
                    tilRequestProductDescription.setError(StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.msg_enter_description));
                    validateForm();
                } else if (etRequestProductDescription.getText().length() < getResources().getInteger(R.integer.min_length_description)) {
                    tilRequestProductDescription.setError(StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.msg_enter_description_incorrect));
                    validateForm();
                } else {
                    tilRequestProductDescription.setErrorEnabled(false);
                    validateForm();
                }
            }
        });

        btnRequestProductOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sending needs loaded categories and a selected spinner item. Without either,
                // only a toast is shown and the dialog stays open.
                if (allCategoryBeanList != null && allCategoryBeanList.size() > 0) {
                    if (spProductCategory.getSelectedItem() == null) {
                        Toast.makeText(BestSellingListActivity.this, StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.str_category_selection_required), Toast.LENGTH_LONG).show();
                        return;
                    }
                    UUID categoryId = ((CategoryBean) spProductCategory.getSelectedItem()).getId();
                    btnRequestProductClear.setEnabled(false);
                    btnRequestProductOk.setEnabled(false);

                    // Both buttons stay disabled for 3000 ms after sending, so taps in that window
                    // do nothing.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            btnRequestProductClear.setEnabled(true);
                            btnRequestProductOk.setEnabled(true);
                        }
                    }, 3000);

                    // Sends the trimmed description, the chosen category id and the uploaded image
                    // names. The request goes only when a user id exists, but the dialog closes
                    // either way.
                    if (UserModel.getInstance() != null && UserModel.getInstance().getUserId() != null)
                        dashboardPresenter.setRequestProduct(BestSellingListActivity.this,UserModel.getInstance().getUserId(), etRequestProductDescription.getText().toString().trim(), categoryId, imageNameList, true);

                    bottomSheetRequestProductDialog.dismiss();
                    sheetBehaviorRequestProduct.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    Toast.makeText(BestSellingListActivity.this, StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.str_category_selection_required), Toast.LENGTH_LONG).show();
                }
            }
        });
        if (sheetBehaviorRequestProduct.getState() != BottomSheetBehavior.STATE_EXPANDED)
            sheetBehaviorRequestProduct.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetRequestProductDialog.show();
    }

    private void clearImageList() {

        imageNameList.clear();
        productImageList.clear();
    }

    /**
     * Enables OK only when isValide accepts the description.
     */
    private void validateForm() {
        if (isValide()) {
            btnRequestProductOk.setEnabled(true);
        } else {
            btnRequestProductOk.setEnabled(false);
        }
    }

    /**
     * A description counts as valid when it is not blank and at least min_length_description
     * characters long, counted before trimming. With a minimum of 10, "  abc     " (10 characters)
     * passes.
     */
    private boolean isValide() {
        if (etRequestProductDescription.getText().toString().trim().isEmpty() || etRequestProductDescription.getText().toString().length() < getResources().getInteger(R.integer.min_length_description)) {
            return false;
        }
        return true;
    }

    /**
     * A new intent for this running screen only re-applies the cart visibility rule, and the list
     * is left as it is.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent:");
        if (Constant.IS_INQUIRY)
            ivCart.setVisibility(View.GONE);
        else if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2 && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0)
            ivCart.setVisibility(View.VISIBLE);
        else if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2)
            ivCart.setVisibility(View.VISIBLE);
        else ivCart.setVisibility(View.GONE);
    }

    /**
     * Posts the built link to the shortening endpoint with the progress spinner shown. The reply
     * is parsed with the app's Gson into ShortenUrlBean. On success the short URL goes to the
     * system share sheet as plain text, and on failure the server message appears in a snackbar.
     */
    void getShortenUrlAPICall(Context context, String str) {
        String url = ApiList.setShortenUrl();
        JSONObject jsonObject = WebserviceConstant.setShortenUrl(str);
        showSpinner(BestSellingListActivity.this);
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, url, jsonObject, true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                hideSpinner();

                // TypeToken gives Gson the target type for parsing the response's string form into
                // a ShortenUrlBean.
                ShortenUrlBean responsePojo = MyApplication.getInstance().getGson().fromJson(object.toString(), new TypeToken<ShortenUrlBean>() {
                }.getType());
                new ShareComposer(context).shareText("Share Via", responsePojo.getShortUrl(), TextMimeType.TEXT);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                hideSpinner();

                Utils.showSnackBar(context, llHeader, message, StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.str_ok), false, false, null);
            }
        });

    }

    @Override
    public void onSuccessOfSampleRequest(int statusCode, boolean isResendOTP) {

    }

    @Override
    public void onFailureOfSampleRequest(String failureMsg, int errorCode) {

    }

    public interface clickListener {

    }

}
