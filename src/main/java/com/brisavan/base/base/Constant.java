/*
 * Holds process-wide mutable state and defaults in static fields: counters for the cart and unread
 * notifications, boolean flags, and two string keys whose names refer to deep links. Two factory
 * methods build placeholder entries for category and sub-category lists. Each placeholder has a
 * null id, is unselected, and takes its label from string resources through StringUtils and the
 * MyApplication instance. A version lookup asks the package manager for the app's own package,
 * reached through the activity that MyApplication holds. The nested AppColor class copies color
 * strings out of AppMainConstants.AppColor when AppColor is first initialized.
 */
package com.brisavan.base.base;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.brisavan.base.AppMainConstants;
import com.brisavan.base.R;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.utils.StringUtils;

public class Constant {

    /**
     * Both counters start at 0 and are static and non-final, so every caller in the process reads
     * and writes the same value. The values are not persisted here, so a new process starts again
     * from 0.
     */
    public static int CART_COUNTER = 0, NOTIFICATION_UNREAD_COUNTER = 0;
    /**
     * Starts false. Nothing in this class sets it, so any change comes from code elsewhere
     * assigning the field directly.
     */
    public static boolean IS_USER_EDITABLE = false;
    /**
     * These are plain, non-final strings used as key names. Any code that compares against them
     * reads whatever value they hold at that moment.
     */
    public static String DEEP_LINKING_URL = "deepLinkingUrl";
    public static String IS_FROM_DEEP_LINK = "isFromDeepLink";
    /**
     * Starts true while IS_INQUIRY below starts false. Nothing in this class keeps the two flags
     * consistent with each other.
     */
    public static boolean IS_PRICE_SHOW = true;//default true
    public static boolean IS_INQUIRY = false;

