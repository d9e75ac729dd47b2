/*
 * Shows the order-placed confirmation screen and lets the user open the order summary for the same
 * order. onCreate inflates the layout, binds the four views through ButterKnife, colours and
 * labels them, and then attaches the button listener. The listener forwards the ORDER_ID extra
 * this activity was started with to OrderSummaryActivity.
 */
package com.brisavan.base.cart.order_success;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.orders.order_summary.OrderSummaryActivity;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewaySemibold;

public class OrderSuccessActivity extends BaseActivity {
    public static final String TAG = OrderSuccessActivity.class.getSimpleName();
    @BindView(R.id.tvlblTitle)
    TextViewRalewaySemibold tvlblTitle;
    @BindView(R.id.tvMessage)
    TextViewRalewaySemibold tvMessage;
    @BindView(R.id.btnOrderSummary)
    ButtonRalewayRegular btnOrderSummary;
    @BindView(R.id.ivAlert)
    AppCompatImageView ivAlert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_success);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout. It has to come before the two setup calls, which use the bound fields.
        ButterKnife.bind(this);
        setDesignViewsAndColor();
        initializeViewController();
    }

    private void setDesignViewsAndColor() {
        // Color.parseColor throws IllegalArgumentException if a Constant.AppColor value is not a
        // valid colour string, and that would stop onCreate.
        tvlblTitle.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvMessage.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        btnOrderSummary.setTextColor(Color.parseColor(Constant.AppColor.WHITE_COLOR));
        ColorComponents.setBackgroundTint(btnOrderSummary, Constant.AppColor.STR_FOOTER_COLOR);
        // The three texts are looked up through StringUtils.getAppKeyValue, with a string resource
        // id as the key.
        tvlblTitle.setText(StringUtils.getAppKeyValue(OrderSuccessActivity.this, R.string.order_has_been_placed));
        tvMessage.setText(StringUtils.getAppKeyValue(OrderSuccessActivity.this, R.string.your_order_will_be_deliverd));
        btnOrderSummary.setText(StringUtils.getAppKeyValue(OrderSuccessActivity.this, R.string.view_order_summary));
    }

    private void initializeViewController() {
        btnOrderSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the starting intent has no ORDER_ID, getStringExtra returns null and
                // String.valueOf passes on the text "null". As a result, the summary screen always
                // gets a non-null string extra.
                startActivitywithAnimation(new Intent(OrderSuccessActivity.this, OrderSummaryActivity.class).putExtra("ORDER_ID", String.valueOf(getIntent().getStringExtra("ORDER_ID"))), true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
