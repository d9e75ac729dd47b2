/*
 * Shows one product's detail screen. It loads the product by the id passed in the launching
 * Intent, then fills a media slider, the name, category and price labels, a quantity stepper and a
 * key/value details list, with two tabs switching between those details and a web-viewed spec
 * sheet. The presenter drives the screen through DashboardView callbacks: onSuccessOfSingleProduct
 * stores the bean and only then builds the header and body, so most handlers expect productBean to
 * be set. Add to cart and Buy Now send the same request, told apart by isClickAddToCart. Sharing
 * runs a URL-shortening call, may then fetch a file with okdownload behind a storage permission
 * check, and ends in a ShareComposer chooser.
 */
package com.brisavan.base.dashboard.product_detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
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
import com.brisavan.base.base.Constant.AppColor;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.ShortenUrlBean;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.cart.CartListingActivity;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.HeightWrappingViewPager;
import com.brisavan.base.component.PermissionClass;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.Validation;
import com.brisavan.base.dashboard.DashboardPresenter;
import com.brisavan.base.dashboard.DashboardPresenterImpl;
import com.brisavan.base.dashboard.DashboardView;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.FileUtils;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as the click listener for the header and purchase buttons and as the DashboardView
 * that receives presenter results. Most DashboardView callbacks are empty here, because this
 * screen only asks for a single product, add-to-cart and notification counters.
 */
public class NextviewProductDetailsActivity extends BaseActivity implements View.OnClickListener, DashboardView {

