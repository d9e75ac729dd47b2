/*
 * Binds the views of PFProductDetailsActivity's layout to the activity's fields, then releases
 * them on unbind. Each lookup uses ButterKnife's Utils.findRequiredViewAsType on the source view,
 * which throws when the id is missing or the view is of another class. So all thirty-six ids must
 * exist in whichever layout the activity inflates. The private target field links the two calls:
 * it is set at construction and cleared at the start of unbind. That lets a second unbind be
 * detected and rejected. The constructor and unbind cover the same field set in different orders.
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
import com.brisavan.base.utils.ButtonRalewayRegular;

public class PFProductDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind. unbind reads it to find which
     * activity to clear.
     */
    private PFProductDetailsActivity target;

    /**
     * Fills the fields one at a time. If a lookup throws partway, the earlier fields are already
     * assigned on the activity, but no binding object is returned to unbind them.
     */
    public PFProductDetailsActivity_ViewBinding(PFProductDetailsActivity target, View source) {
        this.target = target;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
        target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
        target.rvProductSlider = Utils.findRequiredViewAsType(source, R.id.rvProductSlider, "field 'rvProductSlider'", RecyclerView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", AppCompatTextView.class);
        target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", AppCompatTextView.class);
        // Like the other product screen, ivCart here is resolved from the id ivThird, so that id
        // name is what the layout must supply.
        target.ivCart = Utils.findRequiredViewAsType(source, R.id.ivThird, "field 'ivCart'", AppCompatImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", AppCompatImageView.class);
        target.tvCartCounter = Utils.findRequiredViewAsType(source, R.id.tvCartCounter, "field 'tvCartCounter'", AppCompatTextView.class);
        target.btnAddTocart = Utils.findRequiredViewAsType(source, R.id.btnAddTocart, "field 'btnAddTocart'", ButtonRalewayRegular.class);
        target.rvProductDetails = Utils.findRequiredViewAsType(source, R.id.rvProductDetails, "field 'rvProductDetails'", RecyclerView.class);
        // rvProductSize is a RecyclerView bound with the other list views. The size label and
        // container for it come later, through tvlblSize and llSize.
        target.rvProductSize = Utils.findRequiredViewAsType(source, R.id.rvProductSize, "field 'rvProductSize'", RecyclerView.class);
        // tvTotalCounts is looked up as a plain AppCompatTextView in this activity. Any subclass
        // in the layout still passes the type check.
        target.tvTotalCounts = Utils.findRequiredViewAsType(source, R.id.tvTotalCounts, "field 'tvTotalCounts'", AppCompatTextView.class);
        target.ivAddCounter = Utils.findRequiredViewAsType(source, R.id.ivAddCounter, "field 'ivAddCounter'", AppCompatImageView.class);
        target.ivDecreaseCounter = Utils.findRequiredViewAsType(source, R.id.ivDecreaseCounter, "field 'ivDecreaseCounter'", AppCompatImageView.class);
        target.tvProductDescription = Utils.findRequiredViewAsType(source, R.id.tvProductDescription, "field 'tvProductDescription'", AppCompatTextView.class);
        target.llProductDescription = Utils.findRequiredViewAsType(source, R.id.llProductDescription, "field 'llProductDescription'", LinearLayout.class);
        target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
        target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
        target.tvlblSize = Utils.findRequiredViewAsType(source, R.id.tvlblSize, "field 'tvlblSize'", AppCompatTextView.class);
        target.llSize = Utils.findRequiredViewAsType(source, R.id.llSize, "field 'llSize'", LinearLayout.class);
        target.tvlblQty = Utils.findRequiredViewAsType(source, R.id.tvlblQty, "field 'tvlblQty'", AppCompatTextView.class);
        target.llBaseMaterial = Utils.findRequiredViewAsType(source, R.id.llBaseMaterial, "field 'llBaseMaterial'", LinearLayout.class);
        target.tvlblProductdetail = Utils.findRequiredViewAsType(source, R.id.tvlblProductdetail, "field 'tvlblProductdetail'", AppCompatTextView.class);
        target.llFooter = Utils.findRequiredViewAsType(source, R.id.llFooter, "field 'llFooter'", LinearLayout.class);
        // btnSampleRequestOrder must be a ButtonRalewayRegular, the same class as btnAddTocart, or
        // the lookup fails.
        target.btnSampleRequestOrder = Utils.findRequiredViewAsType(source, R.id.btnSampleRequestOrder, "field 'btnSampleRequestOrder'", ButtonRalewayRegular.class);
        target.rvProductVariation = Utils.findRequiredViewAsType(source, R.id.rvProductVariation, "field 'rvProductVariation'", RecyclerView.class);
        // The label and value views for the bundle price sit together with their container
        // llBundlePrice, and all three are required.
        target.tvlblTotalBundlePrice = Utils.findRequiredViewAsType(source, R.id.tvlblTotalBundlePrice, "field 'tvlblTotalBundlePrice'", AppCompatTextView.class);
        target.tvTotalBundlePrice = Utils.findRequiredViewAsType(source, R.id.tvTotalBundlePrice, "field 'tvTotalBundlePrice'", AppCompatTextView.class);
        target.llBundlePrice = Utils.findRequiredViewAsType(source, R.id.llBundlePrice, "field 'llBundlePrice'", LinearLayout.class);
        target.llDefaultQtySelection = Utils.findRequiredViewAsType(source, R.id.llDefaultQtySelection, "field 'llDefaultQtySelection'", LinearLayout.class);
        target.tvBreakdownPrice = Utils.findRequiredViewAsType(source, R.id.tvBreakdownPrice, "field 'tvBreakdownPrice'", AppCompatTextView.class);
        target.llProductDetails = Utils.findRequiredViewAsType(source, R.id.llProductDetails, "field 'llProductDetails'", LinearLayout.class);
        // The WebView here uses the id webSpec and the field name webSpec. Layouts shared with
        // another screen that use webview will not satisfy this lookup.
        target.webSpec = Utils.findRequiredViewAsType(source, R.id.webSpec, "field 'webSpec'", WebView.class);
        // tabs is the last lookup. Unlike the other product screen, no pager field is bound
        // alongside it in this class.
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    }

    /**
     * Drops every view reference the constructor set, so the activity stops holding this layout's
     * views. It may be called once only.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        PFProductDetailsActivity target = this.target;
        // Rejects a repeat call with IllegalStateException. A caller that may unbind twice must
        // guard its own call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Marking the binding spent before clearing the fields means even an exception below would
        // leave further unbind calls rejected.
        this.target = null;
        // Each of the thirty-six fields is nulled. The order need not match the constructor, but
        // the set must, or a skipped field keeps its view.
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
        target.rvProductDetails = null;
        target.rvProductSize = null;
        target.tvTotalCounts = null;
        target.ivAddCounter = null;
        target.ivDecreaseCounter = null;
        target.tvProductDescription = null;
        target.llProductDescription = null;
        target.llMenu = null;
        target.llHeaderMain = null;
        target.tvlblSize = null;
        target.llSize = null;
        target.tvlblQty = null;
        target.llBaseMaterial = null;
        target.tvlblProductdetail = null;
        target.llFooter = null;
        target.btnSampleRequestOrder = null;
        target.rvProductVariation = null;
        target.tvlblTotalBundlePrice = null;
        target.tvTotalBundlePrice = null;
        target.llBundlePrice = null;
        target.llDefaultQtySelection = null;
        target.tvBreakdownPrice = null;
        target.llProductDetails = null;
        target.webSpec = null;
        target.tabs = null;
    }
}
