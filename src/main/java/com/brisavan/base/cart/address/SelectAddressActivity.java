/*
 * Shows the signed-in user's saved billing and shipping addresses in a list. When opened for
 * billing or shipping selection, it returns the tapped address to the caller as JSON. onCreate
 * reads the mode flags, styles the header and asks the presenter for user details. The list is
 * built only when the presenter calls back onSuccessOfGetUserDetails, which copies both addresses
 * from the UserModel singleton and calls setBodyView. Adding an address opens AddAddressActivity,
 * and a RESULT_OK return repeats the fetch so the list is rebuilt.
 */
package com.brisavan.base.cart.address;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.AddressBean;
import com.brisavan.base.bean.CitiesBean;
import com.brisavan.base.bean.CountryBean;
import com.brisavan.base.bean.StateBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.cart.checkout.CheckoutActivity;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressActivity extends BaseActivity implements View.OnClickListener, AddressView {

    /**
     * These flags decide which result key a tapped address is returned under. Both come from
     * intent extras and default to false, in which case a tap on an address returns nothing.
     */
    boolean isForBillingAddress = false;
    boolean isForShippingAddress = false;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.llayout)
    LinearLayout llayout;
    @BindView(R.id.rvAddressListing)
    RecyclerView rvAddressListing;
    @BindView(R.id.llHeaderMain)
    LinearLayout llHeaderMain;
    @BindView(R.id.btnAddAddress)
    AppCompatButton btnAddAddress;
    SelectAddressAdapter selectAddressAdapter;
    LinearLayoutManager linearLayoutManager;
    List<AddressBean> addressBeanList;
    AddressPresenterImpl presenter;
    /**
     * Each holds the JSON text of one AddressBean; an empty string means no saved address, and
     * setBodyView skips it.
     */
    String shippingSavedaddress = "";
    String billingSavedaddress = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        // Binding must run before any styling below, since the view fields are null until then.
        ButterKnife.bind(this);
        presenter = new AddressPresenterImpl(this);
        if (getIntent() != null) {
            // Extras are read before setHeaderView, which picks the title from these flags.
            isForBillingAddress = getIntent().getBooleanExtra("isForBillingAddress", false);
            isForShippingAddress = getIntent().getBooleanExtra("isForShippingAddress", false);
            // getStringExtra returns null when the extra is absent; these values are replaced in
            // onSuccessOfGetUserDetails before the list is built from them.
            shippingSavedaddress = getIntent().getStringExtra("shippingSavedaddress");
            billingSavedaddress = getIntent().getStringExtra("billingSavedaddress");
        }

        setDesignViewsAndColor();
        setHeaderView();
        // Without a user id no fetch happens, so setBodyView never runs and the list is never set
        // up.
        if (UserModel.getInstance() != null && UserModel.getInstance().getUserId() != null) {
            presenter.getUserDetails(this, UserModel.getInstance().getUserId(), true);
        }

    }

    private void setDesignViewsAndColor() {
        // Color.parseColor throws IllegalArgumentException if a configured color string is not a
        // valid color.
        llHeaderMain.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        tvTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_TEXT_COLOR));

        btnAddAddress.setTextColor(Color.parseColor(Constant.AppColor.WHITE_COLOR));
        btnAddAddress.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_FOOTER_COLOR));
        btnAddAddress.setText(StringUtils.getAppKeyValue(this, R.string.add_address));
    }

    private void setHeaderView() {
        // Either selection mode gets the select-address title; otherwise the screen is titled as a
        // shipping address view.
        if (isForBillingAddress || isForShippingAddress) {
            tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.select_address));
        } else {
            tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.shipping_address));

        }
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(this, ivBack, Constant.AppColor.iconsTintColor);
        ivBack.setOnClickListener(this);
    }

    private void setBodyView() {
        // The list is rebuilt from scratch on each call, so the fetch after adding an address
        // replaces the old list and adapter rather than appending. Billing is added first and
        // shipping second; for example, with both saved the list holds two items and the button
        // below is hidden.
        addressBeanList = new ArrayList<>();
        if (billingSavedaddress != null) {
            if (!billingSavedaddress.isEmpty()) {
                // Gson maps the stored JSON into an AddressBean; malformed text makes fromJson
                // throw.
                AddressBean billingDefaultAddress = new Gson().fromJson(billingSavedaddress, AddressBean.class);
                addressBeanList.add(billingDefaultAddress);
            }
        }
        if (shippingSavedaddress != null) {
            if (!shippingSavedaddress.isEmpty()) {
                AddressBean shippingDefaultAddress = new Gson().fromJson(shippingSavedaddress, AddressBean.class);
                addressBeanList.add(shippingDefaultAddress);
            }
        }
        // Both a billing and a shipping address exist, so no further address can be added
        if (addressBeanList.size() >= 2) {
            btnAddAddress.setVisibility(View.GONE);
        }
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        selectAddressAdapter = new SelectAddressAdapter(this, addressBeanList, this);
        rvAddressListing.setLayoutManager(linearLayoutManager);
        rvAddressListing.setItemAnimator(new DefaultItemAnimator());
        rvAddressListing.setAdapter(selectAddressAdapter);
        btnAddAddress.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Views are told apart by id: the back icon, an address card whose tag the adapter set to
        // its AddressBean, or the add button.
        if (id == R.id.ivBack) {
            exitActivityWithAnimation();
        } else if (id == R.id.llOrder) {
            AddressBean addressBean = (AddressBean) v.getTag();
            if (addressBean != null) {
                Intent intent = new Intent();
                Gson gson = new Gson();
                String address_injson = gson.toJson(addressBean);
                // The bean goes back as JSON under the same key the caller used to pass it in, so
                // the caller can read it as its new saved address; with neither flag set the tap
                // is ignored and the screen stays open.
                if (isForBillingAddress) {
                    intent.putExtra("billingSavedaddress", address_injson);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (isForShippingAddress) {
                    intent.putExtra("shippingSavedaddress", address_injson);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        } else if (id == R.id.btnAddAddress) {

            // In either mode AddAddressActivity opens with the shipping flag and
            // CheckoutActivity.REQUEST_CODE, which onActivityResult checks for.
            if (isForBillingAddress) {
                startActivitywithResult(new Intent(this, AddAddressActivity.class).putExtra("isForAddShippingAddress", true), CheckoutActivity.REQUEST_CODE, false);
            } else {
                startActivitywithResult(new Intent(this, AddAddressActivity.class).putExtra("isForAddShippingAddress", true), CheckoutActivity.REQUEST_CODE, false);

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from that screen triggers a refetch; a cancel leaves the
        // current list as it is.
        if (requestCode == CheckoutActivity.REQUEST_CODE && resultCode == RESULT_OK) {

            if (UserModel.getInstance() != null && UserModel.getInstance().getUserId() != null) {
                presenter.getUserDetails(this, UserModel.getInstance().getUserId(), true);
            }
        }
    }

    @Override
    public void onSuccessOfGetUserDetails() {
        // Null addresses become empty strings so setBodyView treats them as absent.
        shippingSavedaddress = UserModel.getInstance().getShippingaddress();
        billingSavedaddress = UserModel.getInstance().getBillingaddress();
        if (shippingSavedaddress == null) {
            shippingSavedaddress = "";
        }
        if (billingSavedaddress == null) {
            billingSavedaddress = "";
        }
        setBodyView();

    }

    /**
     * Failure and the remaining AddressView callbacks are left empty; this screen acts only on the
     * user-details result.
     */
    @Override
    public void onFailureOfGetUserDetails(String msg, int errorCode) {

    }

    @Override
    public void onSuccessOfAddAddress(String msg) {
    }

    @Override
    public void onSuccessOfCartCounterCheckout(int CartCounterCheckOut) {
    }

    @Override
    public void onSuccessOfCountryListing(List<CountryBean> countryBeanList) {
    }

    @Override
    public void onSuccessOfStateListing(List<StateBean> stateBeanList, boolean hasNextPage) {
    }

    @Override
    public void onSuccessOfCityListing(List<CitiesBean> citiesBeanList, boolean hasNextPage) {
    }

    @Override
    public void onSuccessOfProceedToCheckout(Object response) {
    }

    @Override
    public void onFailureOfAddAddress(String msg, int errorCode) {
    }

    @Override
    public void onFailureOfCountryListing(String msg, int errorCode) {
    }

    @Override
    public void onFailureOfCityListing(String msg, int errorCode) {
    }


    @Override
    public void onFailureOfProceedToCheckout(String msg, int errorCode) {
    }

    @Override
    public void onShowProgress() {
    }

    @Override
    public void onHideProgress() {
    }
}
