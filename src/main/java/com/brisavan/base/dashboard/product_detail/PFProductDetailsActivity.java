/*
 * Shows one product fetched by ID through the dashboard presenter and lets the user buy it,
 * request a sample or share it. onCreate only starts the fetch. onSuccessOfSingleProduct then
 * stores the ProductBean and builds the header and body. The body parses the product's JSON
 * strings into lists before it builds the adapters, and it sets up the quantity stepper, size
 * chips and bundle rows. Add-to-cart and sample requests go back through the presenter, whose
 * callbacks show snackbars and update the shared cart counter in Constant. Sharing first asks a
 * URL shortener, then downloads a brochure or the first image with OkDownload and passes text and
 * file to ShareComposer.
 */
package com.brisavan.base.dashboard.product_detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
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
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.ShortenUrlBean;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.cart.CartListingActivity;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.Debug;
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
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the DashboardView for its own DashboardPresenterImpl, so every server result for this
 * screen arrives through the callback methods below. It is also the click listener for the back,
 * share, add-to-cart, sample-request and breakdown views.
 */
public class PFProductDetailsActivity extends BaseActivity implements View.OnClickListener, DashboardView {

    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.ivThird)
    AppCompatImageView ivCart;
    @BindView(R.id.ivShare)
    AppCompatImageView ivShare;
    @BindView(R.id.llMenu)
    LinearLayout llMenu;
    @BindView(R.id.rvProductSlider)
    RecyclerView rvProductSlider;
    @BindView(R.id.tvProductName)
    AppCompatTextView tvProductName;
    @BindView(R.id.tvCategoryName)
    AppCompatTextView tvCategoryName;
    @BindView(R.id.tvProductPrice)
    AppCompatTextView tvProductPrice;
    @BindView(R.id.llBundlePrice)
    LinearLayout llBundlePrice;
    @BindView(R.id.tvlblTotalBundlePrice)
    AppCompatTextView tvlblTotalBundlePrice;
    @BindView(R.id.tvTotalBundlePrice)
    AppCompatTextView tvTotalBundlePrice;

    @BindView(R.id.tvProductDescription)
    AppCompatTextView tvProductDescription;
    @BindView(R.id.llProductDescription)
    LinearLayout llProductDescription;
    @BindView(R.id.tvlblSize)
    AppCompatTextView tvlblSize;
    @BindView(R.id.llSize)
    LinearLayout llSize;
    @BindView(R.id.rvProductSize)
    RecyclerView rvProductSize;
    @BindView(R.id.rvProductVariation)
    RecyclerView rvProductVariation;
    @BindView(R.id.rvProductDetails)
    RecyclerView rvProductDetails;
    @BindView(R.id.webSpec)
    WebView webSpec;

    @BindView(R.id.tvlblQty)
    AppCompatTextView tvlblQty;
    @BindView(R.id.llDefaultQtySelection)
    LinearLayout llDefaultQtySelection;
    @BindView(R.id.ivDecreaseCounter)
    AppCompatImageView ivDecreaseCounter;
    @BindView(R.id.tvTotalCounts)
    AppCompatTextView tvTotalCounts;
    @BindView(R.id.ivAddCounter)
    AppCompatImageView ivAddCounter;

    @BindView(R.id.tvlblProductdetail)
    AppCompatTextView tvlblProductdetail;

    @BindView(R.id.llFooter)
    LinearLayout llFooter;
    @BindView(R.id.btnAddTocart)
    ButtonRalewayRegular btnAddTocart;
    @BindView(R.id.btnSampleRequestOrder)
    ButtonRalewayRegular btnSampleRequestOrder;
    @BindView(R.id.llayout)
    LinearLayout llayout;
    @BindView(R.id.llHeaderMain)
    LinearLayout llHeaderMain;
    @BindView(R.id.tvCartCounter)
    AppCompatTextView tvCartCounter;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.tvBreakdownPrice)
    AppCompatTextView tvBreakdownPrice;
    @BindView(R.id.llProductDetails)
    LinearLayout llProductDetails;
    @BindView(R.id.llBaseMaterial)
    LinearLayout llBaseMaterial;


    /**
     * Slider pages: a video entry first when the product has a video link, then every product
     * media item. Rebuilt in setBodyView.
     */
    ArrayList<ProductBean.Productmedium> productMediaBeansList = new ArrayList<>();
    ProductsSliderAdapter sliderAdapter;

    ArrayList<ProductDetailKeyValueBean> productDetailsList = new ArrayList<>();
    ProductDetailsAdapter productDetailsAdapter;

    ArrayList<ProductSizeBean> productSizeList = new ArrayList<>();
    ProductSizeListAdapter productSizeListAdapter;

    ArrayList<ProductVariationBean> productVariationList = new ArrayList<>();
    ArrayList<String> strProductVariationList = new ArrayList<>();
    ProductVariationListAdapter productVariationListAdapter;

    /**
     * Price breakdown rows taken from the product's jewelleryData JSON. The breakdown dialog shows
     * them.
     */
    ArrayList<ProductDetailKeyValueBean> productBreakdownList = new ArrayList<>();

    ProductBean productBean;
    /**
     * Quantity on the stepper. It starts at 1 and setBodyView raises it to the minimum order
     * quantity when that is larger; the plus and minus buttons keep it between that minimum and
     * the available quantity.
     */
    int counter = 1;
    /**
     * Set when the screen is opened from the cart; setBodyView then hides the footer, so neither
     * order button can be used.
     */
    boolean isFromCart = false;
    /**
     * When true, back navigation opens the main dashboard instead of just closing this screen.
     */
    boolean isFromDeepLink = false;
    private DashboardPresenter dashboardPresenter;
    /**
     * Must hold a UUID string, because onCreate passes it to UUID.fromString before the request.
     */
    String productID = "";
    /**
     * Read from the "bundlepurchase" key of the product's other JSON. For the SF, PRABAI, NUTLAND
     * and CATALOG_FMCG app types it is reset to false after parsing.
     */
    boolean isBundlePurchase = false;
    /**
     * Size chosen in the size row. setAmount and the add-to-cart price use its amount instead of
     * the product price when its qty is non-zero.
     */
    ProductSizeBean selectedSizeBean;

    /**
     * Binds views and applies the colour theme, reads the extras, and asks for the product.
     * Nothing that needs productBean runs until onSuccessOfSingleProduct.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pf_productdetails);
        ButterKnife.bind(this);

        setDesignViewsAndColor();

        dashboardPresenter = new DashboardPresenterImpl(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            productID = extras.getString("productID");
            isFromCart = extras.getBoolean("isFromCart");
            isFromDeepLink = extras.getBoolean(Constant.IS_FROM_DEEP_LINK, false);
        }

        // The product's views are built only in the success callback; on failure, only a snackbar
        // is shown and the back button is wired.
        dashboardPresenter.getSingleProduct(this, java.util.UUID.fromString(productID), true);
    }


    /*
     * Design Views and Color
     */
    private void setDesignViewsAndColor() {

        // Every colour comes from a string in Constant.AppColor parsed by Color.parseColor, which
        // throws IllegalArgumentException on a string it cannot parse.
        llHeaderMain.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        tvTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_TEXT_COLOR));
        tvProductName.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvCategoryName.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvProductPrice.setTextColor(Color.parseColor(Constant.AppColor.lblLatestProductPriceTextColor));
        tvProductDescription.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));

        tvlblSize.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvlblQty.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvTotalCounts.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvlblProductdetail.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        btnAddTocart.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_TEXT_COLOR));
        btnSampleRequestOrder.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_TEXT_COLOR));
        tvlblTotalBundlePrice.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvTotalBundlePrice.setTextColor(Color.parseColor(Constant.AppColor.lblLatestProductPriceTextColor));

        tvBreakdownPrice.setTextColor(Color.parseColor(Constant.AppColor.ProductDeatilsBtnBreakdownColor));


        ColorComponents.setBackgroundTint(btnAddTocart, Constant.AppColor.STR_FOOTER_COLOR);
        ColorComponents.setBackgroundTint(btnSampleRequestOrder, Constant.AppColor.STR_FOOTER_COLOR);
        ColorComponents.setBackgroundTint(tvBreakdownPrice, Constant.AppColor.STR_FOOTER_COLOR);

        // PANAM apps label the size row "shade" and every other app type labels it "size"; the
        // row's data is the same either way.
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.PANAM) {
            tvlblSize.setText(StringUtils.getAppKeyValue(this, R.string.shade));
        } else {
            tvlblSize.setText(StringUtils.getAppKeyValue(this, R.string.size));
        }
        tvBreakdownPrice.setText(StringUtils.getAppKeyValue(this, R.string.breakdown_price));
        tvlblQty.setText(StringUtils.getAppKeyValue(this, R.string.str_quantity));
        tvlblProductdetail.setText(StringUtils.getAppKeyValue(this, R.string.product_details));
        btnAddTocart.setText(StringUtils.getAppKeyValue(this, R.string.str_add_to_cart));
        btnSampleRequestOrder.setText(StringUtils.getAppKeyValue(this, R.string.sample_request));

    }

    /*
     * Manage Header View
     */
    private void setHeaderView() {

        // Runs only after the product has loaded, so the title normally shows the product name.
        // The fallback label is used when productBean is null.
        if (productBean != null) {
            tvTitle.setText("" + productBean.getName());
        } else {
            tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.product_details));
        }

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(this, ivBack, Constant.AppColor.iconsTintColor);
        ivBack.setOnClickListener(this);

        ivCart.setVisibility(View.GONE);

        // The share icon appears only when the "is_share_enabled" preference is true, but its
        // click listener is set in both cases. The cart icon is always hidden on this screen.
        if (PrefHelper.getInstance().getBoolean("is_share_enabled", false)) {
            ivShare.setVisibility(View.VISIBLE);
        } else {
            ivShare.setVisibility(View.GONE);
        }

        ColorComponents.setIconTint(this, ivShare, Constant.AppColor.iconsTintColor);
        ivShare.setOnClickListener(this);

    }

    /*Initialize body view */
    private void setBodyView() {
        // Called once per product load, from onSuccessOfSingleProduct, after productBean has been
        // set.
        btnAddTocart.setOnClickListener(this);
        tvBreakdownPrice.setOnClickListener(this);
        btnSampleRequestOrder.setOnClickListener(this);

        // The image slider is sized to half of the display height. For example, a 1920 px tall
        // display gives a 960 px slider.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int halfHeight = height / 2;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvProductSlider.getLayoutParams();
        layoutParams.height = halfHeight;
        rvProductSlider.setLayoutParams(layoutParams);

        // A product opened from the cart shows details only, so the whole footer with both order
        // buttons is hidden.
        if (isFromCart) {
            llFooter.setVisibility(View.GONE);
        }

        if (productBean != null) {
            tvProductName.setText(productBean.getName());
            tvProductPrice.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(productBean.getPrice())));
            tvTotalBundlePrice.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(productBean.getPrice())));
            // The stepper starts at the minimum order quantity, and the price shows that many.
            if (productBean.getMininumOrderQuantity() != null && productBean.getMininumOrderQuantity() > counter) {
                counter = productBean.getMininumOrderQuantity();
                tvTotalCounts.setText(String.valueOf(counter));
                setAmount(counter);
            }
            // The category name is written only when it is not empty; otherwise the layout's own
            // text stays. The variation adapter later receives this text.
            if (productBean.getCategory() != null) {
                if (!productBean.getCategory().getName().isEmpty())
                    tvCategoryName.setText(productBean.getCategory().getName());
            }

            // check description is blank or not
            if (productBean.getDescription() == null) {
                llProductDescription.setVisibility(View.GONE);
            } else if (Validation.getValidData(productBean.getDescription()).isEmpty()) {
                llProductDescription.setVisibility(View.GONE);
            } else {
                llProductDescription.setVisibility(View.VISIBLE);
                tvProductDescription.setText("" + productBean.getDescription());
            }
        }

        /* Add product or product media */
        productMediaBeansList = new ArrayList<>();

        // The video link is added as a Productmedium with the video flag set and the link stored
        // as its name. Because it is added first, it becomes slider page 0.
        if (productBean.getVideourllink() != null) { // First video
            if (!productBean.getVideourllink().isEmpty()) {
                ProductBean.Productmedium videoData = new ProductBean.Productmedium();
                videoData.setVideoUrl(true);
                videoData.setProductname(productBean.getVideourllink());
                productMediaBeansList.add(videoData);
            }
        }

        if (productBean != null) {
            if (productBean.getProductmedia() != null) { // add all images
                productMediaBeansList.addAll(productBean.getProductmedia());
            }
        }

        sliderAdapter = new ProductsSliderAdapter(this, productMediaBeansList);
        // reverseLayout is true, so item 0 is laid out at the end edge of the horizontal list. The
        // PagerSnapHelper below makes each swipe stop on exactly one page.
        rvProductSlider.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        rvProductSlider.addItemDecoration(new LinePagerIndicatorDecoration());
        rvProductSlider.setAdapter(sliderAdapter);

        SnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(rvProductSlider);


        // Only PANAM apps show the sample-request button.
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.PANAM) {
            btnSampleRequestOrder.setVisibility(View.VISIBLE);
        } else {
            btnSampleRequestOrder.setVisibility(View.GONE);
        }


        // Set Data IN ArrayList Before initialization of Adapters
        setProductDetailInArray();

        // setProductDetailInArray replaces productVariationList, productSizeList and
        // productDetailsList with new list objects. It must run before the adapters are created,
        // or they would keep the old empty lists. The null guard covers a null result from
        // getProductVariationData.
        if (productVariationList == null)
            productVariationList = new ArrayList<>();

        // Visibility is set in stages, and later stages override earlier ones. First, a product
        // with variations shows the bundle total instead of the quantity stepper.
        if (productVariationList.size() == 0) {
            llBundlePrice.setVisibility(View.GONE);
            llDefaultQtySelection.setVisibility(View.VISIBLE);
        } else {
            llBundlePrice.setVisibility(View.VISIBLE);
            llDefaultQtySelection.setVisibility(View.GONE);
        }

        // Next, the KJ, SJ and CATALOG_JEWELLERY app types always hide the stepper, and only SJ
        // and CATALOG_JEWELLERY show the breakdown button.
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.KJ
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.SJ
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_JEWELLERY) {
            llDefaultQtySelection.setVisibility(View.GONE);
        }
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SJ
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_JEWELLERY) {
            tvBreakdownPrice.setVisibility(View.VISIBLE);
        } else {
            tvBreakdownPrice.setVisibility(View.GONE);
        }

        // Finally, these four app types sell one size at a time. They turn bundle mode off, hide
        // the bundle total and variation list, and always show the stepper.
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SF
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.PRABAI
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.NUTLAND
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_FMCG) {
            isBundlePurchase = false;
            llBundlePrice.setVisibility(View.GONE);
            rvProductVariation.setVisibility(View.GONE);
            llDefaultQtySelection.setVisibility(View.VISIBLE);
        }

        // Initialize Product Details adapter
        productDetailsAdapter = new ProductDetailsAdapter(this, productDetailsList);
        // By this point productDetailsList already holds the parsed "lable"/"data" pairs.
        rvProductDetails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvProductDetails.setAdapter(productDetailsAdapter);

        // Initialize Product Size adapter
        productSizeListAdapter = new ProductSizeListAdapter(this, productSizeList, new ProductSizeListAdapter.OnSelectionListener() {
            // Runs when a size chip is tapped. It marks only the entry whose id equals the tapped
            // bean's id as selected, then reprices the current quantity and redraws the row.
            @Override
            public void onSelectionSize(int pos, ProductSizeBean sizeBean) {
                if (sizeBean != null) {
                    if (productSizeList != null && productSizeList.size() > 0) {
                        for (int i = 0; i < productSizeList.size(); i++) {
                            // matching get id & size id
                            if (productSizeList.get(i).getId() != sizeBean.getId()) {
                                productSizeList.get(i).setSelected(false);
                                selectedSizeBean = sizeBean;
                            } else {
                                productSizeList.get(i).setSelected(true);
                            }
                        }
                    }
                    setAmount(counter);
                    productSizeListAdapter.refreshList(productSizeList);
                }
            }
        });
        rvProductSize.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvProductSize.setAdapter(productSizeListAdapter);


        // No variation adapter is built for SF, PRABAI or NUTLAND. For every other app type, a
        // change of quantity in the list recomputes the bundle total through setBundleAmount.
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SF
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.PRABAI
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.NUTLAND) {
        } else {
            // Initialize Product Variation adapter
            productVariationListAdapter = new ProductVariationListAdapter(this, productVariationList, tvCategoryName.getText().toString(), isBundlePurchase, (pos, sizeBean) -> setBundleAmount());
            rvProductVariation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvProductVariation.setAdapter(productVariationListAdapter);
        }


        ivAddCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The upper limit is the product's available quantity. If the counter already
                // equals or exceeds it (for example, a minimum of 10 with 5 available), pressing
                // plus does nothing.
                if (counter < (productBean.getAvailablequantity())) {
                    ++counter;
                    tvTotalCounts.setText(String.valueOf(counter));
                    setAmount(counter);
                }

            }
        });

        ivDecreaseCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lower limit is the minimum order quantity, or 1 when there is none. With a
                // minimum of 6, the counter stops at 6.
                int moq = 1;
                if (productBean.getMininumOrderQuantity() != null)
                    moq = productBean.getMininumOrderQuantity();
                if (counter > moq) {
                    --counter;
                    tvTotalCounts.setText(String.valueOf(counter));
                    setAmount(counter);
                }
            }
        });
    }

    /**
     * Writes unit price × qty into the price view. The selected size's amount is used when a size
     * with a non-zero qty is selected; otherwise the product price is used. Example: qty 3 and a
     * size amount of 120 show 360.
     */
    public void setAmount(int qty) {

        double amount = productBean.getPrice();
        double finalamount;

        double counter = qty;

        // The qty check stops a size with qty 0 from pricing the item; in that case the base price
        // is used.
        if (selectedSizeBean != null && selectedSizeBean.getQty() != 0) {
            finalamount = counter * selectedSizeBean.getAmount();
        } else {
            finalamount = counter * amount;
        }
        tvProductPrice.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(finalamount)));
    }

    /**
     * Sums price × qty over the variations whose qty is non-zero and shows the total. An empty or
     * null list shows 0.
     */
    public void setBundleAmount() {
        double totalBundlePrice = 0;

        if (productVariationList != null && productVariationList.size() > 0) {
            for (int i = 0; i < productVariationList.size(); i++) {
                if (productVariationList.get(i).getQty() != 0) {
                    // Each variation's price is a string parsed with Double.parseDouble. For
                    // example, "100" with qty 2 and "50" with qty 1 total 250. The zero test below
                    // only chooses between assigning and adding, which give the same sum.
                    double amount = Double.parseDouble(productVariationList.get(i).getPrice()) * productVariationList.get(i).getQty();
                    if (totalBundlePrice == 0) {
                        totalBundlePrice = amount;
                    } else {
                        totalBundlePrice = totalBundlePrice + amount;
                    }
                }
            }
        }
        tvTotalBundlePrice.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(totalBundlePrice)));
    }

    /*
     * Set Product Detail in array
     * */
    public void setProductDetailInArray() {
        // Breakdown price
        if (productBean != null) {
            // The product's "other" field is a JSON object string. A JSONException anywhere stops
            // the rest of this block, but rows already added stay in productBreakdownList.
            if (productBean.getOther() != null) {
                if (!productBean.getOther().isEmpty()) {
                    try {
                        JSONObject otherObj = new JSONObject(productBean.getOther());
                        // The bundle flag is overwritten only when the key is present; otherwise
                        // it keeps its previous value.
                        if (otherObj.has("bundlepurchase")) {
                            isBundlePurchase = otherObj.getBoolean("bundlepurchase");
                        }
                        if (otherObj.has("jewelleryData")) {

                            JSONObject jewelleryData = otherObj.getJSONObject("jewelleryData");
                            JSONArray makingCharges = null;

                            // The first breakdown row is the jewellery name paired with its
                            // "weightintoprice" string; it is added only when both keys exist.
                            if (jewelleryData.has("name") && jewelleryData.has("weightintoprice")) {
                                productBreakdownList.add(new ProductDetailKeyValueBean(jewelleryData.getString("name"),
                                        jewelleryData.getString("weightintoprice")));
                            }
                            if (jewelleryData.has("makingcharges")) {
                                makingCharges = jewelleryData.getJSONArray("makingcharges");
                            }
                            // One row is added for each making-charge object that has a
                            // "pricelable", paired with its numeric "amount". Objects without a
                            // label are skipped.
                            if (makingCharges != null) {
                                for (int i = 0; i < makingCharges.length(); i++) {
                                    JSONObject makingcharge = makingCharges.getJSONObject(i);
                                    if (makingcharge.has("pricelable")) {
                                        productBreakdownList.add(new ProductDetailKeyValueBean(makingcharge.getString("pricelable").toString(),
                                                makingcharge.getDouble("amount")));
                                    }
                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        // The variation list is rebuilt from productBean on every call and may come back null,
        // which callers check for.
        productVariationList = getProductVariationData(productBean);


        // These app types turn each variation into a selectable size. The first variation value
        // gives the label, the variation price gives the amount, and the variation JSON is carried
        // along for the cart.
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SF
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.PRABAI
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.NUTLAND
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_FMCG) {
            ArrayList<ProductSizeBean> tempProductSizes = new ArrayList<>();

            if (productVariationList != null) {
                int id = 0;
                for (int i = 0; i < productVariationList.size(); i++) {
                    if (productVariationList.get(i).getVariation() != null && productVariationList.get(i).getVariation().size() > 0) {

                        String sizeName = productVariationList.get(i).getVariation().get(0).getValue();

                        // Ids start at 1 and count only the variations that produce a size. The
                        // selection callback relies on these ids being unique.
                        id += 1;

                        tempProductSizes.add(new ProductSizeBean(id, sizeName, Double.parseDouble(productVariationList.get(i).getPrice()), productVariationList.get(i).getStrVariationJson()));
                    }
                }
            }

            productSizeList = tempProductSizes;

            // The first size is preselected and priced at once. With the counter already raised to
            // the minimum order quantity of 2 and a first size of 80, the price shows 160. No
            // sizes means the size row is hidden.
            if (productSizeList != null && productSizeList.size() > 0) {
                llSize.setVisibility(View.VISIBLE);

                productSizeList.get(0).setSelected(true);
                selectedSizeBean = productSizeList.get(0);
                setAmount(counter);
            } else {
                llSize.setVisibility(View.GONE);
            }
        }

        // Product details
        if (productBean != null) {
            if (productBean.getProductdetails() != null) {
                if (!productBean.getProductdetails().isEmpty()) {
                    try {
                        // Product details are a JSON array of objects. Only objects that have a
                        // "lable" key produce a row, with its "data" string as the value.
                        JSONArray productdetailsArray = new JSONArray(productBean.getProductdetails());
                        ArrayList<ProductDetailKeyValueBean> tempDetailsList = new ArrayList<>();
                        for (int i = 0; i < productdetailsArray.length(); i++) {
                            JSONObject detail = productdetailsArray.getJSONObject(i);
                            if (detail.has("lable"))
                                tempDetailsList.add(new ProductDetailKeyValueBean(detail.getString("lable"), detail.getString("data")));
                        }
                        // The list is replaced only after the whole array parses. On a parse
                        // error, productDetailsList keeps its earlier contents.
                        productDetailsList = tempDetailsList;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * Normalises the shared cart counter each time the screen becomes visible, for example when
     * returning from the cart.
     */
    @Override
    protected void onResume() {
        super.onResume();

        setCartCounter();
    }

    @Override
    public void onBackPressed() {
        // A deep-linked launch has no screen of this app below it, so back opens the main
        // dashboard instead of only finishing.
        if (isFromDeepLink) {
            startActivitywithAnimation(new Intent(this, MainDashboardActivity.class), true);
        } else {
            exitActivityWithAnimation();
        }
    }

    /**
     * Routes every click registered with this activity. The add-to-cart branch picks one of three
     * pricing paths: bundle, no variations, or selected variations.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.btnAddTocart:

                // Products not loaded yet never reach the cart from this button; an inquiry
                // product goes on as an inquiry.
                if (productBean == null) {
                    return;
                }

                // The quantity is read back from the stepper text, so it is the counter value
                // shown, starting at 1 or the minimum order quantity.
                int quantity = Integer.parseInt(tvTotalCounts.getText().toString().trim());

                // A bundle purchase always goes to the cart as product price × quantity with no
                // variation list, even when variations exist.
                if (isBundlePurchase) {
                    double price = productBean.getPrice() * quantity;
                    dashboardPresenter.addToCartVariation(this, UserModel.getInstance().getUserId(), price, quantity, productBean, UserModel.getInstance().getUserCityId(), "", isBundlePurchase, null, true);
                    return;
                }


                // A product with no variations is priced the same way, for example 3 × 45.5 =
                // 136.5, and the call passes null instead of a variation list.
                if (productVariationList == null) {
                    double price = productBean.getPrice() * quantity;
                    dashboardPresenter.addToCartVariation(this, UserModel.getInstance().getUserId(), price, quantity, productBean, UserModel.getInstance().getUserCityId(), "", isBundlePurchase, null, true);
                    return;
                }
                if (productVariationList.size() == 0) {
                    double price = productBean.getPrice() * quantity;
                    dashboardPresenter.addToCartVariation(this, UserModel.getInstance().getUserId(), price, quantity, productBean, UserModel.getInstance().getUserCityId(), "", isBundlePurchase, null, true);

                    return;
                }

                // Each entry pairs a quantity, as text, with that variation's JSON. The list is
                // sent to the presenter with the summed price.
                ArrayList<ProductDetailKeyValueBean> strProductVariation = new ArrayList<>(); // full selected variation
                double price = 0;
                if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SF
                        || MyApplication.getInstance().getAppType() == MyApplication.AppType.PRABAI
                        || MyApplication.getInstance().getAppType() == MyApplication.AppType.NUTLAND
                        || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_FMCG) {
                    // Single-size apps send one entry for the selected size. Example: a size
                    // amount of 120 and a quantity of 3 give price 360 and the entry ("3", size
                    // JSON).
                    if (selectedSizeBean != null && selectedSizeBean.getQty() != 0) {
                        price = selectedSizeBean.getAmount() * quantity;
                        strProductVariation.add(new ProductDetailKeyValueBean(quantity + "", selectedSizeBean.getStrVariationJson()));
                    }
                } else {
                    // Other apps send every variation whose qty is non-zero, each with its own
                    // qty. The price is the sum of price × qty, as in setBundleAmount.
                    if (productVariationList != null && productVariationList.size() > 0) {
                        for (int i = 0; i < productVariationList.size(); i++) {
                            if (productVariationList.get(i).getQty() != 0) {
                                double amount = Double.parseDouble(productVariationList.get(i).getPrice()) * productVariationList.get(i).getQty();
                                if (price == 0) {
                                    price = amount;
                                } else {
                                    price = price + amount;
                                }
                                strProductVariation.add(new ProductDetailKeyValueBean(productVariationList.get(i).getQty() + "", productVariationList.get(i).getStrVariationJson()));
                            }
                        }
                    }
                }

                // A zero total means no size or variation quantity was chosen, so nothing is sent
                // and no message is shown.
                if (price == 0) {
                    return;
                }
                Log.e("PFDetails", strProductVariation.size() + "");
                dashboardPresenter.addToCartVariation(this, UserModel.getInstance().getUserId(), price, quantity, productBean, UserModel.getInstance().getUserCityId(), "", isBundlePurchase, strProductVariation, true);

                break;

            case R.id.btnSampleRequestOrder:

                // A sample request uses the product price × stepper quantity. It is sent only when
                // the product has loaded and a user model instance exists.
                if (productBean != null) {
                    int quantity1 = Integer.parseInt(tvTotalCounts.getText().toString().trim());

                    double samplePrice = productBean.getPrice() * quantity1;

                    if (UserModel.getInstance() != null) {
                        dashboardPresenter.sampleRequest(this, UserModel.getInstance().getUserId(), samplePrice, quantity1, productBean, UserModel.getInstance().getUserCityId(), "", true);
                    }
                }

                break;

            case R.id.ivThird:
                startActivitywithAnimation(new Intent(this, CartListingActivity.class), false);
                break;

            case R.id.ivShare:

                // Without a brochure, share goes straight to the short-link flow. With one, a
                // dialog offers option 1 (share link) or option 2 (download the brochure and share
                // it with empty text).
                if (productBean.getProductbrochure() == null || productBean.getProductbrochure().isEmpty()) {

                    getShortenUrlAPICall(this, ApiList.getProductShareUrl(productBean.getId().toString()));

                } else {

                    CustomDialog.getInstance().showShareDialog(this, option -> {
                        if (option == 1) {
                            getShortenUrlAPICall(PFProductDetailsActivity.this, ApiList.getProductShareUrl(productBean.getId().toString()));
                        } else if (option == 2) {
                            // The brochure file is fetched from the product media container under
                            // the server base URL, and it goes through the same permission check
                            // as image sharing.
                            isCheckPermissionForDownload("", ApiList.BASE_URL + "containers/productmedia-617835/download/" + productBean.getProductbrochure());
                        }
                    });
                }

                break;

            // Opens the breakdown dialog with the rows parsed from jewelleryData.
            case R.id.tvBreakdownPrice:
                CustomDialog.showPriceBreakdown(this, productBean, productBreakdownList);
                break;
        }
    }

    /**
     * Keeps the shared cart counter from going below 0 and forces it to 0 while the app is in
     * inquiry mode. A positive count outside inquiry mode is left as it is.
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

    /*
     * Notification and cart counter get api call
     */
    private void getNotificationCounter() {
        // When a customer user id is stored in preferences, the counter is fetched for that id
        // with the flag true; otherwise it is fetched for the logged-in user's id with false. The
        // result arrives in onSuccessOfNotificationCounter.
        if (UserModel.getInstance() != null) {
            if (PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
                dashboardPresenter.getNotificationCounter(this, true, PrefHelper.getCustomerUserId());
            } else {
                dashboardPresenter.getNotificationCounter(this, false, UserModel.getInstance().getUserId());
            }
        }
    }

    /*
     * Shorten Url Api Call
     */
    void getShortenUrlAPICall(Context context, String url) {

        // Posts the product share URL to the shortener endpoint with a spinner shown. Every
        // outcome hides the spinner, and failure shows the error in a snackbar.
        String shortenUrlApi = ApiList.setShortenUrl();
        JSONObject params = WebserviceConstant.setShortenUrl(url);

        showSpinner(this);
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, shortenUrlApi, params, true, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                hideSpinner();

                // ----------- Get and Set Result Response --------------------//
                Gson gson = MyApplication.getInstance().getGson();
                // The response is parsed with the app's shared Gson into a ShortenUrlBean.
                ShortenUrlBean shortenUrlObj = gson.fromJson(response.toString(), new TypeToken< ShortenUrlBean >() {
                }.getType());

                // The share text is built line by line: short URL, "Property Name", price, then
                // "Youtube Link". Each part is skipped when it is missing or empty, so a product
                // with only a name and price gives two lines.
                final String[] message = {shortenUrlObj.getShortUrl() != null ? "" + shortenUrlObj.getShortUrl() : ""};

                if (!message[0].isEmpty())
                    message[0] = message[0] + "\n";
                if (productBean.getName() != null && !productBean.getName().isEmpty()) {
                    message[0] = message[0] + "Property Name : " + productBean.getName();
                    message[0] = message[0] + "\n";
                }
                // The price line is added only for a strictly positive price; zero and negative
                // prices are left out.
                if (productBean.getPrice() != 0.0 && productBean.getPrice() > 0.0) {
                    message[0] = message[0] + "Price : " + Utils.getStringWithCurrancySymbol(PFProductDetailsActivity.this, Utils.getCurrencyFormate(productBean.getPrice()));
                    message[0] = message[0] + "\n";
                }
                if (productBean.getVideourllink() != null && !productBean.getVideourllink().isEmpty()) {
                    message[0] = message[0] + "Youtube Link : " + productBean.getVideourllink();
                    message[0] = message[0] + "\n";
                }

                String fileUrl = "";
                String[] mediaFiles = {};

                // When the product has media, its first image is downloaded and attached to the
                // text. Otherwise the text is shared with an empty file list.
                if (productBean.getProductmedia() != null && productBean.getProductmedia().size() > 0) {
                    fileUrl = ApiList.BASE_URL + "containers/productmedia-617835/download/" + productBean.getProductmedia().get(0).getProductname();

                    isCheckPermissionForDownload(message[0], fileUrl);
                } else {
                    new ShareComposer(context).shareTextWithFile("Share Via", message[0], TextMimeType.TEXT, mediaFiles);
                }


            }

            @Override
            public void onFailure(String errorMsg, int code) {
                // Shown on the root layout with an OK action.
                hideSpinner();

                Utils.showSnackBar(context, llayout, errorMsg, StringUtils.getAppKeyValue(PFProductDetailsActivity.this, R.string.str_ok), false, false, null);
            }
        });
    }

    // --------------------------- Override Methods -------------------------//

    @Override
    public void onShowProgress() {
        showSpinner(this);
    }

    @Override
    public void onHideProgress() {
        hideSpinner();
    }

    /**
     * Stores both server counts in the shared Constant fields, then normalises the cart count for
     * inquiry mode.
     */
    @Override
    public void onSuccessOfNotificationCounter(int responseValue, int cartCount) {
        Constant.NOTIFICATION_UNREAD_COUNTER = responseValue;
        Constant.CART_COUNTER = cartCount;

        setCartCounter();
    }

    /**
     * For an inquiry, the cart count is reset to 0 and an inquiry message is shown. For a cart
     * add, the success message is shown and the counters are fetched again from the server.
     */
    @Override
    public void onSuccessOfAddToCart(int cartCount, boolean isInquiry) {
        Constant.CART_COUNTER = cartCount;

        if (isInquiry) {
            Constant.CART_COUNTER = 0;

            Utils.showSnackBar(this, llayout, StringUtils.getAppKeyValue(this, R.string.str_add_to_inquiry_successfully), getString(R.string.str_ok), false, false, null);

            setCartCounter();
        } else {
            Utils.showSnackBar(this, llayout, StringUtils.getAppKeyValue(this, R.string.str_add_to_cart_successfully), getString(R.string.str_ok), false, false, null);

            getNotificationCounter();
        }
    }

    @Override
    public void onFailureOfAddToCart(String errorMessage, int code) {
        Utils.showSnackBar(this, llayout, errorMessage, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    /**
     * Entry point for all product-dependent setup. The header and body are built only here, so the
     * back button stays unwired until the product or the failure callback arrives.
     */
    @Override
    public void onSuccessOfSingleProduct(ProductBean productBean) {
        this.productBean = productBean;

        setHeaderView();
        setBodyView();
    }

    /**
     * The back button is wired here too, because setHeaderView never runs when loading fails.
     */
    @Override
    public void onFailureOfSingleProduct(String errorMessage, int reqCode) {
        ivBack.setOnClickListener(this);
        Utils.showSnackBar(this, llayout, errorMessage, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    /**
     * After a successful sample request the screen leaves on its own after a 3000 ms delay. It
     * uses the same back logic as the button, so a deep-linked launch lands on the dashboard.
     */
    @Override
    public void onSuccessOfSampleRequest(int responseValue, boolean isBundlePurchase) {
        Utils.showSnackBar(this, llayout, StringUtils.getAppKeyValue(this, R.string.str_add_to_sample_request_successfully), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        }, 3000);
    }

    @Override
    public void onFailureOfSampleRequest(String errorMessage, int code) {
        Utils.showSnackBar(this, llayout, errorMessage, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    /**
     * This and the callbacks below are left empty, so any call to them changes nothing on this
     * screen.
     */
    @Override
    public void onFailure(String errorMessage, int code, int reqCode) {

    }

    @Override
    public void onSuccessOfCategoryListing(List< CategoryBean > categoryList) {

    }

    @Override
    public void onSuccessOfSingleCategory(CategoryBean singleCategory, UUID categoryId) {

    }

    @Override
    public void onFailureOfSingleCategory(String errorMessage, int code) {

    }

    @Override
    public void onSuccessOfSubCategoryListing(List< SubCategoryBean > subCategoryList) {

    }

    @Override
    public void onSuccessOfSubCategoryListingDeepLinking(List< SubCategoryBean > subCategoryList) {

    }

    @Override
    public void onSuccessOfProductListing(List< ProductBean > productList, boolean isIncrementPageIndex, int totalCount) {

    }

    @Override
    public void onSuccessOfUploadProduct(List< String > imageUrl, List< ProductBean > requestProduct) {

    }

    @Override
    public void onSuccessOfRequestProduct(UUID requestProduct) {

    }

    @Override
    public void onSuccessOfIsInquiry(boolean isInquiry, boolean isAlreadyExist, boolean isAddToInquiry) {

    }

    /**
     * Downloads and shares the file at fileurl with the given text, but only once read/write
     * storage permission is held. If permission is missing, it requests it with the read/write
     * request code; denial does nothing.
     */
    private void isCheckPermissionForDownload(String message, String fileurl) {

        // The success listener is registered before the permission request is made.
        PermissionClass.setSuccessListener(new PermissionClass.PermissionListener() {
            @Override
            public void onSuccess() {

                downloadAndShare(message, fileurl);
            }

            @Override
            public void onFailure() {

            }
        });

        if (!PermissionClass.checkPermission(PermissionClass.getReadWritePermission())) {
            PermissionClass.requestPermission(this, PermissionClass.getReadWritePermission(), PermissionClass.PERMISSION_READ_WRITE_EXTERNAL_STORAGE);
        } else {
            downloadAndShare(message, fileurl);
        }
    }

    /**
     * Passes permission results on to PermissionClass together with this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionClass.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Saves fileurl into the app's media output folder under the name FileUtils derives from the
     * URL, then shares text and file. One connection is used, and the saved access token is sent
     * as a header, or an empty string when there is no user model.
     */
    private void downloadAndShare(String message, String fileurl) {

        final String finalFileUrl = fileurl;
        DownloadTask.Builder builder = new DownloadTask.Builder(finalFileUrl,
                Objects.requireNonNull(FileUtils.getOutputMediaFilePath()),
                FileUtils.getFileName(finalFileUrl))
                .setPassIfAlreadyCompleted(false)
                .setConnectionCount(1);

        final DownloadTask task;
        // "Connection: close" asks the server not to keep the connection open after the transfer.
        builder.addHeader("access_token", UserModel.getInstance() != null ? UserModel.getInstance().getUserApiToken() : "");
        builder.addHeader("Connection", "close");

        task = builder.build();

        // Only taskEnd does work. Start, connect, progress and retry events are ignored.
        DownloadListener1 listener = new DownloadListener1() {
            @Override
            public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {

            }

            @Override
            public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {

            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {

            }

            @Override
            public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {

            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
                String[] mediaFiles;
                // A completed download is shared from the same folder and file name the builder
                // used. On an error, the text is shared with no file. Any other end cause shares
                // nothing, but the spinner is still hidden.
                if (cause == EndCause.COMPLETED) {
                    String path = Objects.requireNonNull(FileUtils.getOutputMediaFilePath()) + "/" + FileUtils.getFileName(finalFileUrl);
                    Debug.trace("DownLoadFile", "PATH : " + path);
                    mediaFiles = new String[]{path};

                    new ShareComposer(PFProductDetailsActivity.this).shareTextWithFile("Share Via", message, TextMimeType.TEXT, mediaFiles);
                } else if (cause == EndCause.ERROR) {
                    mediaFiles = new String[]{};

                    new ShareComposer(PFProductDetailsActivity.this).shareTextWithFile("Share Via", message, TextMimeType.TEXT, mediaFiles);
                }
                hideSpinner();
            }
        };

        // A file already recorded as completed is shared at once without a spinner. Otherwise the
        // spinner stays up until taskEnd.
        if (!StatusUtil.isCompleted(task)) {
            showSpinner(this);


            // When the same task is already pending or running, its listener is replaced instead
            // of enqueueing a second copy, so one download ends in one share.
            if (StatusUtil.isSameTaskPendingOrRunning(task)) {
                task.replaceListener(listener);
            } else {
                task.enqueue(listener);
            }

        } else {
            // Builds the same path as the completed branch of taskEnd, so an existing file is
            // shared without being downloaded again.
            String[] mediaFiles;

            String path = Objects.requireNonNull(FileUtils.getOutputMediaFilePath()) + "/" + FileUtils.getFileName(finalFileUrl);
            Debug.trace("DownLoadFile", "PATH : " + path);
            mediaFiles = new String[]{path};

            new ShareComposer(this).shareTextWithFile("Share Via", message, TextMimeType.TEXT, mediaFiles);
        }
    }
}