    /**
     * Returns a new object on each call, so callers can change the result without affecting later
     * placeholders. The label is resolved at call time, which requires MyApplication.getInstance()
     * to be ready.
     */
    public static CategoryBean getDefaultCategory() {
        CategoryBean defaultBean = new CategoryBean();
        // A null id sets the placeholder apart from real categories. Code that reads the id must
        // handle null.
        defaultBean.setId(null);
        defaultBean.setName(StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.str_select_category));
        // The placeholder starts unselected, so adding it to a list does not pre-select anything.
        defaultBean.setSelect(false);
        return defaultBean;
    }

    /**
     * Works the same way as getDefaultCategory but uses the sub-category label resource. Each call
     * returns a separate new object.
     */
    public static SubCategoryBean getDefaultSubCategory() {
        SubCategoryBean defaultBean = new SubCategoryBean();
        // As with the category placeholder, the null id is what tells this entry apart from real
        // sub-categories.
        defaultBean.setId(null);
        defaultBean.setName(StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.str_select_sub_category));
        defaultBean.setSelect(false);
        return defaultBean;
    }

    /**
     * Returns the versionName of the app's own package, or the starting empty string if the lookup
     * throws NameNotFoundException. It needs MyApplication.getActivity() to return an activity,
     * because only NameNotFoundException is caught here.
     */
    public static String getAppVersin() {
        // The empty string is the fallback returned when the lookup fails. A caller receiving it
        // cannot tell whether the lookup failed or the version was empty.
        String versin = "";
        try {
            // Flags 0 ask for the basic package info only. The package name comes from the same
            // activity, so the app looks up its own package.
            PackageInfo pInfo = MyApplication.getActivity().getPackageManager().getPackageInfo(MyApplication.getActivity().getPackageName(), 0);
            // The result is whatever versionName holds, and a manifest can leave that value unset.
            versin = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            // The error is only printed. The method then continues and returns the initial value.
            e.printStackTrace();
        }
        return versin;
    }

    /**
     * Every field except bgContactUs is assigned from AppMainConstants.AppColor when this class
     * initializes. Because the fields store the String reference read at that moment, later
     * reassignments in AppMainConstants are not reflected here unless these fields are set again.
     */
    public static class AppColor {
        /**
         * The base black and white entries come before the header, footer and sub-heading colors
         * that screens share.
         */
        public static String BLACK_COLOR = AppMainConstants.AppColor.blackColor;
        public static String WHITE_COLOR = AppMainConstants.AppColor.whiteColor;

        public static String STR_HEADER_TEXT_COLOR = AppMainConstants.AppColor.strHeaderTextColor;
        public static String STR_HEADER_COLOR = AppMainConstants.AppColor.strHeaderColor;
        public static String STR_FOOTER_TEXT_COLOR = AppMainConstants.AppColor.strFooterTextColor;
        public static String STR_FOOTER_COLOR = AppMainConstants.AppColor.strFooterColor;
        public static String STR_SUB_HEADING_TEXT_COLOR = AppMainConstants.AppColor.strSubHeadingTextColor;


        /**
         * The cart counter colors go with CART_COUNTER above. They hold only color strings, and
         * the count itself lives in the outer class.
         */
        public static String cartCounterTextColor = AppMainConstants.AppColor.cartCounterTextColor;
        public static String cartCounterBgColor = AppMainConstants.AppColor.cartCounterBgColor;

        /**
         * The category colors cover the label, the cell background and the item text as separate
         * values, so each one can be changed on its own.
         */
        public static String categoryLabelTextColor = AppMainConstants.AppColor.categoryLabelTextColor;
        public static String categoryCellBgColor = AppMainConstants.AppColor.categoryCellBgColor;
        public static String categoryItemsTextColor = AppMainConstants.AppColor.categoryItemsTextColor;

        /**
         * The latest-product entries pair text colors with the add-to-cart button's text and
         * background colors.
         */
        public static String lblLatestProductNameTextColor = AppMainConstants.AppColor.lblLatestProductNameTextColor;
        public static String lblLatestProductPriceTextColor = AppMainConstants.AppColor.lblLatestProductPriceTextColor;
        public static String btnAddToCartTextColor = AppMainConstants.AppColor.btnAddToCartTextColor;
        public static String btnAddToCartBGColor = AppMainConstants.AppColor.btnAddToCartBGColor;
        public static String lblLatestProductCategoryTextColor = AppMainConstants.AppColor.lblLatestProductCategoryTextColor;
        public static String lblLatestProductDescTextColor = AppMainConstants.AppColor.lblLatestProductDescTextColor;

        public static String ViewAllBtnTextColor = AppMainConstants.AppColor.ViewAllBtnTextColor;

        /**
         * The selected and deselected container colors form a pair. Code that toggles a container
         * needs both of them.
         */
        public static String btnContainerSelectedColor = AppMainConstants.AppColor.btnContainerSelectedColor;
        public static String btnContainerDeSelectedColor = AppMainConstants.AppColor.btnContainerDeSelectedColor;

        /**
         * These product-detail field names are kept exactly as declared. Code referencing them
         * must use the same spelling.
         */
        public static String ProductDeatilslblPriceColor = AppMainConstants.AppColor.ProductDeatilslblPriceColor;
        public static String ProductDeatilslblNameColor = AppMainConstants.AppColor.ProductDeatilslblNameColor;
        public static String ProductDeatilslblQtyColor = AppMainConstants.AppColor.ProductDeatilslblQtyColor;
        public static String ProductDeatilslblCategoryColor = AppMainConstants.AppColor.ProductDeatilslblCategoryColor;
        public static String ProductDeatilslblDescriptionColor = AppMainConstants.AppColor.ProductDeatilslblDescriptionColor;
        public static String ProductDeatilsBtnBreakdownColor = AppMainConstants.AppColor.ProductDeatilsBtnBreakdownColor;
        public static String ProductDeatilsBtnProductColor = AppMainConstants.AppColor.ProductDeatilsBtnProductColor;
        public static String ProductDeatilsBtnSpecsColor = AppMainConstants.AppColor.ProductDeatilsBtnSpecsColor;

        /**
         * These two entries separate the name color from the value color in product-detail table
         * cells.
         */
        public static String tblCellProductDeatilslblName = AppMainConstants.AppColor.tblCellProductDeatilslblName;
        public static String tblCellProductDeatilslblValue = AppMainConstants.AppColor.tblCellProductDeatilslblValue;

        public static String ClsCelllblSizeBGColor = AppMainConstants.AppColor.ClsCelllblSizeBGColor;
        public static String ClsCelllblSizeTextColor = AppMainConstants.AppColor.ClsCelllblSizeTextColor;

        /**
         * This is a single payment text color with no matching background color in this class.
         */
        public static String tblCellPaymentTextColor = AppMainConstants.AppColor.tblCellPaymentTextColor;

        /**
         * A single tint value shared by icons.
         */
        public static String iconsTintColor = AppMainConstants.AppColor.iconsTintColor;

        /**
         * The contact-us block pulls its text and background colors from AppMainConstants.
         */
        public static String ContactUsNameTextColor = AppMainConstants.AppColor.ContactUsNameTextColor;
        public static String ContactUsComNameTextColor = AppMainConstants.AppColor.ContactUsComNameTextColor;
        public static String ContactUsAddressTextColor = AppMainConstants.AppColor.ContactUsAddressTextColor;
        public static String ContactUsContactTextColor = AppMainConstants.AppColor.ContactUsContactTextColor;
        public static String ContactUsEmailTextColor = AppMainConstants.AppColor.ContactUsEmailTextColor;
        public static String ContactUsBGColor = AppMainConstants.AppColor.ContactUsBGColor;
        /**
         * This is the only literal here. It is a hex color string that is not read from
         * AppMainConstants, so changes there do not affect it, unlike ContactUsBGColor.
         */
        public static String bgContactUs = "#C4C4C4";

        public static String ProfileHeadingTextColor = AppMainConstants.AppColor.ProfileHeadingTextColor;
        public static String ProfileSubHeadingTextColor = AppMainConstants.AppColor.ProfileSubHeadingTextColor;

        public static String MyAccountHeadingTextColor = AppMainConstants.AppColor.MyAccountHeadingTextColor;
        public static String MyAccountSubHeadingTextColor = AppMainConstants.AppColor.MyAccountSubHeadingTextColor;

        public static String NotificationHeadingTextColor = AppMainConstants.AppColor.NotificationHeadingTextColor;
        public static String NotificationSubHeadingTextColor = AppMainConstants.AppColor.NotificationSubHeadingTextColor;

        /**
         * The order filter entries cover the dropdown, the clear and OK button backgrounds, and a
         * text color for each sort or status button.
         */
        public static String OrderFilterDropdownColor = AppMainConstants.AppColor.OrderFilterDropdownColor;
        public static String OrderFilterbtnClearBGColor = AppMainConstants.AppColor.OrderFilterbtnClearBGColor;
        public static String OrderFilterbtnOkBGColor = AppMainConstants.AppColor.OrderFilterbtnOkBGColor;
        public static String OrderFilterbtnAscTextColor = AppMainConstants.AppColor.OrderFilterbtnAscTextColor;
        public static String OrderFilterbtnDescTextColor = AppMainConstants.AppColor.OrderFilterbtnDescTextColor;
        public static String OrderFilterbtnLtHTextColor = AppMainConstants.AppColor.OrderFilterbtnLtHTextColor;
        public static String OrderFilterbtnHtLTextColor = AppMainConstants.AppColor.OrderFilterbtnHtLTextColor;
        public static String OrderFilterbtnstatusTextColor = AppMainConstants.AppColor.OrderFilterbtnstatusTextColor;

        /**
         * The order-detail screen and its table rows have separate quantity and price colors.
         */
        public static String OrderDetailQtyTextColor = AppMainConstants.AppColor.OrderDetailQtyTextColor;
        public static String OrderDetailPriceTextColor = AppMainConstants.AppColor.OrderDetailPriceTextColor;
        public static String TblOrderDetailQtyTextColor = AppMainConstants.AppColor.TblOrderDetailQtyTextColor;
        public static String TblOrderDetailPriceTextColor = AppMainConstants.AppColor.TblOrderDetailPriceTextColor;
        public static String TblOrderDetailCategoryTextColor = AppMainConstants.AppColor.TblOrderDetailCategoryTextColor;
        public static String TblOrderDetailNameTextColor = AppMainConstants.AppColor.TblOrderDetailNameTextColor;

        /**
         * The order list table includes text and background colors for both its view and cancel
         * buttons.
         */
        public static String TblOrderListDateTextColor = AppMainConstants.AppColor.TblOrderListDateTextColor;
        public static String TblOrderListPriceTextColor = AppMainConstants.AppColor.TblOrderListPriceTextColor;
        public static String TblOrderListNameTextColor = AppMainConstants.AppColor.TblOrderListNameTextColor;
        public static String TblOrderListCategoryTextColor = AppMainConstants.AppColor.TblOrderListCategoryTextColor;
        public static String TblOrderListOrdreNoTextColor = AppMainConstants.AppColor.TblOrderListOrdreNoTextColor;
        public static String TblOrderListbtnViewTextColor = AppMainConstants.AppColor.TblOrderListbtnViewTextColor;
        public static String TblOrderListbtnCancelTextColor = AppMainConstants.AppColor.TblOrderListbtnCancelTextColor;
        public static String TblOrderListbtnViewBGColor = AppMainConstants.AppColor.TblOrderListbtnViewBGColor;
        public static String TblOrderListbtnCancelBGColor = AppMainConstants.AppColor.TblOrderListbtnCancelBGColor;

        /**
         * The order summary screen and its table rows each keep their own order-total color.
         */
        public static String OrderSummaryAllTextColor = AppMainConstants.AppColor.OrderSummaryAllTextColor;
        public static String OrderSummaryOrderTotalTextColor = AppMainConstants.AppColor.OrderSummaryOrderTotalTextColor;

        public static String TblOrderSummaryOrderTotalTextColor = AppMainConstants.AppColor.TblOrderSummaryOrderTotalTextColor;
        public static String TblOrderSummaryNameTextColor = AppMainConstants.AppColor.TblOrderSummaryNameTextColor;
        public static String TblOrderSummaryQtyTextColor = AppMainConstants.AppColor.TblOrderSummaryQtyTextColor;
        public static String TblOrderSummaryPriceTextColor = AppMainConstants.AppColor.TblOrderSummaryPriceTextColor;
        public static String TblOrderSummaryBrandTextColor = AppMainConstants.AppColor.TblOrderSummaryBrandTextColor;

        /**
         * The sign-up entries separate the button background, the field text, the field background
         * and the screen background.
         */
        public static String SignUpbtnBGColor = AppMainConstants.AppColor.SignUpbtnBGColor;
        public static String SignUptxtColor = AppMainConstants.AppColor.SignUptxtColor;
        public static String SignUptxtBGColor = AppMainConstants.AppColor.SignUptxtBGColor;
        public static String SignUpBGColor = AppMainConstants.AppColor.SignUpBGColor;

        /**
         * The cart colors are split by field: quantity, category, price, item and total.
         */
        public static String CartQtyColor = AppMainConstants.AppColor.CartQtyColor;
        public static String CartcategoryColor = AppMainConstants.AppColor.CartcategoryColor;
        public static String CartPriceColor = AppMainConstants.AppColor.CartPriceColor;
        public static String CartcartItemColor = AppMainConstants.AppColor.CartcartItemColor;
        public static String CartTotalItemColor = AppMainConstants.AppColor.CartTotalItemColor;

        /**
         * The no-data state has a heading color and a button background color.
         */
        public static String NoDataHeadingColor = AppMainConstants.AppColor.NoDataHeadingColor;
        public static String NoDatabtnBGColor = AppMainConstants.AppColor.NoDatabtnBGColor;

        /**
         * The side menu uses separate title and subtitle colors. The login screen adds one title
         * color below.
         */
        public static String SideMenuTitleColor = AppMainConstants.AppColor.SideMenuTitleColor;
        public static String SideMenuSubTitleColor = AppMainConstants.AppColor.SideMenuSubTitleColor;

        public static String LoginTitleColor = AppMainConstants.AppColor.LoginTitleColor;

        /**
         * These entries cover two single labels from different screens.
         */
        public static String lblOrderSummaryDeliveryDateTextColor = AppMainConstants.AppColor.lblOrderSummaryDeliveryDateTextColor;
        public static String lblRecentProductCategoryTextColor = AppMainConstants.AppColor.lblRecentProductCategoryTextColor;

        /**
         * The profile labels have one color for the user name and one for the company name.
         */
        public static String lblProfileUserName = AppMainConstants.AppColor.lblProfileUserName;
        public static String lblProfileCompanyName = AppMainConstants.AppColor.lblProfileCompanyName;

        /**
         * The last entry is a single notification status label color, read from AppMainConstants
         * like the others.
         */
        public static String lblNotificationStatus = AppMainConstants.AppColor.lblNotificationStatus;

    }
}
