/*
 * Holds the build's default settings: the app type it runs as and the starting colour of each
 * screen element. The colours are mutable static strings in "#RRGGBB" form. Nothing here computes
 * or reads anything. The values are copied elsewhere and can be overwritten at run time, so this
 * palette is only what shows before other colours are applied.
 */
package com.brisavan.base;

import com.brisavan.base.application.MyApplication;

/**
 * Build-wide settings of this white-label app: which app it is built as, and the colours the
 * screens start with.
 */
public class AppMainConstants {

    /**
     * The app this build is. The deep links the app opens carry the keyword "pabrai"
     * (BaseActivity), which is the PRABAI type. Not final, so tests may choose another type.
     */
    public static MyApplication.AppType APP_TYPE = MyApplication.AppType.PRABAI;

    /**
     * Colour strings ("#RRGGBB") of the screens. These are the defaults; the splash replaces them
     * with the colours the server sends. Header and footer are dark with white text and icons,
     * other texts are dark on light backgrounds, and buttons are dark with white text.
     * Constant.AppColor copies them when it is first used.
     */
    public static class AppColor {
        /**
         * Header and footer share one dark value, so the top and bottom bars match. Changing one
         * without the other makes the frame uneven.
         */
        public static String strHeaderColor = "#1B3A5C";
        public static String strHeaderTextColor = "#FFFFFF";
        public static String strFooterColor = "#1B3A5C";
        public static String strFooterTextColor = "#FFFFFF";
        /**
         * This secondary grey returns below for descriptions, categories and dates, wherever
         * lighter text sits under a heading.
         */
        public static String strSubHeadingTextColor = "#616161";
        /**
         * Plain black and white for places that need a fixed contrast rather than a themed role.
         */
        public static String blackColor = "#000000";
        public static String whiteColor = "#FFFFFF";

