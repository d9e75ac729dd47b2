/*
 * Shows one product's detail screen. onCreate reads the product id and flags from the launching
 * intent and asks the DashboardPresenter to fetch that product, and the presenter answers through
 * the DashboardView callbacks. Only when onSuccessOfSingleProduct stores the product in
 * productBean are the header and body filled in, so every method that reads productBean depends on
 * that callback having run. The body builds a half-screen horizontal media slider, a key/value
 * list parsed from the product's JSON detail string, and a quantity stepper that rescales the
 * shown price. Add to cart sends price times quantity through the presenter, and its success
 * callback updates the shared cart counter kept in Constant.
 */
package com.brisavan.base.dashboard.product_detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.cart.CartListingActivity;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.Validation;
import com.brisavan.base.dashboard.DashboardPresenter;
import com.brisavan.base.dashboard.DashboardPresenterImpl;
import com.brisavan.base.dashboard.DashboardView;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as the click listener for the back icon and the add-to-cart button and as the
 * presenter's view; most DashboardView callbacks are left empty because this screen only loads one
 * product and adds it to the cart.
 */
public class CGProductDetailsActivity extends BaseActivity implements View.OnClickListener, DashboardView {

    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.llayout)
    LinearLayout llayout;
    @BindView(R.id.rvProductSlider)
    RecyclerView rvProductSlider;
    @BindView(R.id.tvProductName)
    AppCompatTextView tvProductName;
    @BindView(R.id.tvProductPrice)
    AppCompatTextView tvProductPrice;
    @BindView(R.id.tvCategoryName)
    AppCompatTextView tvCategoryName;
    /**
     * Bound to the ivThird id, which is the id the click switch tests to open the cart, although
     * setHeaderView hides this icon.
     */
    @BindView(R.id.ivThird)
    AppCompatImageView ivCart;
    @BindView(R.id.tvCartCounter)
    AppCompatTextView tvCartCounter;
    @BindView(R.id.btnAddTocart)
    ButtonRalewayRegular btnAddTocart;
    @BindView(R.id.rvProductDetails)
    RecyclerView rvProductDetails;
    @BindView(R.id.tvProductDescription)
    AppCompatTextView tvProductDescription;
    @BindView(R.id.llProductDescription)
    LinearLayout llProductDescription;
    @BindView(R.id.llMenu)
    LinearLayout llMenu;
    @BindView(R.id.llHeaderMain)
    LinearLayout llHeaderMain;
    @BindView(R.id.llProductDetail)
    LinearLayout llProductDetail;
    @BindView(R.id.tvlblProductdetail)
    TextViewRalewayMedium tvlblProductdetail;
    /**
     * Null until onSuccessOfSingleProduct; the body setup, the stepper handlers, setAmount and the
     * add-to-cart branch all read it.
     */
    ProductBean productBean;
    /**
     * Rebuilt in setBodyView: an optional video slide first, then the product's own media.
     */
    ArrayList<ProductBean.Productmedium> productMediaBeansList = new ArrayList<>();
    /**
     * Replaced as a whole by setProductDetailInArray, so the adapter must be created after that
     * call to receive the parsed rows.
     */
    ArrayList<ProductDetailKeyValueBean> productDetailsList = new ArrayList<>();
    /**
     * Collects jewellery price rows from the product's other JSON; setProductDetailInArray appends
     * to it on every call.
     */
    ArrayList<ProductDetailKeyValueBean> productBreakdownList = new ArrayList<>();
    @BindView(R.id.tvlblQty)
    TextViewRalewayMedium tvlblQty;
    @BindView(R.id.ivDecreaseCounter)
    AppCompatImageView ivDecreaseCounter;
    @BindView(R.id.tvTotalCounts)
    TextViewRalewayRegular tvTotalCounts;
    @BindView(R.id.ivAddCounter)
    AppCompatImageView ivAddCounter;
    /**
     * Overwritten from the intent extra in onCreate and then parsed with UUID.fromString, so it
     * must hold a UUID string.
     */
    String productID = "";
    private DashboardPresenter dashboardPresenter;
    ProductDetailsAdapter productDetailsAdapter;
    ProductsSliderAdapter sliderAdapter;
    /**
     * isFromCart hides the add-to-cart button; isFromDeepLink changes where back navigation goes.
     */
    boolean isFromCart = false, isFromDeepLink = false;
    /**
     * Selected quantity, starting at 1; increasing stops at the available quantity and decreasing
     * stops at the minimum order quantity, or 1 when that is null.
     */
    int counter = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cg_productdetails);
        // Views must be bound before setDesignViewsAndColor touches them.
        ButterKnife.bind(this);
        dashboardPresenter = new DashboardPresenterImpl((DashboardView) this);
        setDesignViewsAndColor();

        Bundle mBundle = getIntent().getExtras();
        // Without extras, productID keeps its empty default and both flags stay false.
        if (mBundle != null) {
            productID = mBundle.getString("productID");
            isFromCart = mBundle.getBoolean("isFromCart");
            isFromDeepLink = mBundle.getBoolean(Constant.IS_FROM_DEEP_LINK, false);
        }
        // The product arrives later in onSuccessOfSingleProduct; until then the screen shows only
        // the colours and labels set above.
        dashboardPresenter.getSingleProduct(this, UUID.fromString(productID), true);

    }

    /**
     * Applies theme colours given as hex strings in Constant.AppColor through Color.parseColor,
     * then sets the static labels from string resources; it needs no product data, so it runs
     * before the fetch.
     */
    private void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        tvTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_TEXT_COLOR));
        tvProductName.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvCategoryName.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvProductPrice.setTextColor(Color.parseColor(Constant.AppColor.lblLatestProductPriceTextColor));
        tvProductDescription.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvlblProductdetail.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvlblQty.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvTotalCounts.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));

        btnAddTocart.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_TEXT_COLOR));
        // The button's background colour comes from a tint rather than from setBackgroundColor.
        ColorComponents.setBackgroundTint(btnAddTocart, Constant.AppColor.STR_FOOTER_COLOR);


        tvlblProductdetail.setText(R.string.product_details);
        btnAddTocart.setText(R.string.str_add_to_cart);
        tvlblQty.setText(R.string.qty);
    }

    private void setHeaderView() {
        // Falls back to a fixed title when no product is loaded.
        if (productBean != null) {
            tvTitle.setText("" + productBean.getName());
        } else {
            tvTitle.setText("Product Details");

        }

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(CGProductDetailsActivity.this, ivBack, Constant.AppColor.iconsTintColor);

        ivBack.setOnClickListener((CGProductDetailsActivity) CGProductDetailsActivity.this);

        // The cart shortcut is hidden on this screen.
        ivCart.setVisibility(View.GONE);
    }

    /**
     * Fills the body from productBean: slider height, name, price, category, description, media
     * slides, detail rows and the quantity stepper.
     */
    private void setBodyView() {

        btnAddTocart.setOnClickListener((CGProductDetailsActivity) CGProductDetailsActivity.this);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHt = displayMetrics.heightPixels;
        // For example, a display 1920 px tall gives the slider a height of 960 px.
        int scaleImgHt = screenHt / 2;  // i.e. half of the screen
        LinearLayout.LayoutParams mParam = (LinearLayout.LayoutParams) rvProductSlider.getLayoutParams();
        mParam.height = scaleImgHt;
        rvProductSlider.setLayoutParams(mParam);

        // Opened from the cart, the product can be viewed but not added again.
        if (isFromCart) {
            btnAddTocart.setVisibility(View.GONE);
        }
        if (productBean != null) {
            tvProductName.setText(productBean.getName());
            tvProductPrice.setText(Utils.getStringWithCurrancySymbol(CGProductDetailsActivity.this, Utils.getCurrencyFormate(productBean.getPrice())));
            // The category text is set only when the category exists and has a non-empty name;
            // otherwise the layout's own text stays.
            if (productBean.getCategory() != null && !productBean.getCategory().getName().isEmpty()) {
                tvCategoryName.setText(productBean.getCategory().getName());
            }

            // The description block appears only when the description is non-null and its
            // validated form is non-empty.
            if (productBean.getDescription() != null && !Validation.getValidData(productBean.getDescription()).isEmpty()) {
                llProductDescription.setVisibility(View.VISIBLE);
                tvProductDescription.setText("" + productBean.getDescription());
            } else {
                llProductDescription.setVisibility(View.GONE);
            }


        }


        // A fresh list on each call keeps slides from being added twice.
        productMediaBeansList = new ArrayList<>();
        // A video link, if present, is shown as the first slide
        if (productBean.getVideourllink() != null && !productBean.getVideourllink().isEmpty()) {
            ProductBean.Productmedium bean = new ProductBean.Productmedium();
            // The link travels in the media bean's product-name field, marked as a video by
            // setVideoUrl(true).
            bean.setVideoUrl(true);
            bean.setProductname(productBean.getVideourllink());
            productMediaBeansList.add(bean);
        }

        // Product media follows the optional video slide, so the slide order is video, then
        // images.
        if (productBean != null && productBean.getProductmedia() != null) {
            productMediaBeansList.addAll(productBean.getProductmedia());
        }


        sliderAdapter = new ProductsSliderAdapter(CGProductDetailsActivity.this, productMediaBeansList);
        rvProductSlider.setLayoutManager(new LinearLayoutManager(CGProductDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
        rvProductSlider.addItemDecoration(new LinePagerIndicatorDecoration());
        rvProductSlider.setAdapter(sliderAdapter);

        // Snaps the horizontal list so each swipe settles on exactly one slide.
        new PagerSnapHelper().attachToRecyclerView(rvProductSlider);


        // Must run before the adapter is built, because it swaps productDetailsList for a new
        // list.
        setProductDetailInArray();
        productDetailsAdapter = new ProductDetailsAdapter(CGProductDetailsActivity.this, productDetailsList);
        rvProductDetails.setLayoutManager(new LinearLayoutManager(CGProductDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
        rvProductDetails.setAdapter(productDetailsAdapter);

        // The whole details section is hidden when no labelled rows were parsed.
        if (productDetailsList.size() <= 0) {
            llProductDetail.setVisibility(View.GONE);
        }


        ivAddCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upper bound is the available quantity: with 3 available and counter at 3, a tap
                // changes nothing.
                if (counter < productBean.getAvailablequantity()) {
                    counter++;
                    tvTotalCounts.setText("" + String.valueOf(counter));
                    setAmount(counter);
                }
            }
        });

        ivDecreaseCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a minimum order quantity of 2 and counter at 2, a tap changes nothing; a
                // null minimum falls back to 1.
                int maxQty = 1;
                if (productBean.getMininumOrderQuantity() != null) {
                    maxQty = productBean.getMininumOrderQuantity();
                }
                if (counter > maxQty) {
                    counter--;
                    tvTotalCounts.setText(String.valueOf(counter));
                    setAmount(counter);
                }
            }
        });

    }

    /**
     * Shows the total, not the unit price: a price of 250.0 with counter 3 displays 750.0 in the
     * app's currency format.
     */
    public void setAmount(int counter) {
        double price;
        price = productBean.getPrice() * counter;
        tvProductPrice.setText(Utils.getStringWithCurrancySymbol(CGProductDetailsActivity.this, Utils.getCurrencyFormate(price)));

    }


    /**
     * Parses two JSON strings on the product: the other field into jewellery breakdown rows and
     * the productdetails field into label/value rows.
     */
    public void setProductDetailInArray() {

        if (productBean != null && productBean.getOther() != null && !productBean.getOther().isEmpty()) {

            try {
                JSONObject jsonObject = new JSONObject(productBean.getOther());
                // The jewelleryData object gives one row from name and weightintoprice, then one
                // row per makingcharges entry that has a pricelable, with its numeric amount.
                if (jsonObject.has("jewelleryData")) {
                    JSONObject jsonBreakDown = jsonObject.getJSONObject("jewelleryData");
                    JSONArray jsonArray = null;
                    if (jsonBreakDown.has("name")
                            && jsonBreakDown.has("weightintoprice")) {
                        productBreakdownList.add(new ProductDetailKeyValueBean(jsonBreakDown.getString("name"), jsonBreakDown.getString("weightintoprice")));
                    }

                    if (jsonBreakDown.has("makingcharges")) {
                        jsonArray = jsonBreakDown.getJSONArray("makingcharges");
                    }

                    if (jsonArray != null) {
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject jsonObjectTemp = jsonArray.getJSONObject(j);
                            if (jsonObjectTemp.has("pricelable")) {
                                // A missing or non-numeric amount throws JSONException, which ends
                                // the loop but keeps the rows already added.
                                productBreakdownList.add(new ProductDetailKeyValueBean(jsonObjectTemp.getString("pricelable").toString(),
                                        jsonObjectTemp.getDouble("amount")));
                            }
                        }
                    }

                }

            } catch (JSONException e) {
                // Parse errors are printed and swallowed, so the screen still opens.
                e.printStackTrace();
            }
        }


        if (productBean != null && productBean.getProductdetails() != null && !productBean.getProductdetails().isEmpty()) {

            try {
                // Expects an array of objects holding lable and data; entries without lable are
                // skipped.
                JSONArray jsonArray = new JSONArray(productBean.getProductdetails());

                ArrayList<ProductDetailKeyValueBean> productDetailKeyValueList = new ArrayList<>();
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject jsonObjectTemp = jsonArray.getJSONObject(j);
                    if (jsonObjectTemp.has("lable")) {
                        productDetailKeyValueList.add(new ProductDetailKeyValueBean(jsonObjectTemp.getString("lable"),
                                jsonObjectTemp.getString("data")));
                    }
                }

                // Assigned only after the whole array parsed, so a parse error leaves the earlier
                // list in place.
                productDetailsList = productDetailKeyValueList;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Normalises the shared cart counter each time the screen returns to the front.
        setCartCounter();

    }

    @Override
    public void onBackPressed() {
        // A deep-linked screen opens MainDashboardActivity; otherwise it just closes with the exit
        // animation.
        if (isFromDeepLink) {
            Intent mIntent = new Intent(CGProductDetailsActivity.this, MainDashboardActivity.class);
            startActivitywithAnimation(mIntent, true);
        } else {
            exitActivityWithAnimation();
        }


    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.ivThird:
                Intent cartIntent = new Intent(CGProductDetailsActivity.this, CartListingActivity.class);
                startActivitywithAnimation(cartIntent, false);
                break;

            case R.id.btnAddTocart:

                // Inquiry products are not added to the cart here.
                if (productBean != null && !productBean.getInInquiry()) {

                    // The quantity is parsed from the shown count, which the stepper keeps equal
                    // to counter; for example 120.0 × 2 gives a price of 240.0.
                    int quantity = Integer.parseInt(tvTotalCounts.getText().toString().trim());
                    double tempPrice = productBean.getPrice();
                    double price = tempPrice * quantity;


                    // Nothing is sent when there is no user model.
                    if (UserModel.getInstance() != null) {
                        dashboardPresenter.addToCart(CGProductDetailsActivity.this, UserModel.getInstance().getUserId(), price, quantity, productBean, UserModel.getInstance().getUserCityId(), getSizelbl(productBean), true);
                    }

                }

                break;
        }
    }

    /**
     * Returns the first size's price label for the listed app types and an empty string for every
     * other type.
     */
    public String getSizelbl(ProductBean productBean) {
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SF
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.PRABAI
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.PANAM
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.NUTLAND
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_FMCG
        ) {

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
     * Keeps Constant.CART_COUNTER positive only outside inquiry mode; a zero or negative count is
     * reset to 0.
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
     * Prefers the stored customer user id, passing true, and falls back to the logged-in user's id
     * with false; without a user model no request is made.
     */
    private void getNotificationCounter() {
        if (UserModel.getInstance() != null) {
            if (PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
                dashboardPresenter.getNotificationCounter(CGProductDetailsActivity.this, true, PrefHelper.getCustomerUserId());
            } else {
                dashboardPresenter.getNotificationCounter(CGProductDetailsActivity.this, false, UserModel.getInstance().getUserId());
            }
        }
    }


    @Override
    public void onShowProgress() {
        showSpinner(CGProductDetailsActivity.this);

    }

    @Override
    public void onHideProgress() {
        hideSpinner();

    }

    @Override
    public void onFailure(String message, int requestCode, int errorCode) {

    }

    @Override
    public void onSuccessOfNotificationCounter(int unreadCounter, int cartCounter) {

        // Both counts are stored globally before the cart count is normalised.
        Constant.NOTIFICATION_UNREAD_COUNTER = unreadCounter;
        Constant.CART_COUNTER = cartCounter;
        setCartCounter();


    }

    @Override
    public void onSuccessOfProductListing(List<ProductBean> productBeanList, boolean isAddMore, int totalProductCount) {

    }

    @Override
    public void onSuccessOfSingleProduct(ProductBean productBean) {
        // Stored first because setHeaderView and setBodyView both read the field.
        this.productBean = productBean;

        setHeaderView();
        setBodyView();

    }

    @Override
    public void onFailureOfSingleProduct(String message, int requestCode) {

    }

    @Override
    public void onSuccessOfAddToCart(int cartCount, boolean isForInquiry) {
        // An inquiry result resets the counter to 0; a cart result asks the server for fresh
        // counts through getNotificationCounter.
        Constant.CART_COUNTER = cartCount;

        if (isForInquiry) {
            Constant.CART_COUNTER = 0;
            Utils.showSnackBar(CGProductDetailsActivity.this, llayout, getString(R.string.str_add_to_inquiry_successfully), getString(R.string.str_ok), false, false, null);
            setCartCounter();
        } else {
            Utils.showSnackBar(CGProductDetailsActivity.this, llayout, getString(R.string.str_add_to_cart_successfully), getString(R.string.str_ok), false, false, null);
            getNotificationCounter();
        }
    }

    @Override
    public void onFailureOfAddToCart(String message, int statusCode) {
        // The presenter's message is shown as given.
        Utils.showSnackBar(CGProductDetailsActivity.this, llayout, message, getString(R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfIsInquiry(boolean isForInquiry, boolean isForAddToCart, boolean isDeleteFromCart) {

    }

    @Override
    public void onSuccessOfRequestProduct(UUID uuid) {

    }

    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> categoryBeanList) {

    }

    @Override
    public void onSuccessOfSampleRequest(int samplbeCounter, boolean requestType) {

    }

    @Override
    public void onFailureOfSampleRequest(String message, int requestCode) {

    }

    @Override
    public void onSuccessOfSubCategoryListing(List<SubCategoryBean> subCategoryBeanList) {

    }

    @Override
    public void onSuccessOfSubCategoryListingDeepLinking(List<SubCategoryBean> subCategoryBeansList) {

    }

    @Override
    public void onSuccessOfUploadProduct(List<String> imageUrl, List<ProductBean> tempProductList) {

    }

    @Override
    public void onSuccessOfSingleCategory(CategoryBean categoryBean, UUID productId) {

    }

    @Override
    public void onFailureOfSingleCategory(String message, int requestCode) {

    }
}
