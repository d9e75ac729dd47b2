/*
 * Builds the account menu screen. onCreateView inflates the layout and ButterKnife fills the view
 * fields. onViewCreated then colours and labels those views and fills in the current user's name,
 * company and picture from the UserModel singleton. Only after that does it register this fragment
 * as the click listener for the menu rows and the logout button. onClick routes each tap by view
 * id to the profile, order list or address screen, or to the host activity's logout dialog, and
 * onResume reloads the profile picture whenever the fragment comes back to the foreground.
 */
package com.brisavan.base.dashboard.main.profile;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.base.BaseFragment;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.cart.address.SelectAddressActivity;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.orders.OrderListingActivity;
import com.brisavan.base.profile.ProfileActivity;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.StringUtils;

/*
 *   This fragment is used to show profile detail. And used to logout. Redirect to My profile screen, Order listing screen
 * */
public class ProfileFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.llHeader)
    FrameLayout llHeader;
    @BindView(R.id.ivUserProfile)
    AppCompatImageView ivUserProfile;
    @BindView(R.id.tvUserName)
    AppCompatTextView tvUserName;
    @BindView(R.id.tvCompanyName)
    AppCompatTextView tvCompanyName;
    @BindView(R.id.tvProfile)
    AppCompatTextView tvProfile;
    @BindView(R.id.llMyProfile)
    LinearLayout llMyProfile;
    @BindView(R.id.tvMenuIsInquiry)
    AppCompatTextView tvMenuIsInquiry;
    @BindView(R.id.llOrder)
    LinearLayout llOrder;
    @BindView(R.id.btnLogout)
    ButtonRalewayRegular btnLogout;
    @BindView(R.id.tvOrderCount)
    AppCompatTextView tvOrderCount;
    @BindView(R.id.tvShippingAddress)
    AppCompatTextView tvShippingAddress;
    @BindView(R.id.tvShippingAddressLbl)
    AppCompatTextView tvShippingAddressLbl;
    @BindView(R.id.llShippingAddress)
    LinearLayout llShippingAddress;
    @BindView(R.id.tvSettingsLbl)
    AppCompatTextView tvSettingsLbl;

    /**
     * Takes no arguments and sets no Bundle, so the displayed data comes from UserModel when the
     * view is built.
     */
    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_profile_menu, container, false);
        // Binding has to happen here, before onViewCreated, because every @BindView field stays
        // null until ButterKnife assigns it from rootView; the returned Unbinder is kept in the
        // inherited unbinder field.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        // Styling runs before listeners are attached, and both rely on the fields bound in
        // onCreateView.
        setDesignViewsAndColor();
        initViews();
    }


    /**
     * Each colour string from Constant.AppColor goes through Color.parseColor, which throws
     * IllegalArgumentException for a string it cannot parse, so one bad configured value stops the
     * whole view setup.
     */
    private void setDesignViewsAndColor() {
        tvUserName.setTextColor(Color.parseColor(Constant.AppColor.lblProfileUserName));
        tvCompanyName.setTextColor(Color.parseColor(Constant.AppColor.lblProfileCompanyName));
        tvMenuIsInquiry.setTextColor(Color.parseColor(Constant.AppColor.lblProfileUserName));
        tvProfile.setTextColor(Color.parseColor(Constant.AppColor.lblProfileUserName));
        tvShippingAddress.setTextColor(Color.parseColor(Constant.AppColor.lblProfileUserName));
        tvOrderCount.setTextColor(Color.parseColor(Constant.AppColor.lblProfileCompanyName));
        tvSettingsLbl.setTextColor(Color.parseColor(Constant.AppColor.lblProfileCompanyName));
        tvShippingAddressLbl.setTextColor(Color.parseColor(Constant.AppColor.lblProfileCompanyName));
        // The rounded drawable is tinted with the footer colour before it becomes the logout
        // button's background.
        Drawable dBtnBg = AppCompatResources.getDrawable(activity, R.drawable.bg_btn_rounded_blue);
        dBtnBg.setTint(Color.parseColor(Constant.AppColor.STR_FOOTER_COLOR));
        btnLogout.setBackground(dBtnBg);
        tvMenuIsInquiry.setText(StringUtils.getAppKeyValue(activity, R.string.my_orders));
        tvShippingAddress.setText(StringUtils.getAppKeyValue(activity, R.string.shipping_address));
        tvProfile.setText(StringUtils.getAppKeyValue(activity, R.string.str_settings));
        tvSettingsLbl.setText(StringUtils.getAppKeyValue(activity, R.string.str_profile_notification_password));
        btnLogout.setText(StringUtils.getAppKeyValue(activity, R.string.str_logout));

        // When UserModel.getInstance() returns null, the name, company and picture keep whatever
        // the layout defines.
        if (UserModel.getInstance() != null) {
            String userName = UserModel.getInstance().getUserName();
            tvUserName.setText(userName);
            tvCompanyName.setText(UserModel.getInstance().getUserCompanyName());

            //set profile picture from web
            if (UserModel.getInstance().getProfilepic() != null) {
                // The picture value is turned into text with String.valueOf and passed through
                // ApiList.getProfileImage, and GlideImage loads the result into ivUserProfile.
                GlideImage.setProfileImage(activity, ApiList.getProfileImage(String.valueOf(UserModel.getInstance().getProfilepic())), ivUserProfile);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the picture load from setDesignViewsAndColor on every resume, so a picture
        // changed on another screen appears on return; ivUserProfile is checked because the field
        // is null whenever the views are not bound.
        if (UserModel.getInstance().getProfilepic() != null && ivUserProfile != null)
            GlideImage.setProfileImage(activity, ApiList.getProfileImage(String.valueOf(UserModel.getInstance().getProfilepic())), ivUserProfile);
    }

    private void initViews() {
        activity.setHeader(StringUtils.getAppKeyValue(activity, R.string.account));
        llMyProfile.setOnClickListener(this);
        llOrder.setOnClickListener(this);
        btnLogout.setOnClickListener(this);
        llShippingAddress.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Only the four views registered in initViews send clicks here, and any other id matches
        // no case and does nothing.
        switch (view.getId()) {
            case R.id.llMyProfile:
                // The profile screen opens only for a user whose role id is 2; for any other role,
                // or with no user, the tap does nothing.
                if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2)
                    activity.startActivitywithAnimation(new Intent(activity, ProfileActivity.class), false);
                break;

            case R.id.llOrder:
                activity.startActivitywithAnimation(new Intent(activity, OrderListingActivity.class), false);
                break;

            case R.id.btnLogout:
                activity.showLogoutDialog();
                break;

            case R.id.llShippingAddress:
                activity.startActivitywithAnimation(new Intent(activity, SelectAddressActivity.class), false);
                break;
        }
    }
}
