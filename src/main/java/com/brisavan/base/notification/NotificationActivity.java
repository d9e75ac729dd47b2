package com.brisavan.base.notification;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.NotificationBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.NotificationCounter;
import com.brisavan.base.orders.order_summary.OrderSummaryActivity;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's notifications newest first, 10 at a time, loading the next page when the list
 * is scrolled to its end. Each loaded page is followed by a counter request, so the unread badge
 * the other screens show follows the server's count once the notifications have been seen.
 */
public class NotificationActivity extends BaseActivity implements View.OnClickListener, NotificationView {

    private static final int PAGE_SIZE = 10;

    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.llHeaderMain)
    LinearLayout llHeaderMain;
    @BindView(R.id.llayout)
    LinearLayout llayout;
    @BindView(R.id.rvNotification)
    RecyclerView rvNotification;
    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;
    @BindView(R.id.tvNoDataTitle)
    AppCompatTextView tvNoDataTitle;
    @BindView(R.id.tvNoDataDescription)
    AppCompatTextView tvNoDataDescription;

    private NotificationPresenter presenter;
    private NotificationAdapter notificationAdapter;
    private LinearLayoutManager llmNotification;
    private List<NotificationBean> notificationBeanList = new ArrayList<>();
    /**
     * Gate for endless scroll: cleared when a next page is requested, set again by a success
     * whose page was full.
     */
    private boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        setDesignViewsAndColor();
        setHeaderView();
        initializeViewControls();

        presenter = new NotificationPresenterImpl(this);
        getNotificationListing(0, true, false);
    }

    private void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        tvTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_TEXT_COLOR));
        tvNoDataTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_COLOR));
        tvNoDataDescription.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_COLOR));
        tvNoDataTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_no_notification_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_no_notification_found_desc));
        llNoDataFound.setVisibility(View.GONE);
    }

    private void setHeaderView() {
        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_notification));
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(this, ivBack, Constant.AppColor.iconsTintColor);
        ivBack.setOnClickListener(this);
    }

    private void initializeViewControls() {
        llmNotification = new LinearLayoutManager(this);
        rvNotification.setLayoutManager(llmNotification);
        notificationAdapter = new NotificationAdapter(this, notificationBeanList, new NotificationAdapter.OnSelectNotification() {
            @Override
            public void onSelectNotification(NotificationBean notificationBean) {
                // Opened in order-list mode, as from the order list, so Back returns here.
                startActivitywithAnimation(new Intent(NotificationActivity.this, OrderSummaryActivity.class)
                        .putExtra("ORDER_ID", String.valueOf(notificationBean.getOrderId())).putExtra("isOrderList", true), false);
            }
        });
        rvNotification.setAdapter(notificationAdapter);

        rvNotification.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The next page is asked for once the last row is visible, starting after the rows
                // already loaded.
                if (dy > 0 && loading && llmNotification.findLastVisibleItemPosition() + 1 >= llmNotification.getItemCount()) {
                    loading = false;
                    getNotificationListing(notificationBeanList.size(), false, true);
                }
            }
        });

        // A notification that arrives while this screen shows reloads the list from the top.
        setNotificationCounterInActivity(new NotificationCounter() {
            @Override
            public void setCounter() {
                getNotificationListing(0, false, false);
            }
        });
    }

    private void getNotificationListing(int skip, boolean showProgress, boolean isLoadMore) {
        presenter.getNotificationListing(this, showProgress, UserModel.getInstance().getUserId(), skip, PAGE_SIZE, isLoadMore);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                exitActivityWithAnimation();
                break;
        }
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
    public void onSuccessOfNotificationListing(List<NotificationBean> notificationBeanList, boolean isLoadMore) {
        // A first page replaces the rows shown; a next page adds to them.
        if (!isLoadMore) {
            this.notificationBeanList.clear();
        }
        this.notificationBeanList.addAll(notificationBeanList);
        notificationAdapter.notifyDataSetChanged();

        if (this.notificationBeanList.isEmpty()) {
            llNoDataFound.setVisibility(View.VISIBLE);
            rvNotification.setVisibility(View.GONE);
        } else {
            llNoDataFound.setVisibility(View.GONE);
            rvNotification.setVisibility(View.VISIBLE);
        }
        // A page shorter than PAGE_SIZE is the last one.
        loading = notificationBeanList.size() >= PAGE_SIZE;

        presenter.getNotificationCounter(this, false, UserModel.getInstance().getUserId());
    }

    @Override
    public void onFailure(String error, int errorCode) {
        // A failed page lets the next scroll ask for it again.
        loading = true;
        Utils.showSnackBar(this, llayout, error, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfNotificationCounter(int count) {
        Constant.NOTIFICATION_UNREAD_COUNTER = count;
    }
}
