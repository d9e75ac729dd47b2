/*
 * Shows one product: its name, price, category and description, a horizontal image pager, a table
 * of key/value details and an add-to-cart button. The product comes either as a serialized
 * ProductBean extra, which is drawn at once, or as a productID. In the second case the product is
 * fetched through DashboardPresenter, and onSuccessOfSingleProduct then runs the same
 * setHeaderView and setBodyView pair. Detail rows come from JSON strings on the bean, which
 * setProductDetailInArray parses into the list that ProductDetailsAdapter draws. Cart and
 * notification counts live in shared static Constant fields; presenter callbacks overwrite them
 * and setCartCounter then clamps them.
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
import androidx.recyclerview.widget.SnapHelper;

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
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailsActivity extends BaseActivity implements
        View.OnClickListener, DashboardView {

    @BindView(R.id.llHeaderMain)
    LinearLayout llHeaderMain;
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
    @BindView(R.id.llProductDetail)
    LinearLayout llProductDetail;
    @BindView(R.id.tvlblProductdetail)
    TextViewRalewayMedium tvlblProductdetail;
    /**
     * Images for the slider. setBodyView replaces this with the bean's media list, or leaves an
     * empty list when the bean has none.
     */
    ArrayList<ProductBean.Productmedium> productMediaBeansList = new ArrayList<>();
    ProductsSliderAdapter sliderAdapter;
    ProductDetailsAdapter productDetailsAdapter;
    /**
     * Rows shown in the details table. setProductDetailInArray replaces it only after the whole
     * productdetails array has parsed without error.
     */
    ArrayList<ProductDetailKeyValueBean> productDetailsList = new ArrayList<>();
    /**
     * Read only when no productBean extra was given. It must then hold a UUID string, because
     * onCreate passes it to UUID.fromString.
     */
    String productID = "";
    /**
     * Set by the caller; when true, setBodyView hides the add-to-cart button.
     */
    boolean isFromCart = false;
    private DashboardPresenter dashboardPresenter;
    /**
     * Decides where back navigation goes; see onBackPressed.
     */
    boolean isFromDeepLink = false;

    /**
     * Null until an extra supplies it or the single-product fetch succeeds. Every method here that
     * reads the field checks it for null first.
     */
    ProductBean productBean;
    /*Product Price Breakdown list*/
    ArrayList<ProductDetailKeyValueBean> productBreakdownList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productdetails);
        // Binding must come before setDesignViewsAndColor and every other view access, because the
        // @BindView fields are null until then.
        ButterKnife.bind(this);
        // Created before the extras are read so that the fallback fetch below can use it.
        dashboardPresenter = new DashboardPresenterImpl(this);
        setDesignViewsAndColor();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            productID = extras.getString("productID");
            isFromCart = extras.getBoolean("isFromCart", false);
            productBean = (ProductBean) extras.getSerializable("productBean");
            isFromDeepLink = extras.getBoolean(Constant.IS_FROM_DEEP_LINK, false);
        }
        // There are two ways in: a bean in the extras is drawn now, and otherwise the product is
        // fetched and onSuccessOfSingleProduct draws it. UUID.fromString throws if productID is
        // null or not in UUID form, so a caller must supply one of the two.
        if (productBean != null) {
            setHeaderView();
            setBodyView();
        } else {
            dashboardPresenter.getSingleProduct(this, UUID.fromString(productID), true);
        }
    }

    /**
     * Colours come as strings from Constant.AppColor and go through Color.parseColor, which throws
     * IllegalArgumentException on a string it cannot parse. Labels are looked up through
     * StringUtils.getAppKeyValue rather than read as plain resources.
     */
    private void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        tvTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_TEXT_COLOR));

        tvProductName.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvCategoryName.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvProductPrice.setTextColor(Color.parseColor(Constant.AppColor.lblLatestProductPriceTextColor));
        tvProductDescription.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvlblProductdetail.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));

        btnAddTocart.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_TEXT_COLOR));
        ColorComponents.setBackgroundTint(btnAddTocart, Constant.AppColor.STR_FOOTER_COLOR);

        tvlblProductdetail.setText(StringUtils.getAppKeyValue(this, R.string.product_details));
        btnAddTocart.setText(StringUtils.getAppKeyValue(this, R.string.str_add_to_cart));
    }

    private void setHeaderView() {
        // The title falls back to a fixed text when no product is loaded. The cart icon is hidden
        // on this screen.
        if (productBean != null)
            tvTitle.setText("" + productBean.getName());
        else
            tvTitle.setText("Product Details");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(this, ivBack, Constant.AppColor.iconsTintColor);
        ivBack.setOnClickListener(this);
        ivCart.setVisibility(View.GONE);
    }

    private void setBodyView() {
        btnAddTocart.setOnClickListener(this);

        // The image slider takes half the screen height in pixels. On a 1920-pixel-tall display
        // its height is set to 960, and integer division drops an odd pixel, so 1921 also gives
        // 960.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int halfHeight = height / 2;
        LinearLayout.LayoutParams lparam = (LinearLayout.LayoutParams) rvProductSlider.getLayoutParams();
        lparam.height = halfHeight;
        rvProductSlider.setLayoutParams(lparam);

        // The add button is hidden only when the screen is opened from the cart; otherwise it
        // keeps its layout visibility.
        if (isFromCart)
            btnAddTocart.setVisibility(View.GONE);
        if (productBean != null) {

            tvProductName.setText(productBean.getName());
            // The price goes through Utils.getCurrencyFormate and then
            // Utils.getStringWithCurrancySymbol before it is shown.
            tvProductPrice.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(productBean.getPrice())));

            if (productBean.getCategory() != null) {
                if (!productBean.getCategory().getName().isEmpty())
                    tvCategoryName.setText(productBean.getCategory().getName());
            }

            // The description block is shown only when the description is non-null and
            // Validation.getValidData of it is non-empty. Otherwise the whole block is set to
            // GONE, so it takes no space.
            if (productBean.getDescription() != null && !Validation.getValidData(productBean.getDescription()).isEmpty()) {
                llProductDescription.setVisibility(View.VISIBLE);
                tvProductDescription.setText("" + productBean.getDescription());
            } else {
                llProductDescription.setVisibility(View.GONE);
            }
        }
        // Reset first so that a bean without media still gives the adapter an empty, non-null
        // list.
        productMediaBeansList = new ArrayList<>();
        if (productBean != null)
            if (productBean.getProductmedia() != null)
                productMediaBeansList = (ArrayList<ProductBean.Productmedium>) productBean.getProductmedia();

        sliderAdapter = new ProductsSliderAdapter(this, productMediaBeansList);
        rvProductSlider.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvProductSlider.addItemDecoration(new LinePagerIndicatorDecoration());
        rvProductSlider.setAdapter(sliderAdapter);

        // PagerSnapHelper makes each fling settle on exactly one image, so the slider moves page
        // by page. LinePagerIndicatorDecoration draws the page indicator over it.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvProductSlider);

        // setProductDetailInArray may swap productDetailsList for a new list object. It must
        // therefore run before the adapter is created with that reference.
        setProductDetailInArray();
        productDetailsAdapter = new ProductDetailsAdapter(this, productDetailsList);
        rvProductDetails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvProductDetails.setAdapter(productDetailsAdapter);
        // With no rows, the whole details section is hidden, heading included.
        if (productDetailsList.size() <= 0)
            llProductDetail.setVisibility(View.GONE);

    }

    /**
     * Reads two JSON strings from the bean. From getOther it reads jewelleryData: a name with
     * weightintoprice makes one breakdown row, and each makingcharges entry with a pricelable
     * makes a row whose value is its amount as a Double. For example, a name "Gold" with
     * weightintoprice "5000" plus one charge {pricelable "Labour", amount 250.0} gives two rows in
     * productBreakdownList.
     */
    public void setProductDetailInArray() {

        if (productBean != null) {
            JSONArray breakdonwnArray = null;
            if (productBean.getOther() != null && !productBean.getOther().isEmpty()) {
                // A JSONException anywhere in this block stops it, but breakdown rows added before
                // the failing entry stay in the list. An entry that has a pricelable but no
                // numeric amount throws here.
                try {
                    JSONObject productOtherObject = new JSONObject(productBean.getOther());
                    if (productOtherObject.has("jewelleryData")) {
                        JSONObject jewelleryDataObj = productOtherObject.getJSONObject("jewelleryData");

                        if (jewelleryDataObj.has("name") && jewelleryDataObj.has("weightintoprice"))
                            productBreakdownList.add(new ProductDetailKeyValueBean(jewelleryDataObj.getString("name"), jewelleryDataObj.getString("weightintoprice")));

                        if (jewelleryDataObj.has("makingcharges"))
                            breakdonwnArray = jewelleryDataObj.getJSONArray("makingcharges");

                        if (breakdonwnArray != null) {
                            for (int i = 0; i < breakdonwnArray.length(); i++) {
                                JSONObject makingChargesObj = breakdonwnArray.getJSONObject(i);

                                if (makingChargesObj.has("pricelable"))
                                    productBreakdownList.add(new ProductDetailKeyValueBean(makingChargesObj.getString("pricelable").toString(), Double.valueOf(makingChargesObj.getDouble("amount"))));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            JSONArray detailsArray = null;
            // productdetails must be a JSON array of objects. An object without lable is skipped,
            // and an object with lable uses data as its value, so
            // [{"lable":"Metal","data":"Gold"},{"size":"M"}] yields one row. Rows collect in a
            // temporary list that replaces productDetailsList only after the loop. One bad entry,
            // such as a lable with no data (which makes getString throw), therefore leaves the
            // previous list untouched rather than half filled.
            if (productBean != null && productBean.getProductdetails() != null && !productBean.getProductdetails().isEmpty()) {
                try {
                    detailsArray = new JSONArray(productBean.getProductdetails());
                    ArrayList<ProductDetailKeyValueBean> producDetailsList = new ArrayList<>();
                    for (int i = 0; i < detailsArray.length(); i++) {
                        JSONObject productDetailsObj = detailsArray.getJSONObject(i);

                        if (productDetailsObj.has("lable"))
                            producDetailsList.add(new ProductDetailKeyValueBean(productDetailsObj.getString("lable"), productDetailsObj.getString("data")));

                    }
                    productDetailsList = producDetailsList;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the counter rules each time the screen comes back to the front, because
        // Constant.CART_COUNTER is shared static state.
        setCartCounter();
    }

    @Override
    public void onBackPressed() {
        // From a deep link, MainDashboardActivity is started explicitly instead of only closing
        // this screen. Otherwise the screen exits with its usual animation.
        if (isFromDeepLink) {
            Intent intent = new Intent(this, MainDashboardActivity.class);
            startActivitywithAnimation(intent, true);
        } else {
            exitActivityWithAnimation();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.btnAddTocart:
                // Adding needs a loaded product that is not an inquiry product, plus a logged-in
                // UserModel; if any of these is missing, the click does nothing. Quantity is fixed
                // at 1, so the total equals the price: a product priced 499.0 sends 499.0.
                if (productBean != null) {
                    if (!productBean.getInInquiry()) {
                        int qty = 1;
                        double totalAmount = productBean.getPrice() * qty;
                        if (UserModel.getInstance() != null) {
                            dashboardPresenter.addToCart(this, UserModel.getInstance().getUserId(),
                                    totalAmount, qty, productBean,
                                    UserModel.getInstance().getUserCityId(), getSizelbl(productBean), true);
                        }
                    }
                }
                break;
            case R.id.ivThird:
                intent = new Intent(this, CartListingActivity.class);
                startActivitywithAnimation(intent, false);
                break;
        }
    }

    /**
     * For the SF, PRABAI, PANAM, NUTLAND and CATALOG_FMCG app types, the label is the pricelable
     * of the first size entry. An empty list, or any other app type, gives an empty string.
     */
    public String getSizelbl(ProductBean productBean){
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SF ||
                MyApplication.getInstance().getAppType() == MyApplication.AppType.PRABAI ||
                MyApplication.getInstance().getAppType() == MyApplication.AppType.PANAM ||
                MyApplication.getInstance().getAppType() == MyApplication.AppType.NUTLAND ||
                MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_FMCG){
            ArrayList<ProductSizeBean> productSizeBeanArrayList = getProductSizeArray(productBean);
            if (productSizeBeanArrayList != null && productSizeBeanArrayList.size() > 0){
                return productSizeBeanArrayList.get(0).getPricelable();
            }else {
                return "";
            }

        }else {
            return "";
        }

    }

    public ArrayList<ProductSizeBean> getProductSizeArray(ProductBean productBean) {
        ArrayList<ProductSizeBean> productSizeBeanArrayList = new ArrayList<>();
        return productSizeBeanArrayList;
    }

    /**
     * Method to set the cart counter
     */
    private void setCartCounter() {
        // Clamps the shared counter: zero or a negative value becomes 0, and a positive count is
        // also cleared when Constant.IS_INQUIRY is set. Only the static value changes; no view is
        // updated here.
        if (Constant.CART_COUNTER > 0) {
            if (Constant.IS_INQUIRY) {
                Constant.CART_COUNTER = 0;
            }
        } else
            Constant.CART_COUNTER = 0;



    }

    /**
     * Method to get the notification and cart counters
     */
    private void getNotificationCounter() {
        // Needs a logged-in UserModel. A stored, non-empty customer user id is preferred and sent
        // with true; otherwise the logged-in user's own id is sent with false.
        if (UserModel.getInstance() != null) {
            if (PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
                dashboardPresenter.getNotificationCounter(this, true, PrefHelper.getCustomerUserId());
            } else {
                dashboardPresenter.getNotificationCounter(this, false, UserModel.getInstance().getUserId());
            }
        }
    }

    /**
     * 1. Shows the progress spinner.
     */
    @Override
    public void onShowProgress() {
        showSpinner(this);
    }

    /**
     * 1. Hides the progress spinner.
     */
    @Override
    public void onHideProgress() {
        hideSpinner();
    }

    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> categoryBeansList) {

    }

    @Override
    public void onSuccessOfSingleCategory(CategoryBean categoryBean, UUID categoryID) {

    }

    @Override
    public void onSuccessOfSubCategoryListing(List<SubCategoryBean> subCategoryBeansList) {

    }

    @Override
    public void onSuccessOfSubCategoryListingDeepLinking(List<SubCategoryBean> subCategoryBeansList) {

    }

    @Override
    public void onSuccessOfProductListing(List<ProductBean> productBeansList, boolean isSwipeToRefresh, int totalCount) {

    }

    @Override
    public void onFailure(String message, int errorCode, int apiCode) {

    }

    @Override
    public void onFailureOfSampleRequest(String message, int errorCode) {

    }

    @Override
    public void onFailureOfSingleCategory(String message, int errorCode) {

    }

    /**
     * 1. Method to call on success of notification count
     *
     * @param notificationCount
     * @param cartCount
     */
    @Override
    public void onSuccessOfNotificationCounter(int notificationCount, int cartCount) {
        // The server's counts overwrite the shared static counters before the clamping rules run.
        Constant.NOTIFICATION_UNREAD_COUNTER = notificationCount;
        Constant.CART_COUNTER = cartCount;
        setCartCounter();
    }

    /**
     * 1.Success of add item in cart
     */
    @Override
    public void onSuccessOfAddToCart(int CartCounter, boolean requestSample) {
        // For a sample or inquiry request, the counter is forced to 0 and no count refresh
        // follows. For a normal add, the count stored here is later replaced by the refresh that
        // getNotificationCounter requests.
        Constant.CART_COUNTER = CartCounter;
        if (requestSample) {
            Constant.CART_COUNTER = 0;
            Utils.showSnackBar(this, llayout, StringUtils.getAppKeyValue(this, R.string.str_add_to_inquiry_successfully), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
            setCartCounter();
        } else {
            Utils.showSnackBar(this, llayout, StringUtils.getAppKeyValue(this, R.string.str_add_to_cart_successfully), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
            getNotificationCounter();
        }
    }

    /**
     * 1. Failure of add into cart
     *
     * @param message
     * @param errorCode
     */
    @Override
    public void onFailureOfAddToCart(String message, int errorCode) {
        // The presenter's message is shown as it is, in the same snackbar form used for success.
        Utils.showSnackBar(this, llayout, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfRequestProduct(UUID sampleID) {

    }

    @Override
    public void onSuccessOfSingleProduct(ProductBean productBean) {
        // The field is set before drawing, because setHeaderView and setBodyView read the field
        // rather than a parameter.
        this.productBean = productBean;
        setHeaderView();
        setBodyView();
    }

    @Override
    public void onSuccessOfSampleRequest(int totalSample, boolean isRequest) {

    }

    @Override
    public void onSuccessOfIsInquiry(boolean success, boolean isCheckout, boolean isInquiryForUser) {

    }

    @Override
    public void onFailureOfSingleProduct(String message, int errorCode) {

    }
    @Override
    public void onSuccessOfUploadProduct(List<String> stringList, List<ProductBean> list_images) {

    }
}
