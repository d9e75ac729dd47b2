/*
 * An Android screen for requesting a product. The user writes a description, picks a top-level
 * category and attaches a product photo, either from the built-in camera view or from the cropper
 * picker. Each new photo replaces productImageList and is uploaded through the presenter. The
 * presenter answers through the RequestProductView callbacks, and onSuccessOfUploadProduct stores
 * the returned image names in imageNameList and shows suggested products. The Upload button sends
 * the description, the selected category id and imageNameList, so a request carries only images
 * the server has already accepted. A QR or barcode scan adds a product code to the description,
 * and a suggested product can be added to the cart or the inquiry from a detail dialog.
 */
package com.brisavan.base.requestproduct;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.Result;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.brisavan.base.R;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.CustomZXingScannerView;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.component.PermissionClass;
import com.brisavan.base.requestproduct.requestproductdetail.RequestProductDetailActivity;
import com.brisavan.base.requestproduct.requestproductlist.RequestProductListListActivity;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.FileUtils;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for its own views, the scan result handler for mScannerView, and
 * the view that the presenter calls back with upload, request, cart and category results.
 */
public class RequestProductActivity extends BaseActivity implements View.OnClickListener, CustomZXingScannerView.ResultHandler, RequestProductView {
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.ivCamera)
    AppCompatImageView ivCamera;
    @BindView(R.id.etDescription)
    AppCompatEditText etDescription;
    @BindView(R.id.btnUpload)
    AppCompatButton btnUpload;
    @BindView(R.id.tilDescription)
    TextInputLayout tilDescription;
    @BindView(R.id.tvlblDescription)
    TextView tvlblDescription;
    @BindView(R.id.ivQrCode)
    AppCompatImageView ivQrCode;

    @BindView(R.id.llayout)
    LinearLayout llayout;
    @BindView(R.id.framLayout)
    FrameLayout framLayout;
    @BindView(R.id.ivFirst)
    AppCompatImageView ivList;
    @BindView(R.id.rlCameraView)
    RelativeLayout rlCameraView;
    @BindView(R.id.ivCapture)
    AppCompatImageView ivCapture;
    @BindView(R.id.ivChoose)
    AppCompatImageView ivChoose;
    @BindView(R.id.llCategorySpinner)
    LinearLayout llCategorySpinner;
    @BindView(R.id.spProductCategory)
    Spinner spProductCategory;
    @BindView(R.id.tvlblCategory)
    TextView tvlblCategory;
    @BindView(R.id.ivPreview)
    AppCompatImageView ivPreview;
    @BindView(R.id.ivDeleteImage)
    AppCompatImageView ivDeleteImage;
    @BindView(R.id.rlPreview)
    RelativeLayout rlPreview;
    @BindView(R.id.rvRequestProduct)
    RecyclerView rvRequestProduct;
    /**
     * Image names returned by the last successful upload; the Upload button sends this list, not
     * the local paths.
     */
    List<String> imageNameList;
    /**
     * Created in initializeBody with this activity as its view; every network action goes through
     * it.
     */
    RequestProductPresenter requestProductPresenter;
    @BindView(R.id.rvSuggestionList)
    RecyclerView rvSuggestionList;
    ProductCategoryAdapter productCategoryAdapter;
    @BindView(R.id.llHeaderMain)
    LinearLayout llHeaderMain;

    /**
     * Built in code rather than bound from the layout, then inserted into framLayout.
     */
    private CameraView cameraView;
    private static final AspectRatio RATIO_3_4 = AspectRatio.of(4, 3);
    CustomZXingScannerView mScannerView;
    /**
     * Local file paths of the picked images. Capture and crop both replace it with a new one-item
     * list, so the adapter may hold an older list until refreshList runs.
     */
    List<String> productImageList;
    RequestProductAdapter requestProductAdapter;
    SuggestProductAdapter suggestProductAdapter;
    /**
     * Starts empty, not null, so sendRequestProduct treats "categories not loaded yet" the same as
     * "no categories" and asks for a selection.
     */
    List<CategoryBean> allCategoryBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_product);
        // Binding must run before the two helpers below, because both dereference the @BindView
        // fields.
        ButterKnife.bind(this);
        setDesignViewsAndColor();
        initializeHeader();
        initializeBody();
    }

    private void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        tvTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_TEXT_COLOR));
        tvlblCategory.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvlblDescription.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        btnUpload.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_TEXT_COLOR));
        btnUpload.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_FOOTER_COLOR));

        tvlblCategory.setText(StringUtils.getAppKeyValue(this, R.string.str_select_category));
        tvlblDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_description));
        btnUpload.setText(StringUtils.getAppKeyValue(this, R.string.str_upload));
    }

    private void initializeHeader() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        ivList.setVisibility(View.VISIBLE);

        ivList.setImageResource(R.drawable.ic_request_product_list);

        // The list icon gets a black tint only for these four app types; every other type keeps
        // the drawable's own colour.
        if (MyApplication.getInstance().getAppType() == MyApplication.AppType.SF
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.PRABAI
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.NUTLAND
                || MyApplication.getInstance().getAppType() == MyApplication.AppType.CATALOG_FMCG
        ) {
            ColorComponents.setIconTint(this, ivList, Constant.AppColor.BLACK_COLOR);
        }

        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_request_product));
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(this, ivBack, Constant.AppColor.iconsTintColor);
        ivBack.setOnClickListener(this);
        btnUpload.setOnClickListener(this);
        ivList.setOnClickListener(this);
    }

    private void initializeBody() {
        // The camera view goes in at child index 0, so it is drawn beneath framLayout's other
        // children, such as the capture and choose buttons.
        cameraView = new CameraView(this);
        cameraView.setUseDeviceOrientation(true);
        framLayout.addView(cameraView, 0);
        Utils.setEditTextFieldGravity(etDescription);
        rlCameraView.setVisibility(View.VISIBLE);
        rlPreview.setVisibility(View.GONE);
        imageNameList = new ArrayList<>();
        ivQrCode.setOnClickListener(this);
        ivCamera.setOnClickListener(this);
        ivCapture.setOnClickListener(this);
        ivDeleteImage.setOnClickListener(this);
        ivChoose.setOnClickListener(this);
        etDescription.requestFocus(etDescription.getText().toString().length());

        // The spinner starts with an empty list and is filled only after
        // onSuccessOfCategoryListing returns categories.
        productCategoryAdapter = new ProductCategoryAdapter(RequestProductActivity.this, R.layout.layout_spinner_brand_items, new ArrayList<>());
        spProductCategory.setAdapter(productCategoryAdapter);

        requestProductPresenter = new RequestProductPresenterImpl(this);
        mScannerView = new CustomZXingScannerView(RequestProductActivity.this);

        productImageList = new ArrayList<>();
        // When a row is removed and images remain, all remaining images are uploaded again so the
        // names and suggestions match. When none remain, the names and suggestions are cleared
        // instead.
        requestProductAdapter = new RequestProductAdapter(RequestProductActivity.this, productImageList, new RequestProductAdapter.OnRequestProductRemoveListener() {
            @Override
            public void removeProductImage(String productImage) {
                productImageList.remove(productImage);
                if (productImageList.size() > 0) {
                    uploadImageWithPermission();
                } else {
                    imageNameList.clear();
                    refreshSuggestionList(new ArrayList<>());
                }
                refreshList();
            }
        });
        rvRequestProduct.setLayoutManager(new GridLayoutManager(RequestProductActivity.this, 1));
        rvRequestProduct.setAdapter(requestProductAdapter);

        suggestProductAdapter = new SuggestProductAdapter(this, new ArrayList<>(), new SuggestProductAdapter.OnSuggestProductListener() {
            @Override
            public void onSelectProduct(ProductBean productBean) {
                CustomDialog.showProductDetail(RequestProductActivity.this,productBean, new CustomDialog.OnAddToCartListener() {
                    @Override
                    public void onAddToCartClick(ProductBean productBean, int selectedQty) {
                        // A product not in inquiry is added with the chosen quantity at unit price
                        // times quantity, for example 2.5 × 4 = 10.0. A product in inquiry is
                        // always added with quantity 1, whatever was selected.
                        if (null != productBean && !productBean.getInInquiry()) {
                            double price = productBean.getPrice() * selectedQty;
                            requestProductPresenter.addToCart(RequestProductActivity.this, UserModel.getInstance().getUserId(), price, selectedQty, productBean, true);
                        } else if (null != productBean && productBean.getInInquiry()) {
                            double price = productBean.getPrice() * 1;
                            requestProductPresenter.addToCart(RequestProductActivity.this, UserModel.getInstance().getUserId(), price, 1, productBean, true);
                        }
                    }
                    @Override
                    public void onProductImageClick() {

                    }
                });
            }
        });
        rvSuggestionList.setLayoutManager(new GridLayoutManager(RequestProductActivity.this, 2));
        rvSuggestionList.setAdapter(suggestProductAdapter);

        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The checks run in order: blank first, then too short, else the error is cleared.
                // The length check counts surrounding spaces, matching isValide. Every branch
                // calls validateForm, so the button state follows each keystroke.
                if (etDescription.getText().toString().trim().isEmpty()) {
                    tilDescription.setError(StringUtils.getAppKeyValue(RequestProductActivity.this, R.string.msg_enter_description));
                    validateForm();
                } else if (etDescription.getText().length() < getResources().getInteger(R.integer.min_length_description)) {
                    tilDescription.setError(StringUtils.getAppKeyValue(RequestProductActivity.this, R.string.msg_enter_description_incorrect));
                    validateForm();
                } else {
                    tilDescription.setErrorEnabled(false);
                    validateForm();
                }
            }
        });
        // Pushes the initial empty image list to the adapter and sets the button's starting state.
        refreshList();
        // Fetches the categories; the result arrives in onSuccessOfCategoryListing or
        // onFailureOfCategoryListing.
        requestProductPresenter.getCategoryListing(RequestProductActivity.this, true);

        // Ties the camera view to this activity's lifecycle. onResume and onPause also open and
        // close it, depending on whether the camera panel is showing.
        cameraView.setLifecycleOwner(this);
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                super.onPictureTaken(result);
                // A null file means the media directory could not be created, and the captured
                // picture is then dropped without any message.
                final File photo = getOutputMediaFile();
                if (photo == null) {
                    return;
                }
                try {
                    // A failure to pre-create the file is only logged; writing the picture is
                    // still attempted.
                    photo.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // toFile writes the picture and calls back with the file, or with null on failure,
                // in which case nothing changes. On success the preview is shown and the single
                // image is uploaded, the same path as a cropped image in onActivityResult.
                result.toFile(photo, file -> {
                    if (file != null) {
                        try {
                            productImageList = new ArrayList<>();
                            productImageList.add(FileUtils.getPath(RequestProductActivity.this, Uri.fromFile(file)));
                            rlCameraView.setVisibility(View.GONE);
                            rlPreview.setVisibility(View.VISIBLE);
                            GlideImage.setUriImageForProduct(new File(productImageList.get(0)), ivPreview);
                            validateForm();
                            uploadImageWithPermission();
                        } catch (Exception e) {
                            showCameraAfterImageError(e);
                        }
                    }
                });
            }
        });
        // Accepts only picture sizes whose aspect ratio matches RATIO_3_4 with zero tolerance.
        SizeSelector photoSize = SizeSelectors.and(SizeSelectors.and(SizeSelectors.aspectRatio(RATIO_3_4, 0f)));
        cameraView.setPictureSize(photoSize);
        cameraView.setAudio(Audio.OFF);

        cameraView.open();
    }

    /**
     * Builds a JPEG path named IMG_ plus a second-resolution timestamp, inside
     * FileUtils.DIRECTORY_NAME under the storage root. It returns null only when that directory is
     * missing and cannot be created.
     */
    private static File getOutputMediaFile() {
        File file = new File(getExternalStorage(), FileUtils.DIRECTORY_NAME);
        if (!file.exists() && !file.mkdirs()) {
            Log.d("MyCameraApp", "failed to create directory");
            return null;
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return new File(file.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
    }

    /**
     * On Android Q and later the app's internal files directory is used; earlier versions use the
     * shared external storage root.
     */
    private static File getExternalStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return MyApplication.getInstance().getFilesDir();
        }
        return Environment.getExternalStorageDirectory();
    }

    /**
     * Does nothing while cameraView is null.
     */
    public void startCamera() {
        if (cameraView != null) {
            cameraView.open();
        }
    }

    /**
     * The Upload button's enabled state depends only on the description; the image and category
     * are checked later in sendRequestProduct.
     */
    private void validateForm() {
        if (isValide()) {
            btnUpload.setEnabled(true);
        } else {
            btnUpload.setEnabled(false);
        }
    }

    private boolean isValide() {
        // The button is enabled only when the description is not blank and at least
        // min_length_description characters long, counted without trimming.
        return !etDescription.getText().toString().trim().isEmpty() && etDescription.getText().toString().length() >= getResources().getInteger(R.integer.min_length_description);
    }

    /**
     * Hands the current productImageList to the adapter. This is needed after capture or crop
     * swaps in a new list object, and the method then rechecks the button.
     */
    private void refreshList() {
        requestProductAdapter.refreshListRequestProduct(productImageList);
        validateForm();
    }

    /**
     * Keeps only categories whose parent id is null, in their original order, so the spinner lists
     * top-level categories only.
     */
    public void setCategorySpinner() {
        if (allCategoryBeanList != null) {
            List<CategoryBean> categoryBeanList = new ArrayList<>();
            for (int i = 0; i < allCategoryBeanList.size(); i++) {
                if (allCategoryBeanList.get(i).getParentId() == null) {
                    categoryBeanList.add(allCategoryBeanList.get(i));
                }
            }
            productCategoryAdapter.refreshList(categoryBeanList);
        }
    }

    /**
     * The ivCamera and ivChoose buttons both lead to the cropper picker, while ivCapture shoots
     * from the built-in camera view. The ivFirst id belongs to the list icon bound as ivList.
     */
    @Override
    public void onClick(View view) {
        final int id = view.getId();
        switch (id) {
            case R.id.btnUpload:
                sendRequestProduct(imageNameList);
                break;
            case R.id.ivBack:
                exitActivityWithAnimation();
                break;
            case R.id.ivCamera:
                isCheckPermissionForCameraOrQR(false);
                break;
            case R.id.ivCapture:
                // Switches to picture mode before the snapshot; the result arrives in the
                // listener's onPictureTaken.
                cameraView.setMode(Mode.PICTURE);
                cameraView.takePictureSnapshot();
                break;
            case R.id.ivChoose:
                isCheckPermissionForCameraOrQR(false);
                break;
            case R.id.ivDeleteImage:
                rlCameraView.setVisibility(View.VISIBLE);
                rlPreview.setVisibility(View.GONE);
                // Clears the local paths and the uploaded names, so Upload will report a missing
                // picture until a new image is uploaded. The suggestion list is left as it was.
                productImageList = new ArrayList<>();
                imageNameList = new ArrayList<>();
                try {
                    // Reopens the camera, requesting permission first if needed. Runtime
                    // exceptions from the camera are only logged, so the tap does not crash the
                    // screen.
                    isCheckPermissionForCamera();
                } catch (RuntimeException ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.ivFirst:
                openRequestProductList();
                break;
            case R.id.ivQrCode:
                isCheckPermissionForCameraOrQR(true);
                break;
        }

    }

    /**
     * Drops the image that could not be read, shows the camera again and tells the user why.
     */
    private void showCameraAfterImageError(Exception e) {
        e.printStackTrace();
        productImageList = new ArrayList<>();
        imageNameList = new ArrayList<>();
        rlCameraView.setVisibility(View.VISIBLE);
        rlPreview.setVisibility(View.GONE);
        Toast.makeText(RequestProductActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the list of past requests and leaves this activity running.
     */
    private void openRequestProductList() {
        Intent intent = new Intent(RequestProductActivity.this, RequestProductListListActivity.class);
        startActivitywithAnimation(intent, false);
    }

    /**
     * Registers the success callback first, then either requests storage permission or, when it is
     * already granted, uploads at once. A refusal does nothing.
     */
    private void uploadImageWithPermission() {
        PermissionClass.setSuccessListener(new PermissionClass.PermissionListener() {
            @Override
            public void onSuccess() {
                uploadImage();
            }

            @Override
            public void onFailure() {
            }
        });
        if (!PermissionClass.checkPermission(PermissionClass.getReadWritePermission())) {
            PermissionClass.requestPermission(RequestProductActivity.this, PermissionClass.getReadWritePermission(), PermissionClass.PERMISSION_READ_WRITE_EXTERNAL_STORAGE);
        } else {
            uploadImage();
        }
    }

    /**
     * An empty list is skipped, so no upload call is made without an image.
     */
    private void uploadImage() {
        if (productImageList.size() > 0) {
            requestProductPresenter.uploadProductImage(RequestProductActivity.this, productImageList, true);
        }
    }

    /**
     * Same pattern with the camera permission. The flag picks the scanner (true) or the cropper
     * picker (false) once access is granted.
     */
    private void isCheckPermissionForCameraOrQR(boolean isQRCode) {
        PermissionClass.setSuccessListener(new PermissionClass.PermissionListener() {
            @Override
            public void onSuccess() {
                openQROrCamera(isQRCode);
            }

            @Override
            public void onFailure() {
            }
        });
        if (!PermissionClass.checkPermission(PermissionClass.getCameraPermission())) {
            PermissionClass.requestPermission(RequestProductActivity.this, PermissionClass.getCameraPermission(), PermissionClass.PERMISSION_CAMERA);
        } else {
            openQROrCamera(isQRCode);
        }
    }

    /**
     * Same pattern, but a grant only reopens the built-in camera view.
     */
    private void isCheckPermissionForCamera() {
        PermissionClass.setSuccessListener(new PermissionClass.PermissionListener() {
            @Override
            public void onSuccess() {
                startCamera();
            }

            @Override
            public void onFailure() {
            }
        });
        if (!PermissionClass.checkPermission(PermissionClass.getCameraPermission())) {
            PermissionClass.requestPermission(RequestProductActivity.this, PermissionClass.getCameraPermission(), PermissionClass.PERMISSION_CAMERA);
        } else {
            startCamera();
        }
    }

    /**
     * Hands every permission result to PermissionClass together with this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionClass.onRequestPermissionsResult(requestCode, permissions, grantResults, RequestProductActivity.this);
    }

    /**
     * Only the cropper's request code is handled. On success the single image replaces the list,
     * is previewed and is uploaded. On the cropper's error code its message is shown, and any
     * other result code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            final CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                try {
                    productImageList = new ArrayList<>();
                    productImageList.add(FileUtils.getPath(RequestProductActivity.this, resultUri));
                    rlCameraView.setVisibility(View.GONE);
                    rlPreview.setVisibility(View.VISIBLE);
                    GlideImage.setUriImageForProduct(new File(productImageList.get(0)), ivPreview);
                    validateForm();
                    uploadImageWithPermission();
                } catch (Exception e) {
                    showCameraAfterImageError(e);
                }
                // Runs after the try even when reading the image failed, since resultUri is
                // already set.
                Debug.trace("onActivityResult", resultUri.getPath());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(RequestProductActivity.this, result.getError().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Disables both buttons for 2000 ms so repeated taps cannot open two scanners or pickers. The
     * picker opens only while the image count is below max_image_upload; otherwise a snackbar
     * explains the limit.
     */
    private void openQROrCamera(boolean isQr) {
        ivCamera.setEnabled(false);
        ivQrCode.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ivCamera.setEnabled(true);
                ivQrCode.setEnabled(true);
            }
        }, 2000);

        if (isQr) {
            openQR();
        } else if (productImageList.size()<getResources().getInteger(R.integer.max_image_upload)) {
            openCamera();
        } else{
            Utils.showSnackBar(this, llayout, StringUtils.getAppKeyValue(this, R.string.msg_max_eight_image_post), "", false, null);

        }
    }

    /**
     * Shows the scan dialog with the shared mScannerView, and its decoded result comes back to
     * handleResult.
     */
    public void openQR() {
        CustomDialog.showScannProduct(RequestProductActivity.this, mScannerView, this);
    }

    /**
     * Launches the cropper's picker with a fixed 1:1 crop and guidelines shown. The result returns
     * to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public void openCamera() {
        CropImage.activity()
                .setAspectRatio(1, 1)
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(RequestProductActivity.this);
    }

    /**
     * Re-attaches this activity as the scanner's result handler with 0.2 aspect tolerance. If the
     * camera panel is visible rather than the preview, it also reopens the camera, asking for
     * permission if needed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mScannerView != null) {
            mScannerView.setResultHandler(RequestProductActivity.this);
            mScannerView.setAspectTolerance(0.2f);
        }
        if (rlCameraView != null && rlCameraView.getVisibility() == View.VISIBLE) {
            try {
                isCheckPermissionForCamera();
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Stops the scanner camera, and closes the built-in camera only when its panel is showing,
     * mirroring onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mScannerView != null) {
            mScannerView.stopCamera();
        }
        if (rlCameraView != null && rlCameraView.getVisibility() == View.VISIBLE) {
            if (cameraView != null) {
                cameraView.close();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles the result after a 2000 ms delay. JSON with an "id" field yields that value as the
     * code. JSON without it shows a "scan proper code" message and yields no code, and text that
     * is not JSON is used as the code itself. A null result or null text skips the description
     * update, but the preview is resumed in every case.
     */
    @Override
    public void handleResult(Result result) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Starts empty so that nothing is appended when no code is found.
                String productCode = "";
                if (result != null) {
                    if (result.getText() == null) {
                        Toast.makeText(RequestProductActivity.this, "Result Not Found", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            JSONObject json = new JSONObject(result.getText());
                            if (json.has("id")) {
                                if (json.has("id")) {
                                    productCode = json.getString("id");
                                }
                                Toast.makeText(RequestProductActivity.this, StringUtils.getAppKeyValue(RequestProductActivity.this, R.string.msg_product_code_is_added), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(RequestProductActivity.this, StringUtils.getAppKeyValue(RequestProductActivity.this, R.string.msg_scan_proper_qr_code_or_barcode), Toast.LENGTH_LONG).show();

                            }
                        } catch (JSONException e) {
                            productCode = result.getText();
                            Toast.makeText(RequestProductActivity.this, StringUtils.getAppKeyValue(RequestProductActivity.this, R.string.msg_product_code_is_added), Toast.LENGTH_LONG).show();
                        } catch (Exception ex) {
                            Toast.makeText(RequestProductActivity.this, StringUtils.getAppKeyValue(RequestProductActivity.this, R.string.msg_scan_proper_qr_code_or_barcode), Toast.LENGTH_LONG).show();
                        } finally {
                            // The finally block appends a found code on a new line after any
                            // existing text. For example, "abc" plus a scanned "X1" becomes
                            // "abc\nX1". It then hides the scan dialog.
                            String productCodeText = etDescription.getText().toString();
                            if (!productCodeText.isEmpty() && !productCode.isEmpty()) {
                                productCodeText += "\n";
                            }
                            productCodeText += productCode;
                            etDescription.setText(productCodeText);
                            CustomDialog.hideScanDialog(mScannerView);
                        }
                    }
                }
                mScannerView.resumeCameraPreview(RequestProductActivity.this);
            }
        }, 2000);
    }

    /**
     * The back button and the header back icon share the same animated exit.
     */
    @Override
    public void onBackPressed() {
        exitActivityWithAnimation();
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
    public void onSuccessOfUploadProduct(List<String> imageName, List<ProductBean> productList) {
        imageNameList = imageName;
        if (productList.size() == 0) {
            Toast.makeText(RequestProductActivity.this, StringUtils.getAppKeyValue(this, R.string.alert_no_relevant_item_found), Toast.LENGTH_LONG).show();
        }
        refreshSuggestionList(productList);
    }

    private void refreshSuggestionList(List<ProductBean> productList) {
        suggestProductAdapter.refreshList(productList);
    }

    /**
     * The checks run in order. A picture is required unless the app type is SF, categories must be
     * loaded and one selected, and the user model must exist. The description is sent trimmed, and
     * a null list is treated as empty.
     */
    public void sendRequestProduct(List<String> imageName) {
        UUID categoryId;
        if (imageName == null) {
            imageName = new ArrayList<>();
        }
        if (MyApplication.getInstance().getAppType() != MyApplication.AppType.SF && !(imageName.size() > 0)) {
            Utils.showSnackBar(RequestProductActivity.this, llayout, StringUtils.getAppKeyValue(this, R.string.str_picture_upload_required), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        } else {
            // When the category list is empty the user is asked to select a category, even though
            // the spinner has nothing to offer.
            if (allCategoryBeanList != null && allCategoryBeanList.size() > 0) {
                if (spProductCategory.getSelectedItem() == null) {
                    Utils.showSnackBar(RequestProductActivity.this, llayout, StringUtils.getAppKeyValue(this, R.string.str_category_selection_required), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
                } else {
                    categoryId = ((CategoryBean) spProductCategory.getSelectedItem()).getId();
                    if (UserModel.getInstance() != null) {
                        requestProductPresenter.setRequestProduct(RequestProductActivity.this, UserModel.getInstance().getUserId(), etDescription.getText().toString().trim(), categoryId, imageName, true);
                    }
                }
            } else {
                Utils.showSnackBar(RequestProductActivity.this, llayout, StringUtils.getAppKeyValue(this, R.string.str_category_selection_required), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
            }
        }
    }

    @Override
    public void onSuccessOfRequestProduct(UUID orderId) {
        startActivitywithAnimation(new Intent(RequestProductActivity.this, RequestProductDetailActivity.class)
                .putExtra("ORDER_ID", String.valueOf(orderId))
                .putExtra("isRequestProduct", true), true);
    }

    @Override
    public void onSuccessOfAddToCart(int counter, boolean inInquiry) {
        Constant.CART_COUNTER = counter;
        if (inInquiry) {
            Constant.CART_COUNTER = 0;
            Utils.showSnackBar(RequestProductActivity.this, llayout, StringUtils.getAppKeyValue(this, R.string.str_add_to_inquiry_successfully), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        } else {
            Utils.showSnackBar(RequestProductActivity.this, llayout, StringUtils.getAppKeyValue(this, R.string.str_add_to_cart_successfully), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        }
    }

    @Override
    public void onFailureOfRequestProduct(String msg, int code) {
        Utils.showSnackBar(RequestProductActivity.this, llayout, msg, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> allCategoryBean) {
        if (allCategoryBean != null && !allCategoryBean.isEmpty()) {
            allCategoryBeanList = new ArrayList<>();
            allCategoryBeanList.addAll(allCategoryBean);
            setCategorySpinner();
        }
    }

    @Override
    public void onFailureOfCategoryListing(String msg, int code) {
        Utils.showSnackBar(RequestProductActivity.this, llayout, msg, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }
}
