/*
 * Connects the order summary screen's layout to the activity's view fields and later releases
 * them. The constructor looks up each view by id under the given root and writes it straight into
 * an activity field. It must therefore run after the layout exists and before any of those fields
 * is read. unbind drops the activity and nulls the same fields, and calling it again throws.
 */
package com.brisavan.base.orders.order_summary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.EditTextRalewayRegular;

public class OrderSummaryActivity_ViewBinding implements Unbinder {
  /**
   * Held strongly until unbind, so the activity stays reachable while this binding is referenced.
   */
  private OrderSummaryActivity target;

  /**
   * source is the root searched for every id, and the shown code only writes to target and never
   * reads from it.
   */
  public OrderSummaryActivity_ViewBinding(OrderSummaryActivity target, View source) {
    this.target = target;

    // Each call throws IllegalStateException carrying the quoted field text if source lacks the id
    // or the view found is not an instance of the given class, so the layout and these declared
    // types must change together.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    // A failure partway through leaves the fields above it set and the rest unset, because the
    // constructor simply stops.
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    // ivFirst is only bound as an image view, and nothing here loads an image into it.
    target.ivFirst = Utils.findRequiredViewAsType(source, R.id.ivFirst, "field 'ivFirst'", AppCompatImageView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", AppCompatTextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", AppCompatTextView.class);
    target.tvOrderDeliveryDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDeliveryDate, "field 'tvOrderDeliveryDate'", AppCompatTextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", AppCompatTextView.class);
    target.tvCustomerMobile = Utils.findRequiredViewAsType(source, R.id.tvCustomerMobile, "field 'tvCustomerMobile'", AppCompatTextView.class);
    target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tvCustomerAddress, "field 'tvCustomerAddress'", AppCompatTextView.class);
    // The lookup searches the whole tree under source, so these two views are found whether or not
    // the layout nests them inside llNoDataFound.
    target.tvNoDataTitle = Utils.findRequiredViewAsType(source, R.id.tvNoDataTitle, "field 'tvNoDataTitle'", AppCompatTextView.class);
    target.tvNoDataDescription = Utils.findRequiredViewAsType(source, R.id.tvNoDataDescription, "field 'tvNoDataDescription'", AppCompatTextView.class);
    // rvItems is only looked up here, so its adapter and layout manager must be attached
    // elsewhere.
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.llProductList = Utils.findRequiredViewAsType(source, R.id.llProductList, "field 'llProductList'", LinearLayout.class);
    target.llDescription = Utils.findRequiredViewAsType(source, R.id.llDescription, "field 'llDescription'", LinearLayout.class);
    // tvDescription is checked only as a plain TextView, so any TextView subclass in the layout
    // passes, unlike the AppCompat checks used for the other text fields.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", AppCompatImageView.class);
    // The note input must be the app's EditTextRalewayRegular class or a subclass, or binding
    // fails.
    target.etOrderNotes = Utils.findRequiredViewAsType(source, R.id.etOrderNotes, "field 'etOrderNotes'", EditTextRalewayRegular.class);
    target.ivAddOrderNote = Utils.findRequiredViewAsType(source, R.id.ivAddOrderNote, "field 'ivAddOrderNote'", AppCompatImageView.class);
    target.tvOrderNotesTitle = Utils.findRequiredViewAsType(source, R.id.tvOrderNotesTitle, "field 'tvOrderNotesTitle'", AppCompatTextView.class);
    // Despite its ll prefix, this view is checked as a CardView, as are llPaymentDetails and
    // llTaxDetails further down.
    target.llOrderNotes = Utils.findRequiredViewAsType(source, R.id.llOrderNotes, "field 'llOrderNotes'", CardView.class);
    target.llCallCustomer = Utils.findRequiredViewAsType(source, R.id.llCallCustomer, "field 'llCallCustomer'", LinearLayout.class);
    target.tvCustomerCall = Utils.findRequiredViewAsType(source, R.id.tvCustomerCall, "field 'tvCustomerCall'", AppCompatTextView.class);
    target.tvShippingAddress = Utils.findRequiredViewAsType(source, R.id.tvShippingAddress, "field 'tvShippingAddress'", AppCompatTextView.class);
    target.tvBillingAddress = Utils.findRequiredViewAsType(source, R.id.tvBillingAddress, "field 'tvBillingAddress'", AppCompatTextView.class);
    target.tvGST = Utils.findRequiredViewAsType(source, R.id.tvGST, "field 'tvGST'", AppCompatTextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", AppCompatTextView.class);
    target.llOrderAddressDetails = Utils.findRequiredViewAsType(source, R.id.llOrderAddressDetails, "field 'llOrderAddressDetails'", LinearLayout.class);
    // llHeaderMain and llHeader are separate ids, and both must exist in the layout.
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    target.tvlblDescription = Utils.findRequiredViewAsType(source, R.id.tvlblDescription, "field 'tvlblDescription'", AppCompatTextView.class);
    target.tvlblCustomerDetails = Utils.findRequiredViewAsType(source, R.id.tvlblCustomerDetails, "field 'tvlblCustomerDetails'", AppCompatTextView.class);
    target.tvlblCompanyName = Utils.findRequiredViewAsType(source, R.id.tvlblCompanyName, "field 'tvlblCompanyName'", AppCompatTextView.class);
    target.tvlblGSTIn = Utils.findRequiredViewAsType(source, R.id.tvlblGSTIn, "field 'tvlblGSTIn'", AppCompatTextView.class);
    target.tvlblBillingAddress = Utils.findRequiredViewAsType(source, R.id.tvlblBillingAddress, "field 'tvlblBillingAddress'", AppCompatTextView.class);
    target.tvlblShippingAddress = Utils.findRequiredViewAsType(source, R.id.tvlblShippingAddress, "field 'tvlblShippingAddress'", AppCompatTextView.class);
    // Buttons must be the app's ButtonRalewayRegular type, and no click listeners are attached
    // here.
    target.btnRequestProduct = Utils.findRequiredViewAsType(source, R.id.btnRequestProduct, "field 'btnRequestProduct'", ButtonRalewayRegular.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.llFooter, "field 'llFooter'", LinearLayout.class);
    target.tvPaymentDetails = Utils.findRequiredViewAsType(source, R.id.tvPaymentDetails, "field 'tvPaymentDetails'", AppCompatTextView.class);
    target.tvlblPayVia = Utils.findRequiredViewAsType(source, R.id.tvlblPayVia, "field 'tvlblPayVia'", AppCompatTextView.class);
    // tvPayvia and tvlblPayVia differ in letter case, and the layout ids must match these exact
    // spellings.
    target.tvPayvia = Utils.findRequiredViewAsType(source, R.id.tvPayvia, "field 'tvPayvia'", AppCompatTextView.class);
    target.tvlblPaymentID = Utils.findRequiredViewAsType(source, R.id.tvlblPaymentID, "field 'tvlblPaymentID'", AppCompatTextView.class);
    target.tvPaymentID = Utils.findRequiredViewAsType(source, R.id.tvPaymentID, "field 'tvPaymentID'", AppCompatTextView.class);
    target.llPaymentDetails = Utils.findRequiredViewAsType(source, R.id.llPaymentDetails, "field 'llPaymentDetails'", CardView.class);
    target.tvlblBillingDetails = Utils.findRequiredViewAsType(source, R.id.tvlblBillingDetails, "field 'tvlblBillingDetails'", AppCompatTextView.class);
    target.tvlblBillingName = Utils.findRequiredViewAsType(source, R.id.tvlblBillingName, "field 'tvlblBillingName'", AppCompatTextView.class);
    target.tvBillingName = Utils.findRequiredViewAsType(source, R.id.tvBillingName, "field 'tvBillingName'", AppCompatTextView.class);
    target.tvlblShippingDetails = Utils.findRequiredViewAsType(source, R.id.tvlblShippingDetails, "field 'tvlblShippingDetails'", AppCompatTextView.class);
    target.tvlblShippingName = Utils.findRequiredViewAsType(source, R.id.tvlblShippingName, "field 'tvlblShippingName'", AppCompatTextView.class);
    target.tvShippingName = Utils.findRequiredViewAsType(source, R.id.tvShippingName, "field 'tvShippingName'", AppCompatTextView.class);
    // Only the references are bound, and no text is set on these views here.
    target.tvOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvOrderTotalAmount, "field 'tvOrderTotalAmount'", AppCompatTextView.class);
    target.tvOrderTotalItems = Utils.findRequiredViewAsType(source, R.id.tvOrderTotalItems, "field 'tvOrderTotalItems'", AppCompatTextView.class);
    target.tvlblTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvlblTotalAmount, "field 'tvlblTotalAmount'", AppCompatTextView.class);
    target.tvlblCusName = Utils.findRequiredViewAsType(source, R.id.tvlblCusName, "field 'tvlblCusName'", AppCompatTextView.class);
    target.tvlblMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvlblMobileNumber, "field 'tvlblMobileNumber'", AppCompatTextView.class);
    target.tvlblCusCity = Utils.findRequiredViewAsType(source, R.id.tvlblCusCity, "field 'tvlblCusCity'", AppCompatTextView.class);
    // Putting a stock Button in the layout for btnCancelOrder or btnBackHome fails the type check
    // at bind time.
    target.btnCancelOrder = Utils.findRequiredViewAsType(source, R.id.btnCancelOrder, "field 'btnCancelOrder'", ButtonRalewayRegular.class);
    target.btnBackHome = Utils.findRequiredViewAsType(source, R.id.btnBackHome, "field 'btnBackHome'", ButtonRalewayRegular.class);
    target.tvlblTotalValue = Utils.findRequiredViewAsType(source, R.id.tvlblTotalValue, "field 'tvlblTotalValue'", AppCompatTextView.class);
    target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.tvTotalValue, "field 'tvTotalValue'", AppCompatTextView.class);
    target.tvlblShippingCharges = Utils.findRequiredViewAsType(source, R.id.tvlblShippingCharges, "field 'tvlblShippingCharges'", AppCompatTextView.class);
    target.tvShippingCharges = Utils.findRequiredViewAsType(source, R.id.tvShippingCharges, "field 'tvShippingCharges'", AppCompatTextView.class);
    // Each of the three tax rows binds a container and two text views, for example llCGST with
    // tvlblCGST and tvCGST, and each is a separate required id.
    target.tvlblCGST = Utils.findRequiredViewAsType(source, R.id.tvlblCGST, "field 'tvlblCGST'", AppCompatTextView.class);
    target.tvCGST = Utils.findRequiredViewAsType(source, R.id.tvCGST, "field 'tvCGST'", AppCompatTextView.class);
    target.llCGST = Utils.findRequiredViewAsType(source, R.id.llCGST, "field 'llCGST'", LinearLayout.class);
    target.tvlblSGST = Utils.findRequiredViewAsType(source, R.id.tvlblSGST, "field 'tvlblSGST'", AppCompatTextView.class);
    target.tvSGST = Utils.findRequiredViewAsType(source, R.id.tvSGST, "field 'tvSGST'", AppCompatTextView.class);
    target.llSGST = Utils.findRequiredViewAsType(source, R.id.llSGST, "field 'llSGST'", LinearLayout.class);
    target.tvlblIGST = Utils.findRequiredViewAsType(source, R.id.tvlblIGST, "field 'tvlblIGST'", AppCompatTextView.class);
    target.tvIGST = Utils.findRequiredViewAsType(source, R.id.tvIGST, "field 'tvIGST'", AppCompatTextView.class);
    target.llIGST = Utils.findRequiredViewAsType(source, R.id.llIGST, "field 'llIGST'", LinearLayout.class);
    target.tvlblDiscount = Utils.findRequiredViewAsType(source, R.id.tvlblDiscount, "field 'tvlblDiscount'", AppCompatTextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", AppCompatTextView.class);
    target.tvlblAmountPayable = Utils.findRequiredViewAsType(source, R.id.tvlblAmountPayable, "field 'tvlblAmountPayable'", AppCompatTextView.class);
    target.tvAmountPayable = Utils.findRequiredViewAsType(source, R.id.tvAmountPayable, "field 'tvAmountPayable'", AppCompatTextView.class);
    // These are the last lookups, so a failure on any earlier id leaves them null.
    target.llCartSummary = Utils.findRequiredViewAsType(source, R.id.llCartSummary, "field 'llCartSummary'", LinearLayout.class);
    target.llTotalValues = Utils.findRequiredViewAsType(source, R.id.llTotalValues, "field 'llTotalValues'", LinearLayout.class);
    target.llTaxDetails = Utils.findRequiredViewAsType(source, R.id.llTaxDetails, "field 'llTaxDetails'", CardView.class);
  }

  /**
   * May be called only once, and afterwards every field set in the constructor is null again.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the nulling below still
    // reaches the activity.
    OrderSummaryActivity target = this.target;
    // A second call throws here because the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled in the same order, so code that reads one
    // after unbind gets a NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.llNoDataFound = null;
    target.llHeader = null;
    target.ivFirst = null;
    target.tvOrderNo = null;
    target.tvOrderDate = null;
    target.tvOrderDeliveryDate = null;
    target.tvCustomerName = null;
    target.tvCustomerMobile = null;
    target.tvCustomerAddress = null;
    target.tvNoDataTitle = null;
    target.tvNoDataDescription = null;
    // Only the field reference is dropped, and the adapter stays set on the view object.
    target.rvItems = null;
    target.llProductList = null;
    target.llDescription = null;
    target.tvDescription = null;
    target.ivShare = null;
    // Text typed into the note field is neither read nor saved here.
    target.etOrderNotes = null;
    target.ivAddOrderNote = null;
    target.tvOrderNotesTitle = null;
    target.llOrderNotes = null;
    target.llCallCustomer = null;
    target.tvCustomerCall = null;
    target.tvShippingAddress = null;
    target.tvBillingAddress = null;
    target.tvGST = null;
    target.tvCompanyName = null;
    target.llOrderAddressDetails = null;
    target.llHeaderMain = null;
    target.tvlblDescription = null;
    target.tvlblCustomerDetails = null;
    target.tvlblCompanyName = null;
    target.tvlblGSTIn = null;
    target.tvlblBillingAddress = null;
    target.tvlblShippingAddress = null;
    // Listeners set on the button views stay on those objects; only the activity's references are
    // cleared.
    target.btnRequestProduct = null;
    target.llFooter = null;
    target.tvPaymentDetails = null;
    target.tvlblPayVia = null;
    target.tvPayvia = null;
    target.tvlblPaymentID = null;
    target.tvPaymentID = null;
    target.llPaymentDetails = null;
    target.tvlblBillingDetails = null;
    target.tvlblBillingName = null;
    target.tvBillingName = null;
    target.tvlblShippingDetails = null;
    target.tvlblShippingName = null;
    target.tvShippingName = null;
    target.tvOrderTotalAmount = null;
    target.tvOrderTotalItems = null;
    target.tvlblTotalAmount = null;
    target.tvlblCusName = null;
    target.tvlblMobileNumber = null;
    target.tvlblCusCity = null;
    target.btnCancelOrder = null;
    target.btnBackHome = null;
    target.tvlblTotalValue = null;
    target.tvTotalValue = null;
    target.tvlblShippingCharges = null;
    target.tvShippingCharges = null;
    target.tvlblCGST = null;
    target.tvCGST = null;
    target.llCGST = null;
    target.tvlblSGST = null;
    target.tvSGST = null;
    target.llSGST = null;
    target.tvlblIGST = null;
    target.tvIGST = null;
    target.llIGST = null;
    target.tvlblDiscount = null;
    target.tvDiscount = null;
    target.tvlblAmountPayable = null;
    target.tvAmountPayable = null;
    target.llCartSummary = null;
    target.llTotalValues = null;
    // llTaxDetails is the last field cleared, matching the final lookup in the constructor.
    target.llTaxDetails = null;
  }
}
