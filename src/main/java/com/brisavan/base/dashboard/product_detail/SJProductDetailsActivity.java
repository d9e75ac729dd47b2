/*
 * Shows one product fetched by id. onCreate reads the product id and origin flags from the intent
 * extras and asks the DashboardPresenter for the product; only when onSuccessOfSingleProduct
 * delivers it are the header, media slider, details list and price breakdown filled in. Static
 * colours and labels are applied before the request, while texts and adapters need productBean to
 * be set. Add to cart goes through the same presenter, and its callbacks update the counters kept
 * in Constant; for non-inquiry products they also request fresh counts. What back does depends on
 * whether the screen came from a deep link.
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
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.Validation;
import com.brisavan.base.dashboard.DashboardPresenter;
import com.brisavan.base.dashboard.DashboardPresenterImpl;
import com.brisavan.base.dashboard.DashboardView;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SJProductDetailsActivity extends BaseActivity implements View.OnClickListener, DashboardView {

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
     * Bound to the ivThird id, which is also the id onClick maps to opening the cart list.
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
    @BindView(R.id.tvlblProductdescription)
    AppCompatTextView tvlblProductdescription;
    @BindView(R.id.tvlblProductdetail)
    AppCompatTextView tvlblProductdetail;
    @BindView(R.id.tvBreakdownPrice)
    AppCompatTextView tvBreakdownPrice;
    /**
     * Null until the presenter answers; set only in onSuccessOfSingleProduct.
     */
    ProductBean productBean;
    /**
     * Slider items: an optional video entry first, then the product's own media.
     */
    ArrayList<ProductBean.Productmedium> productMediaBeansList = new ArrayList<>();
    /**
     * Label and value rows parsed from the productdetails JSON array; replaced as a whole only
     * after a parse that succeeds.
     */
    ArrayList<ProductDetailKeyValueBean> productDetailsList = new ArrayList<>();
    /**
     * Price breakdown rows from the jewelleryData object, shown by the breakdown dialog; entries
     * are appended and never cleared.
     */
    ArrayList<ProductDetailKeyValueBean> productBreakdownList = new ArrayList<>();
    ProductsSliderAdapter sliderAdapter;
    ProductDetailsAdapter productDetailsAdapter;
    private DashboardPresenter dashboardPresenter;
    /**
     * Parsed with UUID.fromString in onCreate, so the extra must hold a UUID string.
     */
    String productID = "";
    /**
     * isFromCart hides the add to cart button; isFromDeepLink changes what back does.
     */
    boolean isFromCart = false, isFromDeepLink = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sj_productdetails);
        ButterKnife.bind(this);
        // The presenter receives this activity as its DashboardView and reports back through the
        // callbacks below.
        dashboardPresenter = new DashboardPresenterImpl(this);
        setDesignViewsAndColor();

        if (getIntent().getExtras() != null) {
            productID = getIntent().getExtras().getString("productID");
            isFromCart = getIntent().getExtras().getBoolean("isFromCart");
            // The deep link flag defaults to false when the extra is absent.
            isFromDeepLink = getIntent().getExtras().getBoolean(Constant.IS_FROM_DEEP_LINK, false);
        }
        // The product comes back through onSuccessOfSingleProduct, which builds the header and
        // body; until then only the styling from setDesignViewsAndColor is in place.
        dashboardPresenter.getSingleProduct(this, UUID.fromString(productID), true);

    }

    /**
     * Applies colours from the hex strings in Constant.AppColor, plus the fixed labels.
     * Color.parseColor throws if any of those strings is not a valid colour.
     */
    private void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        tvTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_TEXT_COLOR));

        tvProductName.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvCategoryName.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvProductPrice.setTextColor(Color.parseColor(Constant.AppColor.lblLatestProductPriceTextColor));
        tvProductDescription.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));

        tvlblProductdetail.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));

        tvlblProductdescription.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvBreakdownPrice.setTextColor(Color.parseColor(Constant.AppColor.ProductDeatilsBtnBreakdownColor));
        btnAddTocart.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_TEXT_COLOR));

        ColorComponents.setBackgroundTint(btnAddTocart, Constant.AppColor.STR_FOOTER_COLOR);
        ColorComponents.setBackgroundTint(tvBreakdownPrice, Constant.AppColor.STR_FOOTER_COLOR);

        tvBreakdownPrice.setText(R.string.breakdown_price);

        tvlblProductdescription.setText(R.string.product_description);
        tvlblProductdetail.setText(R.string.product_details);
        btnAddTocart.setText(R.string.str_add_to_cart);
    }

    /**
     * Falls back to a fixed title when productBean is null. Hides the cart icon and routes back
     * icon taps to onClick.
     */
    private void setHeaderView() {

        if (productBean != null) {
            tvTitle.setText("" + productBean.getName());
        } else {
            tvTitle.setText("Product Details");
        }

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(this, ivBack, Constant.AppColor.iconsTintColor);
        ivBack.setOnClickListener(this);

        ivCart.setVisibility(View.GONE);

    }

    /**
     * Fills the body from productBean and sets up both lists; runs right after setHeaderView in
     * onSuccessOfSingleProduct.
     */
    private void setBodyView() {

        btnAddTocart.setOnClickListener(this);
        tvBreakdownPrice.setOnClickListener(this);

        LinearLayout.LayoutParams params;
        // The slider height is the screen height minus 700 pixels when the screen is taller than
        // 700, otherwise the full height. For example, 1920 gives 1220, while 640 stays 640.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        if (height > 700)
            height = height - 700;
        params = (LinearLayout.LayoutParams) rvProductSlider.getLayoutParams();
        params.height = height;
        rvProductSlider.setLayoutParams(params);

        if (isFromCart) {
            btnAddTocart.setVisibility(View.GONE);
        }

        if (productBean != null) {
            tvProductName.setText(productBean.getName());
            tvProductPrice.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(productBean.getPrice())));

            // When there is no category, or its name is empty, the category text keeps its value
            // from the layout.
            if (productBean.getCategory() != null && !productBean.getCategory().getName().isEmpty()) {
                tvCategoryName.setText(productBean.getCategory().getName());
            }

            // The description block is shown only when the description, passed through
            // Validation.getValidData, is non-empty.
            if (this.productBean.getDescription() != null && !Validation.getValidData(this.productBean.getDescription()).isEmpty()) {
                llProductDescription.setVisibility(View.VISIBLE);
                tvProductDescription.setText("" + productBean.getDescription());
            } else {
                llProductDescription.setVisibility(View.GONE);
            }

        }
        // Starts a fresh list, so building the slider again does not duplicate media.
        productMediaBeansList = new ArrayList<>();
        // A video link becomes an added media entry flagged with setVideoUrl(true) that carries
        // the link in its name field. It is placed first, so the slider opens on it.
        if (productBean.getVideourllink() != null && !productBean.getVideourllink().isEmpty()) {
            ProductBean.Productmedium productVideo = new ProductBean.Productmedium();
            productVideo.setVideoUrl(true);
            productVideo.setProductname(productBean.getVideourllink());
            productMediaBeansList.add(productVideo);
        }
        if (productBean != null && productBean.getProductmedia() != null)
            productMediaBeansList.addAll(productBean.getProductmedia());

        sliderAdapter = new ProductsSliderAdapter(this, productMediaBeansList);
        rvProductSlider.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Attaching a second PagerSnapHelper to a RecyclerView that already has one throws, so
        // this setup must run only once per activity.
        rvProductSlider.addItemDecoration(new LinePagerIndicatorDecoration());
        rvProductSlider.setAdapter(sliderAdapter);
        new PagerSnapHelper().attachToRecyclerView(rvProductSlider);//To Scroll RecyclerView page by page
        // Parsing must finish before the adapter is built, because the adapter takes whatever
        // productDetailsList reference the field holds at that moment.
        setProductDetailInArray();
        productDetailsAdapter = new ProductDetailsAdapter(this, productDetailsList);
        rvProductDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvProductDetails.setAdapter(productDetailsAdapter);
    }

    /**
     * Parses two JSON strings on productBean: other supplies the price breakdown, and
     * productdetails supplies the label and value rows. Each part has its own try, so malformed
     * JSON in one does not stop the other; errors are only printed.
     */
    public void setProductDetailInArray() {

        if (productBean != null && productBean.getOther() != null && !productBean.getOther().isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(productBean.getOther());
                if (jsonObject.has("jewelleryData")) {
                    JSONObject jewelleryData = jsonObject.getJSONObject("jewelleryData");
                    JSONArray makingCharges = null;
                    // The first breakdown row pairs jewelleryData's name with its weightintoprice
                    // string; both keys must be present.
                    if (jewelleryData.has("name") && jewelleryData.has("weightintoprice")) {
                        productBreakdownList.add(new ProductDetailKeyValueBean(jewelleryData.getString("name"), jewelleryData.getString("weightintoprice")));
                    }
                    if (jewelleryData.has("makingcharges"))
                        makingCharges = jewelleryData.getJSONArray("makingcharges");
                    if (makingCharges != null) {
                        // Each making charge with a pricelable becomes a row with a numeric
                        // amount; for example {pricelable:"Labour",amount:250} adds ("Labour",
                        // 250.0). A missing or non-numeric amount throws and ends the loop,
                        // keeping the rows already added.
                        for (int i = 0; i < makingCharges.length(); i++) {
                            JSONObject jsonObject2 = makingCharges.getJSONObject(i);
                            if (jsonObject2.has("pricelable")) {
                                productBreakdownList.add(new ProductDetailKeyValueBean(jsonObject2.getString("pricelable").toString(), Double.valueOf(jsonObject2.getDouble("amount"))));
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
                JSONArray jsonArray = new JSONArray(productBean.getProductdetails());
                // A local list shadows the field, so the field is replaced only after the whole
                // array parses; a JSONException partway through leaves the earlier list in place.
                ArrayList<ProductDetailKeyValueBean> productDetailsList = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Entries without lable are skipped; an entry that has lable but no data
                    // throws and ends the parsing.
                    if (jsonObject.has("lable")) {
                        productDetailsList.add(new ProductDetailKeyValueBean(jsonObject.getString("lable"), jsonObject.getString("data")));
                    }
                }
                this.productDetailsList = productDetailsList;
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, normalising the shared cart
        // counter.
        setCartCounter();
    }

    @Override
    public void onBackPressed() {
        // When opened from a deep link, back starts MainDashboardActivity instead of only closing
        // this screen.
        if (isFromDeepLink) {
            startActivitywithAnimation(new Intent(this, MainDashboardActivity.class), true);
        } else {
            exitActivityWithAnimation();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivThird:
                startActivitywithAnimation(new Intent(this, CartListingActivity.class), false);
                break;
            case R.id.btnAddTocart:
                // Nothing is sent if the product has not loaded, is an inquiry product, or there
                // is no UserModel instance.
                if (productBean != null) {
                    if (!productBean.getInInquiry()) {
                        // The quantity is fixed at 1, so the price sent is the unit price; for
                        // example, a price of 499.0 sends 499.0.
                        int quantity = 1;
                        double price = productBean.getPrice() * quantity;
                        if (UserModel.getInstance() != null) {
                            // The result comes back through onSuccessOfAddToCart or
                            // onFailureOfAddToCart.
                            dashboardPresenter.addToCart(this, UserModel.getInstance().getUserId(), price, quantity, productBean, UserModel.getInstance().getUserCityId(), getSizelbl(productBean), true);

                        }

                    }
                }
                break;
            case R.id.tvBreakdownPrice:
                // Shows productBreakdownList as filled by setProductDetailInArray; it is empty
                // when other held no jewelleryData.
                CustomDialog.showPriceBreakdown(this, productBean, productBreakdownList);
                break;
        }
    }

    /**
     * For the SF, PRABAI, PANAM, NUTLAND and CATALOG_FMCG app types, returns the price label of
     * the first entry from getProductSizeArray. Returns an empty string for other app types or
     * when that list is empty.
     */
    public String getSizelbl(ProductBean object) {
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SF || MyApplication.getInstance().getAppType() == MyApplication.AppType.PRABAI || MyApplication.getInstance().getAppType() == MyApplication.AppType.PANAM || MyApplication.getInstance().getAppType() == MyApplication.AppType.NUTLAND || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_FMCG) {
            ArrayList<ProductSizeBean> productSizeBeans = getProductSizeArray(object);
            if (productSizeBeans != null && productSizeBeans.size() > 0) {
                return productSizeBeans.get(0).getPricelable();
            }
        }
        return "";
    }

    public ArrayList<ProductSizeBean> getProductSizeArray(ProductBean object) {
        return new ArrayList<>();
    }

    /**
     * Keeps Constant.CART_COUNTER at zero or above, and at zero while IS_INQUIRY is set. For
     * example, 5 stays 5, 5 with an inquiry becomes 0, and -2 becomes 0.
     */
    private void setCartCounter() {
        if (Constant.CART_COUNTER > 0) {
            if (Constant.IS_INQUIRY) {
                Constant.CART_COUNTER = 0;//if inquiry badge then show counter as 0
            }
        } else {
            Constant.CART_COUNTER = 0;
        }
    }

    /**
     * Asks the presenter for notification and cart counts. A stored customer user id takes
     * priority and is sent with the true flag; otherwise the user's id is sent with false. Nothing
     * is requested without a UserModel instance.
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

    @Override
    public void onFailure(String message, int statusCode, int requestCode) {

    }

    @Override
    public void onSuccessOfSingleProduct(ProductBean productBean) {
        // Stores the product before building the views, because setHeaderView and setBodyView both
        // read the field.
        this.productBean = productBean;
        setHeaderView();
        setBodyView();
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
    public void onSuccessOfNotificationCounter(int notificationCount, int cartQuantity) {
        // Both counts live in static fields of Constant, so they are shared with other screens.
        Constant.NOTIFICATION_UNREAD_COUNTER = notificationCount;
        Constant.CART_COUNTER = cartQuantity;
        setCartCounter();
    }

    @Override
    public void onSuccessOfAddToCart(int quantity, boolean isInquiryProduct) {
        // The reported quantity becomes the cart counter, and inquiry products then override it to
        // zero.
        Constant.CART_COUNTER = quantity;
        if (isInquiryProduct) {
            Constant.CART_COUNTER = 0;//if inquiry badge then show counter as 0
            Utils.showSnackBar(this, llayout, getString(R.string.str_add_to_inquiry_successfully), getString(R.string.str_ok), false, false, null);
            setCartCounter();
        } else {
            Utils.showSnackBar(this, llayout, getString(R.string.str_add_to_cart_successfully), getString(R.string.str_ok), false, false, null);
            // A normal cart add requests fresh counts from the presenter; they arrive in
            // onSuccessOfNotificationCounter.
            getNotificationCounter();
        }
    }

    @Override
    public void onFailureOfAddToCart(String message, int statusCode) {
        Utils.showSnackBar(this, llayout, message, getString(R.string.str_ok), false, false, null);
    }

    /**
     * The remaining callbacks serve other dashboard screens and do nothing here.
     */
    @Override
    public void onSuccessOfProductListing(List<ProductBean> productBeanList, boolean isRefresh, int offset) {

    }

    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> categoryBeanList) {
    }

    @Override
    public void onSuccessOfSubCategoryListing(List<SubCategoryBean> subCategoryBeanList) {
    }

    @Override
    public void onSuccessOfSubCategoryListingDeepLinking(List<SubCategoryBean> subCategoryBeanList) {
    }

    @Override
    public void onSuccessOfIsInquiry(boolean isInquiry, boolean isSuccess, boolean isRefresh) {

    }

    @Override
    public void onSuccessOfSingleCategory(CategoryBean categoryBean, UUID categoryID) {

    }

    @Override
    public void onSuccessOfSampleRequest(int quantity, boolean isSuccess) {

    }

    @Override
    public void onSuccessOfRequestProduct(UUID productId) {

    }

    @Override
    public void onFailureOfSingleCategory(String message, int statusCode) {

    }

    /**
     * A failed product load leaves the screen with only its static styling and no product data.
     */
    @Override
    public void onFailureOfSingleProduct(String message, int statusCode) {

    }

    @Override
    public void onFailureOfSampleRequest(String message, int statusCode) {

    }

    @Override
    public void onSuccessOfUploadProduct(List<String> responseIds, List<ProductBean> productBeanList) {

    }
}
