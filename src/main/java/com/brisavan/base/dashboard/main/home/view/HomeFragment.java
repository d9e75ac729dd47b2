/*
 * Builds the home screen: a banner slider plus best-selling and recently added product lists. Data
 * comes from a home presenter and a dashboard presenter (used for add-to-cart), which report back
 * through the HomeView and DashboardView callbacks implemented here. Loading runs as a chain: the
 * banner result, success or failure, requests best-selling products, and that result in turn
 * requests the latest products. Only the latest-products callbacks settle the no-data layout and
 * stop the pull-to-refresh spinner. Each result replaces a list field and is pushed to its
 * adapter, and a section shows only when its list has items. A product tap opens a detail screen
 * chosen by app type, or adds the product to the cart or inquiry list.
 */
package com.brisavan.base.dashboard.main.home.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.brisavan.base.R;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.BaseFragment;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.dashboard.DashboardPresenter;
import com.brisavan.base.dashboard.DashboardPresenterImpl;
import com.brisavan.base.dashboard.DashboardView;
import com.brisavan.base.dashboard.main.home.best_selling.BestSellingListActivity;
import com.brisavan.base.dashboard.main.home.model.BannerBean;
import com.brisavan.base.dashboard.main.home.presenter.HomePresenter;
import com.brisavan.base.dashboard.main.home.presenter.HomePresenterImpl;
import com.brisavan.base.dashboard.main.home.presenter.HomeView;
import com.brisavan.base.dashboard.main.home.recently_added.RecentlyAddedListActivity;
import com.brisavan.base.dashboard.product_detail.NextviewProductDetailsActivity;
import com.brisavan.base.dashboard.product_detail.PFProductDetailsActivity;
import com.brisavan.base.dashboard.product_detail.ProductSizeBean;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Also serves as the click listener for the two "View all" labels and as the view that both
 * presenters call back into.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, DashboardView, HomeView {
    /**
     * Anchor view for every snackbar this fragment shows.
     */
    @BindView(R.id.llHeader)
    FrameLayout llHeader;

    @BindView(R.id.imageSlider)
    SliderView imageSlider;

    @BindView(R.id.tvlblRecentlyAdded)
    AppCompatTextView tvlblRecentlyAdded;

    @BindView(R.id.tvrecentlyViewAll)
    AppCompatTextView tvrecentlyViewAll;

    @BindView(R.id.rvRecentlyAddedProducts)
    RecyclerView rvRecentlyAddedProducts;

    @BindView(R.id.llRecently)
    LinearLayout llRecently;

    @BindView(R.id.tvlblBestSellingProducts)
    AppCompatTextView tvlblBestSellingProducts;

    @BindView(R.id.tvBestSellingViewAll)
    AppCompatTextView tvBestSellingViewAll;

    @BindView(R.id.rvBestSellingProducts)
    RecyclerView rvBestSellingProducts;

    @BindView(R.id.llBestSellingProducts)
    LinearLayout llBestSellingProducts;

    @BindView(R.id.srHome)
    SwipeRefreshLayout srHome;

    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;

    /**
     * Hold the last lists received from the presenters; each callback replaces the reference
     * rather than filling the existing list, so the new list reaches the adapters through
     * renewItems or refreshList.
     */
    ArrayList<BannerBean> bannerBeanList = new ArrayList<>();
    ArrayList<ProductBean> recentProductsBean = new ArrayList<>();
    ArrayList<ProductBean> arrayBestSellingProducts = new ArrayList<>();
    RecentProductsAdapter recentProductsAdapter;
    BestSellingProductsAdapter bestSellingProductsAdapter;

    /**
     * Created in onViewCreated and null before it; the refresh listener reads presenter only when
     * a refresh fires, so creating it after initViews is fine.
     */
    HomePresenter presenter;
    DashboardPresenter dashboardPresenter;
    SliderAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Runs HomeFragment_ViewBinding, which fills every @BindView field; the returned unbinder
        // later nulls those fields again, which is why several callbacks below null-check views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Order matters: views are styled and wired before the presenters exist, and the first load
     * starts only after both presenters are built.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // set design views and colors
        setDesignViewsAndColor();

        // initialize views and set data on them
        initViews();

        // initializing presenter classes
        presenter = new HomePresenterImpl(this);
        dashboardPresenter = new DashboardPresenterImpl(this);

        // call home APIs
        presenter.getBanners(activity, true);
        // The first load starts the banner chain with its flag set to true, while pull-to-refresh
        // passes false; the merchant-setting request runs separately from that chain.
        presenter.getMerchantSetting(activity);
    }

    /**
     * Sets design views and colors.
     */
    private void setDesignViewsAndColor() {
        // Color.parseColor throws IllegalArgumentException if a Constant.AppColor value is not a
        // valid color string.
        tvlblRecentlyAdded.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvlblBestSellingProducts.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));

        tvrecentlyViewAll.setTextColor(Color.parseColor(Constant.AppColor.ViewAllBtnTextColor));
        tvBestSellingViewAll.setTextColor(Color.parseColor(Constant.AppColor.ViewAllBtnTextColor));
    }

    /**
     * Initializes the different views here and sets data on them.
     */
    private void initViews() {
        // Uses the app_name key value as the activity header title.
        activity.setHeader(StringUtils.getAppKeyValue(activity, R.string.app_name));

        // add click event to recently added view all and best selling view all
        tvrecentlyViewAll.setOnClickListener(this);
        tvBestSellingViewAll.setOnClickListener(this);

        // hide both product layouts and the no data layout
        llRecently.setVisibility(View.GONE);
        llBestSellingProducts.setVisibility(View.GONE);
        llNoDataFound.setVisibility(View.GONE);

        // slider view initialize, add adapter, add required settings
        adapter = new SliderAdapter(activity);
        imageSlider.setSliderAdapter(adapter);
        imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM);
        imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        imageSlider.setAutoCycleDirection(2);
        imageSlider.setIndicatorSelectedColor(Color.WHITE);
        imageSlider.setIndicatorUnselectedColor(Color.GRAY);
        imageSlider.setScrollTimeInSec(3);
        imageSlider.setAutoCycle(true);
        imageSlider.startAutoCycle();
        imageSlider.setVisibility(View.GONE);

        // set adapter for recent added products, add click event as well
        recentProductsAdapter = new RecentProductsAdapter(activity, recentProductsBean, new RecentProductsAdapter.OnProductSelectListener() {
            @Override
            public void getSelectedProduct(ProductBean productBean) {
                onProductSelect(productBean);
            }

            @Override
            public void getSelectedProductWS(ProductBean productBean) {
                onProductSelectAddToCart(productBean);
            }
        });
        // Recently added products scroll vertically, while best-selling products (below) scroll
        // horizontally.
        rvRecentlyAddedProducts.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rvRecentlyAddedProducts.setAdapter(recentProductsAdapter);

        // set adapter for best selling products, add click event as well
        bestSellingProductsAdapter = new BestSellingProductsAdapter(activity, arrayBestSellingProducts, new BestSellingProductsAdapter.OnProductSelectListener() {
            @Override
            public void getSelectedProduct(ProductBean productBean) {
                onProductSelect(productBean);
            }

            @Override
            public void getSelectedProductWS(ProductBean productBean) {
                onProductSelectAddToCart(productBean);
            }
        });
        rvBestSellingProducts.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvBestSellingProducts.setAdapter(bestSellingProductsAdapter);

        // add event to slider dots
        imageSlider.setOnIndicatorClickListener(new DrawController.ClickListener() {
            @Override
            public void onIndicatorClicked(int position) {
                Log.i("GGG", "onIndicatorClicked: " + imageSlider.getCurrentPagePosition());
            }
        });

        // add Refresh event to reload the home data
        srHome.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts the same banner, best-selling, latest chain with the flag false; the
                // spinner is stopped by setRefreshingFalse from the failure or latest-products
                // callbacks.
                presenter.getBanners(activity, false);
                presenter.getMerchantSetting(activity);
            }
        });
    }

    /**
     * Nearly every app type opens PFProductDetailsActivity with the product id as a string and
     * isFromCart false. NEXTVIEW and CATALOG_ELECTRONICS open NextviewProductDetailsActivity
     * instead. SJ and CATALOG_JEWELLERY reach the final else. A type matched by none of the inner
     * branches opens no screen.
     */
    public void onProductSelect(ProductBean productBean) {
        // Single Product Details screen call, depending on the app type
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.CG) {

            Bundle bundle = new Bundle();
            bundle.putString("productID", String.valueOf(productBean.getId()));
            bundle.putBoolean("isFromCart", false);
            activity.startActivitywithAnimation(new Intent(activity, PFProductDetailsActivity.class).putExtras(bundle), false);

        } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.KJ){

            Bundle bundle = new Bundle();
            bundle.putString("productID", String.valueOf(productBean.getId()));
            bundle.putBoolean("isFromCart", false);
            // KJ is the only branch that also passes the whole product bean under "productBean".
            bundle.putSerializable("productBean", productBean);
            activity.startActivitywithAnimation(new Intent(activity, PFProductDetailsActivity.class).putExtras(bundle), false);
        } else if (!(MyApplication.getInstance().getAppType() == MyApplication.AppType.SJ || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_JEWELLERY)) {

            if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SF) {
                Bundle bundle = new Bundle();
                bundle.putString("productID", String.valueOf(productBean.getId()));
                bundle.putBoolean("isFromCart", false);
                activity.startActivitywithAnimation(new Intent(activity, PFProductDetailsActivity.class).putExtras(bundle), false);
            } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.PRABAI) {
                Bundle bundle = new Bundle();
                bundle.putString("productID", String.valueOf(productBean.getId()));
                bundle.putBoolean("isFromCart", false);
                activity.startActivitywithAnimation(new Intent(activity, PFProductDetailsActivity.class).putExtras(bundle), false);
            } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.PANAM) {
                Bundle bundle = new Bundle();
                bundle.putString("productID", String.valueOf(productBean.getId()));
                bundle.putBoolean("isFromCart", false);
                activity.startActivitywithAnimation(new Intent(activity, PFProductDetailsActivity.class).putExtras(bundle), false);
            } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.NEXTVIEW || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_ELECTRONICS) {
                Bundle bundle = new Bundle();
                bundle.putString("productID", String.valueOf(productBean.getId()));
                bundle.putBoolean("isFromCart", false);
                activity.startActivitywithAnimation(new Intent(activity, NextviewProductDetailsActivity.class).putExtras(bundle), false);
            } else if (MyApplication.getInstance().getAppType() == MyApplication.AppType.NUTLAND || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_FMCG) {
                Bundle bundle = new Bundle();
                bundle.putString("productID", String.valueOf(productBean.getId()));
                bundle.putBoolean("isFromCart", false);
                activity.startActivitywithAnimation(new Intent(activity, PFProductDetailsActivity.class).putExtras(bundle), false);
            }

        } else {

            Bundle bundle = new Bundle();
            bundle.putString("productID", String.valueOf(productBean.getId()));
            bundle.putBoolean("isFromCart", false);
            activity.startActivitywithAnimation(new Intent(activity, PFProductDetailsActivity.class).putExtras(bundle), false);
        }
    }

    /**
     * A null product does nothing. An inquiry product is added with quantity 1. Otherwise the
     * minimum order quantity, when set, replaces 1, so a minimum of 3 at price 50.0 gives a total
     * of 150.0. Products with variations open the detail screen instead of being added. Nothing is
     * sent when UserModel.getInstance() is null.
     */
    public void onProductSelectAddToCart(ProductBean productBean) {
        int quantity = 1;
        if (productBean == null || productBean.getInInquiry()) {
            if (productBean != null && productBean.getInInquiry()) {
                // Note: Inquiry flow
                double totalAmount = quantity * productBean.getPrice();
                if (UserModel.getInstance() != null) {
                    // The final true is passed the same way in both the inquiry and the cart call.
                    dashboardPresenter.addToCart(activity, UserModel.getInstance().getUserId(), totalAmount, quantity, productBean, UserModel.getInstance().getUserCityId(), getSizelbl(productBean), true);
                }
            }
        } else {
            // Add to cart flow
            if (productBean.getMininumOrderQuantity() != null) {
                quantity = productBean.getMininumOrderQuantity();
            }
            double totalAmount = quantity * productBean.getPrice();
            // A variation value counts as present only if it is non-null, non-empty and not the
            // literal "[]"; an empty JSON array therefore still adds directly to the cart.
            if (productBean.getProductvariation() != null && (!productBean.getProductvariation().isEmpty()) && !productBean.getProductvariation().equals("[]")) {
                onProductSelect(productBean);
            } else {
                if (UserModel.getInstance() != null) {
                    dashboardPresenter.addToCart(activity, UserModel.getInstance().getUserId(), totalAmount, quantity, productBean, UserModel.getInstance().getUserCityId(), getSizelbl(productBean), true);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvrecentlyViewAll:
                // call view all of recently added products and clear product sort or filter
                PrefHelper.clearProductFilter();
                activity.startActivitywithAnimation(new Intent(activity, RecentlyAddedListActivity.class), false);
                break;
            case R.id.tvBestSellingViewAll:
                // call view all of best selling products and clear product sort or filter
                PrefHelper.clearProductFilter();
                activity.startActivitywithAnimation(new Intent(activity, BestSellingListActivity.class), false);
                break;
        }
    }

    /**
     * Only for SF, PRABAI, PANAM, NUTLAND and CATALOG_FMCG does this return the price label of the
     * first size entry. Every other type, and a null or empty size list, yields an empty string.
     */
    public String getSizelbl(ProductBean productBean) {
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SF || MyApplication.getInstance().getAppType() == MyApplication.AppType.PRABAI || MyApplication.getInstance().getAppType() == MyApplication.AppType.PANAM || MyApplication.getInstance().getAppType() == MyApplication.AppType.NUTLAND || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_FMCG) {
            ArrayList<ProductSizeBean> mProductSizelist = getProductSizeArray(productBean);
            if (mProductSizelist != null && mProductSizelist.size() > 0) {
                return mProductSizelist.get(0).getPricelable();
            }
        }
        return "";
    }

    public ArrayList<ProductSizeBean> getProductSizeArray(ProductBean mProductBean) {
        return new ArrayList<>();
    }

    // set no data found when both arrays have no data
    public void setNoDataFoundLayout() {
        // Null when the view bindings were already cleared by unbind, for example when a presenter
        // callback arrives after the view is destroyed.
        if (llNoDataFound != null) {
            // Hidden as soon as either list has at least one product; shown only when both are
            // null or empty.
            if ((recentProductsBean != null && recentProductsBean.size() > 0) || (arrayBestSellingProducts != null && arrayBestSellingProducts.size() > 0)) {
                llNoDataFound.setVisibility(View.GONE);
            } else {
                llNoDataFound.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setRefreshingFalse() {
        // Only stops the spinner when a swipe refresh is actually running, so calls made during
        // the first load have no effect.
        if (srHome != null && srHome.isRefreshing()) {
            srHome.setRefreshing(false);
        }
    }

    /**
     * Overridden view callbacks.
     */
    @Override
    public void onShowProgress() {
        // The progress spinner is a static one on BaseActivity, shown for this fragment's
        // activity.
        BaseActivity.showSpinner(activity);
    }

    @Override
    public void onHideProgress() {
        BaseActivity.hideSpinner();
    }

    @Override
    public void onSuccessGetBanners(List<BannerBean> bannerBeanArrayList) {
        // The presenter must hand over an ArrayList, or this cast throws ClassCastException.
        bannerBeanList = (ArrayList<BannerBean>) bannerBeanArrayList;
        if (imageSlider != null) {
            if (bannerBeanList != null && bannerBeanList.size() > 0) {
                imageSlider.setVisibility(View.VISIBLE);
            } else {
                imageSlider.setVisibility(View.GONE);
            }
        }
        if (adapter != null) {
            adapter.renewItems(bannerBeanList);
        }

        // call get best selling products API
        presenter.getBestSellingProducts(activity, false);
    }

    @Override
    public void onFailure(String msg, int code, int otherCode) {

    }

    @Override
    public void onFailureGetBanners(String msg, int code) {
        // call get best selling products API on failure of get banners API
        presenter.getBestSellingProducts(activity, true);

        // A banner failure stops the refresh spinner straight away, while the best-selling and
        // latest requests still continue.
        setRefreshingFalse();
    }

    @Override
    public void onSuccessOfAddToCart(int cartcounter, boolean isFromsuccess) {
        // The counter is first set to the server value, but an inquiry success (isFromsuccess
        // true) resets it to 0 and refreshes the cart badge. A cart success instead triggers a
        // notification counter fetch.
        Constant.CART_COUNTER = cartcounter;
        if (isFromsuccess) {
            Constant.CART_COUNTER = 0;
            Utils.showSnackBar(activity, llHeader,
                    StringUtils.getAppKeyValue(activity, R.string.str_add_to_inquiry_successfully),
                    StringUtils.getAppKeyValue(activity, R.string.str_ok), false, false, null);
            activity.setCartCounter();
        } else {
            Utils.showSnackBar(activity, llHeader,
                    StringUtils.getAppKeyValue(activity, R.string.str_add_to_cart_successfully),
                    StringUtils.getAppKeyValue(activity, R.string.str_ok), false, false, null);

            activity.getNotificationCounter();
        }
    }

    @Override
    public void onFailureOfAddToCart(String msg, int code) {
        // Shows the presenter's message as is, with an OK action.
        Utils.showSnackBar(activity, llHeader,
                msg,
                StringUtils.getAppKeyValue(activity, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfSubCategoryListing(List<SubCategoryBean> subCategoryBeanList) {

    }

    @Override
    public void onSuccessOfProductListing(List<ProductBean> productBeanList, boolean isFilterApply, int totalProducts) {

    }

    @Override
    public void onFailureOfSingleProduct(String msg, int code) {

    }

    @Override
    public void onSuccessOfSingleProduct(ProductBean productBean) {

    }

    @Override
    public void onSuccessOfSubCategoryListingDeepLinking(List<SubCategoryBean> subCategoryBeanList) {

    }

    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> categoryBeanList) {

    }

    @Override
    public void onSuccessOfNotificationCounter(int notificationCounter, int totalInquiry) {

    }

    @Override
    public void onSuccessOfSingleCategory(CategoryBean categoryBean, UUID categoryID) {

    }

    @Override
    public void onFailureOfSingleCategory(String msg, int code) {

    }

    @Override
    public void onSuccessOfIsInquiry(boolean isInquiry, boolean isNext, boolean isFromPagination) {

    }

    @Override
    public void onSuccessOfSampleRequest(int cartcounter, boolean isFromsuccess) {

    }

    @Override
    public void onFailureOfSampleRequest(String msg, int code) {

    }

    @Override
    public void onSuccessOfRequestProduct(UUID status) {

    }

    @Override
    public void onSuccessOfUploadProduct(List<String> imageUrlList, List<ProductBean> totalValue) {

    }

    @Override
    public void onSuccessGetLatestProducts(List<ProductBean> productBeanList) {
        // Same ArrayList cast rule as for banners. This callback ends the loading chain, so it
        // settles the no-data layout and the refresh spinner.
        recentProductsBean = (ArrayList<ProductBean>) productBeanList;
        if (recentProductsAdapter != null) {
            recentProductsAdapter.refreshList(recentProductsBean);
        }
        if (llRecently != null) {
            // Shows the section only for a non-null, non-empty list; with zero products it stays
            // hidden.
            llRecently.setVisibility(((recentProductsBean != null && recentProductsBean.size() > 0)) ? View.VISIBLE : View.GONE);
        }

        setNoDataFoundLayout();

        setRefreshingFalse();
    }

    @Override
    public void onFailureGetLatestProducts(String msg, int code) {
        Utils.showSnackBar(activity, llHeader, msg, StringUtils.getAppKeyValue(activity, R.string.str_ok), false, false, null);

        // On failure the previous list is kept, so products from an earlier successful load stay
        // visible after a failed refresh.
        if (llRecently != null) {
            llRecently.setVisibility(((recentProductsBean != null && recentProductsBean.size() > 0)) ? View.VISIBLE : View.GONE);
        }

        setNoDataFoundLayout();

        setRefreshingFalse();
    }

    @Override
    public void onSuccessGetBestSellingProducts(List<ProductBean> productBeanList) {
        // The cast requires an ArrayList; the result always continues the chain to the
        // latest-products request.
        arrayBestSellingProducts = (ArrayList<ProductBean>) productBeanList;
        if (bestSellingProductsAdapter != null) {
            bestSellingProductsAdapter.refreshList(arrayBestSellingProducts);
        }
        if (llBestSellingProducts != null) {
            llBestSellingProducts.setVisibility(((arrayBestSellingProducts != null && arrayBestSellingProducts.size() > 0)) ? View.VISIBLE : View.GONE);
        }

        // call Latest products API
        presenter.getLatestProducts(activity, false);
    }

    @Override
    public void onFailureGetBestSellingProducts(String msg, int code) {
        // Keeps the previous best-selling list visible if there was one.
        if (llBestSellingProducts != null) {
            llBestSellingProducts.setVisibility(((arrayBestSellingProducts != null && arrayBestSellingProducts.size() > 0)) ? View.VISIBLE : View.GONE);
        }

        Utils.showSnackBar(activity, llHeader, msg, StringUtils.getAppKeyValue(activity, R.string.str_ok), false, false, null);

        // call Latest products API
        presenter.getLatestProducts(activity, true);

        // The spinner stops here even though the latest-products request just started.
        setRefreshingFalse();
    }

}