        /**
         * The cart badge is white text on red. The same "#C62828" is used again for the order
         * list's cancel button, so both read as alerts.
         */
        public static String cartCounterTextColor = "#FFFFFF";
        public static String cartCounterBgColor = "#C62828";
        public static String categoryLabelTextColor = "#1B3A5C";
        public static String categoryItemsTextColor = "#212121";
        public static String categoryCellBgColor = "#FFFFFF";
        /**
         * Link-like labels take the header's dark value instead of a body-text grey, so they look
         * tappable.
         */
        public static String ViewAllBtnTextColor = "#1B3A5C";
        public static String lblLatestProductNameTextColor = "#212121";
        /**
         * Every price colour in this class uses the same "#8A5A00": product list, product details,
         * order detail, order list, order summary and cart. A new price colour means editing each
         * of those fields.
         */
        public static String lblLatestProductPriceTextColor = "#8A5A00";
        public static String lblLatestProductDescTextColor = "#616161";
        public static String lblLatestProductCategoryTextColor = "#616161";
        public static String lblRecentProductCategoryTextColor = "#616161";
        public static String btnAddToCartTextColor = "#FFFFFF";
        public static String btnAddToCartBGColor = "#1B3A5C";
        /**
         * The selected and deselected states of a container button differ only by colour: the dark
         * accent when chosen, light grey "#BDBDBD" otherwise.
         */
        public static String btnContainerSelectedColor = "#1B3A5C";
        public static String btnContainerDeSelectedColor = "#BDBDBD";
        public static String ProductDeatilslblPriceColor = "#8A5A00";
        public static String ProductDeatilslblNameColor = "#212121";
        public static String ProductDeatilslblQtyColor = "#212121";
        public static String ProductDeatilslblCategoryColor = "#616161";
        public static String ProductDeatilslblDescriptionColor = "#616161";
        /**
         * The three product-details buttons (breakdown, product, specs) share the dark accent, so
         * none of them stands out from the others.
         */
        public static String ProductDeatilsBtnBreakdownColor = "#1B3A5C";
        public static String ProductDeatilsBtnProductColor = "#1B3A5C";
        public static String ProductDeatilsBtnSpecsColor = "#1B3A5C";
        /**
         * Detail table rows show a grey name beside a darker value, so the value is what the eye
         * lands on.
         */
        public static String tblCellProductDeatilslblName = "#616161";
        public static String tblCellProductDeatilslblValue = "#212121";
        /**
         * Size labels reverse the usual text colours: white on the dark accent.
         */
        public static String ClsCelllblSizeBGColor = "#1B3A5C";
        public static String ClsCelllblSizeTextColor = "#FFFFFF";
        public static String tblCellPaymentTextColor = "#212121";
        /**
         * A white tint suits icons that sit on the dark header, such as the about-us back arrow.
         */
        public static String iconsTintColor = "#FFFFFF";
        public static String ContactUsNameTextColor = "#212121";
        public static String ContactUsBGColor = "#FFFFFF";
        public static String ContactUsComNameTextColor = "#1B3A5C";
        public static String ContactUsAddressTextColor = "#616161";
        public static String ContactUsContactTextColor = "#212121";
        public static String ContactUsEmailTextColor = "#212121";
        public static String ProfileHeadingTextColor = "#212121";
        public static String ProfileSubHeadingTextColor = "#616161";
        public static String MyAccountHeadingTextColor = "#212121";
        public static String MyAccountSubHeadingTextColor = "#616161";
        public static String NotificationHeadingTextColor = "#212121";
        public static String NotificationSubHeadingTextColor = "#616161";
        public static String OrderFilterDropdownColor = "#212121";
        /**
         * In the order filter, Clear is grey and OK is the dark accent, so the confirming action
         * is the stronger of the two buttons.
         */
        public static String OrderFilterbtnClearBGColor = "#757575";
        public static String OrderFilterbtnOkBGColor = "#1B3A5C";
        public static String OrderFilterbtnAscTextColor = "#212121";
        public static String OrderFilterbtnDescTextColor = "#212121";
        public static String OrderFilterbtnLtHTextColor = "#212121";
        public static String OrderFilterbtnHtLTextColor = "#212121";
        public static String OrderFilterbtnstatusTextColor = "#212121";
        public static String OrderDetailQtyTextColor = "#212121";
        public static String OrderDetailPriceTextColor = "#8A5A00";
        public static String TblOrderDetailQtyTextColor = "#212121";
        public static String TblOrderDetailPriceTextColor = "#8A5A00";
        public static String TblOrderDetailCategoryTextColor = "#616161";
        public static String TblOrderDetailNameTextColor = "#212121";
        public static String TblOrderListDateTextColor = "#616161";
        public static String TblOrderListPriceTextColor = "#8A5A00";
        public static String TblOrderListNameTextColor = "#212121";
        public static String TblOrderListCategoryTextColor = "#616161";
        /**
         * Order numbers take the dark accent, so they stand out from the near-black name and grey
         * date in the same row.
         */
        public static String TblOrderListOrdreNoTextColor = "#1B3A5C";
        public static String TblOrderListbtnViewTextColor = "#FFFFFF";
        public static String TblOrderListbtnCancelTextColor = "#FFFFFF";
        public static String TblOrderListbtnViewBGColor = "#1B3A5C";
        /**
         * Cancel uses the alert red, while View beside it uses the dark accent.
         */
        public static String TblOrderListbtnCancelBGColor = "#C62828";
        public static String OrderSummaryAllTextColor = "#212121";
        /**
         * Order totals, on the summary screen and in its table, use the dark accent to set them
         * apart from the other summary text.
         */
        public static String OrderSummaryOrderTotalTextColor = "#1B3A5C";
        public static String TblOrderSummaryOrderTotalTextColor = "#1B3A5C";
        public static String TblOrderSummaryNameTextColor = "#212121";
        public static String TblOrderSummaryQtyTextColor = "#212121";
        public static String TblOrderSummaryPriceTextColor = "#8A5A00";
        public static String TblOrderSummaryBrandTextColor = "#616161";
        /**
         * Sign-up uses a dark button and dark field text on white field and page backgrounds.
         */
        public static String SignUpbtnBGColor = "#1B3A5C";
        public static String SignUptxtColor = "#1B3A5C";
        public static String SignUptxtBGColor = "#FFFFFF";
        public static String SignUpBGColor = "#FFFFFF";
        public static String CartQtyColor = "#212121";
        public static String CartcategoryColor = "#616161";
        public static String CartPriceColor = "#8A5A00";
        public static String CartcartItemColor = "#212121";
        public static String CartTotalItemColor = "#1B3A5C";
        public static String NoDataHeadingColor = "#212121";
        public static String NoDatabtnBGColor = "#1B3A5C";
        public static String SideMenuTitleColor = "#212121";
        public static String SideMenuSubTitleColor = "#616161";
        /**
         * The login title uses the same dark accent as the header, so the screen's branding
         * matches the rest of the app.
         */
        public static String LoginTitleColor = "#1B3A5C";
        public static String lblOrderSummaryDeliveryDateTextColor = "#616161";
        public static String lblProfileUserName = "#1B3A5C";
        public static String lblProfileCompanyName = "#616161";
        public static String lblNotificationStatus = "#212121";
    }
}
