/*
 * Shows a paged two-column product grid that can be narrowed by category, subcategory, price order
 * and sort type. It also hosts a navigation drawer, cart and notification badges, a share action
 * for the active category, and a request-product sheet that uploads one cropped camera image. All
 * filter state lives in a FilterProductBean kept through PrefHelper. Each change reads that bean,
 * edits it, writes it back, resets skip and asks DashboardPresenter for a listing. Start-up runs
 * as a chain: getIsInquiry, then onSuccessOfIsInquiry picks the launch path,
 * onSuccessOfProductListing requests categories, and onSuccessOfCategoryListing rebuilds the
 * filter chips and fetches the counters.
 */
package com.brisavan.base.dashboard.main.category.cat_product_list;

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
import com.brisavan.base.dashboard.main.MainDashboardActivity;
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

/**
 * Receives every presenter result through the DashboardView and LogoutView callbacks, and receives
 * chip removals through OnFilterSelectionListener. Callbacks that load products use the shared
 * skip and limit fields. Callbacks that change filters go through PrefHelper, so the stored filter
 * always holds the current query.
 */
public class CatProductListActivity extends BaseActivity implements View.OnClickListener, DashboardView, SelectedFiltersAdapter.OnFilterSelectionListener, LogoutView {


    private static final String TAG = CatProductListActivity.class.getSimpleName();
    /**
     * Filter bottom sheet. A new one is built each time showBottomSheetFilterDialog runs, so views
     * found inside it replace the bound fields below.
     */
    BottomSheetDialog dialog;
    /**
     * Request-product sheet. Like the filter sheet, it is rebuilt on every open, and its views are
     * looked up again each time.
     */
    BottomSheetDialog bottomSheetRequestProductDialog;


