/*
 * Shows the top-level categories in a two-column grid and opens a sub-category list or a product
 * list when one is tapped. onCreateView inflates and binds the layout, and onViewCreated creates
 * the presenter, sets up the views and asks for the listing. The presenter answers through the
 * CategoryView callbacks. On success the result is filtered to entries with no parent id, the
 * adapter is refreshed, and the empty panel is shown only when nothing is left. A swipe repeats
 * the request, and a success or a failure stops its spinner.
 */
package com.brisavan.base.dashboard.main.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.BaseFragment;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.dashboard.main.category.cat_product_list.CatProductListActivity;
import com.brisavan.base.dashboard.main.category.presenter.CategoryPresenter;
import com.brisavan.base.dashboard.main.category.presenter.CategoryPresenterImpl;
import com.brisavan.base.dashboard.main.category.presenter.CategoryView;
import com.brisavan.base.dashboard.main.category.subcategory.SubCategoryListActivity;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewaySemibold;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of the category presenter. The presenter calls the progress, success and
 * failure methods, and the two sub-category callbacks do nothing here.
 */
public class CategoryFragment extends BaseFragment implements CategoryView {


    @BindView(R.id.llHeader)
    FrameLayout llHeader;

    @BindView(R.id.rvCategoryListing)
    RecyclerView rvCategoryListing;

    CategoryListAdapter categoryListAdapter;
    /**
     * Starts empty so the adapter has a list before the first response; each successful load
     * replaces it with a new, filtered list.
     */
    ArrayList<CategoryBean> categoryBeanList = new ArrayList<>();

    @BindView(R.id.tvNoDataTitle)
    TextViewRalewaySemibold tvNoDataTitle;

    @BindView(R.id.tvNoDataDescription)
    TextViewRalewaySemibold tvNoDataDescription;

    @BindView(R.id.btnRequestProduct)
    ButtonRalewayRegular btnRequestProduct;

    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;


    CategoryPresenter presenter;

    /**
     * Holds a two-column GridLayoutManager whatever its name says.
     */
    GridLayoutManager linearLayoutManager;

    @BindView(R.id.srCategoryListing)
    SwipeRefreshLayout srCategoryListing;

    @Override
     public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here because the fragment framework adds the
        // returned view itself; rootView and unbinder are fields declared outside this class.
        rootView = inflater.inflate(R.layout.fragment_category_menu, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // The presenter must exist before the request below, and initViews runs first so the
        // adapter and the empty panel are ready when a result arrives.
        presenter = new CategoryPresenterImpl(this);
        initViews();
        presenter.getCategoryListing(activity, true);
    }

    /*
     * this menthod is used for initialiaze the all on screen widgets
     * */
    private void initViews() {
        activity.setHeader(StringUtils.getAppKeyValue(activity, R.string.categories));

        // A span count of 2 puts the categories two to a row.
        linearLayoutManager = new GridLayoutManager(activity, 2);
        categoryListAdapter = new CategoryListAdapter(activity, categoryBeanList,

            new CategoryListAdapter.OnProductSelectListener() {
                @Override
                public void getSelectedProduct(CategoryBean categoryBean) {

                    // Sub-categories win: a category with 3 sub-categories and 10 products opens
                    // the sub-category list, and one with 0 and 10 opens the product list. One
                    // with 0 of both, or a null item, opens nothing.
                    if (categoryBean != null && categoryBean.getTotalSubcategories() > 0) {


                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("categoryBean", categoryBean);
                        activity.startActivitywithAnimation(
                            new Intent(activity, SubCategoryListActivity.class).putExtras(mBundle),
                            false);
                    } else if (categoryBean != null && categoryBean.getTotalproducts() > 0) {
                        // The saved product filter is cleared only on this path, not before
                        // opening the sub-category list.
                        PrefHelper.clearProductFilter();
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("categoryBean", categoryBean);
                        // This flag is set only when the product list is opened straight from this
                        // grid.
                        mBundle.putBoolean("isFromCategoryList", true);
                        activity.startActivitywithAnimation(
                            new Intent(activity, CatProductListActivity.class).putExtras(mBundle),
                            false);
                    }
                }
            });
        rvCategoryListing.setLayoutManager(linearLayoutManager);
        rvCategoryListing.setItemAnimator(new DefaultItemAnimator());
        rvCategoryListing.setAdapter(categoryListAdapter);

        // A swipe sends the same request with false, where the first load passes true.
        srCategoryListing.setOnRefreshListener(() -> {
            presenter.getCategoryListing(activity, false);
        });
// Hides the empty panel and sets its texts before any data has arrived, so it does not flash on
// while the first request runs.
setNoDataFoundData();

    }



    /**
     * This menthode is used for the initialize the no data found message
     */

    private void setNoDataFoundData() {
        llNoDataFound.setVisibility(View.GONE);
        tvNoDataTitle.setText(StringUtils.getAppKeyValue(activity, R.string.str_no_product_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(activity, R.string.str_no_product_found_desc));

    }

    /**
     * Progress uses the static spinner from BaseActivity, shown over the host activity.
     */
    @Override
    public void onShowProgress() {
        BaseActivity.showSpinner(activity);
    }

    @Override
    public void onHideProgress() {
        BaseActivity.hideSpinner();
    }


    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> bean) {
        // Only entries whose parent id is null are kept. For example, a response of 5 categories,
        // 2 of them with a parent id, shows 3 tiles.
        this.categoryBeanList = new ArrayList<>();
        if (bean != null) {
            for (int i = 0; i < bean.size(); i++) {
                if (bean.get(i).getParentId() == null) {
                    categoryBeanList.add(bean.get(i));

                }
            }


        }
        // Stops the pull-to-refresh spinner if this result came from a swipe; after an initial
        // load it is not refreshing, so nothing changes.
        if (srCategoryListing != null && srCategoryListing.isRefreshing()) {
            srCategoryListing.setRefreshing(false);
        }
        if (categoryListAdapter != null && categoryBeanList != null) {
            categoryListAdapter.refreshList(categoryBeanList);
        }


        // Bound views are null before binding and after unbind, so a response that arrives then
        // skips the panel update.
        if (llNoDataFound != null) {
            // The panel shows when the response was null, was empty, or held only child
            // categories.
            if (categoryBeanList == null || categoryBeanList.size() == 0) {

                llNoDataFound.setVisibility(View.VISIBLE);
            } else {

                llNoDataFound.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Sub-category results are not used on this screen.
     */
    @Override
    public void onSuccessOfSubCategoryListing(List<SubCategoryBean> bean) {


    }

    @Override
    public void onFailureCategoryListing(String message, int errorCode) {
        // A failure stops a running swipe refresh and shows a snackbar. It does not change the
        // empty panel.
        if (srCategoryListing != null && srCategoryListing.isRefreshing()) {
            srCategoryListing.setRefreshing(false);
        }
        Utils.showSnackBar(activity, llHeader, message,
            StringUtils.getAppKeyValue(activity, R.string.str_ok), false, false, null);
    }


    /**
     * Sub-category failures are ignored here, since this screen never asks for sub-categories.
     */
    @Override
    public void onFailureSubCategoryListing(String message, int errorCode) {

    }
}
