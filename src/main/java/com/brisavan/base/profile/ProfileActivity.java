/*
 * Shows and edits the signed-in user's profile: name, cell number, email, company name, city,
 * profile picture and a push-notification switch. Each resume starts a chain of presenter calls in
 * which every success callback triggers the next request: the editable flag, then the city list,
 * then the user details, then the notification status. Fields are edited one at a time through
 * their pencil icons, tracked by currentEditField, and only values that differ from the UserModel
 * singleton are sent back. A picture change passes through the camera permission, a square crop
 * and the storage permission, and is then uploaded through the same presenter.
 */
package com.brisavan.base.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.CityBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.component.LocaleUtils;
import com.brisavan.base.component.NotificationCounter;
import com.brisavan.base.component.PermissionClass;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.Validation;
import com.brisavan.base.language.LanguageActivity;
import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.base.notification.NotificationActivity;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.EditTextRalewayRegular;
import com.brisavan.base.utils.FileUtils;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;
import com.brisavan.base.utils.Utils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ProfileView so that the presenter created in getUserEditable can report each network
 * result back through the on... callbacks below.
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener, ProfileView {

    @BindView(R.id.rlProfile)
    FrameLayout rlProfile;
    @BindView(R.id.llMenu)
    LinearLayout llMenu;
    @BindView(R.id.ivShare)
    AppCompatImageView ivShare;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvNotificationLbl)
    TextViewRalewaySemibold tvNotificationLbl;
    @BindView(R.id.profileImage)
    CircleImageView profileImage;
    @BindView(R.id.tvUserName)
    TextViewRalewaySemibold tvUserName;
    @BindView(R.id.etName)
    EditTextRalewayRegular etName;
    @BindView(R.id.tilUserName)
    TextInputLayout tilUserName;
    @BindView(R.id.etCellNo)
    EditTextRalewayRegular etCellNo;
    @BindView(R.id.tilUserCellNo)
    TextInputLayout tilUserCellNo;
    @BindView(R.id.etEmail)
    EditTextRalewayRegular etEmail;
    @BindView(R.id.tilUserEmail)
    TextInputLayout tilUserEmail;
    @BindView(R.id.etCompanyName)
    EditTextRalewayRegular etCompanyName;
    @BindView(R.id.tilUserCompanyName)
    TextInputLayout tilUserCompanyName;
    @BindView(R.id.spProfileCity)
    Spinner spProfileCity;


    @BindView(R.id.swPushNotificationEnabledStatus)
    SwitchCompat swPushNotificationEnabledStatus;

    @BindView(R.id.ivFirst)
    AppCompatImageView ivFirst;
    @BindView(R.id.ivSecond)
    AppCompatImageView ivSecond;
    @BindView(R.id.ivProfileNameEdit)
    AppCompatImageView ivProfileNameEdit;
    @BindView(R.id.ivProfileCompanyNameEdit)
    AppCompatImageView ivProfileCompanyNameEdit;
    @BindView(R.id.ivProfileCellNoEdit)
    AppCompatImageView ivProfileCellNoEdit;
    @BindView(R.id.ivProfileEmailEdit)
    AppCompatImageView ivProfileEmailEdit;
    @BindView(R.id.ivProfileCityEdit)
    AppCompatImageView ivProfileCityEdit;
    @BindView(R.id.ivThird)
    AppCompatImageView ivThird;
    @BindView(R.id.btnUpdateProfile)
    ButtonRalewayRegular btnUpdateProfile;
    @BindView(R.id.llHeader)
    LinearLayoutCompat llHeader;
    @BindView(R.id.tvNotificationCounter)
    TextViewRalewayMedium tvNotificationCounter;
    @BindView(R.id.tvCartCounter)
    TextViewRalewayMedium tvCartCounter;
    @BindView(R.id.llFooter)
    LinearLayout llFooter;
    @BindView(R.id.ivEditProfilePic)
    AppCompatImageView ivEditProfilePic;


    @BindView(R.id.tvlblNotificationStatus)
    TextViewRalewayRegular tvlblNotificationStatus;
    @BindView(R.id.tvTitle)
    TextViewRalewaySemibold tvTitle;
    @BindView(R.id.llHeaderMain)
    LinearLayout llHeaderMain;

    /**
     * Created anew on every getUserEditable call, so it is null until the first onResume; code
     * that can run earlier, such as the switch listener, checks it for null.
     */
    private ProfilePresenterImpl presenter;
    /**
     * Backs the city spinner once cities arrive; position 0 always holds a placeholder entry, so
     * the server city at list position n sits at spinner position n+1.
     */
    private List<CityBean> cityBeanList = new ArrayList<>();
    /**
     * Starts with an empty list and is replaced, not updated, when onSuccessOfCityListing receives
     * cities.
     */
    private CustomArrayAdapterWithoutAero cityArrayAdapter;

    /**
     * maxLengthCellNo is read once from R.integer.max_length_mobile and is the exact length a cell
     * number must have to pass isValidForm and isCellNoValidate.
     */
    private int colorWhite, colorLightGrey, maxLengthCellNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before the setup methods because they all use the @BindView fields,
        // which stay null until ButterKnife.bind runs; loading data is left to onResume.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_screen);
        ButterKnife.bind(this);
        setDesignViewsAndColor();
        setHeaderLayout();
        initializeViewControls();
    }

    private void getUserEditable() {
        // Starts the load chain. Its success callback onSuccessOfIsUserEditable requests cities,
        // and the city callback in turn requests user details. The presenter is rebuilt on each
        // call and replaces the one used by earlier callbacks.
        presenter = new ProfilePresenterImpl(this);
        presenter.getIsUserEditable(this, true);
    }

    private void setDesignViewsAndColor() {

        // Colours come from Constant.AppColor strings; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse, which would stop onCreate.
        llHeaderMain.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        tvTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_TEXT_COLOR));
        tvlblNotificationStatus.setTextColor(Color.parseColor(Constant.AppColor.lblNotificationStatus));
        tvNotificationLbl.setTextColor(Color.parseColor(Constant.AppColor.lblProfileUserName));
        etName.setTextColor(Color.parseColor(Constant.AppColor.lblProfileCompanyName));
        etCellNo.setTextColor(Color.parseColor(Constant.AppColor.lblProfileCompanyName));
        etEmail.setTextColor(Color.parseColor(Constant.AppColor.lblProfileCompanyName));
        etCompanyName.setTextColor(Color.parseColor(Constant.AppColor.lblProfileCompanyName));

        // Gives the floating hint label of each input the same colour as the notification label.
        Utils.setUpperHintColor(tilUserName, Color.parseColor(Constant.AppColor.lblProfileUserName));
        Utils.setUpperHintColor(tilUserCellNo, Color.parseColor(Constant.AppColor.lblProfileUserName));
        Utils.setUpperHintColor(tilUserEmail, Color.parseColor(Constant.AppColor.lblProfileUserName));
        Utils.setUpperHintColor(tilUserCompanyName, Color.parseColor(Constant.AppColor.lblProfileUserName));

        // Label texts are set in code through StringUtils.getAppKeyValue with a string resource
        // id.
        tvUserName.setText(StringUtils.getAppKeyValue(this, R.string.str_personal_information));
        btnUpdateProfile.setText(StringUtils.getAppKeyValue(this, R.string.str_update_profile));
        tvlblNotificationStatus.setText(StringUtils.getAppKeyValue(this, R.string.str_status));
        tvNotificationLbl.setText(StringUtils.getAppKeyValue(this, R.string.str_notification_status));

    }


    /**
     * This method used to set header name and content of the screen
     */
    public void setHeaderLayout() {

        // Only the back arrow and title are set up in the header. The activity itself is the click
        // listener for the back arrow and every pencil icon, and onClick dispatches on the view
        // id.
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(ProfileActivity.this, ivBack, Constant.AppColor.iconsTintColor);
        ivBack.setOnClickListener(this);

        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_settings));


        ivProfileNameEdit.setOnClickListener(this);
        ivProfileCompanyNameEdit.setOnClickListener(this);
        ivProfileCellNoEdit.setOnClickListener(this);
        ivProfileEmailEdit.setOnClickListener(this);
        ivProfileCityEdit.setOnClickListener(this);
        ivEditProfilePic.setOnClickListener(this);

    }

    /**
     * This method used to initialize all UI controls
     **/
    private void initializeViewControls() {

        Utils.setEditTextFieldGravity(etName);
        Utils.setEditTextFieldGravity(etCellNo);
        Utils.setEditTextFieldGravity(etCompanyName);

        // The update button starts disabled; validateForm turns it on or off from every watcher
        // and from setEnable.
        btnUpdateProfile.setEnabled(false);
        btnUpdateProfile.setOnClickListener(this);
        colorWhite = getResources().getColor(R.color.colorWhite);
        colorLightGrey = getResources().getColor(R.color.colorLightGrey);
        maxLengthCellNo = getResources().getInteger(R.integer.max_length_mobile);
        // An empty adapter is attached so the spinner has one before cities arrive. The spinner
        // stays disabled and unclickable until the city pencil icon opens it.
        cityArrayAdapter = new CustomArrayAdapterWithoutAero(this, R.layout.layout_spinner_items_without_aero, new ArrayList<>());
        spProfileCity.setAdapter(cityArrayAdapter);
        spProfileCity.setEnabled(false);
        spProfileCity.setClickable(false);
        // Each watcher shows the first failing rule as the field error and then reruns
        // validateForm, so the update button follows the whole form, not just this field.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String name = etName.getText().toString().trim();
                // Checks run in order: empty, shorter than R.integer.min_length_name, then
                // isOnlyTextPattern, and only the first failure is shown. For example, a
                // one-letter name gets the length message whenever that minimum is above one, even
                // if the letter would also fail the pattern.
                if (name.isEmpty()) {
                    tilUserName.setError(StringUtils.getAppKeyValue(ProfileActivity.this, R.string.msg_enter_user_name));
                    validateForm();
                } else if (name.length() < getResources().getInteger(R.integer.min_length_name)) {
                    tilUserName.setError(StringUtils.getAppKeyValue(ProfileActivity.this, R.string.msg_enter_name_incorrect));
                    validateForm();
                } else if (!isOnlyTextPattern(name)) {
                    tilUserName.setError(StringUtils.getAppKeyValue(ProfileActivity.this, R.string.msg_enter_only_text_data));
                    validateForm();
                } else {
                    tilUserName.setErrorEnabled(false);
                    validateForm();
                }

            }
        });

        etCellNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String cell_no = etCellNo.getText().toString().trim();
                if (cell_no.isEmpty()) {
                    tilUserCellNo.setError(StringUtils.getAppKeyValue(ProfileActivity.this, R.string.msg_enter_mobile_number));
                    validateForm();
                } else if (etCellNo.getText().length() < getResources().getInteger(R.integer.max_length_mobile)) {
                    tilUserCellNo.setError(StringUtils.getAppKeyValue(ProfileActivity.this, R.string.msg_enter_mobile_number_incorrect));
                    validateForm();
                } else {
                    tilUserCellNo.setErrorEnabled(false);
                    validateForm();
                }

            }
        });

        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String email = etEmail.getText().toString().trim();
                // An empty email clears the error instead of showing one; a non-empty email must
                // pass Validation.isValidateEmail.
                if (!email.isEmpty()) {
                    if (!Validation.isValidateEmail(etEmail.getText().toString().trim())) {
                        tilUserEmail.setError(StringUtils.getAppKeyValue(ProfileActivity.this, R.string.please_enter_valid_email));
                        validateForm();
                    } else {
                        tilUserEmail.setErrorEnabled(false);
                        validateForm();
                    }
                } else {
                    tilUserEmail.setErrorEnabled(false);
                    validateForm();
                }

            }
        });

        etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String company = etCompanyName.getText().toString().trim();
                // Company name is optional: an empty value clears the error, and any other value
                // must pass isOnlyTextPattern.
                if (!company.isEmpty()) {
                    if (!isOnlyTextPattern(etCompanyName)) {
                        tilUserCompanyName.setError(StringUtils.getAppKeyValue(ProfileActivity.this, R.string.msg_enter_only_text_data));
                        validateForm();
                    } else {
                        tilUserCompanyName.setErrorEnabled(false);
                        validateForm();
                    }
                } else {
                    tilUserCompanyName.setErrorEnabled(false);
                    validateForm();
                }

            }
        });
        // The thumb is green while checked and white otherwise. ColorStateList uses the first
        // state set that matches, and the empty set matches everything, so it must stay last.
        DrawableCompat.setTintList(swPushNotificationEnabledStatus.getThumbDrawable(),
                new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_checked},
                                new int[]{}
                        },
                        new int[]{
                                getResources().getColor(R.color.colorGreen),
                                Color.WHITE
                        }
                ));

        // Fires on user taps and also on any setChecked call that changes the state, including the
        // one in onSuccessOfGetNotificationStatus. Loading a status that differs from the current
        // switch position therefore also sends updateNotificationStatus. The guard tests
        // getUserId, but getUserMetaAuthId is what is sent, and nothing happens while presenter is
        // still null.
        swPushNotificationEnabledStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (UserModel.getInstance() != null && UserModel.getInstance().getUserId() != null) {
                    UUID userId = UserModel.getInstance().getUserMetaAuthId();
                    if (presenter != null) {
                        presenter.updateNotificationStatus(ProfileActivity.this, false, userId, isChecked);
                    }

                }
            }
        });
        // Applies the stored Constant.IS_USER_EDITABLE now; onSuccessOfIsUserEditable applies it
        // again once the server answers.
        setEditMode();

        setLanguage();

    }

    private void validateForm() {
        if (isValidForm()) {
            btnUpdateProfile.setEnabled(true);
        } else {
            btnUpdateProfile.setEnabled(false);
        }
    }

    /**
     * Name, email and cell number are always required. Company name is checked only when it is
     * filled in, and that is the only difference between the two branches. The trimmed cell number
     * must be exactly maxLengthCellNo characters long, so both shorter and longer entries fail.
     */
    boolean isValidForm() {
        final String name = etName.getText().toString().trim();
        final String cell_no = etCellNo.getText().toString().trim();
        final String email = etEmail.getText().toString().trim();
        if (!etCompanyName.getText().toString().trim().isEmpty()) {
            if (name.isEmpty() || name.length() < getResources().getInteger(R.integer.min_length_name)
                    || !Validation.isValidateEmail(email)
                    || !isOnlyTextPattern(name)
                    || cell_no.isEmpty() || etCompanyName.getText().toString().trim().isEmpty()
                    || !isOnlyTextPattern(etCompanyName)
                    || cell_no.length() != maxLengthCellNo) {
                return false;
            } else {
                return true;
            }
        } else {
            if (name.isEmpty() || name.length() < getResources().getInteger(R.integer.min_length_name)
                    || !Validation.isValidateEmail(email)
                    || !isOnlyTextPattern(name)
                    || cell_no.isEmpty() || cell_no.length() != maxLengthCellNo) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Used when one field is confirmed from its pencil icon, whereas isValidForm checks the whole
     * form.
     */
    boolean isCellNoValidate() {
        final String cell_no = etCellNo.getText().toString().trim();
        if (cell_no.isEmpty() || cell_no.length() != maxLengthCellNo) {
            return false;
        } else {
            return true;
        }
    }

    boolean isEmailValidate() {
        final String email = etEmail.getText().toString().trim();
        // Unlike the email watcher, this fails on an empty email, so the email pencil icon cannot
        // save a cleared email.
        return (!email.isEmpty()) && (Validation.isValidateEmail(email));
    }

    boolean isNameValidate() {
        final String name = etName.getText().toString().trim();
        // Applies the same three name rules as the name watcher.
        return (!name.isEmpty()) && (name.length() >= getResources().getInteger(R.integer.min_length_name))
                && isOnlyTextPattern(name);
    }

    @Override
    public void onClick(View view) {
        // Each pencil icon works as a toggle. When no field is open (currentEditField 0), a tap
        // opens that icon's field. A second tap on the same icon validates the field, then saves
        // through updateUserDetails if the value differs from UserModel, or just closes editing if
        // it does not. Invalid input keeps the field open. A tap on another icon while a field is
        // open matches neither branch and is ignored.
        switch (view.getId()) {
            case R.id.ivBack:
                exitActivityWithAnimation();
                break;

            case R.id.ivEditProfilePic:
                isCheckPermissionForCameraOrQR(false);
                break;
            case R.id.ivProfileNameEdit:
                if (currentEditField == 1) {
                    if (isNameValidate()) {
                        if (!etName.getText().toString().trim().equals(UserModel.getInstance().getUserName())) {
                            updateUserDetails();
                        } else {
                            setEnable(0);
                        }
                    }
                } else if (currentEditField == 0) {
                    setEnable(1);
                }
                break;

            case R.id.ivProfileCellNoEdit:
                if (currentEditField == 2) {
                    if (isCellNoValidate()) {
                        if (!etCellNo.getText().toString().trim().equals(UserModel.getInstance().getUserCellNumber())) {
                            updateUserDetails();
                        } else {
                            setEnable(0);
                        }
                    }
                } else if (currentEditField == 0) {
                    setEnable(2);
                }
                break;

            case R.id.ivProfileCompanyNameEdit:
                if (currentEditField == 3) {
                    // Company name is optional; when filled it must pass the text-only pattern.
                    if (etCompanyName.getText().toString().trim().isEmpty() || isOnlyTextPattern(etCompanyName)) {
                        if (!etCompanyName.getText().toString().trim().equals(UserModel.getInstance().getUserCompanyName())) {
                            updateUserDetails();
                        } else {
                            setEnable(0);
                        }
                    }
                } else if (currentEditField == 0) {
                    setEnable(3);
                }
                break;

            case R.id.ivProfileEmailEdit:
                if (currentEditField == 5) {
                    if (isEmailValidate()) {
                        // The stored email goes through Validation.getValidData, the same form
                        // that onSuccessOfGetUserDetails puts in the field, so an unchanged email
                        // compares equal.
                        if (!etEmail.getText().toString().trim().equals(Validation.getValidData(UserModel.getInstance().getEmail()))) {
                            updateUserDetails();
                        } else {
                            setEnable(0);
                        }
                    }
                } else if (currentEditField == 0) {
                    setEnable(5);
                }
                break;

            case R.id.ivProfileCityEdit:
                // Spinner position 0 is the placeholder and yields a null id. A null or unchanged
                // id just closes editing, so picking the user's current city again sends nothing.
                if (currentEditField == 4) {
                    UUID cityId = null;
                    if (spProfileCity.getSelectedItemPosition() > 0) {
                        cityId = ((CityBean) spProfileCity.getSelectedItem()).getCityId();
                    }
                    if (cityId == null || cityId.equals(UserModel.getInstance().getUserCityId())) {
                        setEnable(0);
                    } else {
                        updateUserDetails();
                    }
                } else if (currentEditField == 0) {

                    setEnable(4);
                }
                break;

            case R.id.ivSecond:
                startActivitywithAnimation(new Intent(this, NotificationActivity.class), false);
                break;

            case R.id.tvLanguage:
                startActivitywithAnimation(new Intent(this, LanguageActivity.class).putExtra("isFromProfile", true), false);
                break;

            case R.id.ivThird:
                showLogoutDialog();
                break;

            case R.id.btnUpdateProfile:
                // Reachable only while the button is visible and enabled, and validateForm enables
                // it only when isValidForm passes.
                updateUserDetails();
                break;

            default:
                break;

        }
    }

    /**
     * Records which field is open for editing: 0 none, 1 name, 2 cell number, 3 company name, 4
     * city, 5 email. Only setEnable changes it.
     */
    int currentEditField = 0;

    /**
     * First disables every field and resets every icon to the edit pencil, so at most one field is
     * ever open. It then enables the chosen field, moves its cursor to the end of the trimmed
     * text, and switches its icon to a done tick. Index 0 leaves everything closed and skips
     * validateForm.
     */
    private void setEnable(int index) {
        spProfileCity.setEnabled(false);
        spProfileCity.setClickable(false);
        etCompanyName.setEnabled(false);
        etCellNo.setEnabled(false);
        etName.setEnabled(false);
        etEmail.setEnabled(false);
        ivProfileNameEdit.setImageResource(R.drawable.ic_edit_blue);
        ivProfileCellNoEdit.setImageResource(R.drawable.ic_edit_blue);
        ivProfileEmailEdit.setImageResource(R.drawable.ic_edit_blue);
        ivProfileCompanyNameEdit.setImageResource(R.drawable.ic_edit_blue);
        ivProfileCityEdit.setImageResource(R.drawable.ic_edit_blue);
        switch (index) {
            case 1:
                etName.setEnabled(true);
                etName.setSelection(etName.getText().toString().trim().length());
                etName.requestFocus();
                ivProfileNameEdit.setImageResource(R.drawable.ic_done_blue_24dp);
                break;
            case 2:
                etCellNo.setEnabled(true);
                etCellNo.setSelection(etCellNo.getText().toString().trim().length());
                etCellNo.requestFocus();
                ivProfileCellNoEdit.setImageResource(R.drawable.ic_done_blue_24dp);
                break;
            case 3:
                etCompanyName.setEnabled(true);
                etCompanyName.setSelection(etCompanyName.getText().toString().trim().length());
                etCompanyName.requestFocus();
                ivProfileCompanyNameEdit.setImageResource(R.drawable.ic_done_blue_24dp);
                break;
            case 4:
                spProfileCity.setEnabled(true);
                spProfileCity.setClickable(true);
                // performClick opens the dropdown at once, so a city can be picked without a
                // second tap.
                spProfileCity.performClick();
                ivProfileCityEdit.setImageResource(R.drawable.ic_done_blue_24dp);
                break;
            case 5:
                etEmail.setEnabled(true);
                etEmail.setSelection(etEmail.getText().toString().trim().length());
                etEmail.requestFocus();
                ivProfileEmailEdit.setImageResource(R.drawable.ic_done_blue_24dp);
                break;
            default:
                break;
        }
        currentEditField = index;
        if (currentEditField != 0)
            validateForm();
    }

    @Override
    protected void onResume() {
        // Runs the whole load chain on every resume. Returning from another screen therefore
        // refreshes the form from the server, and onSuccessOfGetUserDetails overwrites any unsaved
        // edits.
        super.onResume();

        getUserEditable();

        setNotificationCounterInActivity(new NotificationCounter() {
            @Override
            public void setCounter() {

            }
        });
    }

    /**
     * This method used to call request to update user detail
     */
    private void updateUserDetails() {
        // Builds a JSON body with only the fields whose trimmed value differs from UserModel. All
        // five fields are compared, not just the one being edited. For example, if only the name
        // changed from "Ann" to "Anna", the body is {"username":"Anna"}. If nothing differs,
        // nothing is sent and a snackbar asks the user to edit something first.
        final String name = etName.getText().toString().trim();
        final String cell_no = etCellNo.getText().toString().trim();
        final String company = etCompanyName.getText().toString().trim();
        final String email = etEmail.getText().toString().trim();
        UUID cityId = null;
        // Spinner position 0 is the placeholder, so no city id comes from it.
        if (spProfileCity.getSelectedItemPosition() > 0) {
            cityId = ((CityBean) spProfileCity.getSelectedItem()).getCityId();
        }
        JSONObject jsonBody = new JSONObject();
        boolean isChanged = false;
        try {
            if (!name.equals(UserModel.getInstance().getUserName())) {
                jsonBody.put("username", name);
                isChanged = true;
            }
            if (!cell_no.equals(UserModel.getInstance().getUserCellNumber())) {
                jsonBody.put("cellnumber", cell_no);
                isChanged = true;
            }
            if (!company.equals(UserModel.getInstance().getUserCompanyName())) {
                jsonBody.put("companyname", company);
                isChanged = true;
            }
            if (!email.equals(Validation.getValidData(UserModel.getInstance().getEmail()))) {
                jsonBody.put("email", email);
                isChanged = true;
            }
            // A null city id is never sent, so a city can be changed but not cleared.
            if (cityId != null && !cityId.equals(UserModel.getInstance().getUserCityId())) {
                jsonBody.put("cityId", cityId);
                isChanged = true;
            }

            if (isChanged) {
                // On success, onSuccessOfUpdateUserDetails closes edit mode.
                presenter.updateUserDetails(this, UserModel.getInstance().getUserId(), jsonBody, true);
            } else {
                Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_edit_detail), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * this method used to display logout dialog
     **/
    private void showLogoutDialog() {
        // Confirming sets the "islogin" preference to false and leaves for SignInActivity through
        // exitActivityWithAnimation.
        CustomDialog.showAlertDialog(this, StringUtils.getAppKeyValue(this, R.string.msg_logout), StringUtils.getAppKeyValue(this, R.string.str_ok), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                PrefHelper.getInstance().setBoolean("islogin", false);
                exitActivityWithAnimation(new Intent(ProfileActivity.this, SignInActivity.class));
            }
        });

    }


    public void setEditMode() {
        // Shows or hides the five pencil icons according to Constant.IS_USER_EDITABLE. The update
        // button is hidden in both branches, so edits are saved through the pencil icons.
        if (!Constant.IS_USER_EDITABLE) {
            ivProfileNameEdit.setVisibility(View.GONE);
            ivProfileCellNoEdit.setVisibility(View.GONE);
            ivProfileEmailEdit.setVisibility(View.GONE);
            ivProfileCompanyNameEdit.setVisibility(View.GONE);
            ivProfileCityEdit.setVisibility(View.GONE);
            btnUpdateProfile.setVisibility(View.GONE);
        } else {
            ivProfileNameEdit.setVisibility(View.VISIBLE);
            ivProfileCellNoEdit.setVisibility(View.VISIBLE);
            ivProfileEmailEdit.setVisibility(View.VISIBLE);
            ivProfileCompanyNameEdit.setVisibility(View.VISIBLE);
            ivProfileCityEdit.setVisibility(View.VISIBLE);
            btnUpdateProfile.setVisibility(View.GONE);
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
    public void onSuccessOfGetUserDetails() {

        // Setting each field's text fires its TextWatcher, and so validateForm, which may enable
        // the update button. The button is disabled again afterwards so that a freshly loaded form
        // does not look changed.
        if (UserModel.getInstance() != null) {
            etName.setText(UserModel.getInstance().getUserName());
            etCellNo.setText(UserModel.getInstance().getUserCellNumber());
            etCompanyName.setText(UserModel.getInstance().getUserCompanyName());
            etEmail.setText(Validation.getValidData(UserModel.getInstance().getEmail()));
            if (UserModel.getInstance().getProfilepic() != null) {
                GlideImage.setProfileImage(this, ApiList.getProfileImage(UserModel.getInstance().getProfilepic()), profileImage);
            }
            // Selects the first city whose id equals the user's city id. If there is no match, no
            // city id or an empty list, the index stays 0 and the placeholder shows. cityBeanList
            // holds the placeholder at 0, so the loop index i is also the spinner position.
            int index = 0;
            if (UserModel.getInstance().getUserCityId() != null && !UserModel.getInstance().getUserCityId().equals("")) {
                if (cityBeanList.size() > 0) {
                    mainLoop:
                    for (int i = 0; i < cityBeanList.size(); i++) {
                        if (cityBeanList.get(i).getCityId() != null && cityBeanList.get(i).getCityId().equals(UserModel.getInstance().getUserCityId())) {
                            index = i;
                            break mainLoop;
                        }
                    }
                }

            }
            spProfileCity.setSelection(index);
            btnUpdateProfile.setEnabled(false);
            if (UserModel.getInstance() != null && UserModel.getInstance().getUserId() != null) {
                // Last step of the load chain; its result sets the switch in
                // onSuccessOfGetNotificationStatus.
                presenter.getNotificationStatus(ProfileActivity.this, false, UserModel.getInstance().getUserId());
            }

        } else {
            btnUpdateProfile.setEnabled(false);
        }


    }

    @Override
    public void onFailureOfGetUserDetails(String message, int cause) {
        // Shows the message only; the chain stops here, so the notification status is not fetched.
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok),
                false, false, null);
    }

    @Override
    public void onSuccessOfUpdateUserDetails() {

        Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_profile_updated_successfully), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        // Closes whichever field was open after a successful save.
        setEnable(0);


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 2000);
    }

    @Override
    public void onSuccessOfCityListing(List<CityBean> cityBeanList) {


        // Rebuilds the list with a localized placeholder at position 0 followed by the server
        // cities, and attaches a new adapter. An empty result keeps the previous list and adapter.
        if (!cityBeanList.isEmpty()) {
            this.cityBeanList.clear();
            this.cityBeanList.add(new CityBean(StringUtils.getAppKeyValue(ProfileActivity.this, R.string.str_city)));
            this.cityBeanList.addAll(cityBeanList);

            cityArrayAdapter = new CustomArrayAdapterWithoutAero(this, R.layout.layout_spinner_items_without_aero, this.cityBeanList);
            spProfileCity.setAdapter(cityArrayAdapter);
        }
        // User details are requested in every case and only after the list is in place, so that
        // onSuccessOfGetUserDetails can find and select the user's city.
        presenter.getUserDetails(this, UserModel.getInstance().getUserId(), false);
    }

    @Override
    public void onFailureOfCityListing(String message, int cause) {
        // The chain stops on this failure: user details are not requested, so the fields keep
        // whatever they held.
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(ProfileActivity.this, R.string.str_ok),
                false, false, null);
    }

    @Override
    public void onFailure(String message, int cause) {

        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(ProfileActivity.this, R.string.str_ok),
                false, false, null);
    }

    @Override
    public void onSuccessOfIsUserEditable(boolean isUserEditable) {

        // Stores the flag in the static Constant.IS_USER_EDITABLE, where anything else that reads
        // it sees the new value. It then requests cities as the next step of the chain.
        Constant.IS_USER_EDITABLE = isUserEditable;
        setEditMode();
        presenter.getCityListing(this, false);
    }

    @Override
    public void onSuccessOfGetNotificationStatus(boolean status) {
        // setChecked fires the switch listener whenever the state actually changes.
        swPushNotificationEnabledStatus.setChecked(status);
    }

    @Override
    public void onSuccessOfNotificationStatus(boolean status) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // After a language change the activity is recreated so that the new strings apply.
        // Otherwise the load chain starts here, and onResume, which follows onRestart, starts it
        // again.
        if (LocaleUtils.isLocaleChanged) {
            LocaleUtils.isLocaleChanged = false;
            super.recreate();
        } else {
            getUserEditable();

        }
    }

    private void isCheckPermissionForCameraOrQR(final boolean isQr) {

        //set listener for success permission

        PermissionClass.setSuccessListener(new PermissionClass.PermissionListener() {
            @Override
            public void onSuccess() {
                openQROrCamera(isQr);
            }

            @Override
            public void onFailure() {

            }
        });

        // The success listener is registered first. If the camera permission is already held, the
        // cropper opens at once. Otherwise a request is made, and onRequestPermissionsResult
        // passes its result to PermissionClass.
        if (!PermissionClass.checkPermission(PermissionClass.getCameraPermission())) {
            PermissionClass.requestPermission(this, PermissionClass.getCameraPermission(), PermissionClass.PERMISSION_CAMERA);
        } else {
            openQROrCamera(isQr);
        }

    }

    private void openQROrCamera(boolean isQR) {
        openCamera();
    }

    public void openCamera() {
        // Opens the cropper with a fixed 1:1 aspect ratio and guidelines shown. Its result comes
        // back to onActivityResult under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity()
                .setAspectRatio(1, 1)
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(ProfileActivity.this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result of the requests made in isCheckPermissionForCameraOrQR and
        // uploadImageWithPermission to PermissionClass.
        PermissionClass.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success, the cropped Uri is turned into a file path, shown in profileImage at once
        // and then uploaded, so the picture on screen changes before the upload finishes. A crop
        // error is shown as a toast.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                try {
                    // uploadImage reads this field, so it must be set before
                    // uploadImageWithPermission runs.
                    imagePath = FileUtils.getPath(this, resultUri);
                    GlideImage.setUriImageForProduct(new File(imagePath), profileImage);

                    uploadImageWithPermission();

                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showSnackBar(this, llHeader, e.toString(), StringUtils.getAppKeyValue(this, R.string.str_ok),
                            false, false, null);
                }


                Debug.trace("onActivityResult", resultUri.getPath());

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, result.getError().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void uploadImageWithPermission() {
        //set listener for success permission

        PermissionClass.setSuccessListener(new PermissionClass.PermissionListener() {
            @Override
            public void onSuccess() {
                uploadImage();
            }

            @Override
            public void onFailure() {

            }
        });

        // Follows the same pattern as the camera check: the read/write storage permission must be
        // held before the cropped file is uploaded. Otherwise a request is made, and the listener
        // set above handles a grant.
        if (!PermissionClass.checkPermission(PermissionClass.getReadWritePermission())) {
            PermissionClass.requestPermission(this, PermissionClass.getReadWritePermission(), PermissionClass.PERMISSION_READ_WRITE_EXTERNAL_STORAGE);
        } else {
            uploadImage();
        }
    }
    /**
     * Stays empty until a crop succeeds; uploadImage sends nothing while it is null or empty.
     */
    String imagePath = "";
    private void uploadImage() {
        if (imagePath != null && !imagePath.isEmpty()){
            presenter.uploadProfileImage(this, imagePath, true);
        }
    }

    /**
     * The language row opens the language screen in its settings mode; onRestart recreates this
     * screen once a new language has been saved there.
     */
    public void setLanguage() {
        findViewById(R.id.tvLanguage).setOnClickListener(this);
    }
}
