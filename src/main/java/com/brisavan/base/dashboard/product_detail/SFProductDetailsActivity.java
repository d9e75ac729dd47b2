/*
 * Shows one product's details and lets the user add it to the cart, either as a counted quantity
 * of one item or as a bundle of variations. onCreate reads the product id from the launching
 * intent and asks the dashboard presenter for the product. The presenter answers through the
 * DashboardView callbacks, and onSuccessOfSingleProduct stores the bean and then builds the header
 * and body. After that, the quantity buttons, the size list and the variation list recompute the
 * shown prices from the stored bean, counter, selectedSizeBean and productVariationList. The
 * add-to-cart button sends the current selection back through the presenter.
 */
package com.brisavan.base.dashboard.product_detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the click listener for its own views and the presenter's view, so every presenter
 * result lands in one of the overrides below.
 */
public class SFProductDetailsActivity extends BaseActivity implements View.OnClickListener, DashboardView {
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.ivThird)
    AppCompatImageView ivCart;
    @BindView(R.id.btnSampleRequestOrder)
    ButtonRalewayRegular btnSampleRequestOrder;
    @BindView(R.id.btnAddTocart)
    ButtonRalewayRegular btnAddTocart;
    @BindView(R.id.rvProductSlider)
    RecyclerView rvProductSlider;
    @BindView(R.id.rvProductDetails)
    RecyclerView rvProductDetails;
    @BindView(R.id.rvProductSize)
    RecyclerView rvProductSize;
    @BindView(R.id.rvProductVariation)
    RecyclerView rvProductVariation;
    @BindView(R.id.tvProductName)
    AppCompatTextView tvProductName;
    @BindView(R.id.tvCategoryName)
    AppCompatTextView tvCategoryName;
    @BindView(R.id.tvProductPrice)
    AppCompatTextView tvProductPrice;
    @BindView(R.id.tvProductDescription)
    AppCompatTextView tvProductDescription;
    @BindView(R.id.llProductDescription)
    LinearLayout llProductDescription;
    @BindView(R.id.tvTotalCounts)
    AppCompatTextView tvTotalCounts;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.llSize)
    LinearLayout llSize;
    /**
     * Set only when the single-product request succeeds; the body-building code and every price
     * calculation read it, so none of them run before that callback.
     */
    ProductBean productBean;
    ProductsSliderAdapter sliderAdapter;
    ProductDetailsAdapter productDetailsAdapter;
    ProductSizeListAdapter productSizeListAdapter;
    /**
     * Slider items: an optional video entry first, then the product's own media.
     */
    ArrayList<ProductBean.Productmedium> productMediaBeansList = new ArrayList<>();
    ArrayList<ProductDetailKeyValueBean> productDetailsList = new ArrayList<>();
    /**
     * Filled by the size adapter's data; exactly one entry is marked selected after a tap.
     */
    ArrayList<ProductSizeBean> productSizeList = new ArrayList<>();
    /**
     * Replaced when the product arrives; a non-empty list switches the screen to bundle mode,
     * where add-to-cart sums the variation quantities instead of using counter.
     */
    ArrayList<ProductVariationBean> productVariationList = new ArrayList<>();
    /**
     * Quantity shown in tvTotalCounts, starting at 1 or raised to the product's minimum order
     * quantity, and capped above by the available quantity.
     */
    int counter = 1;
    @BindView(R.id.ivAddCounter)
    AppCompatImageView ivAddCounter;
    @BindView(R.id.ivDecreaseCounter)
    AppCompatImageView ivDecreaseCounter;
    private DashboardPresenter dashboardPresenter;
    @BindView(R.id.llFooter)
    LinearLayout llFooter;
    @BindView(R.id.tvCartCounter)
    AppCompatTextView tvCartCounter;
    @BindView(R.id.llMenu)
    LinearLayout llMenu;
    @BindView(R.id.llayout)
    LinearLayout llayout;
    @BindView(R.id.llHeaderMain)
    LinearLayout llHeaderMain;
    /**
     * When opened from the cart, the footer with the purchase buttons is hidden.
     */
    boolean isFromCart = false;
    /**
     * Decides whether back navigation returns to the main dashboard instead of just closing this
     * screen.
     */
    boolean isFromDeepLink = false;
    String productID = "";
    @BindView(R.id.tvlblQty)
    AppCompatTextView tvlblQty;
    @BindView(R.id.tvlblSize)
    AppCompatTextView tvlblSize;
    @BindView(R.id.tvlblProductdetail)
    AppCompatTextView tvlblProductdetail;

    ProductVariationListAdapter productVariationListAdapter;

    /**
     * Null until a size is tapped; while null, prices use the product's base price and no price
     * label is sent.
     */
    ProductSizeBean selectedSizeBean;

    @BindView(R.id.llBundlePrice)
    LinearLayout llBundlePrice;

    @BindView(R.id.tvlblTotalBundlePrice)
    AppCompatTextView tvlblTotalBundlePrice;

    @BindView(R.id.tvTotalBundlePrice)
    AppCompatTextView tvTotalBundlePrice;

    @BindView(R.id.llBaseMaterial)
    LinearLayout llBaseMaterial;

    /**
     * Read from the product's "other" JSON and passed to the variation adapter and, in bundle
     * mode, to the cart request.
     */
    boolean isBundlePurchase = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //setting Layout
        setContentView(R.layout.activity_sf_productdetails);

        //binding views
        ButterKnife.bind(this);
        // Styles views right after binding, so the views must be bound first or the colour calls
        // would hit null fields.
        setDesignViewsAndColor();

        //create presenter object
        dashboardPresenter = new DashboardPresenterImpl(this);

        //getting data from previous screen
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // productID must be a UUID string, because it is parsed with UUID.fromString below,
            // which throws IllegalArgumentException on any other text.
            productID = extras.getString("productID");
            isFromCart = extras.getBoolean("isFromCart");
            isFromDeepLink = extras.getBoolean(Constant.IS_FROM_DEEP_LINK, false);
        }

        //fetch product details
        dashboardPresenter.getSingleProduct(this, UUID.fromString(productID), true);
    }

    /**
     * Applies the app's configured colour strings to the header, labels and buttons, and sets the
     * label texts. The size label reads "shade" for the PANAM app type and "size" otherwise.
     */
    private void setDesignViewsAndColor() {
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

        ColorComponents.setBackgroundTint(btnAddTocart, Constant.AppColor.STR_FOOTER_COLOR);
        ColorComponents.setBackgroundTint(btnSampleRequestOrder, Constant.AppColor.STR_FOOTER_COLOR);
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.PANAM) {
            tvlblSize.setText(R.string.shade);
        } else {
            tvlblSize.setText(R.string.size);
        }
        tvlblQty.setText(R.string.str_quantity);
        tvlblProductdetail.setText(R.string.product_details);
        btnAddTocart.setText(R.string.str_add_to_cart);
        btnSampleRequestOrder.setText(R.string.sample_request);
    }

    //init header
    private void setHeaderView() {

        // Before the product is loaded the title falls back to the generic product-details string.
        if (productBean != null) {
            tvTitle.setText(productBean.getName() + "");
        } else {
            tvTitle.setText(R.string.product_details);
        }

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(this, ivBack, Constant.AppColor.iconsTintColor);
        ivBack.setOnClickListener(this);

        // The cart shortcut is hidden on this screen.
        ivCart.setVisibility(View.GONE);
    }

    //init body
    private void setBodyView() {

        //set click listeners
        btnAddTocart.setOnClickListener(this);
        btnSampleRequestOrder.setOnClickListener(this);

        // Sizes the slider to half the display height, for example 1920 pixels tall gives a
        // 960-pixel slider.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int height = displayMetrics.heightPixels / 2;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.
                LayoutParams) rvProductSlider.getLayoutParams();
        layoutParams.height = height;
        rvProductSlider.setLayoutParams(layoutParams);

        // Opened from the cart, the screen is read-only, so the buttons in the footer are not
        // reachable.
        if (isFromCart) {
            llFooter.setVisibility(View.GONE);
        }

        if (productBean != null) {
            tvProductName.setText(productBean.getName());
            tvProductPrice.setText(Utils.getStringWithCurrancySymbol(SFProductDetailsActivity.this, Utils.getCurrencyFormate(productBean.getPrice())));
            tvTotalBundlePrice.setText(Utils.getStringWithCurrancySymbol(SFProductDetailsActivity.this, Utils.getCurrencyFormate(productBean.getPrice())));

            if (productBean.getCategory() != null && !productBean.getCategory().getName().isEmpty()) {
                tvCategoryName.setText(productBean.getCategory().getName());
            }

            // Raises the starting quantity to the minimum order quantity. For example, a minimum
            // of 5 with a price of 20 shows 5 and a price of 100. No size is selected yet, so
            // setAmount uses the base price.
            if (productBean.getMininumOrderQuantity() != null && productBean.getMininumOrderQuantity() > counter) {
                counter = productBean.getMininumOrderQuantity();
                tvTotalCounts.setText(String.valueOf(counter));
                setAmount(counter);
            }

            // The description block is shown only when the validated text is non-empty.
            if (productBean.getDescription() != null && !Validation.getValidData(productBean.getDescription()).isEmpty()) {
                llProductDescription.setVisibility(View.VISIBLE);
                tvProductDescription.setText(productBean.getDescription() + "");
            } else {
                llProductDescription.setVisibility(View.GONE);

            }
        }

        // The list is rebuilt on each load; a video link becomes a media entry flagged as a video,
        // with the link stored in its name field, placed before the images.
        productMediaBeansList = new ArrayList<>();
        if (productBean.getVideourllink() != null && !productBean.getVideourllink().isEmpty()) {
            ProductBean.Productmedium productmedium = new ProductBean.
                    Productmedium();
            productmedium.setVideoUrl(true);
            productmedium.setProductname(productBean.getVideourllink());
            productMediaBeansList.add(productmedium);
        }
        if (productBean != null && productBean.getProductmedia() != null) {
            productMediaBeansList.addAll(productBean.getProductmedia());
        }
        sliderAdapter = new ProductsSliderAdapter(this, productMediaBeansList);

        //slider
        rvProductSlider.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        // The pager indicator decoration and PagerSnapHelper make the horizontal list scroll one
        // media item at a time.
        rvProductSlider.addItemDecoration(new LinePagerIndicatorDecoration());
        rvProductSlider.setAdapter(sliderAdapter);
        new PagerSnapHelper().attachToRecyclerView(rvProductSlider);

        // This must run before the variation and detail adapters are created, because it replaces
        // productVariationList and productDetailsList.
        setProductDetailInArray();
        if (productVariationList == null) {
            productVariationList = new ArrayList<>();
        }

        // The total bundle price row appears only when the product has variations.
        if (productVariationList.size() == 0) {
            llBundlePrice.setVisibility(View.GONE);
        } else {
            llBundlePrice.setVisibility(View.VISIBLE);
        }
        productDetailsAdapter = new ProductDetailsAdapter(this, productDetailsList);
        rvProductDetails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvProductDetails.setAdapter(productDetailsAdapter);

        //size list
        productSizeListAdapter = new ProductSizeListAdapter(this, productSizeList, new ProductSizeListAdapter.OnSelectionListener() {
            @Override
            public void onSelectionSize(int position, ProductSizeBean productSizeBean) {
                if (productSizeBean != null) {
                    if (productSizeList != null && productSizeList.size() > 0) {
                        for (int i = 0; i < productSizeList.size(); i++) {
                            // Sizes are matched by their ids, so the tapped size ends up as the
                            // only selected one; selectedSizeBean is set when the tapped size is
                            // matched.
                            if (productSizeList.get(i).getId() != productSizeBean.getId()) {
                                productSizeList.get(i).setSelected(false);
                            } else {
                                productSizeList.get(i).setSelected(true);
                                selectedSizeBean = productSizeBean;
                            }
                        }
                    }
                    // The shown price is recomputed from the chosen size amount, matching what is
                    // added to the cart.
                    setAmount(counter);
                    productSizeListAdapter.refreshList(productSizeList);
                }
            }
        });
        rvProductSize.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvProductSize.setAdapter(productSizeListAdapter);

        // The category text is read from the view at this point, so it is the category name set
        // above, or the view's layout text when the product has none. Any quantity change in a
        // variation row recomputes the bundle total.
        productVariationListAdapter = new ProductVariationListAdapter(this, productVariationList, tvCategoryName.getText().toString(), isBundlePurchase,
                (position, productVariationBean) -> setBundleAmount());
        rvProductVariation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvProductVariation.setAdapter(productVariationListAdapter);

        ivAddCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The upper bound is the available quantity; with 3 available and the counter at
                // 3, a tap changes nothing.
                if (counter < productBean.getAvailablequantity()) {
                    counter++;
                    tvTotalCounts.setText(String.valueOf(counter));
                    setAmount(counter);
                }
            }
        });
        ivDecreaseCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lower bound is the product's minimum order quantity, or 1 when none is set;
                // the counter starts at that minimum.
                int min_quantity = 1;
                if (productBean.getMininumOrderQuantity() != null) {
                    min_quantity = productBean.getMininumOrderQuantity();
                }
                if (counter > min_quantity) {
                    counter--;
                    tvTotalCounts.setText(String.valueOf(counter));
                    setAmount(counter);
                }
            }
        });

    }

    /**
     * The shown price is the base price, or the chosen size's amount, times the quantity, so with a
     * price of 250 and a quantity of 4 it reads 1000.
     */
    public void setAmount(int counter) {

        double amount = productBean.getPrice();
        if (selectedSizeBean != null) {
            amount = selectedSizeBean.getAmount();
        }
        amount = amount * counter;


        tvProductPrice.setText(Utils.getStringWithCurrancySymbol(SFProductDetailsActivity.this, Utils.getCurrencyFormate(amount)));
    }

    /**
     * Totals price times quantity over every variation with a non-zero quantity. For example,
     * price "10.5" with qty 2 and price "4" with qty 3 gives 21 + 12 = 33. The first-term branch
     * gives the same result as plain addition. Prices are text and must parse as numbers.
     */
    public void setBundleAmount() {
        double amount = 0;

        if (productVariationList != null) {
            if (productVariationList.size() > 0) {
                for (int i = 0; i < productVariationList.size(); i++) {
                    if (productVariationList.get(i).getQty() != 0) {
                        double qtyAmount = Double.parseDouble(productVariationList.get(i).getPrice()) * productVariationList.get(i).getQty();
                        if (amount == 0) {
                            amount = qtyAmount;
                        } else {
                            amount = amount + qtyAmount;
                        }
                    }
                }
            }

        }
        // An empty list, or all quantities at zero, shows a total of 0.
        tvTotalBundlePrice.setText(Utils.getStringWithCurrancySymbol(SFProductDetailsActivity.this, Utils.getCurrencyFormate(amount)));
    }


    /**
     * Parses the product's JSON fields into screen state: the bundle flag from "other", the
     * variation list, and the key/value detail rows from "productdetails".
     */
    public void setProductDetailInArray() {
        if (productBean != null && productBean.getOther() != null && !productBean.getOther().isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(productBean.getOther());
                // A missing key leaves isBundlePurchase false; malformed JSON is only printed and
                // leaves it unchanged.
                if (jsonObject.has("bundlepurchase")) {
                    isBundlePurchase = jsonObject.getBoolean("bundlepurchase");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // setBodyView guards against a null result here by replacing it with an empty list.
        productVariationList = getProductVariationData(productBean);

        if (productBean != null && productBean.getProductdetails() != null && !productBean.getProductdetails().isEmpty()) {
            try {
                JSONArray jsonArray = new JSONArray(productBean.getProductdetails());
                ArrayList<ProductDetailKeyValueBean> productArrayList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Entries without "lable" are skipped. An entry that has "lable" but no "data"
                    // throws, which abandons the whole parse, so productDetailsList keeps its
                    // previous contents.
                    if (jsonObject.has("lable")) {
                        productArrayList.add(new ProductDetailKeyValueBean(jsonObject.getString("lable"), jsonObject.getString("data")));
                    }
                }

                productDetailsList = productArrayList;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-normalises the shared cart counter each time the screen comes to the front.
        setCartCounter();
    }

    @Override
    public void onBackPressed() {
        // A deep-link entry has no screen behind it in the app, so back opens the main dashboard.
        if (isFromDeepLink) {
            Intent intentMainDashboard = new Intent(SFProductDetailsActivity.this,
                    MainDashboardActivity.class);
            startActivitywithAnimation(intentMainDashboard, true);
        } else {
            exitActivityWithAnimation();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        int id = view.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else if (id == R.id.ivThird) {
            //redirect to cart
            intent = new Intent(SFProductDetailsActivity.this, CartListingActivity.class);
            startActivitywithAnimation(intent, false);
        } else if (id == R.id.btnAddTocart) {
            // Products in inquiry mode ignore the add-to-cart tap entirely.
            if (productBean != null && !productBean.getInInquiry()) {
                if (productVariationList != null && productVariationList.size() > 0) {
                    {
                        // Each variation with a quantity becomes one pair: its quantity as text
                        // for the key and its variation JSON for the value. Zero-quantity
                        // variations are left out of both the total and the pairs.
                        ArrayList<ProductDetailKeyValueBean> productVariationArrayList = new ArrayList<>();
                        double amount = 0;
                        if (productVariationList != null) {
                            if (productVariationList.size() > 0) {
                                for (int i = 0; i < productVariationList.size(); i++) {
                                    if (productVariationList.get(i).getQty() != 0) {
                                        double qtyAmount = Double.parseDouble(productVariationList.get(i).getPrice()) * productVariationList.get(i).getQty();
                                        if (amount == 0) {
                                            amount = qtyAmount;
                                        } else {
                                            amount = amount + qtyAmount;
                                        }

                                        ProductDetailKeyValueBean productDetailKeyValueBean = new ProductDetailKeyValueBean(
                                                productVariationList.get(i).getQty() + "",
                                                productVariationList.get(i).getStrVariationJson()
                                        );
                                        productVariationArrayList.add(productDetailKeyValueBean);
                                    }
                                }
                            }
                        }
                        // With nothing chosen the request is not sent at all.
                        if (amount == 0) {
                            return;
                        }
                        Log.e("PFDetails", productVariationArrayList.size() + "");
                        if (UserModel.getInstance() != null) {
                            // In bundle mode the summed total goes as the amount with a quantity
                            // of 1, an empty price label, and the bundle flag from the product's
                            // JSON.
                            dashboardPresenter.addToCartVariation(this, UserModel.getInstance().getUserId(), (amount), 1, productBean, UserModel.getInstance().getUserCityId(), "", isBundlePurchase, productVariationArrayList, true);

                        }

                    }
                } else {
                    // The quantity is read back from the displayed count, which the +/- buttons
                    // keep in step with counter. For example, price 250 and quantity 4 send 1000;
                    // a selected size with amount 300 sends 1200 and that size's price label.
                    int qty = Integer.parseInt(tvTotalCounts.getText().toString().trim());
                    double amount = productBean.getPrice();
                    amount = amount * qty;
                    String pricelable = "";


                    if (selectedSizeBean != null) {
                        amount = selectedSizeBean.getAmount();
                        amount = amount * qty;

                        pricelable = selectedSizeBean.getPricelable();
                    }

                    if (UserModel.getInstance() != null) {
                        dashboardPresenter.addToCartVariation(this, UserModel.getInstance().getUserId(), (amount), qty, productBean, UserModel.getInstance().getUserCityId(), pricelable, true, null, true);
                    }
                }

            }
        }
    }

    //set Cart Count
    private void setCartCounter() {
        // Positive counts are reset to zero while the shared inquiry flag is set; zero or negative
        // counts are clamped to zero.
        if (Constant.CART_COUNTER > 0) {
            if (Constant.IS_INQUIRY) {
                Constant.CART_COUNTER = 0;
            }
        } else {
            Constant.CART_COUNTER = 0;
        }
    }

    /**
     * Uses the customer user id stored in preferences when it is present and non-empty, with the
     * flag true; otherwise it uses the logged-in user's id with the flag false. Nothing is
     * requested without a logged-in user.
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

    //implemented function of DashboardView
    @Override
    public void onShowProgress() {
        showSpinner(this);
    }

    @Override
    public void onHideProgress() {
        hideSpinner();
    }

    /**
     * Generic failures leave the screen unchanged; only add-to-cart failures show a message.
     */
    @Override
    public void onFailure(String message, int statusCode, int type) {

    }

    @Override
    public void onSuccessOfNotificationCounter(int notificationCounter, int cartCounter) {
        // Stores the server counts in the shared constants, then applies the same inquiry and
        // negative rules as onResume.
        Constant.NOTIFICATION_UNREAD_COUNTER = notificationCounter;
        Constant.CART_COUNTER = cartCounter;
        setCartCounter();

    }

    @Override
    public void onSuccessOfAddToCart(int cartCounter, boolean isAddToCart) {
        // A true flag means the item went into an inquiry, so the cart count is zeroed. Otherwise,
        // the counts are refetched from the server, and that answer arrives in
        // onSuccessOfNotificationCounter.
        Constant.CART_COUNTER = cartCounter;
        if (isAddToCart) {
            Constant.CART_COUNTER = 0;

            Utils.showSnackBar(this, llayout, getString(R.string.str_add_to_inquiry_successfully),
                    getString(R.string.str_ok), false, false, null);
            setCartCounter();
        } else {
            Utils.showSnackBar(this, llayout, getString(R.string.str_add_to_cart_successfully),
                    getString(R.string.str_ok), false, false, null);
            getNotificationCounter();
        }

    }

    @Override
    public void onFailureOfAddToCart(String message, int statusCode) {
        // The server's message is shown as-is in a snackbar.
        Utils.showSnackBar(this, llayout, message,
                getString(R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfSingleProduct(ProductBean bean) {
        // The bean is stored before the header and body are built, because both read it.
        productBean = bean;
        setHeaderView();
        setBodyView();
    }

    /**
     * A failed product load leaves the screen empty, with no header or body built.
     */
    @Override
    public void onFailureOfSingleProduct(String message, int statusCode) {

    }

    /**
     * The remaining DashboardView callbacks are required by the interface and do nothing on this
     * screen.
     */
    @Override
    public void onSuccessOfUploadProduct(List<String> uploadedImageUrls, List<ProductBean> productList) {

    }

    @Override
    public void onSuccessOfRequestProduct(UUID requestId) {

    }

    @Override
    public void onSuccessOfSubCategoryListing(List<SubCategoryBean> arrList) {

    }

    @Override
    public void onSuccessOfSubCategoryListingDeepLinking(List<SubCategoryBean> arrList) {

    }

    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> arrList) {

    }

    @Override
    public void onFailureOfSingleCategory(String message, int statusCode) {

    }

    @Override
    public void onSuccessOfIsInquiry(boolean isLatestVersion, boolean isEnableSampleRequest, boolean isEnableAddToCart) {

    }

    @Override
    public void onSuccessOfSingleCategory(CategoryBean singleCategoryBean, UUID categoryId) {

    }

    @Override
    public void onSuccessOfProductListing(List<ProductBean> productList, boolean isCategoryProduct, int categoryId) {

    }

    @Override
    public void onFailureOfSampleRequest(String message, int statusCode) {

    }

    @Override
    public void onSuccessOfSampleRequest(int counter, boolean isInquiryAddIntoCart) {

    }
}