    /**
     * Taken from llBottomSheet in the activity layout. It is expanded when the filter sheet opens
     * and collapsed again by every button that dismisses that sheet.
     */
    BottomSheetBehavior sheetBehavior;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ll_Header)
    LinearLayout llHeader;
    @BindView(R.id.rl_header_main)
    LinearLayout llHeaderMain;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.ivThird)
    AppCompatImageView ivCart;
    @BindView(R.id.ivSecond)
    AppCompatImageView ivCategory;
    @BindView(R.id.ivFirst)
    AppCompatImageView ivFilter;
    @BindView(R.id.iv_share)
    AppCompatImageView ivShare;
    @BindView(R.id.ivSearchProduct)
    AppCompatImageView ivSearchProduct;
    @BindView(R.id.tv_cart_cnt)
    AppCompatTextView tvCartCounter;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.llCategorySpinner)
    LinearLayout llCategorySpinner;
    @BindView(R.id.et_Search)
    AppCompatEditText etSearch;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.rlHeaderProfile)
    LinearLayout rlHeaderProfile;
    @BindView(R.id.llLogout)
    LinearLayout llLogout;
    @BindView(R.id.llContactUs)
    LinearLayout llContactUs;
    @BindView(R.id.llPrivacyPolicy)
    LinearLayout llPrivacyPolicy;
    @BindView(R.id.llOrder)
    LinearLayout llOrder;
    @BindView(R.id.ll_profile)
    LinearLayout llProfile;
    @BindView(R.id.llRequestProduct)
    LinearLayout llRequestProduct;
    @BindView(R.id.llNotification)
    LinearLayout llNotification;
    @BindView(R.id.tvLblMenuOrders)
    AppCompatTextView tvMenuIsInquiry;
    @BindView(R.id.tvLblMenuRequestProduct)
    AppCompatTextView tvMenuRequestProduct;
    @BindView(R.id.tvlblNotification)
    TextViewRalewaySemibold tvlblNotification;
    @BindView(R.id.tv_notification_cnt)
    AppCompatTextView tvNotificationCnt;
    @BindView(R.id.tvNotificationCounter)
    TextViewRalewayMedium tvNotificationCounter;
    @BindView(R.id.tvLblContactUs)
    TextViewRalewaySemibold tvMenuContactUs;
    @BindView(R.id.tvLblLogout)
    TextViewRalewaySemibold tvMenuLogout;
    @BindView(R.id.tvMenuPrivacy)
    TextViewRalewaySemibold tvMenuPrivacy;
    @BindView(R.id.tvPrivacyPolicy)
    TextViewRalewaySemibold tvPrivacyPolicy;
    @BindView(R.id.tv_user_name)
    TextViewRalewaySemibold tvUserName;
    @BindView(R.id.tv_mobile_number)
    TextViewRalewayRegular tvMobileNumber;
    @BindView(R.id.ll_filter_view)
    LinearLayout llFilterView;
    @BindView(R.id.ll_main)
    CoordinatorLayout llMain;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.srProductListing)
    SwipeRefreshLayout srProductListing;
    @BindView(R.id.rvProductListing)
    RecyclerView rvProductListing;
    @BindView(R.id.llBottomSheet)
    LinearLayout llBottomSheet;
    /**
     * The next fields and the category spinner are bound from the activity layout by ButterKnife.
     * showBottomSheetFilterDialog then reassigns them to the views inside the filter sheet, so
     * after the first open they point at sheet views.
     */
    @BindView(R.id.spSubCategory)
    AppCompatSpinner spSubCategory;
    @BindView(R.id.cbLowToHigh)
    AppCompatCheckBox cbLowToHigh;
    @BindView(R.id.cbHighToLow)
    AppCompatCheckBox cbHighToLow;
    @BindView(R.id.ivClose)
    AppCompatImageView ivClose;
    @BindView(R.id.spCategory)
    AppCompatSpinner spCategory;
    @BindView(R.id.btnClear)
    AppCompatButton btnClear;
    @BindView(R.id.btnOk)
    AppCompatButton btnOk;
    @BindView(R.id.rvFilters)
    RecyclerView rvFilters;
    /**
     * Adapter for the horizontal chip list. It is replaced by a new instance each time the chips
     * are rebuilt from the stored filter.
     */
    SelectedFiltersAdapter selectedFilesAdapter;
    /**
     * Image names returned by the upload call in onSuccessOfUploadProduct. The request-product OK
     * button sends them to setRequestProduct.
     */
    List<String> imageNameList;
    /**
     * Local file paths of cropped camera images. onActivityResult clears the list before adding,
     * so it holds at most one path, and uploadImage sends nothing while it is empty.
     */
    List<String> productImageList;
    @BindView(R.id.tvlblFilterTitle)
    TextViewRalewaySemibold tvlblFilterTitle;
    @BindView(R.id.tvlblPrice)
    TextViewRalewayMedium tvlblPrice;
    @BindView(R.id.llPriceMode)
    LinearLayout llPriceMode;
    @BindView(R.id.iv_filter_share)
    AppCompatImageView ivFilterShare;

    @BindView(R.id.spProductCategory)
    Spinner spProductCategory;

    @BindView(R.id.btnRequestProduct)
    AppCompatButton btnRequestProduct;

    @BindView(R.id.tvlblRequestProductTitle)
    TextViewRalewaySemibold tvlblRequestProductTitle;

    @BindView(R.id.tvlblCategory)
    TextView tvlblCategory;

    @BindView(R.id.tvlblDescription)
    TextViewRalewayMedium tvlblDescription;

    @BindView(R.id.etRequestProductDescription)
    AppCompatEditText etRequestProductDescription;

    @BindView(R.id.btnRequestProductOk)
    AppCompatButton btnRequestProductOk;


    @BindView(R.id.ivRequestProductCamera)
    AppCompatImageView ivRequestProductCamera;

    @BindView(R.id.ivRequestProductImage)
    AppCompatImageView ivRequestProductImage;

    @BindView(R.id.btnRequestProductClear)
    AppCompatButton btnRequestProductClear;

    @BindView(R.id.tilRequestProductDescription)
    TextInputLayout tilRequestProductDescription;

    @BindView(R.id.ivRequestProductClose)
    AppCompatImageView ivRequestProductClose;

    @BindView(R.id.tvVersion)
    AppCompatTextView tvVersion;

    @BindView(R.id.tvSortMenu)
    TextViewRalewaySemibold tvSortMenu;

    @BindView(R.id.tvFilterMenu)
    TextViewRalewaySemibold tvFilterMenu;

    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;

    @BindView(R.id.tvNoDataDescription)
    AppCompatTextView tvNoDataDescription;

    @BindView(R.id.tvNoDataTitle)
    AppCompatTextView tvNoDataTitle;

    private ProductAdapter productAdapter;
    /**
     * The products currently shown. A fresh load replaces this reference, and a load-more appends
     * to it. Its first entry's price mode decides whether the cart icon and badge may show.
     */
    private List<ProductBean> productBeanList;
    private GridLayoutManager linearLayoutManager;
    private LogoutPresenter presenter;

    private final long DELAY = 800;
    /**
     * Last choices from the sort dialog. A price sorting of 1 maps to "isLowToHigh", 2 maps to
     * "isHighToLow", and any other value means no price order.
     */
    int selectedSortBy = 0;
    int selectedPriceSorting = 0;
    int brandId = -1;
    /**
     * Spinner positions kept across sheet openings. Position 0 is always the default placeholder
     * entry added in front of each list, so 0 means no category or subcategory chosen.
     */
    int spnSelectedCategoryIndex = 0;
    int spnSelectedSubCategoryIndex = 0;
    /**
     * Offset of the next page. After every successful listing it equals the number of products
     * held. For example, with a limit of 20, two full pages leave skip at 40. Every new query
     * resets it to 0.
     */
    int skip = 0;
    /**
     * Page size sent with every listing request. A page returning exactly this many items is taken
     * to mean more may follow.
     */
    int limit = 20;
    /**
     * Copied from the webService argument of the listing and failure callbacks.
     */
    int whichWS = 1;
    /**
     * Chips shown above the grid, rebuilt from the stored filter. Filter id 1 is a category or
     * subcategory name, 2 is a price order, and 3 is a sort type.
     */
    ArrayList<SelectedFilterBean> arraySelectedFilters = new ArrayList<>();

    /**
     * Only categories whose parent id is null, with the default placeholder at index 0. The
     * category spinner and the category dialog use this list.
     */
    private List<CategoryBean> categoryBeanList;
    /**
     * Every category from the last category response, including child categories. The
     * request-product sheet filters it down to top-level entries itself.
     */
    List<CategoryBean> allCategoryBeanList = new ArrayList<>();

    private List<SubCategoryBean> subCategoryBeanList;


    private DashboardPresenter dashboardPresenter;
    /**
     * Starts true so the endless-scroll listener cannot ask for a second page before the first
     * listing arrives. Both the success and the failure callbacks set it back to false.
     */
    private boolean isLoading = true;
    /**
     * isPageInFlight marks a paged request awaiting its response; isDropPage marks that response
     * as outdated because a replacing load was requested after it.
     */
    private boolean isPageInFlight = false, isDropPage = false;
    /**
     * Set when the last page held fewer items than limit. It blocks further load-more requests
     * until a fresh listing returns a full page.
     */
    private boolean isLastPage = false;
    private Timer timer = new Timer();

    /**
     * Deep-link state filled by onSuccessOfSingleCategory: the parent category and the subcategory
     * id from the link. clearFilter resets both.
     */
    private CategoryBean dLCategory = null;
    private UUID dlCategoryId = null;

    /**
     * Lets the first category response build chips only from the launch beans. Later responses
     * look names up in the loaded lists instead.
     */
    boolean isFirstTimeCall = true;
    /**
     * Launch flags and beans read from the intent extras in onCreate. onSuccessOfIsInquiry uses
     * them to choose the first query.
     */
    private boolean isFromCategoryList = false;

    private CategoryBean selectedCategoryBean = null;

    private boolean isFromSubCategoryList = false;

    private SubCategoryBean selectedSubCategoryBean = null;

    /**
     * A deep link carries a category id or a subcategory id as a string. onSuccessOfIsInquiry
     * parses whichever one is non-empty, checking the category id first.
     */
    private boolean isFromDeepLink = false;
    private String strDLCategory = "";
    private String strDLSubCategory = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Log.d(TAG, "onCreate: ");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recently_added_list);
        ButterKnife.bind(this);

        // Reads the launch extras before any view setup, because initializeViewController triggers
        // the first request, and its callback branches on these flags. When there are no extras,
        // every flag stays false and the plain listing runs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isFromCategoryList = bundle.getBoolean("isFromCategoryList", false);
            if (isFromCategoryList) {
                // The bean is read only when its flag is set, so a stale extra without the flag is
                // ignored.
                selectedCategoryBean = (CategoryBean) bundle.getSerializable("categoryBean");
            }
            isFromSubCategoryList = bundle.getBoolean("isFromSubCategoryList", false);
            if (isFromSubCategoryList) {
                selectedSubCategoryBean = (SubCategoryBean) bundle.getSerializable("subCategoryBean");
            }
            isFromDeepLink = bundle.getBoolean(Constant.IS_FROM_DEEP_LINK, false);
            if (isFromDeepLink) {
                strDLCategory = bundle.getString("categoryID", "");
                strDLSubCategory = bundle.getString("subcategoryID", "");
            }
        }

        // Stores the login flag before the screen builds.
        setAutoLogin();

        // The order matters: colors and texts first, then the header, then
        // initializeViewController, which wires listeners and starts network calls. All of these
        // need the views that ButterKnife.bind has just attached.
        setDesignViewsAndColor();
        setHeaderView();
        initializeViewController();
    }


    /**
     * Applies the configured color strings and the app-specific texts to the activity-layout
     * views. Color.parseColor throws IllegalArgumentException when it cannot parse a string, so
     * every Constant.AppColor value used here must be a valid color.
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

        // The cart icon is tinted only for these app types. For other types it keeps its drawable
        // colors.
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SF ||
                MyApplication.getInstance().getAppType() == MyApplication.AppType.PRABAI ||
                MyApplication.getInstance().getAppType() == MyApplication.AppType.NUTLAND||
                MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_FMCG) {
            ColorComponents.setIconTint(this, ivCart, Constant.AppColor.iconsTintColor);

        }
        ColorComponents.setBackgroundTint(tvCartCounter, Constant.AppColor.cartCounterBgColor);
        tvCartCounter.setTextColor(Color.parseColor(Constant.AppColor.cartCounterTextColor));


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


        // These no-data texts are replaced soon after by setNoDataFoundData, which switches them
        // to the no-product messages.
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
        // The back arrow is always visible on this screen. It routes through onBackPressed, so
        // deep-link launches return to the dashboard.
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(this, ivBack, Constant.AppColor.iconsTintColor);
    }

    /**
     * Wires all listeners, creates the two adapters and the presenters, and resets the stored
     * filter. It ends by starting the first network call with a progress spinner, so it must run
     * after the views are bound and colored.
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

        tvVersion.setText(StringUtils.getAppKeyValue(this, R.string.str_version) + " = " + Constant.getAppVersin());

        tvFilterMenu.setOnClickListener(this);
        tvSortMenu.setOnClickListener(this);

        ivBack.setVisibility(View.VISIBLE);
        ivCategory.setVisibility(View.GONE);
        ivFilter.setVisibility(View.GONE);

        // At this point arraySelectedFilters is still the empty field initializer, so the share
        // icon always starts hidden. setFilterArrayDataAdapter decides its visibility again once
        // chips exist.
        if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2 && arraySelectedFilters != null && arraySelectedFilters.size() > 0) {
            ivFilterShare.setVisibility(View.VISIBLE);
        } else {
            ivFilterShare.setVisibility(View.GONE);
        }
        // Cart rule used across the screen. In inquiry mode the cart is hidden. Otherwise it shows
        // when the user's role id is not 2 and a customer user id is stored, or when the role id
        // is 2.
        if (Constant.IS_INQUIRY) {
            ivCart.setVisibility(View.GONE);
        } else {
            if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2 && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
                ivCart.setVisibility(View.VISIBLE);
            } else {
                ivCart.setVisibility(View.GONE);
            }
            if (UserModel.getInstance() != null) {
                if (UserModel.getInstance().getUserRoleId() == 2) {
                    ivCart.setVisibility(View.VISIBLE);
                }
            }
        }

        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.app_name));
        tvTitle.setAllCaps(false);
        // The request-product behavior is taken from the same bottom-sheet view, so both sheets
        // expand and collapse one shared behavior state.
        sheetBehavior = BottomSheetBehavior.from(llBottomSheet);
        sheetBehaviorRequestProduct = BottomSheetBehavior.from(llBottomSheet);
        // Menu items only close the drawer. Real navigation comes from the click listeners on the
        // drawer rows.
        navView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                drawerLayout.closeDrawers();


                return true;
            }
        });
        productBeanList = new ArrayList<>();
        // Tapping a product opens its detail screen with the product id as a string and isFromCart
        // false. NEXTVIEW and CATALOG_ELECTRONICS use NextviewProductDetailsActivity; every other
        // listed type uses PFProductDetailsActivity. An app type not listed here opens nothing.
        productAdapter = new ProductAdapter(this, (ArrayList<ProductBean>) productBeanList, new ProductAdapter.OnProductSelectListener() {
            @Override
            public void getSelectedProduct(ProductBean productBean) {
                Intent intent = null;
                if (MyApplication.getInstance().getAppType() == MyApplication.AppType.CG) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(productBean.getId()));
                    bundle.putBoolean("isFromCart", false);
                    intent = new Intent(CatProductListActivity.this, PFProductDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivitywithAnimation(intent, false);
                } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.KJ) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(productBean.getId()));
                    bundle.putBoolean("isFromCart", false);
                    intent = new Intent(CatProductListActivity.this, PFProductDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivitywithAnimation(intent, false);
                } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SJ || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_JEWELLERY) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(productBean.getId()));
                    bundle.putBoolean("isFromCart", false);
                    intent = new Intent(CatProductListActivity.this, PFProductDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivitywithAnimation(intent, false);
                }  else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SF) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(productBean.getId()));
                    bundle.putBoolean("isFromCart", false);
                    intent = new Intent(CatProductListActivity.this, PFProductDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivitywithAnimation(intent, false);

                } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.PRABAI) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(productBean.getId()));
                    bundle.putBoolean("isFromCart", false);
                    intent = new Intent(CatProductListActivity.this, PFProductDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivitywithAnimation(intent, false);

                } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.PANAM) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(productBean.getId()));
                    bundle.putBoolean("isFromCart", false);
                    intent = new Intent(CatProductListActivity.this, PFProductDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivitywithAnimation(intent, false);

                } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.NEXTVIEW || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_ELECTRONICS) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(productBean.getId()));
                    bundle.putBoolean("isFromCart", false);
                    intent = new Intent(CatProductListActivity.this, NextviewProductDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivitywithAnimation(intent, false);

                } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.NUTLAND ||
                        MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_FMCG) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(productBean.getId()));
                    bundle.putBoolean("isFromCart", false);
                    intent = new Intent(CatProductListActivity.this, PFProductDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivitywithAnimation(intent, false);

                }
            }

            @Override
            public void getSelectedProductWS(ProductBean productBean) {
                if (productBean != null && !productBean.getInInquiry()) {
                    int quantity = 1;
                    if (productBean.getMininumOrderQuantity() != null) {
                        quantity = productBean.getMininumOrderQuantity();
                    }
                    double total = productBean.getPrice() * quantity;
                    if (UserModel.getInstance() != null) {
                        dashboardPresenter.addToCart(CatProductListActivity.this, UserModel.getInstance().getUserId(), total, quantity, productBean, UserModel.getInstance().getUserCityId(), getSizelbl(productBean), true);
                    }
                } else if (productBean != null && productBean.getInInquiry()) {
                    int quantity = 1;
                    double total = productBean.getPrice() * quantity;
                    if (UserModel.getInstance() != null) {
                        dashboardPresenter.addToCart(CatProductListActivity.this, UserModel.getInstance().getUserId(), total, quantity, productBean, UserModel.getInstance().getUserCityId(), getSizelbl(productBean), true);
                    }

                }
            }
        });
        // Two-column grid. The same manager drives the endless-scroll listener, so changing the
        // span count also changes when more pages load.
        linearLayoutManager = new GridLayoutManager(this, 2);
        rvProductListing.setLayoutManager(linearLayoutManager);
        rvProductListing.setItemAnimator(new DefaultItemAnimator());
        rvProductListing.setAdapter(productAdapter);
        rvProductListing.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager, 3) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Posted to the RecyclerView so the check and the state changes happen after the
                // current scroll callback. Nothing is requested while a load is running or after
                // the last page. When skip is 0, it is taken from the list size first.
                rvProductListing.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isLoading && !isLastPage) {
                            if (productBeanList == null) {
                                productBeanList = new ArrayList<>();
                            }
                            if (skip == 0) {
                                skip = productBeanList.size();
                            }
                            Debug.trace("SKIP", String.valueOf(skip));
                            // The loading flag is set before the request so further scroll events
                            // are ignored. The load-more goes through getIsInquiry, whose callback
                            // sees isLoadMore true and calls getProductListing directly, without
                            // re-running the launch paths.
                            isLoading = true;
                            productAdapter.setIsLoading(isLoading);
                            productAdapter.showFooter();
                            getIsInquiry(false, true);
                        }
                    }
                });
            }
        });
        if (UserModel.getInstance() != null) {
            String userName = UserModel.getInstance().getUserName();
            tvUserName.setText(userName);
            tvMobileNumber.setText(UserModel.getInstance().getUserCellNumber());
        }
        selectedFilesAdapter = new SelectedFiltersAdapter(arraySelectedFilters, getApplicationContext(), this, this);

        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(CatProductListActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvFilters.setLayoutManager(horizontalLayoutManager);
        rvFilters.setItemAnimator(new DefaultItemAnimator());
        rvFilters.setAdapter(selectedFilesAdapter);

        presenter = new LogoutPresenterImpl(this);
        dashboardPresenter = new DashboardPresenterImpl(this);
        // Pull-to-refresh restarts from offset 0 and re-runs the inquiry check with isLoadMore
        // false. onSuccessOfIsInquiry therefore repeats the launch path, such as the category,
        // subcategory or deep-link query, before loading.
        srProductListing.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isSwipeRefresh(true);
                skip = 0;
                Debug.trace("SKIP", String.valueOf(skip));
                getIsInquiry(false, false);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // The keyboard search action runs the same search as the search icon.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
        // Every edit writes the trimmed text into the stored filter and resets skip, but no
        // request is made while the user types. Only when the user empties the field does a search
        // run automatically, reloading the unfiltered list.
        etSearch.addTextChangedListener(new TextWatcherExtended() {
            @Override
            public void afterTextChanged(Editable s, boolean isUserInput) {
                skip = 0;
                Debug.trace("SKIP", String.valueOf(skip));
                FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
                filterProductBean.setStrSearch(etSearch.getText().toString().trim());
                PrefHelper.setProductFilter(filterProductBean);
                if (isUserInput && Validation.getValidData(etSearch).length() == 0) {
                    hideKeyboard();
                    performSearch();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


        });

        // Shares a link built from the stored subcategory id, or from the category id when no
        // subcategory is set; the subcategory wins when both exist. With neither set, the tap does
        // nothing.
        ivFilterShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
                if(filterProductBean.getSubCategoryId()!=null){
                    getShortenUrlAPICall(CatProductListActivity.this, "https://apps.sample-shop.example/s/" + filterProductBean.getSubCategoryId());
                }else if(filterProductBean.getCategoryId()!=null){
                    getShortenUrlAPICall(CatProductListActivity.this, "https://apps.sample-shop.example/c/" + filterProductBean.getCategoryId());
                }
            }
        });

        // Clears any filter and search text left in preferences by an earlier screen before the
        // first chips are built and the first request is made. Otherwise an old query would run
        // here.
        clearFilter(true);
        setFilterArrayDataAdapter();

        // Starts the load chain with a progress spinner; products are fetched from
        // onSuccessOfIsInquiry, not here.
        getIsInquiry(true, false);
        setNotificationCounter();
        setCartCounter();
        setNoDataFoundData();

    }

    /**
     * Hides the empty-state view until a listing comes back empty and gives it the no-product
     * texts.
     */
    private void setNoDataFoundData() {
        llNoDataFound.setVisibility(View.GONE);
        tvNoDataTitle.setText(StringUtils.getAppKeyValue(CatProductListActivity.this, R.string.str_no_product_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(CatProductListActivity.this, R.string.str_no_product_found_desc));
    }

    /**
     * Returns the price label of the first entry from getProductSizeArray, but only for the listed
     * app types. Every other case returns an empty string. The result is passed as the size
     * argument of every addToCart call on this screen.
     */
    public String getSizelbl(ProductBean productBean) {


        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SF ||
                MyApplication.getInstance().getAppType() == MyApplication.AppType.PRABAI ||
                MyApplication.getInstance().getAppType() == MyApplication.AppType.PANAM ||
                MyApplication.getInstance().getAppType() == MyApplication.AppType.NUTLAND||
                MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_FMCG) {
            ArrayList<ProductSizeBean> productSizeBeanArrayList = getProductSizeArray(productBean);
            if (productSizeBeanArrayList != null && productSizeBeanArrayList.size() > 0) {
                return productSizeBeanArrayList.get(0).getPricelable();
            }
        }
        return "";
    }

    public ArrayList<ProductSizeBean> getProductSizeArray(ProductBean productBean) {
        ArrayList<ProductSizeBean> productSizeBeanArrayList = new ArrayList<>();
        return productSizeBeanArrayList;
    }

    /**
     * Starts a new search from the first page. A blank field stores an empty search string, so the
     * next listing is unfiltered by text. The request is made with isCategory false.
     */
    private void performSearch() {
        skip = 0;
        Debug.trace("SKIP", String.valueOf(skip));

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
     * Writes the category and subcategory ids into the stored filter, but only for non-null beans,
     * so a null argument leaves the previous id in place. It does not reset skip; callers that
     * start a new query set skip to 0 first.
     */
    private void performCategory(CategoryBean categoryBean, SubCategoryBean subCategoryBean, boolean isForCategory, boolean isLoadMore) {

        Debug.trace("SKIP", String.valueOf(skip));

        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");

        if (subCategoryBean != null) {
            filterProductBean.setSubCategoryId(subCategoryBean.getId());
        }
        if (categoryBean != null) {
            filterProductBean.setCategoryId(categoryBean.getId());
        }
        filterProductBean.setIsCategory(isForCategory);

        PrefHelper.setProductFilter(filterProductBean);
        getProductListing(true, isLoadMore);
    }


    /**
     * Every listing request goes through here. It always reads the stored filter fresh, so earlier
     * changes must be written with setProductFilter before calling it.
     */
    private void getProductListing(boolean isCategory, boolean isloadMore) {
        if (isloadMore) {
            isPageInFlight = true;
        } else if (isPageInFlight) {
            isDropPage = true;
        }
        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
        dashboardPresenter.getProductListing(this, isCategory, isloadMore, filterProductBean, skip, limit);
    }

    private void getCategoryList() {
        dashboardPresenter.getCategoryListing(this, false);
    }

    private void getSubCategoryList(UUID CategoryID) {
        dashboardPresenter.getSubCategoryListing(this, CategoryID, false);
    }

    private void getSubCategoryListDeepLinking(UUID CategoryID) {
        dashboardPresenter.getSubCategoryListingDeepLinking(this, CategoryID, false);
    }

    /**
     * Without a logged-in user no request is made. When a customer user id is stored, the counter
     * is fetched for that customer with the flag true; otherwise it is fetched for the user's own
     * id.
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

    private void getIsInquiry(boolean isShowProgress, boolean isLoadMore) {
        dashboardPresenter.getIsInquiry(this, false, isShowProgress, isLoadMore);
    }

    /**
     * Refreshes the drawer header and cart visibility, which may have changed on other screens,
     * then redraws both badges from the shared counters. It also registers a callback so incoming
     * notification counts update the badge while the screen is shown.
     */
    @Override
    protected void onResume() {
        Log.d(TAG, "onResume: ");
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
        } else {
            if (UserModel.getInstance() != null) {
                if (UserModel.getInstance().getUserRoleId() == 2) {
                    ivCart.setVisibility(View.VISIBLE);
                } else {
                    ivCart.setVisibility(View.GONE);
                }
            } else {
                ivCart.setVisibility(View.GONE);
            }
        }
        setNotificationCounter();
        setCartCounter();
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
        // When the language changed elsewhere, the flag is consumed and the activity is recreated
        // so every text is read again. Otherwise the cart icon is re-evaluated and the counters
        // are fetched three seconds later.
        if (LocaleUtils.isLocaleChangedDashboard) {
            LocaleUtils.isLocaleChangedDashboard = false;
            recreate();
        } else {
            if (Constant.IS_INQUIRY) {
                ivCart.setVisibility(View.GONE);
            } else if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2 && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
                ivCart.setVisibility(View.VISIBLE);
            } else {
                if (UserModel.getInstance() != null) {
                    if (UserModel.getInstance().getUserRoleId() == 2) {
                        ivCart.setVisibility(View.VISIBLE);
                    } else {
                        ivCart.setVisibility(View.GONE);
                    }
                } else {
                    ivCart.setVisibility(View.GONE);
                }
            }
            new Handler().postDelayed(new Runnable() {
                @Override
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
     * Marks the session as logged in through PrefHelper each time the screen is created.
     */
    private void setAutoLogin() {
        PrefHelper.getInstance().setBoolean("islogin", true);
    }

    @Override
    public void onBackPressed() {
        // A deep-link launch has no screen of this app behind it, so back opens the main dashboard
        // instead of just finishing.
        if (isFromDeepLink) {
            startActivitywithAnimation(new Intent(this, MainDashboardActivity.class), true);
        } else {
            exitActivityWithAnimation();
        }
    }

    /**
     * Asks for confirmation. Only the positive button calls the logout presenter, whose callbacks
     * either leave for sign-in or show the error.
     */
    private void showLogoutDialog() {
        CustomDialog.showAlertDialog(this, StringUtils.getAppKeyValue(this, R.string.msg_logout), StringUtils.getAppKeyValue(this, R.string.str_ok), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.logoutUser(CatProductListActivity.this, true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.rlHeaderProfile:
                // The profile header opens the profile only for users with role id 2; for other
                // roles the tap does nothing.
                if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
                    isOpenDrawer();
                    intent = new Intent(this, ProfileActivity.class);
                    startActivitywithAnimation(intent, false);

                }
                break;

            case R.id.llOrder:
                // isOpenDrawer toggles the drawer, so these rows, which sit inside the open
                // drawer, close it before the next screen starts.
                isOpenDrawer();
                intent = new Intent(this, OrderListingActivity.class);
                startActivitywithAnimation(intent, false);
                break;

            case R.id.llRequestProduct:
                isOpenDrawer();
                intent = new Intent(this, RequestProductActivity.class);
                startActivitywithAnimation(intent, false);
                break;

            case R.id.llNotification:
                isOpenDrawer();
                intent = new Intent(this, NotificationActivity.class);
                startActivitywithAnimation(intent, false);
                break;
            case R.id.llContactUs:
                isOpenDrawer();
                intent = new Intent(this, ContactUsActivity.class);
                startActivitywithAnimation(intent, false);
                break;
            case R.id.tvPrivacyPolicy:
            case R.id.llPrivacyPolicy:
                isOpenDrawer();
                intent = new Intent(this, PrivacyPolicyActivity.class);
                startActivitywithAnimation(intent, false);
                break;
            case R.id.llLogout:
                isOpenDrawer();
                showLogoutDialog();
                break;
            // The header filter icon and the filter menu text both open the same filter sheet.
            case R.id.ivFirst:
            case R.id.tvFilterMenu:
                openFilterDialog();
                break;
            case R.id.tvSortMenu:
                openSortingDialog();
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivSearchProduct:
                performSearch();
                break;
            case R.id.ivRequestProductCamera:
                isCheckPermissionForCamera();
                break;
            case R.id.btnRequestProduct:
                bottomSheetForRequestProduct();

                break;
            case R.id.ivSecond:
                openCategoryDialog();
                break;
            case R.id.ivThird:
                startActivitywithAnimation(new Intent(this, CartListingActivity.class), false);
                break;
        }
    }

    /**
     * Shows the top-level categories, including the placeholder at index 0. A pick restarts from
     * offset 0 and queries by category with an empty SubCategoryBean. With no categories loaded, a
     * snackbar is shown instead.
     */
    private void openCategoryDialog() {
        if (categoryBeanList != null && categoryBeanList.size() > 0) {
            CustomDialog.showCategory(this, categoryBeanList, new CategoryAdapter.OnCategortySelectListener() {
                @Override
                public void getSelectedCategory(CategoryBean categoryBean) {
                    skip = 0;
                    performCategory(categoryBean, new SubCategoryBean(), true, false);
                }
            });
        } else {
            Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_category_not_found), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        }
    }

    private void openFilterDialog() {

        boolean priceMode = productBeanList != null && productBeanList.size() > 0 ? productBeanList.get(0).getPriceMode() : true;
        showBottomSheetFilterDialog(CatProductListActivity.this, priceMode, new clickListener() {
        });
    }

    /**
     * Shows the sort dialog, then maps the chosen price sorting to the stored string form.
     */
    private void openSortingDialog() {
        CustomDialog.showSortByDialog(this, new CustomDialog.SortBySelectedListener() {
            @Override
            public void onSelected(int selectedSortBy, int selectedPriceSorting) {
                CatProductListActivity.this.selectedSortBy = selectedSortBy;
                CatProductListActivity.this.selectedPriceSorting = selectedPriceSorting;
                String strIsPrice = "";
                if (CatProductListActivity.this.selectedPriceSorting == 1) {
                    strIsPrice = "isLowToHigh";
                } else if (CatProductListActivity.this.selectedPriceSorting == 2) {
                    strIsPrice = "isHighToLow";
                } else {
                    strIsPrice = "";
                }
                FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
                // Reloads only when the sort type or the price string differs from the stored
                // filter. For example, choosing price sorting 2 while "isLowToHigh" is stored
                // changes the string and triggers a reload from offset 0. Choosing the same values
                // again makes no request.
                if (filterProductBean.getSortType() != CatProductListActivity.this.selectedSortBy || !filterProductBean.getIsPrice().equals(strIsPrice)) {
                    skip = 0;
                    Debug.trace("SKIP", String.valueOf(skip));
                    filterProductBean.setSortType(CatProductListActivity.this.selectedSortBy);
                    filterProductBean.setIsPrice(strIsPrice);
                    PrefHelper.setProductFilter(filterProductBean);
                    getProductListing(true, false);
                }
            }
        });
    }

    /**
     * Show Hide Drawer Layout
     */
    private void isOpenDrawer() {
        // Hides the keyboard first so it does not stay over the drawer or the next screen.
        hideKeyboard();
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Builds a new non-cancelable filter sheet and points the spinner, checkbox and button fields
     * at its views. It restores the stored selections, wires the buttons and then shows the sheet.
     * Only the close, clear and OK buttons can dismiss it.
     */
    public void showBottomSheetFilterDialog(final Context context, boolean isPriceMode, final clickListener listener) {

        dialog = new BottomSheetDialog(context, R.style.Theme_Dialog);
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

        btnClear.setText(StringUtils.getAppKeyValue(this, R.string.str_clear));
        tvlblFilterTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_filter));
        tvlblPrice.setText(StringUtils.getAppKeyValue(this, R.string.str_price));

        cbLowToHigh.setText(StringUtils.getAppKeyValue(this, R.string.str_low_to_high));
        cbHighToLow.setText(StringUtils.getAppKeyValue(this, R.string.str_high_to_low));
        btnOk.setText(StringUtils.getAppKeyValue(this, R.string.str_ok));
        // Once a subcategory has been picked, both spinners are rebuilt with the after-filter
        // listeners; otherwise only the category spinner is set up.
        if (spnSelectedSubCategoryIndex > 0) {
            setSubCategoryListingAfterFilter();
        } else {
            setCategoryListing();
        }

        ColorComponents.setBackgroundTint(btnOk, Constant.AppColor.STR_FOOTER_COLOR);
        btnOk.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_TEXT_COLOR));
        ColorComponents.setBackgroundTint(btnClear, Constant.AppColor.STR_FOOTER_COLOR);
        btnClear.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_TEXT_COLOR));


        // The two price boxes exclude each other: checking one unchecks the other. Every change
        // re-evaluates whether OK is enabled.
        cbLowToHigh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    cbHighToLow.setChecked(false);
                }
                checkBtnStatus();
            }
        });

        cbHighToLow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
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
        // Clears the category, subcategory and price order but keeps the search text, then reloads
        // from offset 0 and rebuilds the chips. Both buttons are disabled for three seconds to
        // block repeated taps.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skip = 0;
                Debug.trace("SKIP", String.valueOf(skip));
                clearFilter(false);
                setFilterArrayDataAdapter();
                getProductListing(true, false);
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
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                skip = 0;
                Debug.trace("SKIP", String.valueOf(skip));
                // The spinner selections must be written to the stored filter before the reload
                // reads it.
                setCheckBoxStatus();
                getProductListing(true, false);
                // Once the user picks a category in the sheet, the beans from the launching screen
                // no longer describe the query. Dropping them makes chip names come from the
                // loaded lists.
                if(spCategory.getSelectedItemPosition() != 0) {
                    selectedCategoryBean = null;
                    selectedSubCategoryBean = null;
                }
                if(spSubCategory.getSelectedItemPosition() != 0) {
                    selectedSubCategoryBean = null;
                }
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

        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        // Restores the sheet from the stored filter: the price boxes first, then the spinner
        // positions found by matching the stored ids.
        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
        if (filterProductBean != null && !filterProductBean.toString().equalsIgnoreCase("")) {
            if (filterProductBean.getIsPrice().equalsIgnoreCase("isLowToHigh")) {
                cbLowToHigh.setChecked(true);
            } else if (filterProductBean.getIsPrice().equalsIgnoreCase("isHighToLow")) {
                cbHighToLow.setChecked(true);
            }
            boolean isSubCategoryFound = false;
            boolean isCategoryFound = false;
            int subCategoryIndex = 0;
            int categoryIndex = 0;
            // Adds a placeholder at index 0 when the first entry has an id, so the counted index
            // lines up with spinner positions. For example, a stored id equal to B in
            // [placeholder, A, B] stops the count at 2. Without a match the loop runs to the end
            // and the found flag stays false.
            if (subCategoryBeanList != null && subCategoryBeanList.size() != 0) {
                if (subCategoryBeanList.get(0).getId() != null) {
                    SubCategoryBean subCategoryBean = Constant.getDefaultSubCategory();
                    subCategoryBeanList.add(0, subCategoryBean);
                }
                for (SubCategoryBean subCategoryBean : subCategoryBeanList) {
                    if (subCategoryBean.getId() != null) {
                        if (subCategoryBean.getId().equals(filterProductBean.getSubCategoryId())) {
                            isSubCategoryFound = true;
                            break;
                        }
                    }
                    subCategoryIndex++;
                }
            } else if (categoryBeanList != null && categoryBeanList.size() != 0) {
                if (categoryBeanList.get(0).getId() != null) {
                    CategoryBean categoryBean = Constant.getDefaultCategory();
                    categoryBeanList.add(0, categoryBean);
                }
                for (CategoryBean category : categoryBeanList) {
                    if (category.getId() != null) {
                        if (category.getId().equals(filterProductBean.getCategoryId())) {
                            isCategoryFound = true;
                            break;
                        }
                    }
                    categoryIndex++;
                }
            } else {
                Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_category_not_found), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);


            }
            if (isCategoryFound) {
                spCategory.setSelection(categoryIndex);
            } else {
                // A subcategory match keeps the saved category position, because only the
                // subcategory list was searched.
                if (spnSelectedCategoryIndex > 0 && isSubCategoryFound) {
                    spCategory.setSelection(spnSelectedCategoryIndex);
                } else {
                    spCategory.setSelection(0);
                }
            }
            if (isSubCategoryFound) {
                spSubCategory.setSelection(subCategoryIndex);
            } else {
                spSubCategory.setSelection(0);
            }
            // Clear is offered when a category id other than "0" is stored or a price order is
            // set.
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
     * OK is enabled, with white text, only when a price box is checked or either spinner is away
     * from its placeholder; otherwise it is disabled and shown with transparent white text.
     */
    private void checkBtnStatus() {
        if (cbHighToLow.isChecked() || cbLowToHigh.isChecked() || spnSelectedCategoryIndex > 0 || spnSelectedSubCategoryIndex > 0) {
            btnOk.setEnabled(true);
            btnOk.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            btnOk.setEnabled(false);
            btnOk.setTextColor(getResources().getColor(R.color.colorWhiteTransparent));
        }
    }

    /**
     * Copies the spinner selections and the price boxes into the stored filter. A chosen category
     * is stored with the selected subcategory id, which may be null. Otherwise the placeholder
     * carries a null id, so choosing it leaves the previously stored id unchanged.
     */
    private void setCheckBoxStatus() {
        boolean isLow = cbLowToHigh.isChecked();
        boolean isHigh = cbHighToLow.isChecked();
        Object selectedCategory = spCategory.getSelectedItem();
        Object selectedSubCategory = spSubCategory.getSelectedItem();
        UUID categoryID = selectedCategory != null ? ((CategoryBean) selectedCategory).getId() : null;
        UUID subID = selectedSubCategory != null ? ((SubCategoryBean) selectedSubCategory).getId() : null;
        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");

        if (categoryID != null) {
            filterProductBean.setCategoryId(categoryID);
            filterProductBean.setSubCategoryId(subID);
        } else if (subID != null) {
            filterProductBean.setSubCategoryId(subID);
        }
        filterProductBean.setIsPrice(isLow ? "isLowToHigh" : isHigh ? "isHighToLow" : "");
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
    public void onSuccessOfProductListing(List<ProductBean> productBeanList, boolean isloadmore, int webService) {
        if (isloadmore) {
            isPageInFlight = false;
            if (isDropPage) {
                isDropPage = false;
                productAdapter.hideFooter();
                return;
            }
        }
        // Turns off the loading and refresh indicators before the page is applied.
        this.whichWS = webService;

        isLoading = false;
        isSwipeRefresh(false);
        // Only a full page keeps paging open. With a limit of 20, 20 results leave isLastPage
        // false and 7 results mark the last page and remove the footer.
        if (productBeanList.size() == limit) {
            isLastPage = false;
        } else {
            isLastPage = true;
            productAdapter.hideFooter();

        }
        // A load-more appends to the shown list; any other result replaces it. skip then equals
        // the total held, such as 20 plus 20 giving 40 for the next page.
        if (isloadmore) {
            this.productBeanList.addAll(productBeanList);
        } else {
            this.productBeanList = productBeanList;
        }
        skip = this.productBeanList.size();
        Log.e("DashboardActivity", "onSuccessOfProductListing: "+productBeanList.size());
        refreshMainList(true, false, isloadmore);

        // Categories are fetched again after every listing, so the chips and spinners follow the
        // latest category data.
        getCategoryList();
    }

    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> categoryBeanList) {
        // Keeps the full response for the request-product sheet and builds the spinner list from
        // parentless entries only, with the placeholder added at index 0.
        allCategoryBeanList = new ArrayList<>();
        allCategoryBeanList.addAll(categoryBeanList);
        this.categoryBeanList = new ArrayList<>();
        if (categoryBeanList != null) {
            for (int i = 0; i < categoryBeanList.size(); i++) {
                if (categoryBeanList.get(i).getParentId() == null) {
                    this.categoryBeanList.add(categoryBeanList.get(i));
                }
            }
        }

        this.categoryBeanList.add(0, Constant.getDefaultCategory());

        // The notification counter is requested here, at the end of the start-up chain.
        getNotificationCounter();
        // On the first category response of a normal launch, chips come only from the launch
        // beans. Deep links and later responses look names up in the loaded lists.
        if(isFirstTimeCall && !isFromDeepLink) {
            isFirstTimeCall = false;
            setFilterArrayAdapterFirstTime();
        } else {
            setFilterArrayDataAdapter();
        }

    }

    @Override
    public void onSuccessOfSubCategoryListing(List<SubCategoryBean> subCategoryBeanList) {
        // The placeholder is inserted into the list passed in, which becomes the spinner's data.
        this.subCategoryBeanList = subCategoryBeanList;
        this.subCategoryBeanList.add(0, Constant.getDefaultSubCategory());
        setSubCategoryListing();
    }

    @Override
    public void onSuccessOfSubCategoryListingDeepLinking(List<SubCategoryBean> subCategoryBeanList) {
        // Deep-link variant: after filling the spinner, it selects the entry whose id equals the
        // link's subcategory id and saves that position.
        this.subCategoryBeanList = subCategoryBeanList;
        this.subCategoryBeanList.add(0, Constant.getDefaultSubCategory());
        setSubCategoryListing();
        if (spSubCategory != null && this.subCategoryBeanList != null && dlCategoryId != null) {
            for (int i = 0; i < this.subCategoryBeanList.size(); i++) {
                if (this.subCategoryBeanList.get(i).getId() != null && this.subCategoryBeanList.get(i).getId().compareTo(dlCategoryId) == 0) {
                    spSubCategory.setSelection(i);
                    spnSelectedSubCategoryIndex = i;
                }
            }
        }
        // Finishes the deep-link chain by querying with the link's category and a bean that
        // carries only the subcategory id. isForCategory is false here.
        if(isFromDeepLink) {
            SubCategoryBean subCategoryBean = new SubCategoryBean();
            subCategoryBean.setId(dlCategoryId);
            subCategoryBean.setSelect(true);

            performCategory(dLCategory, subCategoryBean, false, false);
            setFilterArrayDataAdapter();
        }
    }

    /**
     * Stores both counts in the shared Constant fields that the badge setters read.
     */
    @Override
    public void onSuccessOfNotificationCounter(int NotificationCount, int CartCounter) {
        Constant.NOTIFICATION_UNREAD_COUNTER = NotificationCount;
        Constant.CART_COUNTER = CartCounter;
        setNotificationCounter();
        setCartCounter();
    }

    @Override
    public void onSuccessOfIsInquiry(boolean isInquiry, boolean isCategory, boolean isLoadMore) {
        // Inquiry mode hides the cart, zeroes its counter and relabels the orders menu as
        // inquiries. Otherwise the usual cart rule applies and the menu shows orders.
        if (isInquiry) {
            Constant.CART_COUNTER = 0;
            Constant.IS_INQUIRY = true;
            ivCart.setVisibility(View.GONE);
            tvCartCounter.setVisibility(View.GONE);
            tvMenuIsInquiry.setText(getString(R.string.str_inquiry));
        } else {
            Constant.IS_INQUIRY = false;
            if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2 && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
                ivCart.setVisibility(View.VISIBLE);
            } else {
                ivCart.setVisibility(View.GONE);
            }
            if (UserModel.getInstance() != null) {
                if (UserModel.getInstance().getUserRoleId() == 2) {
                    ivCart.setVisibility(View.VISIBLE);
                }
            }
            tvMenuIsInquiry.setText(StringUtils.getAppKeyValue(this, R.string.str_orders));
        }

        // Even outside inquiry mode, a first product that is not in price mode hides the cart and
        // its badge.
        if (productBeanList != null && productBeanList.size() > 0 && (!productBeanList.get(0).getPriceMode() || Constant.IS_INQUIRY)) {
            ivCart.setVisibility(View.GONE);
            tvCartCounter.setVisibility(View.GONE);
        }

        // A fresh load runs the launch path. A launching category or subcategory queries by its
        // bean and builds the chips from it. A deep-link category id is parsed with
        // UUID.fromString, which throws IllegalArgumentException on a malformed string.
        if (!isLoadMore) {
            if (isFromCategoryList && selectedCategoryBean != null) {
                performCategory(selectedCategoryBean, new SubCategoryBean(), true, isLoadMore);
                setFilterArrayAdapterFirstTime();
            } else if(isFromSubCategoryList && selectedSubCategoryBean != null) {
                performCategory(selectedCategoryBean, selectedSubCategoryBean, false, isLoadMore);
                setFilterArrayAdapterFirstTime();
            } else if (isFromDeepLink) {
                if (strDLCategory != null && !strDLCategory.isEmpty()) {
                    CategoryBean categoryBean = new CategoryBean();
                    categoryBean.setId(UUID.fromString(strDLCategory));
                    categoryBean.setSelect(true);
                    performCategory(categoryBean, new SubCategoryBean(), true, isLoadMore);
                    setFilterArrayDataAdapter();
                } else if (strDLSubCategory != null && !strDLSubCategory.isEmpty()) {
                    // A deep-link subcategory first fetches its parent category.
                    // onSuccessOfSingleCategory then loads the subcategories, and
                    // onSuccessOfSubCategoryListingDeepLinking runs the final query.
                    dashboardPresenter.getSingleCategory(this, UUID.fromString(strDLSubCategory), true);
                } else {
                    getProductListing(isCategory, isLoadMore);
                }
            } else {
                getProductListing(isCategory, isLoadMore);
            }
        } else {
            // Load-more skips the launch paths and fetches the next page with the current skip.
            getProductListing(isCategory, isLoadMore);

        }
    }

    @Override
    public void onFailure(String error, int status_code, int whichWS) {
        isPageInFlight = false;
        isDropPage = false;
        // Clears the loading flag and the footer so scrolling can try again, then shows the error.
        this.whichWS = whichWS;
        isLoading = false;
        isSwipeRefresh(false);
        productAdapter.hideFooter();
        Utils.showSnackBar(CatProductListActivity.this, llHeader, error, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfAddToCart(int CartCount, boolean isInquiry) {
        // In inquiry mode the count is forced to 0 and the badge is redrawn. Otherwise the
        // counters are fetched again from the server, and their callback redraws the badge.
        Constant.CART_COUNTER = CartCount;
        if (isInquiry) {
            Constant.CART_COUNTER = 0;
            Utils.showSnackBar(CatProductListActivity.this, llHeader, StringUtils.getAppKeyValue(this, R.string.str_add_to_inquiry_successfully), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
            setCartCounter();
        } else {
            Utils.showSnackBar(CatProductListActivity.this, llHeader, StringUtils.getAppKeyValue(this, R.string.str_add_to_cart_successfully), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
            getNotificationCounter();
        }
    }

    @Override
    public void onFailureOfAddToCart(String error, int status_code) {
        Utils.showSnackBar(CatProductListActivity.this, llHeader, error, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfUploadProduct(List<String> imageNameList, List<ProductBean> productList) {

        // Stores the uploaded image names and replaces the shown products with the returned list.
        // It clears the filters and search, then refreshes with canRequest true, so an empty
        // result shows the request-product button.
        this.imageNameList = imageNameList;
        this.productBeanList = productList;
        clearFilter(true);
        setFilterArrayDataAdapter();
        refreshMainList(true, true, false);
    }

    @Override
    public void onSuccessOfRequestProduct(UUID orderId) {
        // Opens the order summary for the created request with the request flag set.
        startActivitywithAnimation(new Intent(CatProductListActivity.this, OrderSummaryActivity.class).putExtra("ORDER_ID", String.valueOf(orderId)).putExtra("isRequestProduct", true), true);
    }

    @Override
    public void onSuccessOfSingleCategory(CategoryBean dLCategory, UUID dlCategoryId) {

        // The parent category is chosen in the spinner by a case-insensitive name match, and the
        // last match wins. The subcategory list for its id is then loaded through the deep-link
        // callback.
        this.dLCategory = dLCategory;
        this.dlCategoryId = dlCategoryId;

        if (spCategory != null && categoryBeanList != null) {

            for (int i = 0; i < categoryBeanList.size(); i++) {
                if (categoryBeanList.get(i).getName().compareToIgnoreCase(this.dLCategory.getName()) == 0) {
                    spCategory.setSelection(i);
                    spnSelectedCategoryIndex = i;
                }
            }

        }
        getSubCategoryListDeepLinking(dLCategory.getId());
        checkBtnStatus();
    }

    @Override
    public void onFailureOfSingleCategory(String error, int status_code) {
        Utils.showSnackBar(CatProductListActivity.this, llHeader, error, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfSingleProduct(ProductBean productBean) {
        CustomDialog.showProductDetail(this, productBean, new CustomDialog.OnAddToCartListener() {
            @Override
            public void onProductImageClick() {
                // The image dialog opens only when the product has a first media entry.
                if (productBean.getProductmedia() == null || productBean.getProductmedia().size() == 0 || productBean.getProductmedia().get(0) == null) {
                    return;
                }
                CustomDialog.showFullscreenImageDialog(CatProductListActivity.this, ApiList.getProductImage(String.valueOf(productBean.getProductmedia().get(0).getProductname())), null);
            }

            @Override
            public void onAddToCartClick(ProductBean productBean, int quantity) {
                hideKeyboard();
                // From the detail dialog only products outside inquiry are added, using the chosen
                // quantity. For example, quantity 2 at price 50 sends total 100.
                if (productBean != null && !productBean.getInInquiry()) {
                    double total = productBean.getPrice() * quantity;
                    if (UserModel.getInstance() != null) {
                        dashboardPresenter.addToCart(CatProductListActivity.this, UserModel.getInstance().getUserId(), total, quantity, productBean, UserModel.getInstance().getUserCityId(), getSizelbl(productBean), true);
                    }
                }
            }
        });
    }

    @Override
    public void onFailureOfSingleProduct(String error, int status_code) {
        Utils.showSnackBar(CatProductListActivity.this, llHeader, error, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfLogoutUser() {
        // Starts sign-in and then clears all stored preferences, including the product filter.
        exitActivityWithAnimation(new Intent(this, SignInActivity.class));
        PrefHelper.getInstance().clearAllPrefs();
    }

    @Override
    public void onFailureOfLogoutUser(String error, int status_code) {
        // Clears the loading flag and shows the server error.
        isLoading = false;

        Utils.showSnackBar(CatProductListActivity.this, llHeader, error, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onFailureOfSampleRequest(String error, int status_code) {

    }

    @Override
    public void onSuccessOfSampleRequest(int status_code, boolean isRequest) {

    }

    /**
     * Fills the category spinner and restores the saved position. The listener is removed while
     * the position is applied and added back after. A saved position past the end is reset to 0;
     * for example, 5 with three categories becomes 0.
     */
    private void setCategoryListing() {
        if (categoryBeanList != null && categoryBeanList.size() != 0) {
            ProductCateogryAdapter adapter = new ProductCateogryAdapter(CatProductListActivity.this, R.layout.layout_spinner_brand_items, categoryBeanList);
            spCategory.setAdapter(adapter);
            adapter.refreshList(categoryBeanList);

            spCategory.setOnItemSelectedListener(null);
            if (categoryBeanList.size() > spnSelectedCategoryIndex) {
                spCategory.setSelection(spnSelectedCategoryIndex);
            } else {
                spnSelectedCategoryIndex = 0;
                spCategory.setSelection(spnSelectedCategoryIndex);
            }
            spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Every category pick saves its position and loads that category's
                    // subcategories, including the placeholder pick, which passes the
                    // placeholder's id.
                    spnSelectedCategoryIndex = position;
                    spnSelectedSubCategoryIndex = 0;
                    getSubCategoryList(categoryBeanList.get(spnSelectedCategoryIndex).getId());
                    checkBtnStatus();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } else {
            Utils.showSnackBar(CatProductListActivity.this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_category_not_found), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);


        }
    }

    /**
     * Fills the subcategory spinner in the same way, clamping the saved position to 0 when the
     * list is shorter.
     */
    private void setSubCategoryListing() {
        if (subCategoryBeanList != null && subCategoryBeanList.size() != 0) {

            ProductSubCategoryAdapter adapter = new ProductSubCategoryAdapter(CatProductListActivity.this, R.layout.layout_spinner_brand_items, subCategoryBeanList);
            spSubCategory.setAdapter(adapter);
            adapter.refreshList(subCategoryBeanList);

            spSubCategory.setOnItemSelectedListener(null);
            if (subCategoryBeanList.size() > spnSelectedSubCategoryIndex) {
                spSubCategory.setSelection(spnSelectedSubCategoryIndex);
            } else {
                spnSelectedSubCategoryIndex = 0;
                spSubCategory.setSelection(spnSelectedSubCategoryIndex);
            }
            spSubCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    spnSelectedSubCategoryIndex = position;
                    checkBtnStatus();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Used when a subcategory was already chosen: both spinners are rebuilt and their saved
     * positions restored.
     */
    private void setSubCategoryListingAfterFilter() {
        if (subCategoryBeanList != null && subCategoryBeanList.size() != 0) {

            ProductSubCategoryAdapter adapter = new ProductSubCategoryAdapter(CatProductListActivity.this, R.layout.layout_spinner_brand_items, subCategoryBeanList);
            spSubCategory.setAdapter(adapter);
            adapter.refreshList(subCategoryBeanList);

            spSubCategory.setOnItemSelectedListener(null);
            if (subCategoryBeanList.size() > spnSelectedSubCategoryIndex) {
                spSubCategory.setSelection(spnSelectedSubCategoryIndex);
            } else {
                spnSelectedSubCategoryIndex = 0;
                spSubCategory.setSelection(spnSelectedSubCategoryIndex);
            }
            spSubCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    spnSelectedSubCategoryIndex = position;
                    checkBtnStatus();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        if (categoryBeanList != null && categoryBeanList.size() != 0) {

            ProductCateogryAdapter adapter = new ProductCateogryAdapter(CatProductListActivity.this, R.layout.layout_spinner_brand_items, categoryBeanList);
            spCategory.setAdapter(adapter);
            adapter.refreshList(categoryBeanList);

            spCategory.setOnItemSelectedListener(null);
            if (categoryBeanList.size() > spnSelectedCategoryIndex) {
                spCategory.setSelection(spnSelectedCategoryIndex);
            } else {
                spnSelectedCategoryIndex = 0;
                spCategory.setSelection(spnSelectedCategoryIndex);
            }
            spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    spnSelectedCategoryIndex = position;
                    // Changing the category here resets the subcategory position to 0 before the
                    // new subcategories load, so the old position cannot point into the new list.
                    spnSelectedSubCategoryIndex = 0;
                    getSubCategoryList(categoryBeanList.get(spnSelectedCategoryIndex).getId());
                    checkBtnStatus();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            Utils.showSnackBar(CatProductListActivity.this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_category_not_found), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);


        }
    }


    /**
     * With products, the empty state is hidden and the cart follows the inquiry, price-mode and
     * role rules. With none, the empty state is shown and the request button appears only when
     * canRequest is true.
     */
    private void refreshMainList(boolean isLoadData, boolean canRequest, boolean isLoadMore) {

        if (productBeanList.size() != 0) {
            llNoDataFound.setVisibility(View.GONE);
            if (!Constant.IS_INQUIRY && productBeanList.get(0).getPriceMode()) {
                if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2 && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
                    ivCart.setVisibility(View.VISIBLE);
                } else {
                    ivCart.setVisibility(View.GONE);
                }
                if (UserModel.getInstance() != null) {
                    if (UserModel.getInstance().getUserRoleId() == 2) {
                        ivCart.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                ivCart.setVisibility(View.GONE);
                tvCartCounter.setVisibility(View.GONE);
            }
        } else {
            btnRequestProduct.setVisibility(canRequest ? View.VISIBLE : View.GONE);
            llNoDataFound.setVisibility(View.VISIBLE);
        }
        if (isLoadData) {
            productAdapter.refreshList(productBeanList);
            // On a fresh load of at most one page the grid scrolls back to the top; a load-more
            // keeps the position.
            if (!isLoadMore) {
                if (productBeanList.size() <= limit) {
                    rvProductListing.smoothScrollToPosition(0);
                }
            }
        }

    }

    private void isSwipeRefresh(boolean isRefresh) {
        if (isRefresh) {
            // Turning the indicator off is done only while it is showing.
            srProductListing.setRefreshing(true);
        } else {
            if (srProductListing.isRefreshing()) {
                srProductListing.setRefreshing(false);
            }
        }
    }

    private void setNotificationCounter() {
        // A positive count is shown as formatted by Utils.getCounter. Zero or a negative value is
        // stored as 0 and the badge is hidden.
        if (Constant.NOTIFICATION_UNREAD_COUNTER > 0) {
            tvNotificationCnt.setVisibility(View.VISIBLE);
            tvNotificationCnt.setText(Utils.getCounter(Constant.NOTIFICATION_UNREAD_COUNTER));
        } else {
            Constant.NOTIFICATION_UNREAD_COUNTER = 0;
            tvNotificationCnt.setText(String.valueOf(Constant.NOTIFICATION_UNREAD_COUNTER));
            tvNotificationCnt.setVisibility(View.GONE);
        }
    }

    private void setCartCounter() {
        if (Constant.CART_COUNTER > 0) {
            // Inquiry mode, or a first product that is not in price mode, forces the shared count
            // to 0 and hides the badge even when the server reported items.
            if (Constant.IS_INQUIRY || (productBeanList != null && productBeanList.size() > 0 && !productBeanList.get(0).getPriceMode())) {

                Constant.CART_COUNTER = 0;
                tvCartCounter.setText(String.valueOf(Constant.CART_COUNTER));
                tvCartCounter.setVisibility(View.GONE);
            } else {
                tvCartCounter.setVisibility(View.VISIBLE);
                tvCartCounter.setText(Utils.getCounter(Constant.CART_COUNTER));

            }
        } else {
            Constant.CART_COUNTER = 0;
            tvCartCounter.setText(String.valueOf(Constant.CART_COUNTER));
            tvCartCounter.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteFilterClick(int filterIndex) {
        // A position past the end of the chip list is ignored.
        if (arraySelectedFilters == null || arraySelectedFilters.size() <= filterIndex) {
            return;
        } else {
            FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
            // Removing the category chip clears both ids and the launch beans. The price chip
            // clears the price order, and the sort chip sets the sort type back to 0. The list
            // then reloads from offset 0 and the chips are rebuilt.
            if (arraySelectedFilters.get(filterIndex).getFilterid() == 1) {
                filterProductBean.setCategoryId(null);
                filterProductBean.setSubCategoryId(null);
                selectedCategoryBean = null;
                selectedSubCategoryBean = null;
                PrefHelper.setProductFilter(filterProductBean);


            } else if (arraySelectedFilters.get(filterIndex).getFilterid() == 2) {
                filterProductBean.setIsPrice("");
                PrefHelper.setProductFilter(filterProductBean);
            } else if (arraySelectedFilters.get(filterIndex).getFilterid() == 3) {
                filterProductBean.setSortType(0);
                PrefHelper.setProductFilter(filterProductBean);

            }
            skip = 0;
            Debug.trace("SKIP", String.valueOf(skip));
            getProductListing(true, false);
            setFilterArrayDataAdapter();
        }
    }

    /**
     * Resets the spinner positions, the deep-link state, both ids and the price order, and clears
     * the search text only when asked. The sort type is left as stored.
     */
    public void clearFilter(boolean isClearSearch) {
        spnSelectedSubCategoryIndex = 0;
        spnSelectedCategoryIndex = 0;
        dLCategory = null;
        dlCategoryId = null;
        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
        filterProductBean.setCategoryId(null);
        filterProductBean.setSubCategoryId(null);
        filterProductBean.setIsPrice("");
        if (isClearSearch) {
            filterProductBean.setStrSearch("");
        }
        PrefHelper.setProductFilter(filterProductBean);
    }


    /**
     * Builds chips taking category names only from the launch beans, for the first category
     * response. When the stored id has no launching bean, no category chip appears.
     */
    public void setFilterArrayAdapterFirstTime() {

        arraySelectedFilters = new ArrayList<>();
        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
        if (filterProductBean == null) {
            return;
        }

        if (filterProductBean.getSubCategoryId() != null) {
            String categoryName = "";
            if(isFromSubCategoryList && selectedSubCategoryBean != null) {
                categoryName = selectedSubCategoryBean.getName();
            }
            if (categoryName != null && !categoryName.isEmpty()) {
                SelectedFilterBean selectedFilesBean = new SelectedFilterBean();
                selectedFilesBean.setFilterid(1);
                selectedFilesBean.setFilterName(categoryName + "");
                arraySelectedFilters.add(selectedFilesBean);
            }
        } else if (filterProductBean.getCategoryId() != null) {
            String categoryName = "";
            if(isFromCategoryList && selectedCategoryBean != null) {
                categoryName = selectedCategoryBean.getName();
            }
            if (categoryName != null && !categoryName.isEmpty()) {
                SelectedFilterBean selectedFilesBean = new SelectedFilterBean();
                selectedFilesBean.setFilterid(1);
                selectedFilesBean.setFilterName(categoryName + "");
                arraySelectedFilters.add(selectedFilesBean);
            }
        }
        // The price chip shows low-to-high for "isLowToHigh" and high-to-low for any other
        // non-empty value.
        if (filterProductBean.getIsPrice() != null && !filterProductBean.getIsPrice().isEmpty()) {
            SelectedFilterBean selectedFilesBean = new SelectedFilterBean();
            selectedFilesBean.setFilterid(2);
            if (filterProductBean.getIsPrice().equals("isLowToHigh")) {
                selectedFilesBean.setFilterName(StringUtils.getAppKeyValue(this, R.string.str_low_to_high) + "");
            } else {
                selectedFilesBean.setFilterName(StringUtils.getAppKeyValue(this, R.string.str_high_to_low) + "");
            }
            arraySelectedFilters.add(selectedFilesBean);
        }
        // Sort type 1 is labelled latest products; any other non-zero type is labelled best
        // selling.
        if (filterProductBean.getSortType() != 0) {
            SelectedFilterBean selectedFilesBean = new SelectedFilterBean();
            selectedFilesBean.setFilterid(3);
            if (filterProductBean.getSortType() == 1) {
                selectedFilesBean.setFilterName(StringUtils.getAppKeyValue(this, R.string.latest_products) + "");
            } else {
                selectedFilesBean.setFilterName(StringUtils.getAppKeyValue(this, R.string.best_selling) + "");
            }
            arraySelectedFilters.add(selectedFilesBean);
        }

        if (arraySelectedFilters.size() > 0) {
            rvFilters.setVisibility(View.VISIBLE);
        } else {
            rvFilters.setVisibility(View.GONE);
        }

        // A new adapter and layout manager are attached each time rather than updating the old
        // adapter.
        selectedFilesAdapter = new SelectedFiltersAdapter(arraySelectedFilters, getApplicationContext(), this, this);
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(CatProductListActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvFilters.setLayoutManager(horizontalLayoutManager);
        rvFilters.setItemAnimator(new DefaultItemAnimator());
        rvFilters.setAdapter(selectedFilesAdapter);

        // Sharing is offered only for users whose role id is not 2 and only while at least one
        // chip exists.
        if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2 &&  arraySelectedFilters != null && arraySelectedFilters.size() > 0) {
            ivFilterShare.setVisibility(View.VISIBLE);
        } else {
            ivFilterShare.setVisibility(View.GONE);
        }
    }

    /**
     * Same chip building, but a name found in the loaded subcategory or category list replaces the
     * launch bean's name. For example, a stored subcategory id matching the third loaded entry
     * uses that entry's name. A subcategory id takes precedence over a category id.
     */
    public void setFilterArrayDataAdapter() {

        arraySelectedFilters = new ArrayList<>();
        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
        if (filterProductBean == null) {
            return;
        }

        if (filterProductBean.getSubCategoryId() != null) {
            String categoryName = "";
            if(isFromSubCategoryList && selectedSubCategoryBean != null) {
                categoryName = selectedSubCategoryBean.getName();
            }
            if (subCategoryBeanList != null && subCategoryBeanList.size() > 0) {
                for (int i = 0; i < subCategoryBeanList.size(); i++) {
                    if (filterProductBean.getSubCategoryId() != null && subCategoryBeanList.get(i).getId() != null) {
                        if (subCategoryBeanList.get(i).getId().equals(filterProductBean.getSubCategoryId())) {
                            categoryName = subCategoryBeanList.get(i).getName();
                            break;
                        }
                    }
                }
            }
            if (categoryName != null && !categoryName.isEmpty()) {
                SelectedFilterBean selectedFilesBean = new SelectedFilterBean();
                selectedFilesBean.setFilterid(1);
                selectedFilesBean.setFilterName(categoryName + "");
                arraySelectedFilters.add(selectedFilesBean);
            }
        } else if (filterProductBean.getCategoryId() != null) {
            String categoryName = "";
            if(isFromCategoryList && selectedCategoryBean != null) {
                categoryName = selectedCategoryBean.getName();
            }
            if (categoryBeanList != null && categoryBeanList.size() > 0) {
                for (int i = 0; i < categoryBeanList.size(); i++) {
                    if (filterProductBean.getCategoryId() != null && categoryBeanList.get(i).getId() != null) {
                        if (categoryBeanList.get(i).getId().equals(filterProductBean.getCategoryId())) {
                            categoryName = categoryBeanList.get(i).getName();
                            break;
                        }
                    }
                }
            }
            if (categoryName != null && !categoryName.isEmpty()) {
                SelectedFilterBean selectedFilesBean = new SelectedFilterBean();
                selectedFilesBean.setFilterid(1);
                selectedFilesBean.setFilterName(categoryName + "");
                arraySelectedFilters.add(selectedFilesBean);
            }
        }
        if (filterProductBean.getIsPrice() != null && !filterProductBean.getIsPrice().isEmpty()) {
            SelectedFilterBean selectedFilesBean = new SelectedFilterBean();
            selectedFilesBean.setFilterid(2);
            if (filterProductBean.getIsPrice().equals("isLowToHigh")) {
                selectedFilesBean.setFilterName(StringUtils.getAppKeyValue(this, R.string.str_low_to_high) + "");
            } else {
                selectedFilesBean.setFilterName(StringUtils.getAppKeyValue(this, R.string.str_high_to_low) + "");
            }
            arraySelectedFilters.add(selectedFilesBean);
        }
        if (filterProductBean.getSortType() != 0) {
            SelectedFilterBean selectedFilesBean = new SelectedFilterBean();
            selectedFilesBean.setFilterid(3);
            if (filterProductBean.getSortType() == 1) {
                selectedFilesBean.setFilterName(StringUtils.getAppKeyValue(this, R.string.latest_products) + "");
            } else {
                selectedFilesBean.setFilterName(StringUtils.getAppKeyValue(this, R.string.best_selling) + "");
            }
            arraySelectedFilters.add(selectedFilesBean);
        }

        if (arraySelectedFilters.size() > 0) {
            rvFilters.setVisibility(View.VISIBLE);
        } else {
            rvFilters.setVisibility(View.GONE);
        }

        selectedFilesAdapter = new SelectedFiltersAdapter(arraySelectedFilters, getApplicationContext(), this, this);
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(CatProductListActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvFilters.setLayoutManager(horizontalLayoutManager);
        rvFilters.setItemAnimator(new DefaultItemAnimator());
        rvFilters.setAdapter(selectedFilesAdapter);

        if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2 &&  arraySelectedFilters != null && arraySelectedFilters.size() > 0) {
            ivFilterShare.setVisibility(View.VISIBLE);
        } else {
            ivFilterShare.setVisibility(View.GONE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands permission results to PermissionClass, which calls the listener registered before
        // the request.
        PermissionClass.onRequestPermissionsResult(requestCode, permissions, grantResults, CatProductListActivity.this);
    }

    private void isCheckPermissionForCamera() {
        // The listener is registered before the permission request so a later grant opens the
        // camera; a denial does nothing.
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

    /**
     * Opens the crop screen with a square aspect ratio and guidelines turned on; its result comes
     * back in onActivityResult.
     */
    public void openCamera() {

        CropImage.activity()
                .setAspectRatio(1, 1)
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // A successful crop replaces the single stored path and starts the upload. Any
            // exception while resolving the path or starting the upload shows its message in a
            // toast. A crop error shows its message in a toast.
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                try {
                    productImageList.clear();
                    productImageList.add(FileUtils.getPath(this, resultUri));
                    uploadImageWithPermission();
                } catch (Exception ex) {
                    Toast.makeText(this, String.valueOf(ex.getLocalizedMessage()), Toast.LENGTH_SHORT).show();
                }
                Debug.trace("onActivityResult", resultUri.getPath());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, result.getError().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Uploading needs the storage permission. When it is missing, the upload runs after the grant
     * through the listener registered here.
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
        if (!PermissionClass.checkPermission(PermissionClass.getReadWritePermission())) {
            PermissionClass.requestPermission(this, PermissionClass.getReadWritePermission(), PermissionClass.PERMISSION_READ_WRITE_EXTERNAL_STORAGE);
        } else {
            uploadImage();
        }
    }

    private void uploadImage() {
        // Sends the stored paths with a progress spinner; an empty list sends nothing.
        if (productImageList.size() > 0) {
            dashboardPresenter.uploadProductImage(this, productImageList, true);
        }
    }

    BottomSheetBehavior sheetBehaviorRequestProduct;

    private void bottomSheetForRequestProduct() {

        showBottomSheetRequestProductDialog(CatProductListActivity.this, productImageList, imageNameList, new clickListener() {
        });
    }

    /**
     * Builds a new non-cancelable request sheet and looks up its views. It lists only parentless
     * categories from allCategoryBeanList and previews the first image path when one exists.
     * Errors while loading the preview are ignored.
     */
    public void showBottomSheetRequestProductDialog(final Context context, final List<String> imagePath, final List<String> imageList, final CatProductListActivity.clickListener listener) {
        bottomSheetRequestProductDialog = new BottomSheetDialog(context, R.style.Theme_Dialog);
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


        ProductCategoryAdapter adapter = new ProductCategoryAdapter(CatProductListActivity.this, R.layout.layout_spinner_brand_items, new ArrayList<CategoryBean>());
        spProductCategory.setAdapter(adapter);
        // Only top-level categories can be requested
        if(allCategoryBeanList != null) {
            List<CategoryBean> modifiedList = new ArrayList<>();
            for(int i=0;i<allCategoryBeanList.size();i++) {
                if(allCategoryBeanList.get(i).getParentId() == null) {
                    modifiedList.add(allCategoryBeanList.get(i));
                }
            }
            adapter.refreshList(modifiedList);
        }
        // Only the first path is previewed, matching the single image kept by onActivityResult.
        if (imagePath.size() > 0) {
            try {
                ivRequestProductImage.setImageURI(Uri.fromFile(new File(imagePath.get(0))));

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

        // Clear drops the selected image, reloads the listing with isCategory false, hides the
        // request button and closes the sheet.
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
                // The error shown depends on the trimmed text: empty, or shorter than the
                // min_length_description integer resource. Each case then updates the OK button.
                if (etRequestProductDescription.getText().toString().trim().isEmpty()) {
                    tilRequestProductDescription.setError(StringUtils.getAppKeyValue(CatProductListActivity.this, R.string.msg_enter_description));
                    validateForm();
                } else if (etRequestProductDescription.getText().length() < getResources().getInteger(R.integer.min_length_description)) {
                    tilRequestProductDescription.setError(StringUtils.getAppKeyValue(CatProductListActivity.this, R.string.msg_enter_description_incorrect));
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
                // Sending needs loaded categories and a selected spinner item; otherwise a toast
                // asks for a category. The buttons are disabled for three seconds, and the sheet
                // closes even when no user is logged in.
                if(allCategoryBeanList != null && allCategoryBeanList.size() > 0) {
                    if (spProductCategory.getSelectedItem() == null) {
                        Toast.makeText(CatProductListActivity.this, StringUtils.getAppKeyValue(CatProductListActivity.this, R.string.str_category_selection_required), Toast.LENGTH_LONG).show();
                        return;
                    }
                    UUID categoryID = ((CategoryBean) spProductCategory.getSelectedItem()).getId();
                    btnRequestProductClear.setEnabled(false);
                    btnRequestProductOk.setEnabled(false);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            btnRequestProductClear.setEnabled(true);
                            btnRequestProductOk.setEnabled(true);
                        }
                    }, 3000);
                    if (UserModel.getInstance() != null && UserModel.getInstance().getUserId() != null) {
                        // Sends the trimmed description, the chosen category id and the image
                        // names returned by the earlier upload.
                        dashboardPresenter.setRequestProduct(CatProductListActivity.this, UserModel.getInstance().getUserId(), etRequestProductDescription.getText().toString().trim(), categoryID, imageList, true);
                    }
                    bottomSheetRequestProductDialog.dismiss();
                    sheetBehaviorRequestProduct.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    Toast.makeText(CatProductListActivity.this, StringUtils.getAppKeyValue(CatProductListActivity.this, R.string.str_category_selection_required), Toast.LENGTH_LONG).show();
                }
            }
        });


        if (sheetBehaviorRequestProduct.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehaviorRequestProduct.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        bottomSheetRequestProductDialog.show();
    }

    private void clearImageList() {
        imageNameList.clear();
        productImageList.clear();
    }

    /**
     * Declares no methods; the sheet builders take it as a parameter and pass empty anonymous
     * instances.
     */
    public interface clickListener {

    }

    private void validateForm() {
        // Enables the OK button only when isValide returns true.
        if (isValide()) {
            btnRequestProductOk.setEnabled(true);
        } else btnRequestProductOk.setEnabled(false);
    }

    private boolean isValide() {
        // The text must not be blank and, counted untrimmed, at least min_length_description
        // characters long.
        return !etRequestProductDescription.getText().toString().trim().isEmpty() && etRequestProductDescription.getText().toString().length() >= getResources().getInteger(R.integer.min_length_description);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the cart visibility is refreshed here. The launch flags and beans read in onCreate
        // keep their values.
        super.onNewIntent(intent);

        Log.d(TAG, "onNewIntent:");
        if (Constant.IS_INQUIRY) {
            ivCart.setVisibility(View.GONE);
        } else if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2 && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
            ivCart.setVisibility(View.VISIBLE);
        } else {
            if (UserModel.getInstance() != null) {
                if (UserModel.getInstance().getUserRoleId() == 2) {
                    ivCart.setVisibility(View.VISIBLE);
                } else {
                    ivCart.setVisibility(View.GONE);
                }
            } else {
                ivCart.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posts the long link to the shortening endpoint with a progress spinner. A response is parsed
     * into ShortenUrlBean through Gson, and its short link is shared as plain text through a
     * chooser titled "Share Via". A failure shows the error in a snackbar.
     */
    void getShortenUrlAPICall(final Context context, String longUrl) {
        String strMethod = ApiList.setShortenUrl();
        JSONObject objParam = WebserviceConstant.setShortenUrl(longUrl);

        showSpinner(this);
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, strMethod, objParam, true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                hideSpinner();

                ShortenUrlBean bean = MyApplication.getInstance().getGson().fromJson(object.toString(), new TypeToken<ShortenUrlBean>() {
                }.getType());

                new ShareComposer(context).shareText(
                        "Share Via",
                        bean.getShortUrl(),
                        TextMimeType.TEXT
                );


            }

            @Override
            public void onFailure(String error, int status_code) {
                hideSpinner();
                Utils.showSnackBar(context, llHeader, error, StringUtils.getAppKeyValue(CatProductListActivity.this, R.string.str_ok), false, false, null);
            }
        });
    }
}