    @BindView(R.id.llayout)
    LinearLayout llayout;
    @BindView(R.id.rvProductSlider)
    RecyclerView rvProductSlider;
    @BindView(R.id.tvProductName)
    AppCompatTextView tvProductName;
    @BindView(R.id.tvCategoryName)
    AppCompatTextView tvCategoryName;
    @BindView(R.id.tvProductPrice)
    AppCompatTextView tvProductPrice;
    @BindView(R.id.tvProductDescription)
    AppCompatTextView tvProductDescription;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    /**
     * Bound from the ivThird layout id, so the onClick case for R.id.ivThird is this cart icon;
     * setHeaderView hides it.
     */
    @BindView(R.id.ivThird)
    AppCompatImageView ivCart;
    @BindView(R.id.ivShare)
    AppCompatImageView ivShare;
    @BindView(R.id.tvCartCounter)
    AppCompatTextView tvCartCounter;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.llProductDetail)
    LinearLayout llProductDetail;
    @BindView(R.id.rvProductDetails)
    RecyclerView rvProductDetails;
    @BindView(R.id.tvlblProductdetail)
    TextViewRalewayMedium tvlblProductdetail;
    @BindView(R.id.ivAddCounter)
    AppCompatImageView ivAddCounter;
    @BindView(R.id.ivDecreaseCounter)
    AppCompatImageView ivDecreaseCounter;
    @BindView(R.id.tvTotalCounts)
    TextViewRalewayRegular tvTotalCounts;
    @BindView(R.id.btnBuyNow)
    ButtonRalewayRegular btnBuyNow;
    @BindView(R.id.btnAddTocart)
    ButtonRalewayRegular btnAddTocart;
    @BindView(R.id.llHeaderMain)
    LinearLayout llHeaderMain;
    @BindView(R.id.llMenu)
    LinearLayout llMenu;
    @BindView(R.id.pager)
    HeightWrappingViewPager pager;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.llProductDetails)
    LinearLayout llProductDetails;
    @BindView(R.id.llProductDescription)
    LinearLayout llProductDescription;
    /**
     * Set by onSuccessOfSingleProduct before setHeaderView and setBodyView run; the stepper,
     * amount, share and cart code read it from then on.
     */
    ProductBean productBean;
    /**
     * Slides for the slider: an optional video entry made up in setBodyView comes first, followed
     * by the product's own media. The list is rebuilt each time the body is built.
     */
    ArrayList<ProductBean.Productmedium> productMediaBeansList = new ArrayList<>();
    /**
     * Rows shown in rvProductDetails. setProductDetailInArray replaces the whole list, and only
     * when the details JSON parses completely.
     */
    ArrayList<ProductDetailKeyValueBean> productDetailsList = new ArrayList<>();
    ArrayList<ProductDetailKeyValueBean> productBreakdownList = new ArrayList<>();
    ProductsSliderAdapter sliderAdapter;
    ProductDetailsAdapter productDetailsAdapter;
    /**
     * Taken from the productID extra and parsed with UUID.fromString in onCreate, so it must be a
     * well-formed UUID string. The empty default makes that parse throw IllegalArgumentException
     * when no extras arrive.
     */
    String productID = "";
    /**
     * True when the screen is opened from the cart; setBodyView then hides both purchase buttons.
     */
    boolean isFromCart = false;
    /**
     * Chooses the back behaviour: a deep-linked launch goes to MainDashboardActivity instead of
     * just closing this screen.
     */
    boolean isFromDeepLink = false;
    /**
     * Selected quantity. It starts at 1 and is raised to the minimum order quantity once the
     * product loads. The stepper keeps it between that minimum (or 1) and the available quantity,
     * and writes it to tvTotalCounts on every change.
     */
    int counter = 1;
    /**
     * True for Add to cart and false for Buy Now. onSuccessOfAddToCart reads it to decide whether
     * to open the cart, then sets it back to true.
     */
    boolean isClickAddToCart = true;
    @BindView(R.id.tvProductName1)
    AppCompatTextView tvProductName1;
    @BindView(R.id.tvCategoryName1)
    AppCompatTextView tvCategoryName1;
    @BindView(R.id.tvProductPrice1)
    AppCompatTextView tvProductPrice1;
    @BindView(R.id.tvlblQty)
    TextViewRalewayMedium tvlblQty;
    private DashboardPresenter dashboardPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nextview_productdetails);
        ButterKnife.bind(this);
        // The presenter must exist before the getSingleProduct call below; its results come back
        // through this activity's DashboardView methods.
        dashboardPresenter = new DashboardPresenterImpl(this);
        // Colours and texts are applied at once, before the product loads, since they depend only
        // on AppColor and the app string keys.
        setDesignViewsAndColor();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            productID = bundle.getString("productID");
            isFromCart = bundle.getBoolean("isFromCart");
            isFromDeepLink = bundle.getBoolean(Constant.IS_FROM_DEEP_LINK, false);
        }
        // Starts the single-product fetch. The header, the body and every stepper and
        // purchase-button listener wait for onSuccessOfSingleProduct.
        dashboardPresenter.getSingleProduct(this, UUID.fromString(productID), true);
        tvlblProductdetail.setVisibility(View.GONE);
    }

    /**
     * Applies the app colour scheme, which AppColor holds as hex strings. Color.parseColor throws
     * IllegalArgumentException on a malformed string. The labels get their text from
     * StringUtils.getAppKeyValue.
     */
    private void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(Color.parseColor(AppColor.STR_HEADER_COLOR));
        tvTitle.setTextColor(Color.parseColor(AppColor.STR_HEADER_TEXT_COLOR));
        tvProductName.setTextColor(Color.parseColor(AppColor.BLACK_COLOR));
        tvProductName1.setTextColor(Color.parseColor(AppColor.ProductDeatilslblNameColor));
        tvCategoryName.setTextColor(Color.parseColor(AppColor.ProductDeatilslblCategoryColor));
        tvCategoryName1.setTextColor(Color.parseColor(AppColor.ProductDeatilslblCategoryColor));
        tvProductPrice.setTextColor(Color.parseColor(AppColor.BLACK_COLOR));
        tvProductPrice1.setTextColor(Color.parseColor(AppColor.ProductDeatilslblPriceColor));
        tvProductDescription.setTextColor(Color.parseColor(AppColor.ProductDeatilslblDescriptionColor));
        tvlblProductdetail.setTextColor(Color.parseColor(AppColor.BLACK_COLOR));
        tvlblQty.setTextColor(Color.parseColor(AppColor.ProductDeatilslblQtyColor));
        tvTotalCounts.setTextColor(Color.parseColor(AppColor.BLACK_COLOR));
        btnAddTocart.setTextColor(Color.parseColor(AppColor.STR_FOOTER_TEXT_COLOR));
        btnBuyNow.setTextColor(Color.parseColor(AppColor.STR_FOOTER_TEXT_COLOR));
        ColorComponents.setBackgroundTint(btnAddTocart, AppColor.STR_FOOTER_COLOR);
        ColorComponents.setBackgroundTint(btnBuyNow, AppColor.STR_FOOTER_COLOR);
        tabs.setSelectedTabIndicatorColor(Color.parseColor(AppColor.btnContainerSelectedColor));
        tvlblProductdetail.setText(StringUtils.getAppKeyValue(NextviewProductDetailsActivity.this, R.string.product_details));
        btnAddTocart.setText(StringUtils.getAppKeyValue(NextviewProductDetailsActivity.this, R.string.str_add_to_cart));
        btnBuyNow.setText(StringUtils.getAppKeyValue(NextviewProductDetailsActivity.this, R.string.buy_now));
        tvlblQty.setText(StringUtils.getAppKeyValue(NextviewProductDetailsActivity.this, R.string.qty));
    }

    /**
     * Runs after the product arrives, so the title shows the product name; the fallback text is
     * used only when the bean is null. The share icon follows the is_share_enabled preference,
     * which defaults to hidden.
     */
    private void setHeaderView() {
        if (productBean != null) {
            tvTitle.setText(productBean.getName() + "");
        } else {
            tvTitle.setText("Product Details");
        }
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(NextviewProductDetailsActivity.this, ivBack, AppColor.iconsTintColor);
        ivBack.setOnClickListener(this);
        ivCart.setVisibility(View.GONE);
        if (PrefHelper.getInstance().getBoolean("is_share_enabled", false)) {
            ivShare.setVisibility(View.VISIBLE);
        } else {
            ivShare.setVisibility(View.GONE);
        }
        ivShare.setOnClickListener(this);
        ColorComponents.setIconTint(NextviewProductDetailsActivity.this, ivShare, AppColor.iconsTintColor);
    }

    private void setBodyView() {
        btnAddTocart.setOnClickListener(this);
        btnBuyNow.setOnClickListener(this);
        // The slider height is set to half the screen height in pixels, e.g. a 2400 px tall
        // display gives a 1200 px slider. The local named width holds that height value.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = height / 2;
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) rvProductSlider.getLayoutParams();
        param.height = width;
        rvProductSlider.setLayoutParams(param);
        if (isFromCart) {
            btnAddTocart.setVisibility(View.GONE);
            btnBuyNow.setVisibility(View.GONE);
        }
        if (productBean != null) {
            tvProductName.setText(productBean.getName());
            tvProductName1.setText(productBean.getName());
            tvProductPrice.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(productBean.getPrice())));
            tvProductPrice1.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(productBean.getPrice())));
            // The stepper starts at the minimum order quantity, and the price shows that many.
            if (productBean.getMininumOrderQuantity() != null && productBean.getMininumOrderQuantity() > counter) {
                // E.g. a minimum of 5 with the default counter of 1 sets the counter to 5, shows 5
                // and prices five units. A minimum of 1 or less, or a null one, leaves the counter
                // at 1 and the single-unit price set above.
                counter = productBean.getMininumOrderQuantity();
                tvTotalCounts.setText(String.valueOf(counter));
                setAmount(counter);
            }
            // The category labels keep their layout text unless a category with a non-empty name
            // is present.
            if (productBean.getCategory() != null && !productBean.getCategory().getName().isEmpty()) {
                tvCategoryName.setText(productBean.getCategory().getName());
                tvCategoryName1.setText(productBean.getCategory().getName());
            }
            // The section is hidden whenever Validation.getValidData reduces the description to an
            // empty string, not only when the description is null.
            if (productBean.getDescription() != null && !Validation.getValidData(productBean.getDescription()).isEmpty()) {
                llProductDescription.setVisibility(View.VISIBLE);
                tvProductDescription.setText(productBean.getDescription() + "");
            } else {
                llProductDescription.setVisibility(View.GONE);
            }
        }
        // A non-empty video link becomes a slide flagged with setVideoUrl(true) whose productname
        // holds the link. It is added before the media, so it is the first page.
        productMediaBeansList = new ArrayList<>();
        if (productBean.getVideourllink() != null && !productBean.getVideourllink().isEmpty()) {
            ProductBean.Productmedium productmedium = new ProductBean.Productmedium();
            productmedium.setVideoUrl(true);
            productmedium.setProductname(productBean.getVideourllink());
            productMediaBeansList.add(productmedium);
        }
        if (productBean != null && productBean.getProductmedia() != null)
            productMediaBeansList.addAll(productBean.getProductmedia());

        // PagerSnapHelper makes the horizontal list settle on one item per page, and
        // LinePagerIndicatorDecoration draws the page indicator.
        sliderAdapter = new ProductsSliderAdapter(this, productMediaBeansList);
        rvProductSlider.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvProductSlider.addItemDecoration(new LinePagerIndicatorDecoration());
        rvProductSlider.setAdapter(sliderAdapter);
        new PagerSnapHelper().attachToRecyclerView(rvProductSlider);
        // Must run before the adapter is created. setProductDetailInArray may swap
        // productDetailsList for a new list object, and the adapter receives whichever list is
        // current at this point.
        setProductDetailInArray();
        productDetailsAdapter = new ProductDetailsAdapter(this, productDetailsList);
        rvProductDetails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvProductDetails.setAdapter(productDetailsAdapter);
        // When there are no rows, the whole details block is hidden.
        if (productDetailsList.size() <= 0) {
            llProductDetail.setVisibility(View.GONE);
        }
        ivAddCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upper bound is the product's available quantity: with 3 available and the
                // counter at 3, a tap does nothing.
                if (counter < productBean.getAvailablequantity()) {
                    counter = counter + 1;
                    tvTotalCounts.setText("" + counter);
                    setAmount(counter);
                }
            }
        });
        ivDecreaseCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lower bound is the product's minimum order quantity, or 1 when none is set.
                int minumOrderQuantity = 1;
                if (productBean.getMininumOrderQuantity() != null) {
                    minumOrderQuantity = productBean.getMininumOrderQuantity();
                }
                // E.g. with a minimum of 2, a tap at 3 goes to 2, and a tap at 2 does nothing.
                if (counter > minumOrderQuantity) {
                    counter = counter - 1;
                    tvTotalCounts.setText("" + counter);
                    setAmount(counter);
                }
            }
        });
        // Tab 0 is the product details block and tab 1 is the spec web view. The listener makes
        // exactly one of the two visible, and reselecting a tab does nothing.
        tabs.addTab(tabs.newTab().setText(StringUtils.getAppKeyValue(this, R.string.product)));
        tabs.addTab(tabs.newTab().setText(StringUtils.getAppKeyValue(this, R.string.specs)));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    llProductDetails.setVisibility(View.VISIBLE);
                    webview.setVisibility(View.GONE);
                } else {
                    llProductDetails.setVisibility(View.GONE);
                    webview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The spec page loads when the body is built rather than when the specs tab is first
        // chosen, so loading starts as soon as the product shows.
        setUpWebview();
    }

    // Shows the spec sheet PDF in the "specs" tab through the Google Drive viewer
    @SuppressLint("SetJavaScriptEnabled")
    public void setUpWebview() {
        // Zoom controls and overview mode are turned off, and a fixed desktop user-agent string
        // replaces the WebView default.
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLoadWithOverviewMode(false);
        webview.setBackgroundColor(Color.parseColor(AppColor.WHITE_COLOR));
        webSettings.setUserAgentString("Mozilla/6.0 (Windows NT 6.2; WOW64; rv:16.0.1) Gecko/20121011 Firefox/16.0.1");

        // The document address is fixed and does not depend on productBean, so every product shows
        // the same spec sheet.
        String sourceURL = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + "https://datasheets.example/wp-content/uploads/2019/03/Data-Sheet-32S.pdf";
        webview.loadUrl(sourceURL);
    }

    /**
     * Writes the line total to both price labels as unit price times count, e.g. 249.5 × 4 =
     * 998.0, before currency formatting and the symbol are applied.
     */
    public void setAmount(int count) {
        double amount = productBean.getPrice() * count;
        tvProductPrice.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(amount)));
        tvProductPrice1.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(amount)));
    }

    /**
     * Parses two JSON strings carried by the product. The other string may hold a jewelleryData
     * object: its name/weightintoprice pair and each makingcharges entry that has a pricelable
     * become rows in productBreakdownList. The productdetails string must be a JSON array of
     * objects, and each object with a lable key becomes a label/value row using its data field.
     */
    public void setProductDetailInArray() {
        if (productBean != null && productBean.getOther() != null && !productBean.getOther().isEmpty()) {
            try {
                // A JSONException here, from malformed JSON or a missing key such as amount, stops
                // the rest of the jewellery parsing but keeps rows already appended. The exception
                // is only printed.
                JSONObject jsonObject = new JSONObject(productBean.getOther());
                if (jsonObject.has("jewelleryData")) {
                    JSONObject jewelleryDataObj = jsonObject.getJSONObject("jewelleryData");
                    JSONArray makingChargesArr = null;
                    if (jewelleryDataObj.has("name") && jewelleryDataObj.has("weightintoprice")) {
                        productBreakdownList.add(new ProductDetailKeyValueBean(jewelleryDataObj.getString("name"), jewelleryDataObj.getString("weightintoprice")));
                    }
                    if (jewelleryDataObj.has("makingcharges")) {
                        makingChargesArr = jewelleryDataObj.getJSONArray("makingcharges");
                    }
                    if (makingChargesArr != null) {
                        for (int i = 0; i < makingChargesArr.length(); i++) {
                            JSONObject makingChargeObj = makingChargesArr.getJSONObject(i);
                            if (makingChargeObj.has("pricelable")) {
                                // This row stores the amount as a double, while the earlier row
                                // uses a string value, so ProductDetailKeyValueBean has a
                                // constructor for each.
                                productBreakdownList.add(new ProductDetailKeyValueBean(makingChargeObj.getString("pricelable").toString(), makingChargeObj.getDouble("amount")));
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (productBean != null && productBean.getProductdetails() != null && !productBean.getProductdetails().isEmpty()) {
            try {
                JSONArray array = new JSONArray(productBean.getProductdetails());
                // Rows go into a local list first and replace productDetailsList only after the
                // loop finishes. A JSONException, e.g. from an entry that has lable but no data
                // key, therefore leaves the previous list in place instead of a partial one.
                ArrayList<ProductDetailKeyValueBean> arrayList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    if (jsonObject.has("lable")) {
                        arrayList.add(new ProductDetailKeyValueBean(jsonObject.getString("lable"), jsonObject.getString("data")));
                    }
                }
                productDetailsList = arrayList;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the cart counter rule each time the screen returns to the front, e.g. after a
        // visit to the cart.
        setCartCounter();
    }

    @Override
    public void onBackPressed() {
        if (isFromDeepLink) {
            Intent intent = new Intent(this, MainDashboardActivity.class);
            startActivitywithAnimation(intent, true);
        } else {
            exitActivityWithAnimation();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. Both purchase buttons run the same addToCart request and differ
        // only in the isClickAddToCart flag set first.
        switch (view.getId()) {
            case R.id.btnAddTocart:
                isClickAddToCart = true;
                addToCart();
                break;

            case R.id.btnBuyNow:
                isClickAddToCart = false;
                addToCart();
                break;

            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.ivShare:
                // With a brochure, a dialog picks the mode: 1 shares the shortened product link
                // with its details, and 2 downloads the brochure from the productmedia container
                // and shares it with empty text. Without a brochure, the link share runs directly.
                if (productBean.getProductbrochure() != null && !productBean.getProductbrochure().isEmpty()) {
                    CustomDialog.getInstance().showShareDialog(this, shareMode -> {
                        if (shareMode == 1) {
                            getShortenUrlAPICall(NextviewProductDetailsActivity.this, ApiList.getProductShareUrl(productBean.getId().toString()));
                        } else if (shareMode == 2) {
                            isCheckPermissionForDownload("", ApiList.BASE_URL + "containers/productmedia-617835/download/" + productBean.getProductbrochure());
                        }
                    });
                } else {
                    getShortenUrlAPICall(NextviewProductDetailsActivity.this, ApiList.getProductShareUrl(productBean.getId().toString()));
                }
                break;

            case R.id.ivThird:
                Intent intent = new Intent(NextviewProductDetailsActivity.this, CartListingActivity.class);
                startActivitywithAnimation(intent, false);
                break;
        }
    }

    /**
     * Runs only for products not in inquiry mode and only when a user model exists. The quantity
     * is read back from tvTotalCounts, which the stepper keeps equal to counter; e.g. quantity 3
     * at a unit price of 100.0 sends a price of 300.0.
     */
    public void addToCart() {
        if (productBean != null && !productBean.getInInquiry()) {
            int productQuantity = Integer.parseInt(tvTotalCounts.getText().toString().trim());
            double productPrice = productBean.getPrice() * productQuantity;
            if (UserModel.getInstance() != null)
                dashboardPresenter.addToCart(NextviewProductDetailsActivity.this, UserModel.getInstance().getUserId(), productPrice, productQuantity, productBean, UserModel.getInstance().getUserCityId(), getSizelbl(productBean), true);
        }
    }

    /**
     * For the listed app types, the label is the pricelable of the first size entry. For other app
     * types, or when the size list is empty, it is the empty string.
     */
    public String getSizelbl(ProductBean productBean) {
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SF ||
                MyApplication.getInstance().getAppType() == MyApplication.AppType.PRABAI ||
                MyApplication.getInstance().getAppType() == MyApplication.AppType.PANAM ||
                MyApplication.getInstance().getAppType() == MyApplication.AppType.NUTLAND ||
                MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_FMCG) {
            ArrayList<ProductSizeBean> arrayList = getProductSizeArray(productBean);
            if (arrayList != null && arrayList.size() > 0) {
                return arrayList.get(0).getPricelable();
            }
        }
        return "";
    }

    public ArrayList<ProductSizeBean> getProductSizeArray(ProductBean productBean) {
        ArrayList<ProductSizeBean> arrayList = new ArrayList<>();
        return arrayList;
    }

    /**
     * A positive counter is left alone unless Constant.IS_INQUIRY is set, in which case it is
     * zeroed; a zero or negative counter is set to 0. The counter is a shared static, so the
     * change is visible to other screens.
     */
    private void setCartCounter() {
        if (Constant.CART_COUNTER > 0) {
            if (Constant.IS_INQUIRY) {
                Constant.CART_COUNTER = 0;
            }
        } else {
            Constant.CART_COUNTER = 0;
        }
    }

    /**
     * Prefers the customer user id from preferences, passing true, and otherwise falls back to the
     * logged-in user's id with false. Nothing is requested when no user model exists.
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
     * Posts the product URL to the shortening service while a spinner shows, then builds the share
     * text from the response and the product fields. E.g. a short URL, the name Ring and a price
     * of 250 give three lines: the URL, Property Name : Ring, then Price : with the formatted
     * amount. If the product has media, the first media file is fetched and attached through
     * isCheckPermissionForDownload; otherwise a text-only chooser opens.
     */
    void getShortenUrlAPICall(Context context, String shareProductURl) {
        String shortenURLApi = ApiList.setShortenUrl();
        JSONObject jsonObject = WebserviceConstant.setShortenUrl(shareProductURl);
        showSpinner(this);
        // method 1 = POST
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, shortenURLApi, jsonObject, true, new DataObserver() {
            @Override
            public void onSuccess(Object data) {
                hideSpinner();
                String share_text = "";
                // The response is turned back into a string and parsed into ShortenUrlBean with
                // the shared Gson instance.
                ShortenUrlBean shortenUrlBean = MyApplication.getInstance().getGson().fromJson(data.toString(), new TypeToken<ShortenUrlBean>() {
                }.getType());
                // The short URL is added only when the response carries one, and a trailing
                // newline follows it.
                if (shortenUrlBean.getShortUrl() != null) {
                    share_text += "" + shortenUrlBean.getShortUrl();
                }
                if (!share_text.isEmpty()) {
                    share_text += "\n";
                }
                if (productBean.getName() != null && !productBean.getName().isEmpty()) {
                    share_text += "Property Name : " + productBean.getName();
                    share_text += "\n";
                }
                // Only a positive price adds the price line; a zero or negative price is left out.
                if (productBean.getPrice() != 0 && productBean.getPrice() > 0) {
                    share_text += "Price : " + Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(productBean.getPrice()));
                    share_text += "\n";
                }
                if (productBean.getVideourllink() != null && !productBean.getVideourllink().isEmpty()) {
                    share_text += "Youtube Link : " + productBean.getVideourllink();
                    share_text += "\n";
                }
                // Empty attachment array for the text-only share.
                String files[] = {};
                if (productBean.getProductmedia() != null && productBean.getProductmedia().size() > 0) {
                    String productimagePath = ApiList.BASE_URL + "containers/productmedia-617835/download/" + productBean.getProductmedia().get(0).getProductname();
                    isCheckPermissionForDownload(share_text, productimagePath);
                } else {
                    new ShareComposer(context).shareTextWithFile("Share Via", share_text, TextMimeType.TEXT, files);

                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                // On failure the spinner closes, the message appears in a snackbar and nothing is
                // shared.
                hideSpinner();
                Utils.showSnackBar(context, llayout, message, StringUtils.getAppKeyValue(NextviewProductDetailsActivity.this, R.string.str_ok), false, false, null);
            }
        });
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
    public void onFailure(String message, int errorCode, int flag) {

    }

    @Override
    public void onSuccessOfNotificationCounter(int notificationCount, int cartCount) {
        // Both counts are stored in the shared Constant fields, and the inquiry rule is then
        // applied to the cart count.
        Constant.NOTIFICATION_UNREAD_COUNTER = notificationCount;
        Constant.CART_COUNTER = cartCount;
        setCartCounter();
    }

    /**
     * When isDeleted is true, the cart count is zeroed and an inquiry add is reported. Otherwise a
     * cart add is reported, Buy Now opens the cart, and getNotificationCounter refreshes the
     * counts, which return through onSuccessOfNotificationCounter.
     */
    @Override
    public void onSuccessOfAddToCart(int cartCount, boolean isDeleted) {
        Constant.CART_COUNTER = cartCount;
        if (isDeleted) {
            Constant.CART_COUNTER = 0;
            Utils.showSnackBar(this, llayout, StringUtils.getAppKeyValue(NextviewProductDetailsActivity.this, R.string.str_add_to_inquiry_successfully), StringUtils.getAppKeyValue(NextviewProductDetailsActivity.this, R.string.str_ok), false, true, null);
            setCartCounter();
        } else {
            Utils.showSnackBar(this, llayout, StringUtils.getAppKeyValue(NextviewProductDetailsActivity.this, R.string.str_add_to_cart_successfully), StringUtils.getAppKeyValue(NextviewProductDetailsActivity.this, R.string.str_ok), false, true, null);
            if (!isClickAddToCart) {
                isClickAddToCart = true;
                Intent intent = new Intent(NextviewProductDetailsActivity.this, CartListingActivity.class);
                startActivitywithAnimation(intent, false);
            }
            getNotificationCounter();
        }
    }

    @Override
    public void onFailureOfAddToCart(String message, int errorCode) {
        Utils.showSnackBar(this, llayout, message, StringUtils.getAppKeyValue(NextviewProductDetailsActivity.this, R.string.str_ok), false, false, null);
    }

    /**
     * Starts the loaded state. The bean must be stored before setHeaderView and setBodyView,
     * because both read it.
     */
    @Override
    public void onSuccessOfSingleProduct(ProductBean productBean) {
        this.productBean = productBean;
        setHeaderView();
        setBodyView();
    }

    /**
     * setHeaderView never runs on this path, so the back listener is attached here to keep the
     * header back icon working.
     */
    @Override
    public void onFailureOfSingleProduct(String message, int errorCode) {
        ivBack.setOnClickListener(this);
        Utils.showSnackBar(this, llayout, message, StringUtils.getAppKeyValue(NextviewProductDetailsActivity.this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfSingleCategory(CategoryBean categoryBean, UUID categoryID) {

    }

    @Override
    public void onFailureOfSingleCategory(String message, int errorCode) {

    }

    @Override
    public void onSuccessOfProductListing(List<ProductBean> productBeanList, boolean isRefresh, int totalpages) {

    }

    @Override
    public void onSuccessOfSubCategoryListingDeepLinking(List<SubCategoryBean> subCategoryBeanList) {

    }

    @Override
    public void onSuccessOfSubCategoryListing(List<SubCategoryBean> subCategoryBeanList) {

    }

    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> categoryBeanList) {

    }

    @Override
    public void onSuccessOfRequestProduct(UUID productID) {

    }

    @Override
    public void onSuccessOfUploadProduct(List<String> productImages, List<ProductBean> productBeans) {

    }

    @Override
    public void onSuccessOfIsInquiry(boolean isInquiry, boolean isCartAllowed, boolean isSampleAllowed) {

    }

    @Override
    public void onSuccessOfSampleRequest(int productID, boolean isSuccess) {

    }

    @Override
    public void onFailureOfSampleRequest(String message, int errorCode) {

    }

    /**
     * Registers the permission listener first so that a later grant can continue to
     * downloadAndShare. If the read/write permission is already held, the download starts at once.
     * The failure callback is empty, so that path shares nothing.
     */
    private void isCheckPermissionForDownload(String share_text, String productimage) {
        PermissionClass.setSuccessListener(new PermissionClass.PermissionListener() {
            @Override
            public void onSuccess() {
                downloadAndShare(share_text, productimage);
            }

            @Override
            public void onFailure() {

            }
        });
        if (!PermissionClass.checkPermission(PermissionClass.getReadWritePermission())) {
            PermissionClass.requestPermission(NextviewProductDetailsActivity.this, PermissionClass.getReadWritePermission(), PermissionClass.PERMISSION_READ_WRITE_EXTERNAL_STORAGE);
        } else {
            downloadAndShare(share_text, productimage);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to PermissionClass, which holds the listener set in
        // isCheckPermissionForDownload.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionClass.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Downloads the file into the media output directory, under the name FileUtils derives from
     * the URL, then shares it with the text. The request sends the user's API token as
     * access_token (an empty value when there is no user) over a single connection.
     */
    private void downloadAndShare(String share_text, String productimage) {
        String finalFileUrl = productimage;
        DownloadTask.Builder builder = new DownloadTask.Builder(finalFileUrl, Objects.requireNonNull(FileUtils.getOutputMediaFilePath()), FileUtils.getFileName(finalFileUrl))
                .setPassIfAlreadyCompleted(false)
                .setConnectionCount(1);
        builder.addHeader("access_token", (UserModel.getInstance() != null) ? UserModel.getInstance().getUserApiToken() : "");
        builder.addHeader("Connection", "close");

        DownloadTask task = builder.build();

        DownloadListener1 listener = new DownloadListener1() {
            @Override
            public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {
            }

            @Override
            public void retry(final DownloadTask task, ResumeFailedCause cause) {
            }

            @Override
            public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {
            }

            @Override
            public void progress(DownloadTask task, long currentOffset, long totalLength) {
                Debug.trace("DownLoadPercentage", currentOffset + "," + totalLength);
            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, @Nullable Exception realCause,
                                Listener1Assist.Listener1Model model) {
                // A completed download attaches the saved file, and an error still opens the
                // chooser with the text only; any other end cause shares nothing. The spinner
                // shown before enqueueing is hidden in every case.
                if (cause == EndCause.COMPLETED) {
                    // The path is built the same way the builder's directory and file name were,
                    // so it points at the downloaded file.
                    String productApkImagePath = Objects.requireNonNull(FileUtils.getOutputMediaFilePath()) + "/" + FileUtils.getFileName(finalFileUrl);
                    Debug.trace("DownLoadFile", "PATH : " + productApkImagePath);
                    String files[] = {productApkImagePath};
                    new ShareComposer(NextviewProductDetailsActivity.this).shareTextWithFile("Share Via", share_text, TextMimeType.TEXT, files);
                } else if (cause == EndCause.ERROR) {
                    String files[] = {};
                    new ShareComposer(NextviewProductDetailsActivity.this).shareTextWithFile("Share Via", share_text, TextMimeType.TEXT, files);
                }
                hideSpinner();
            }
        };
        // A file already completed is shared at once, with no spinner. Otherwise a spinner shows,
        // and the listener is either moved onto an identical task that is already pending or
        // running, or the task is enqueued.
        boolean isCompleted = StatusUtil.isCompleted(task);
        if (!isCompleted) {
            showSpinner(NextviewProductDetailsActivity.this);
            if (StatusUtil.isSameTaskPendingOrRunning(task)) {
                task.replaceListener(listener);
            } else {
                task.enqueue(listener);
            }
        } else {
            String productApkImagePath = Objects.requireNonNull(FileUtils.getOutputMediaFilePath()) + "/" + FileUtils.getFileName(finalFileUrl);
            Debug.trace("DownLoadFile", "PATH : " + productApkImagePath);
            String files[] = {productApkImagePath};
            new ShareComposer(NextviewProductDetailsActivity.this).shareTextWithFile("Share Via", share_text, TextMimeType.TEXT, files);
        }
    }
}
