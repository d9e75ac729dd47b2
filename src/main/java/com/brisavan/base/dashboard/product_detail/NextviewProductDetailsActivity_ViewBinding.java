/*
 * Connects the views of NextviewProductDetailsActivity's inflated layout to that activity's
 * fields, and later clears those fields again. The constructor looks up each id under the given
 * root view with ButterKnife's Utils.findRequiredViewAsType, which throws if an id is absent or
 * the view is not of the requested class. So the layout must contain all thirty views before this
 * object is built. unbind later sets every one of those fields back to null and can run only once
 * per instance. The target reference kept between the two calls is how unbind tells whether it has
 * already run.
 */
package com.brisavan.base.dashboard.product_detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brisavan.base.R;
import com.brisavan.base.component.HeightWrappingViewPager;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewayRegular;

public class NextviewProductDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields were filled, from construction until unbind; null
     * afterwards, which marks the binding as spent.
     */
    private NextviewProductDetailsActivity target;

    /**
     * source is the root the ids are searched under, and every lookup below runs against it. Any
     * failed lookup throws from the constructor, so the activity never ends up with only part of
     * its fields set by a completed binding.
     */
    public NextviewProductDetailsActivity_ViewBinding(NextviewProductDetailsActivity target, View source) {
        this.target = target;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
        target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
        target.rvProductSlider = Utils.findRequiredViewAsType(source, R.id.rvProductSlider, "field 'rvProductSlider'", RecyclerView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", AppCompatTextView.class);
        target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", AppCompatTextView.class);
        // The field ivCart is filled from the view with id ivThird, not from an id of its own
        // name. A layout edit must keep ivThird for this field to resolve.
        target.ivCart = Utils.findRequiredViewAsType(source, R.id.ivThird, "field 'ivCart'", AppCompatImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", AppCompatImageView.class);
        target.tvCartCounter = Utils.findRequiredViewAsType(source, R.id.tvCartCounter, "field 'tvCartCounter'", AppCompatTextView.class);
        target.btnAddTocart = Utils.findRequiredViewAsType(source, R.id.btnAddTocart, "field 'btnAddTocart'", ButtonRalewayRegular.class);
        target.btnBuyNow = Utils.findRequiredViewAsType(source, R.id.btnBuyNow, "field 'btnBuyNow'", ButtonRalewayRegular.class);
        target.rvProductDetails = Utils.findRequiredViewAsType(source, R.id.rvProductDetails, "field 'rvProductDetails'", RecyclerView.class);
        target.tvProductDescription = Utils.findRequiredViewAsType(source, R.id.tvProductDescription, "field 'tvProductDescription'", AppCompatTextView.class);
        target.llProductDescription = Utils.findRequiredViewAsType(source, R.id.llProductDescription, "field 'llProductDescription'", LinearLayout.class);
        target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
        target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
        target.llProductDetail = Utils.findRequiredViewAsType(source, R.id.llProductDetail, "field 'llProductDetail'", LinearLayout.class);
        target.tvlblProductdetail = Utils.findRequiredViewAsType(source, R.id.tvlblProductdetail, "field 'tvlblProductdetail'", TextViewRalewayMedium.class);
        target.tvlblQty = Utils.findRequiredViewAsType(source, R.id.tvlblQty, "field 'tvlblQty'", TextViewRalewayMedium.class);
        target.ivDecreaseCounter = Utils.findRequiredViewAsType(source, R.id.ivDecreaseCounter, "field 'ivDecreaseCounter'", AppCompatImageView.class);
        target.tvTotalCounts = Utils.findRequiredViewAsType(source, R.id.tvTotalCounts, "field 'tvTotalCounts'", TextViewRalewayRegular.class);
        target.ivAddCounter = Utils.findRequiredViewAsType(source, R.id.ivAddCounter, "field 'ivAddCounter'", AppCompatImageView.class);
        // The view with id pager must be a HeightWrappingViewPager itself, not just any pager, or
        // the type check in the lookup throws.
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", HeightWrappingViewPager.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.tvProductName1 = Utils.findRequiredViewAsType(source, R.id.tvProductName1, "field 'tvProductName1'", AppCompatTextView.class);
        target.tvProductPrice1 = Utils.findRequiredViewAsType(source, R.id.tvProductPrice1, "field 'tvProductPrice1'", AppCompatTextView.class);
        target.tvCategoryName1 = Utils.findRequiredViewAsType(source, R.id.tvCategoryName1, "field 'tvCategoryName1'", AppCompatTextView.class);
        target.llProductDetails = Utils.findRequiredViewAsType(source, R.id.llProductDetails, "field 'llProductDetails'", LinearLayout.class);
        // The last lookup is the WebView with id webview. The quoted field names only feed the
        // error message, so renaming a field without changing that text leaves misleading errors.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    /**
     * Releases the activity's view references so the activity no longer points at this layout's
     * views. This is a one-shot call.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        NextviewProductDetailsActivity target = this.target;
        // A second call finds target already cleared and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the instance counts as unbound from here on, and any
        // repeat call fails the check above.
        this.target = null;
        // Every field set in the constructor is nulled here. A field added to one list must be
        // added to the other, or it keeps its view after unbinding.
        target.ivBack = null;
        target.tvTitle = null;
        target.llayout = null;
        target.rvProductSlider = null;
        target.tvProductName = null;
        target.tvProductPrice = null;
        target.tvCategoryName = null;
        target.ivCart = null;
        target.ivShare = null;
        target.tvCartCounter = null;
        target.btnAddTocart = null;
        target.btnBuyNow = null;
        target.rvProductDetails = null;
        target.tvProductDescription = null;
        target.llProductDescription = null;
        target.llMenu = null;
        target.llHeaderMain = null;
        target.llProductDetail = null;
        target.tvlblProductdetail = null;
        target.tvlblQty = null;
        target.ivDecreaseCounter = null;
        target.tvTotalCounts = null;
        target.ivAddCounter = null;
        target.pager = null;
        target.tabs = null;
        target.tvProductName1 = null;
        target.tvProductPrice1 = null;
        target.tvCategoryName1 = null;
        target.llProductDetails = null;
        target.webview = null;
    }
}
