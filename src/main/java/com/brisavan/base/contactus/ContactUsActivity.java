/*
 * Shows the merchant contact screen: it binds its views, colours them from the hex strings in
 * Constant.AppColor, sets the header title and back icon, and then asks ContactUsPresenterImpl for
 * the details of one fixed organization id. The presenter answers through the ContactUsView
 * callbacks. Progress callbacks show or hide the spinner, success fills the five text views, and
 * failure shows the message in a snackbar. The back icon is the only click handled, and it closes
 * the screen with the exit animation.
 */
package com.brisavan.base.contactus;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.util.UUID;

/**
 * Shows the merchant's name, company, address, contact number and email from the
 * Merchant_Information settings row.
 */
public class ContactUsActivity extends BaseActivity implements View.OnClickListener, ContactUsView {

    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.llHeaderMain)
    LinearLayout llHeaderMain;
    @BindView(R.id.llayout)
    LinearLayout llayout;
    @BindView(R.id.llContactUsDetails)
    LinearLayout llContactUsDetails;
    @BindView(R.id.tvContactUsName)
    AppCompatTextView tvContactUsName;
    @BindView(R.id.tvContactUsCompanyName)
    AppCompatTextView tvContactUsCompanyName;
    @BindView(R.id.tvContactUsAddress)
    AppCompatTextView tvContactUsAddress;
    @BindView(R.id.tvContactUsContactNo)
    AppCompatTextView tvContactUsContactNo;
    @BindView(R.id.tvContactUsEmail)
    AppCompatTextView tvContactUsEmail;

    /**
     * Created only after the views are bound and styled, because its callbacks write into the
     * bound text views.
     */
    private ContactUsPresenter contactUsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        // Must run before setDesignViewsAndColor and setHeaderView, since both use the bound
        // fields, which are null until this call.
        ButterKnife.bind(this);
        setDesignViewsAndColor();
        setHeaderView();

        // The fixed UUID passed next is used as the masterdetailId filter of the request.
        contactUsPresenter = new ContactUsPresenterImpl(this);
        // The merchant information row is kept per organization (masterdetailId).
        contactUsPresenter.getContactUsDetails(this, true, UUID.fromString("601f12f4-81ef-47dc-9c85-087272d23998"));
    }

    private void setDesignViewsAndColor() {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so each
        // Constant.AppColor value has to be a colour it accepts, such as #RRGGBB or #AARRGGBB.
        llHeaderMain.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        tvTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_TEXT_COLOR));
        llContactUsDetails.setBackgroundColor(Color.parseColor(Constant.AppColor.ContactUsBGColor));
        tvContactUsName.setTextColor(Color.parseColor(Constant.AppColor.ContactUsNameTextColor));
        tvContactUsCompanyName.setTextColor(Color.parseColor(Constant.AppColor.ContactUsComNameTextColor));
        tvContactUsAddress.setTextColor(Color.parseColor(Constant.AppColor.ContactUsAddressTextColor));
        tvContactUsContactNo.setTextColor(Color.parseColor(Constant.AppColor.ContactUsContactTextColor));
        tvContactUsEmail.setTextColor(Color.parseColor(Constant.AppColor.ContactUsEmailTextColor));
    }

    private void setHeaderView() {
        // The title text comes through StringUtils.getAppKeyValue rather than straight from the
        // resource.
        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_contact_us));
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(this, ivBack, Constant.AppColor.iconsTintColor);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only ivBack registers this activity as its click listener here, so other ids fall
        // through with no action.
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
    public void onSuccessOfContactUsDetail(ContactUsBean contactUsBean) {
        // The bean's getters return "" for a missing key, so an absent field leaves the view empty
        // instead of showing "null".
        tvContactUsName.setText(contactUsBean.getName());
        tvContactUsCompanyName.setText(contactUsBean.getCompanyname());
        tvContactUsAddress.setText(contactUsBean.getAddress());
        tvContactUsContactNo.setText(contactUsBean.getContactno());
        tvContactUsEmail.setText(contactUsBean.getEmail());
    }

    @Override
    public void onFailure(String message, int responseCode) {
        // Anchored on the root llayout, with an OK action label taken from the app's strings.
        Utils.showSnackBar(this, llayout, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }
}
