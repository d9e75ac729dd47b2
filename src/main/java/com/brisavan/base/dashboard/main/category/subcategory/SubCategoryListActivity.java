/*
 * Shows the subcategories of one category, passed in the intent extras, as a two-column grid with
 * pull-to-refresh. onCreate binds the views, reads the category, styles the header and empty
 * state, then builds the presenter, adapter and refresh listener and starts the first request.
 * Results return through the CategoryView callbacks. These stop the refresh indicator and either
 * replace the list and toggle the empty-state panel, or show the error in a snackbar. Tapping a
 * subcategory that has products opens its product list.
 */
package com.brisavan.base.dashboard.main.category.subcategory;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.dashboard.main.category.cat_product_list.CatProductListActivity;
import com.brisavan.base.dashboard.main.category.presenter.CategoryPresenter;
import com.brisavan.base.dashboard.main.category.presenter.CategoryPresenterImpl;
import com.brisavan.base.dashboard.main.category.presenter.CategoryView;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryListActivity extends BaseActivity implements View.OnClickListener, CategoryView {

    //view binding
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    /**
     * Bound fields stay package-private because SubCategoryListActivity_ViewBinding assigns them
     * directly; they are null before ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.llayout)
    LinearLayout llayout;
    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;
    @BindView(R.id.rvCategoryListing)
    RecyclerView rvCategoryListing;
    @BindView(R.id.srCategoryListing)
    SwipeRefreshLayout srCategoryListing;

    @BindView(R.id.llHeaderMain)
    LinearLayout llHeaderMain;
    @BindView(R.id.tvNoDataTitle)
    AppCompatTextView tvNoDataTitle;
    @BindView(R.id.tvNoDataDescription)
    AppCompatTextView tvNoDataDescription;

    /**
     * Current subcategory list; setBodyView replaces it with a new empty list handed to the
     * adapter, and each successful response replaces it again with the parsed list.
     */
    ArrayList<SubCategoryBean> categoryBeanList = new ArrayList<>();

    CategoryPresenter presenter;
    GridLayoutManager linearLayoutManager;
    SubCategoryListAdapter subCategoryListAdapter;
    /**
     * Category whose subcategories are listed; it stays null when the intent has no extras or no
     * such key, and then every fetch shows the empty state instead.
     */
    CategoryBean categoryBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category_list);
        // Binding must happen before any helper below touches the views.
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            categoryBean = (CategoryBean) extras.getSerializable("categoryBean");
        }
        // setNoDataFoundData runs after setDesignViewsAndColor, so its texts replace the
        // empty-state texts set there. setBodyView comes last because it creates the presenter the
        // first fetch needs.
        setDesignViewsAndColor();
        setHeaderView();
        setNoDataFoundData();
        setBodyView();
    }

    private void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        tvTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_TEXT_COLOR));
        tvNoDataTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_COLOR));
        tvNoDataDescription.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));

        tvNoDataTitle.setText(StringUtils.getAppKeyValue(SubCategoryListActivity.this, R.string.str_no_data_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(SubCategoryListActivity.this, R.string.str_no_data_found_desc));
    }

    private void setHeaderView() {
        if (categoryBean != null && categoryBean.getName() != null && !categoryBean.getName().isEmpty()) {
            tvTitle.setText("" + categoryBean.getName());
        } else {
            tvTitle.setText(StringUtils.getAppKeyValue(SubCategoryListActivity.this, R.string.sub_category));
        }
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(this, ivBack, Constant.AppColor.iconsTintColor);
        ivBack.setOnClickListener(this);
    }

    private void setBodyView() {
        presenter = new CategoryPresenterImpl(this);
        // Two spans per row, so the list is laid out as a grid.
        linearLayoutManager = new GridLayoutManager(SubCategoryListActivity.this, 2);
        categoryBeanList = new ArrayList<>();
        subCategoryListAdapter = new SubCategoryListAdapter(SubCategoryListActivity.this, categoryBeanList, new SubCategoryListAdapter.OnProductSelectListener() {
            @Override
            public void getSelectedProduct(SubCategoryBean subCategoryBean) {
                // Subcategories with a product count of zero or less are ignored. Otherwise stored
                // product filters are cleared, and the bean plus a flag marking this screen as the
                // origin go to CatProductListActivity.
                if (subCategoryBean != null && subCategoryBean.getTotalproducts() > 0) {
                    PrefHelper.clearProductFilter();
                    Bundle extra = new Bundle();
                    extra.putSerializable("subCategoryBean", subCategoryBean);
                    extra.putBoolean("isFromSubCategoryList", true);
                    startActivitywithAnimation(new Intent(SubCategoryListActivity.this, CatProductListActivity.class).putExtras(extra), false);
                }
            }
        });
        rvCategoryListing.setLayoutManager(linearLayoutManager);
        rvCategoryListing.setItemAnimator(new DefaultItemAnimator());
        rvCategoryListing.setAdapter(subCategoryListAdapter);
        srCategoryListing.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The indicator is forced on before the request; both response callbacks turn it
                // off again.
                isSwipeRefresh(true);
                getSubCategoryListing(false, false);
            }
        });
        getSubCategoryListing(true, false);
    }

    private void setNoDataFoundData() {
        llNoDataFound.setVisibility(View.GONE);
        tvNoDataTitle.setText(StringUtils.getAppKeyValue(SubCategoryListActivity.this, R.string.str_no_notification_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(SubCategoryListActivity.this, R.string.str_no_notification_found_desc));
    }

    /**
     * Needs categoryBean for its UUID; without it, the refresh indicator is stopped, the
     * empty-state panel is shown and no request is sent. The request always passes true for
     * showProgress, so the spinner from showSpinner appears on every call, swipe refreshes
     * included.
     */
    private void getSubCategoryListing(boolean isShowLoading, boolean isLoadMoreData) {
        if (categoryBean != null) {
            presenter.getSubCategoryListing(SubCategoryListActivity.this, categoryBean.getId(), true);
        } else {
            isSwipeRefresh(false);
            llNoDataFound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; other view ids do nothing.
        switch (view.getId()) {
            case R.id.ivBack:
                exitActivityWithAnimation();
                break;
        }
    }

    @Override
    public void onShowProgress() {
        showSpinner(SubCategoryListActivity.this);
    }

    @Override
    public void onHideProgress() {
        hideSpinner();
    }

    /**
     * The category-list callbacks have no effect here, since this screen only requests
     * subcategories.
     */
    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> beanList) {

    }

    @Override
    public void onFailureCategoryListing(String message, int err_code) {

    }

    @Override
    public void onSuccessOfSubCategoryListing(List<SubCategoryBean> beanList) {
        isSwipeRefresh(false);
        // The cast holds because the interactor deserializes into an ArrayList type token.
        this.categoryBeanList = (ArrayList<SubCategoryBean>) beanList;
        refreshMainList(true);
    }

    @Override
    public void onFailureSubCategoryListing(String message, int err_code) {
        isSwipeRefresh(false);
        // On failure the list and empty-state panel stay as they were; only the adapter footer is
        // hidden, and the message is shown in a snackbar with an action labelled from str_ok when
        // llayout is bound.
        if (subCategoryListAdapter != null) {
            subCategoryListAdapter.hideFooter();
        }
        if (llayout != null) {
            Utils.showSnackBar(SubCategoryListActivity.this, llayout, message, StringUtils.getAppKeyValue(SubCategoryListActivity.this, R.string.str_ok), false, false, null);
        }
    }

    /**
     * Shows the empty-state panel when the list has no items and hides it otherwise; the adapter
     * receives the list only when isResetList is true. Example: an empty response makes the panel
     * visible and leaves the grid empty.
     */
    private void refreshMainList(boolean isResetList) {
        if (llNoDataFound != null) {
            if (categoryBeanList.size() != 0) {
                llNoDataFound.setVisibility(View.GONE);
            } else {
                llNoDataFound.setVisibility(View.VISIBLE);
            }
        }
        if (isResetList) {
            subCategoryListAdapter.refreshList(categoryBeanList);
        }
    }

    /**
     * true turns the indicator on; false turns it off only if it is currently refreshing, and
     * nothing happens when the view is not bound.
     */
    private void isSwipeRefresh(boolean isAdpClr) {
        if (srCategoryListing != null) {
            if (isAdpClr) {
                srCategoryListing.setRefreshing(true);
            } else {
                if (srCategoryListing.isRefreshing()) {
                    srCategoryListing.setRefreshing(false);
                }
            }
        }
    }
}
