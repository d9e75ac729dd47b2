/*
 * Shows the logged-in user's request products as a paged list with pull-to-refresh, loading on
 * scroll, and a bottom-sheet date sort filter. Requests go through RequestProductListPresenter,
 * which is built with this activity as its view, and results return through
 * onSuccessOfGetRequestProductListing or onFailure. Paging depends on skip, limit, isLoading and
 * isLastPage. Each success sets skip to the number of rows held, while a refresh or any filter
 * change resets skip to 0 and replaces the list. The sort choice is kept in the
 * FilterRequestProductBean stored through PrefHelper, which both the fetch and the filter chips
 * read back.
 */
package com.brisavan.base.requestproduct.requestproductlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.FilterRequestProductBean;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.bean.SelectedFilterBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.dashboard.SelectedFiltersAdapter;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.requestproduct.requestproductdetail.RequestProductDetailActivity;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RequestProductListListActivity extends BaseActivity implements View.OnClickListener,
        SelectedFiltersAdapter.OnFilterSelectionListener, RequestProductListView {

    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.srRequestProductList)
    SwipeRefreshLayout srRequestProductList;
    @BindView(R.id.rvRequestProductList)
    RecyclerView rvRequestProductList;
    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;
    @BindView(R.id.tvNoDataTitle)
    AppCompatTextView tvNoDataTitle;
    @BindView(R.id.tvNoDataDescription)
    AppCompatTextView tvNoDataDescription;
    @BindView(R.id.btnRequestProduct)
    ButtonRalewayRegular btnRequestProduct;
    @BindView(R.id.rvFilters)
    RecyclerView rvFilters;
    @BindView(R.id.ivFirst)
    AppCompatImageView ivFilter;
    @BindView(R.id.tvlblFilterTitle)
    AppCompatTextView tvlblFilterTitle;
    @BindView(R.id.tvlblDate)
    TextViewRalewayMedium tvlblDate;
    @BindView(R.id.cbAscending)
    AppCompatCheckBox cbAscending;
    @BindView(R.id.cbDescending)
    AppCompatCheckBox cbDescending;
    @BindView(R.id.btnClear)
    AppCompatButton btnClear;
    @BindView(R.id.btnOk)
    AppCompatButton btnOk;
    @BindView(R.id.ivClose)
    AppCompatImageView ivClose;
    @BindView(R.id.llBottomSheet)
    LinearLayout llBottomSheet;
    @BindView(R.id.llHeaderMain)
    LinearLayout llHeaderMain;
    SelectedFiltersAdapter selectedFilesAdapter;
    LinearLayoutManager linearLayoutManager;
    RequestProductListingAdapter requestProductListingAdapter;
    RequestProductListPresenter requestProductListPresenter;
    BottomSheetBehavior sheetBehavior;
    BottomSheetDialog dialog;

    /**
     * skip is the offset sent with the next request and limit is the page size; a page of exactly
     * limit rows means more may follow.
     */
    int skip = 0, limit = 10;
    /**
     * isLoading starts true, so the scroll listener cannot ask for a second page before the first
     * response arrives; isLastPage stops paging once a short page is seen.
     */
    private boolean isLoading = true, isLastPage = false;
    /**
     * isPageInFlight marks a paged request awaiting its response; isDropPage marks that response
     * as outdated because a replacing load was requested after it.
     */
    private boolean isPageInFlight = false, isDropPage = false;
    /**
     * Holds every row shown: a non-paged load replaces it and a paged load appends to it.
     */
    private List<OrderModel> orderModelList = new ArrayList<>();
    /**
     * Chips shown in rvFilters, rebuilt from the stored filter by setFilterArrayAdapter.
     */
    ArrayList<SelectedFilterBean> arraySelectedFilters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_product_list);
        // Views must be bound before the setup methods below touch them.
        ButterKnife.bind(this);
        setDesignViewsAndColor();
        initializeHeader();
        initializeBody();
    }

    /**
     * Applies the configured header and footer colors and the app-key texts to the header, the
     * filter strip, the empty-state block and the filter sheet labels.
     */
    private void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        tvTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_TEXT_COLOR));
        rvFilters.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));

        tvNoDataTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_COLOR));
        tvNoDataDescription.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));

        tvNoDataTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_no_data_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_no_data_found_desc));
        btnClear.setText(StringUtils.getAppKeyValue(this, R.string.str_clear));
        tvlblFilterTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_filter));
        tvlblDate.setText(StringUtils.getAppKeyValue(this, R.string.str_date));
        cbAscending.setText(StringUtils.getAppKeyValue(this, R.string.str_ascending));
        btnOk.setText(StringUtils.getAppKeyValue(this, R.string.str_ok));
    }

    /**
     * Initialize Header
     */
    private void initializeHeader() {
        // ivFilter is bound to R.id.ivFirst, and onClick matches that id to open the filter sheet.
        ivFilter.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvTitle.setVisibility(View.VISIBLE);
        ivFilter.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(RequestProductListListActivity.this, ivBack, Constant.AppColor.iconsTintColor);
        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_request_product_list));
    }

    /**
     * Initialize Body
     */
    private void initializeBody() {
        // The sheet behavior is expanded when the filter dialog opens and collapsed by each sheet
        // button.
        sheetBehavior = BottomSheetBehavior.from(llBottomSheet);
        requestProductListPresenter = new RequestProductListPresenterImpl(this);
        requestProductListingAdapter = new RequestProductListingAdapter(RequestProductListListActivity.this, orderModelList, new RequestProductListingAdapter.OnSelectRequestProductForDetail() {
            @Override
            public void getSelectRequestProduct(OrderModel orderModel) {
                // Tapping a row opens the detail screen, passing the order id as a string under
                // "ORDER_ID".
                startActivitywithAnimation(new Intent(RequestProductListListActivity.this, RequestProductDetailActivity.class).putExtra("ORDER_ID", String.valueOf(orderModel.getOrderId())), false);
            }
        });

        srRequestProductList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads from offset 0 without the progress dialog, because the swipe spinner is
                // already showing; isPagination false makes the response replace the list.
                isSwipeRefresh(true);
                skip = 0;
                requestProductList(false, false);
            }
        });

        linearLayoutManager = new LinearLayoutManager(RequestProductListListActivity.this, RecyclerView.VERTICAL, false);

        rvRequestProductList.setLayoutManager(linearLayoutManager);
        rvRequestProductList.setAdapter(requestProductListingAdapter);
        rvRequestProductList.addOnScrollListener(recyclerViewOnScrollListener);

        selectedFilesAdapter = new SelectedFiltersAdapter(arraySelectedFilters, this, this, RequestProductListListActivity.this);
        rvFilters.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvFilters.setItemAnimator(new DefaultItemAnimator());
        rvFilters.setAdapter(selectedFilesAdapter);

        // Each launch starts unfiltered: the stored date sort is wiped, the chip strip is rebuilt
        // and hidden, and then the first page is requested with the progress dialog.
        clearFilter();
        setFilterArrayAdapter();
        requestProductList(true, false);
    }

    /**
     * @param isProgress   : true for showing progress
     * @param isPagination : true for pagination else false
     */
    private void requestProductList(boolean isProgress, boolean isPagination) {
        // Nothing is requested when no user is logged in. The filter is read from storage on each
        // call, so a choice saved by the sheet applies to the next request.
        if (UserModel.getInstance() != null) {
            FilterRequestProductBean requestProductFilter = PrefHelper.getRequestProductFilter("");
            if (isPagination) {
                isPageInFlight = true;
            } else if (isPageInFlight) {
                isDropPage = true;
            }
            // order type 3: request product
            requestProductListPresenter.getRequestProductListing(this, isProgress, isPagination, UserModel.getInstance().getUserId(), 3, requestProductFilter, skip, limit);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            exitActivityWithAnimation();
        } else if (id == R.id.ivFirst) {
            openFilterDialog();
        }
    }

    /**
     * open filter dialog
     */
    private void openFilterDialog() {
        showBottomSheetFilterDialog(this, new MainDashboardActivity.clickListener() {
        });
    }

    @Override
    public void onShowProgress() {
        CustomDialog.showLoadDialog(this);
    }

    @Override
    public void onHideProgress() {
        CustomDialog.hideLoadDialog();
    }

    @Override
    public void onSuccessOfGetRequestProductListing(List<OrderModel> arrOrderModel, boolean isPagination) {
        if (isPagination) {
            isPageInFlight = false;
            if (isDropPage) {
                isDropPage = false;
                requestProductListingAdapter.hideFooter();
                return;
            }
        }
        // Clearing isLoading re-enables the scroll listener. For example, with limit 10 a first
        // page of 10 rows leaves isLastPage false and sets skip to 10. A next page of 4 rows gives
        // 14 rows and skip 14, and sets isLastPage true, so scrolling stops requesting.
        isLoading = false;
        requestProductListingAdapter.hideFooter();
        if (arrOrderModel.size() == limit) {
            isLastPage = false;
        } else {
            isLastPage = true;
            requestProductListingAdapter.hideFooter();
        }

        // Paged responses append; any other load replaces the list with the one received, even
        // when it is empty.
        if (isPagination) {
            orderModelList.addAll(arrOrderModel);
        } else {
            orderModelList = arrOrderModel;
        }

        // The next page starts after the rows already held.
        skip = orderModelList.size();
        refreshList();
    }

    private void refreshList() {
        // The no-data block shows only for an empty list; the swipe spinner is stopped after the
        // adapter is refreshed.
        if (orderModelList.size() > 0) {
            llNoDataFound.setVisibility(View.GONE);
        } else {
            llNoDataFound.setVisibility(View.VISIBLE);
        }
        requestProductListingAdapter.refreshList(orderModelList);
        requestProductListingAdapter.hideFooter();
        isSwipeRefresh(false);
    }

    private void isSwipeRefresh(boolean isRefresh) {
        if (isRefresh) {
            srRequestProductList.setRefreshing(true);
        } else {
            if (srRequestProductList.isRefreshing()) {
                srRequestProductList.setRefreshing(false);
            }
        }

    }

    @Override
    public void onFailure(String error, int responseCode) {
        // skip and isLastPage are left unchanged, so clearing isLoading lets the next scroll to
        // the bottom request the same page again; the error text appears in a snackbar.
        isLoading = false;
        isPageInFlight = false;
        isDropPage = false;
        requestProductListingAdapter.hideFooter();
        isSwipeRefresh(false);
        Utils.showSnackBar(RequestProductListListActivity.this, llHeader, error, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    public void showBottomSheetFilterDialog(Context context, MainDashboardActivity.clickListener interfaceCallback) {
        // A new non-cancelable sheet is built on each open. btnOk, the checkboxes, ivClose and
        // btnClear are rebound to its views, so the listeners and checkBtnStatus below act on the
        // sheet's controls.
        dialog = new BottomSheetDialog(context, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.layout_bs_request_product_filter);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        btnOk = dialog.findViewById(R.id.btnOk);
        cbAscending = dialog.findViewById(R.id.cbAscending);
        cbDescending = dialog.findViewById(R.id.cbDescending);
        ivClose = dialog.findViewById(R.id.ivClose);
        btnClear = dialog.findViewById(R.id.btnClear);

        // The two checkboxes act as a radio pair: checking one unchecks the other, and
        // checkBtnStatus keeps OK disabled while neither is checked.
        cbAscending.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbDescending.setChecked(false);
                }
                checkBtnStatus();
            }
        });

        cbDescending.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbAscending.setChecked(false);
                }
                checkBtnStatus();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three sheet buttons are disabled at once and enabled again after 3000 ms, so
                // taps in that window are ignored.
                btnClear.setEnabled(false);
                btnOk.setEnabled(false);
                ivClose.setEnabled(false);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnClear.setEnabled(true);
                        btnOk.setEnabled(true);
                        ivClose.setEnabled(true);
                    }
                }, 3000);

                // Closing collapses and dismisses the sheet without touching the stored filter or
                // the list.
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                dialog.dismiss();
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClear.setEnabled(false);
                btnOk.setEnabled(false);
                ivClose.setEnabled(false);

                // Clear resets the offset, wipes the stored date, hides the chip, and reloads the
                // first page with progress, replacing the list.
                skip = 0;
                clearFilter();
                setFilterArrayAdapter();

                requestProductList(true, false);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnClear.setEnabled(true);
                        btnOk.setEnabled(true);
                        ivClose.setEnabled(true);
                    }
                }, 3000);
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClear.setEnabled(false);
                btnOk.setEnabled(false);
                ivClose.setEnabled(false);

                // OK saves the checkbox choice as the stored date before the chips are rebuilt and
                // the first page is reloaded, so both see the new value.
                skip = 0;
                setCheckBoxStatus();
                setFilterArrayAdapter();

                requestProductList(true, false);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnClear.setEnabled(true);
                        btnOk.setEnabled(true);
                        ivClose.setEnabled(true);
                    }
                }, 3000);

                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                dialog.dismiss();
            }
        });

        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        // Pre-checks the box that matches the stored date: "0" checks ascending and "1" checks
        // descending, while an empty date leaves both unchecked. Checking a box here fires the
        // listeners above, which also set OK's enabled state.
        if (PrefHelper.getRequestProductFilter("") != null && !PrefHelper.getRequestProductFilter("").toString().equalsIgnoreCase("")) {
            FilterRequestProductBean filter = PrefHelper.getRequestProductFilter("");
            if (!filter.getDate().isEmpty() && Integer.parseInt(filter.getDate()) == 0) {
                cbAscending.setChecked(true);
            } else if (!filter.getDate().isEmpty() && Integer.parseInt(filter.getDate()) == 1) {
                cbDescending.setChecked(true);
            }
        }

        dialog.show();
    }

    private void checkBtnStatus() {
        if (!cbAscending.isChecked() && !cbDescending.isChecked()) {
            btnOk.setEnabled(false);
        } else {
            btnOk.setEnabled(true);
        }
    }

    /**
     * Set checkbox status
     */
    private void setCheckBoxStatus() {
        // Maps the checkboxes to the stored date code: ascending gives 0, descending gives 1, and
        // neither checked also gives 1. For example, with descending checked the date becomes "1",
        // which setFilterArrayAdapter labels with str_descending.
        int date = 0;
        if (cbAscending.isChecked()) {
            date = 0;
        }

        if (cbDescending.isChecked()) {
            date = 1;
        }

        if (!cbAscending.isChecked() && !cbDescending.isChecked()) {
            date = 1;
        }
        // The stored filter is read, changed and written back, so its other fields are kept.
        FilterRequestProductBean filter = PrefHelper.getRequestProductFilter("");
        filter.setDate(String.valueOf(date));
        PrefHelper.setRequestProductFilter(filter);
    }

    /**
     * Clear filter
     */
    public void clearFilter() {
        // An empty date means no sort chosen; setFilterArrayAdapter and the sheet both skip it.
        FilterRequestProductBean filter = PrefHelper.getRequestProductFilter("");
        filter.setDate("");
        PrefHelper.setRequestProductFilter(filter);
    }

    @Override
    public void onDeleteFilterClick(int position) {
        // Only the first chip is checked, not position. Id 1 is the date chip made by
        // setFilterArrayAdapter, so removing it clears the stored date; the list is then reloaded
        // from offset 0 and the chips are rebuilt.
        if (arraySelectedFilters != null && arraySelectedFilters.size() > 0) {
            FilterRequestProductBean filter = PrefHelper.getRequestProductFilter("");
            if (arraySelectedFilters.get(0).getFilterid() == 1) {
                filter.setDate("");
                PrefHelper.setRequestProductFilter(filter);
            }

            skip = 0;
            requestProductList(true, false);
            setFilterArrayAdapter();
        }
    }

    /**
     * Set filter array adapter
     */
    private void setFilterArrayAdapter() {
        // The chip list is rebuilt from scratch. A null stored filter returns early, leaving
        // rvFilters visibility and the adapter as they were.
        arraySelectedFilters = new ArrayList<>();
        FilterRequestProductBean filter = PrefHelper.getRequestProductFilter("");

        if (filter == null) {
            return;
        }

        if (filter.getDate() != null && !filter.getDate().isEmpty()) {
            SelectedFilterBean selectedFilters = new SelectedFilterBean();
            selectedFilters.setFilterid(1);

            // A non-empty date is parsed as an integer; 0 is labelled ascending and any other
            // value descending.
            if (Integer.parseInt(filter.getDate()) == 0) { //Ascending
                selectedFilters.setFilterName(StringUtils.getAppKeyValue(this, R.string.str_ascending));
            } else { //Descending
                selectedFilters.setFilterName(StringUtils.getAppKeyValue(this, R.string.str_descending));
            }
            arraySelectedFilters.add(selectedFilters);
        }

        // The chip strip is hidden when there is no chip to show.
        if (arraySelectedFilters.size() > 0) {
            rvFilters.setVisibility(View.VISIBLE);
        } else {
            rvFilters.setVisibility(View.GONE);
        }

        selectedFilesAdapter.refreshList(arraySelectedFilters);
    }

    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Loads the next page when the last item is in view, no load is running, and the last
            // page has not been reached. For example, first visible position 5 with 5 visible rows
            // and 10 total gives 5+5 == 10, so a request with skip 10 is sent, showing the footer
            // spinner instead of the dialog.
            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = linearLayoutManager.getItemCount();
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            linearLayoutManager.findLastVisibleItemPosition();

            if (!isLoading && !isLastPage) {
                if ((firstVisibleItemPosition + visibleItemCount) == totalItemCount) {
                    if (orderModelList == null)
                        orderModelList = new ArrayList<>();
                    // A zero offset is replaced by the count of rows held before requesting.
                    if (skip == 0) {
                        skip = orderModelList.size();
                    }
                    // isLoading is set before the request so further scroll events do not send
                    // duplicate page requests.
                    isLoading = true;
                    requestProductListingAdapter.setShowFooter(isLoading);
                    requestProductList(false, true);
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }
    };
}
