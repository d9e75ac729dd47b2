/*
 * Shows one product request: its description, an optional category, and a swipeable pager of its
 * images with previous and next arrows. onCreate reads the ORDER_ID extra and then styles and
 * labels the views. initializeBody creates the presenter, sets up the pager listener and sends the
 * request, and initializeHeader runs after it to set the back button and title. The presenter
 * answers through the RequestProductDetailView methods: progress shown and hidden, then either an
 * OrderModel or a failure message. fragmentList is shared by the pager adapter, the arrow
 * visibility logic and the next-button bound, and it is replaced as a whole when the images
 * arrive.
 */
package com.brisavan.base.requestproduct.requestproductdetail;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.bean.ProductMediaModel;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RequestProductDetailActivity extends BaseActivity implements View.OnClickListener, RequestProductDetailView {
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.ivNext)
    AppCompatImageView ivNext;
    @BindView(R.id.tvDescription)
    AppCompatTextView tvDescription;
    @BindView(R.id.tvNoImageFound)
    AppCompatTextView tvNoImageFound;
    @BindView(R.id.llayout)
    LinearLayout llayout;
    @BindView(R.id.vpRequestProduct)
    ViewPager vpRequestProduct;
    @BindView(R.id.ivPrevious)
    AppCompatImageView ivPrevious;
    @BindView(R.id.llCategory)
    LinearLayout llCategory;
    @BindView(R.id.tvCategoryName)
    AppCompatTextView tvCategoryName;

    /**
     * Stays null when the intent has no ORDER_ID extra, and is passed to the presenter as it is.
     */
    UUID orderId = null;
    RequestProductDetailPresenter requestProductDetailPresenter;
    MyRequestProductImageAdapter requestProductImageAdapter;
    /**
     * Starts empty so the arrow checks and the adapter have a list before any images load.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    @BindView(R.id.llHeaderMain)
    LinearLayout llHeaderMain;
    @BindView(R.id.tvlblCategory)
    TextViewRalewayMedium tvlblCategory;
    @BindView(R.id.tvlblDescription)
    TextViewRalewayMedium tvlblDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_product_details);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("ORDER_ID")) {
            // UUID.fromString throws IllegalArgumentException if the extra is not a valid UUID
            // string.
            orderId = UUID.fromString(getIntent().getStringExtra("ORDER_ID"));
        }
        // These three run after ButterKnife.bind because each one touches bound view fields.
        setDesignViewsAndColor();
        initializeBody();
        initializeHeader();
    }

    private void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(Color.parseColor(Constant.AppColor.STR_HEADER_COLOR));
        tvTitle.setTextColor(Color.parseColor(Constant.AppColor.STR_HEADER_TEXT_COLOR));
        tvlblCategory.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
        tvlblDescription.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));

        tvNoImageFound.setText(StringUtils.getAppKeyValue(this, R.string.str_no_product_image_found));
        tvlblCategory.setText(StringUtils.getAppKeyValue(this, R.string.str_category));
        tvlblDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_description));
    }

    private void initializeHeader() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(this, ivBack, Constant.AppColor.iconsTintColor);
        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_request_product_view));
        ivBack.setOnClickListener(this);
    }

    private void initializeBody() {
        Utils.setTextViewFieldGravity(tvDescription, true);
        ivNext.setOnClickListener(this);
        ivPrevious.setOnClickListener(this);
        // Lets a long description scroll inside its own text view.
        tvDescription.setMovementMethod(new ScrollingMovementMethod());

        requestProductDetailPresenter = new RequestProductDetailDetailPresenterImpl(this);

        // Pager
        requestProductImageAdapter = new MyRequestProductImageAdapter(getSupportFragmentManager(), fragmentList);
        vpRequestProduct.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        // Arrow visibility is recomputed on every scroll callback from the position and the list
        // size. With 3 images, position 0 shows only next, position 2 shows only previous and
        // position 1 shows both; a single image hides both.
        vpRequestProduct.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                // Single image: no navigation arrows
                if (fragmentList.size() == 1) {
                    ivNext.setVisibility(View.GONE);
                    ivPrevious.setVisibility(View.GONE);
                } else if (fragmentList.size() > 1 && position == 0) { // first image
                    ivNext.setVisibility(View.VISIBLE);
                    ivPrevious.setVisibility(View.GONE);
                } else if (fragmentList.size() > 1 && position == fragmentList.size() - 1) {
                    ivNext.setVisibility(View.GONE);
                    ivPrevious.setVisibility(View.VISIBLE);
                } else {
                    ivNext.setVisibility(View.VISIBLE);
                    ivPrevious.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int i) {

            }


            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Sent last so that the presenter, the adapter and the pager listener all exist before any
        // result can come back.
        requestProductDetail();

    }

    private void requestProductDetail() {
        // Always passes true, so the progress dialog is shown while loading.
        requestProductDetailPresenter.getRequestProductDetail(this, orderId, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                exitActivityWithAnimation();
                break;
            case R.id.ivPrevious:
                // Keeps the pager at index 0 or above; on the first image, previous does nothing.
                if (vpRequestProduct.getCurrentItem() > 0) {
                    vpRequestProduct.setCurrentItem(vpRequestProduct.getCurrentItem() - 1);
                }
                break;
            case R.id.ivNext:
                // Keeps the pager at or below fragmentList.size() - 1; with 3 images and index 2
                // current, 2 is not below 2, so next does nothing.
                if (vpRequestProduct.getCurrentItem() < fragmentList.size() - 1) {
                    vpRequestProduct.setCurrentItem(vpRequestProduct.getCurrentItem() + 1);
                }
                break;
        }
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
    public void onSuccessOfRequestProductDetail(OrderModel orderModel) {
        if (orderModel != null) {
            Log.d("medialist", "" + (orderModel.getProductMediaModelList() != null ? orderModel.getProductMediaModelList().size() : 0));
            // The description is set only when it is non-empty; otherwise the layout's text stays.
            if (orderModel.getDescription() != null && !orderModel.getDescription().isEmpty()) {
                tvDescription.setText(orderModel.getDescription().toString());
            }
            // The category row is shown only when there is a category with a non-empty name.
            if (orderModel.getCategoryBean() != null && !orderModel.getCategoryBean().getName().isEmpty()) {
                llCategory.setVisibility(View.VISIBLE);
                tvCategoryName.setText(orderModel.getCategoryBean().getName().toString());
            } else {
                llCategory.setVisibility(View.GONE);
            }

            if (orderModel.getProductMediaModelList() != null && orderModel.getProductMediaModelList().size() > 0) {
                // Builds one MyFragment per media item and replaces the field, so the pager
                // listener and the next-button bound read the new list; the adapter gets it
                // through refreshList before it is set on the pager.
                this.fragmentList = getFragmentList(orderModel.getProductMediaModelList());
                requestProductImageAdapter.refreshList(this.fragmentList);
                vpRequestProduct.setAdapter(requestProductImageAdapter);
                tvNoImageFound.setVisibility(View.GONE);
                // The pager listener runs only on scroll, so with a single image the next arrow is
                // hidden here straight away.
                if (this.fragmentList.size() == 1) {
                    ivNext.setVisibility(View.GONE);
                }
            } else {
                // With no media, the no-image message is shown and both arrows are hidden.
                tvNoImageFound.setVisibility(View.VISIBLE);
                ivPrevious.setVisibility(View.GONE);
                ivNext.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates fragments in the same order as the media items, each one given that item's product
     * media name.
     */
    private List<Fragment> getFragmentList(List<ProductMediaModel> items) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (ProductMediaModel item : items) {
            fragmentList.add(MyFragment.newInstance(item.getProductMediaProductName()));
        }
        return fragmentList;
    }

    @Override
    public void onFailureOfRequestProduct(String failureMessage, int errorCode) {
        // Only the message appears, in a snackbar over llayout; the error code is not shown.
        Utils.showSnackBar(this, llayout, failureMessage, "", false, false, null);
    }
}
