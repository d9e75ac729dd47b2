/*
 * Builds, shows and closes the app's dialogs and bottom sheets from layout resources, wires their
 * buttons, and reports user choices back through the small listener interfaces declared in the
 * class. Static methods handle one-off dialogs, while loadDialog, scanDialog and content_frame
 * stay in static fields so the matching hide methods can close them later, and counter holds the
 * product-detail quantity. Instance methods reached through getInstance keep their dialog in an
 * instance field that doubles as a guard: the show method builds a dialog only while the field is
 * null, and the dismiss method clears it so the next show can build a new one. Many methods cast
 * the Context to Activity to inflate views or check isFinishing, so those need an Activity
 * context.
 */
package com.brisavan.base.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.ybq.android.spinkit.style.Circle;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.reflect.TypeToken;
import com.sharing.composer.ShareComposer;
import com.sharing.composer.TextMimeType;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.api.WebserviceConstant;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.FilterProductBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.ShortenUrlBean;
import com.brisavan.base.bean.TodayPriceBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.dashboard.CategoryAdapter;
import com.brisavan.base.dashboard.TodayGoldPriceAdapter;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.dashboard.product_detail.ProductBreakDownDetailsAdapter;
import com.brisavan.base.dashboard.product_detail.ProductDetailKeyValueBean;
import com.brisavan.base.splash.SplashActivity;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewaySemibold;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * Creates and shows the app's dialogs.
 */

@SuppressLint("StaticFieldLeak")
public class CustomDialog {

  /**
   * Lazily created shared instance returned by getInstance; the instance dialog fields below only
   * work as guards when every caller goes through this one object.
   */
  private static CustomDialog customDialog;
  /**
   * The single spinner tracked app-wide; showLoadDialog overwrites it and hideLoadDialog closes
   * it, so only the most recently shown spinner can be hidden through this field.
   */
  public static Dialog loadDialog;
  /**
   * Quantity used by the product-detail dialog; it is static, so every open product dialog shares
   * it, and each showProductDetail call resets it to the product's minimum order quantity.
   */
  public static int counter = 1;
  /**
   * Kept so hideScanDialog can close the scanner dialog from outside the dialog's own close
   * button.
   */
  public static Dialog scanDialog;
  /**
   * Container inside the scanner dialog that hosts the scanner view; hideScanDialog checks it for
   * null before removing the scanner from it.
   */
  public static ViewGroup content_frame;
  /**
   * Non-null while the no-internet dialog exists; showNoInternetDialog builds a dialog only when
   * this is null and dismissNoInternetDialog clears it, so repeated calls while it is up are
   * ignored.
   */
  public Dialog noInternetDialog = null;
  /**
   * Same guard pattern for showMessageDialog and dismissMessageDialog.
   */
  public Dialog messageDialog = null;
  /**
   * Same guard pattern for showApiVersionDialog and dismissApiVersionDialog.
   */
  public Dialog checkApiVersionDialog = null;
  /**
   * Holds the latest intro dialog; showIntroDialog does not check it first, so each call builds a
   * new dialog and replaces this reference.
   */
  public Dialog introDialog = null;

  /**
   * Creates the instance on first use and returns the same object afterwards.
   */
  public static CustomDialog getInstance()
  {
    if (customDialog == null) {
      customDialog = new CustomDialog();
    }
    return customDialog;
  }

  /**
   * Show load dialog.
   *
   * @param context - Context of Activity.
   */
  public static void showLoadDialog(Context context) {
    // A spinner still on screen is dismissed before the field is overwritten, so calling this
    // twice does not leave an earlier spinner showing with no reference left to hide it.
    if (loadDialog != null && loadDialog.isShowing()) loadDialog.dismiss();
    loadDialog = new Dialog(context, R.style.TransparentDialogTheme);
    loadDialog.setContentView(R.layout.spinner);
    ProgressBar progressBar = loadDialog.findViewById(R.id.pbSpinKit);
    Circle circle = new Circle();
    // The SpinKit Circle drawable replaces the bar's default indeterminate animation.
    progressBar.setIndeterminateDrawable(circle);
    progressBar.setVisibility(View.VISIBLE);
    loadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          return true;
        }
        return false;
      }
    });
    loadDialog.setCanceledOnTouchOutside(false);
    // Returning true for Back consumes the key, and with outside touches disabled the spinner
    // stays up until hideLoadDialog or the next showLoadDialog dismisses it.
    loadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
      }
    });
    loadDialog.show();
  }

  /**
   * Hide load dialog.
   */

  public static void hideLoadDialog() {
    // Safe to call when no spinner was ever shown or it is already gone, because both the null and
    // isShowing checks short-circuit.
    if (loadDialog != null && loadDialog.isShowing()) {
      loadDialog.dismiss();
    }
  }

  /**
   * App close alert.
   *
   * @param context Activity Context.
   */
  public static void showAppCloseAlert(Context context) {
    // Non-cancelable confirmation, so Back and outside taps do nothing; No only closes the alert.
    new AlertDialog.Builder(context).setTitle("Exit From App").setMessage("Are you sure, you want to leave application?").setCancelable(false).setPositiveButton(context.getResources().getString(R.string.str_yes), new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        ((Activity) context).moveTaskToBack(true);
        // Yes moves the task to the back, restarts it at MainDashboardActivity when called from
        // that screen or at SplashActivity otherwise, clearing the old task, then opens the home
        // screen and ends the process, so nothing after the exit call runs.
        Intent intent;
        if (context instanceof MainDashboardActivity) {
          intent = new Intent(context, MainDashboardActivity.class);
        } else {
          intent = new Intent(context, SplashActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(homeIntent);
        System.gc();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
      }
    }).setNegativeButton(context.getResources().getString(R.string.str_no), new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) { }
    }).show();
  }


  /**
   * Show Alert Dialog.
   *
   * @param strMessage the msg
   * @param BtnName    the btn name
   * @param SecondBtn  the second btn
   */
  public static void showAlertDialog(Context context, String strMessage, String BtnName, boolean SecondBtn, DialogInterface.OnClickListener positiveListener) {
    // With a null positiveListener the positive button just dismisses; with SecondBtn true a
    // second button labelled from R.string.str_cancel is added that also just dismisses.
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage(strMessage);

    if (positiveListener != null) {
      builder.setPositiveButton(BtnName, positiveListener);
    } else {
      builder.setPositiveButton(BtnName, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int id) {
          dialog.dismiss();
        }
      });
    }

    // The Cancel label is read from the application's resources rather than the passed context.
    String SecondAlertBtn = MyApplication.getInstance().getResources().getString(R.string.str_cancel);
    if (SecondBtn) {
      builder.setNegativeButton(SecondAlertBtn, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int id) {
          dialog.dismiss();

        }
      });
    }
    AlertDialog alert = builder.create();
    // Non-cancelable, so the alert closes only through one of its buttons; a custom
    // positiveListener is expected to close it or the button's default behaviour does.
    alert.setCancelable(false);
    alert.show();
  }

  /**
   * Same as the five-argument version, except a non-null negetiveListner replaces the dismissing
   * Cancel action; it is ignored when SecondBtn is false because no second button is added.
   */
  public static void showAlertDialog(Context context, String strMessage, String BtnName, boolean SecondBtn, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negetiveListner) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage(strMessage);

    if (positiveListener != null) {
      builder.setPositiveButton(BtnName, positiveListener);
    } else {
      builder.setPositiveButton(BtnName, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int id) {
          dialog.dismiss();
        }
      });
    }
    String SecondAlertBtn = MyApplication.getInstance().getResources().getString(R.string.str_cancel);
    if (SecondBtn) {
      if (negetiveListner != null) {
        builder.setNegativeButton(SecondAlertBtn, negetiveListner);
      } else {
        builder.setNegativeButton(SecondAlertBtn, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int id) {
            dialog.dismiss();

          }
        });
      }
    }
    AlertDialog alert = builder.create();
    alert.setCancelable(false);
    alert.show();
  }

  /**
   * Bottom sheet listing pBreakDownPrice through ProductBreakDownDetailsAdapter in a vertical
   * list; it closes on outside touch, Back or the close icon.
   */
  public static void showPriceBreakdown(Context context, ProductBean productBeans, ArrayList<ProductDetailKeyValueBean> pBreakDownPrice) {
    final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.Theme_Dialog);
    dialog.setContentView(R.layout.layout_product_price_breakdown_detail);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);

    AppCompatImageView ivClose = dialog.findViewById(R.id.ivClose);
    RecyclerView rvProductDetails = dialog.findViewById(R.id.rvProductDetails);
    AppCompatTextView tvlblBreakdownPrice = dialog.findViewById(R.id.tvlblBreakdownPrice);
    ArrayList<ProductDetailKeyValueBean> arrayList = new ArrayList<>();

    // Title text and colour are set in code with Constant.AppColor.BLACK_COLOR, which
    // Color.parseColor must be able to parse.
    tvlblBreakdownPrice.setText(context.getString(R.string.breakdown_price));
    tvlblBreakdownPrice.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));

    ProductBreakDownDetailsAdapter productBreakDownDetailsAdapter = new ProductBreakDownDetailsAdapter(context, pBreakDownPrice);
    rvProductDetails.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    rvProductDetails.setAdapter(productBreakDownDetailsAdapter);

    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.show();
  }


  /**
   * Same bottom-sheet pattern as the price breakdown, listing todayPriceBeans through
   * TodayGoldPriceAdapter.
   */
  public static void showTodayGoldPriceDialog(Context context, ArrayList<TodayPriceBean> todayPriceBeans) {
    final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.Theme_Dialog);
    dialog.setContentView(R.layout.layout_today_gold_price_detail);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);

    AppCompatImageView ivClose = dialog.findViewById(R.id.ivClose);
    RecyclerView rvPriceDetails = dialog.findViewById(R.id.rvPriceDetails);
    AppCompatTextView tvlblTodayPrice = dialog.findViewById(R.id.tvlblTodayPrice);

    ArrayList<TodayPriceBean> arrayList = new ArrayList<>();
    tvlblTodayPrice.setText(context.getString(R.string.todays_rate));
    tvlblTodayPrice.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));

    TodayGoldPriceAdapter todayGoldPriceAdapter = new TodayGoldPriceAdapter(context, todayPriceBeans);
    rvPriceDetails.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    rvPriceDetails.setAdapter(todayGoldPriceAdapter);

    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  /**
   * Bottom sheet with four checkboxes that lets the user choose one ordering and reports it as a
   * pair of codes to sortBySelectedListener.
   */
  public static void showSortByDialog(Context context, SortBySelectedListener sortBySelectedListener) {

    final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.Theme_Dialog);
    dialog.setContentView(R.layout.layout_product_sort_by);
    // Outside touch and Back are disabled, so the sheet closes only through the close icon, Clear
    // or OK; the close icon reports nothing to the listener.
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(false);

    AppCompatImageView ivClose = dialog.findViewById(R.id.ivClose);
    AppCompatButton btnClear = dialog.findViewById(R.id.btnClear);
    AppCompatTextView tvlblFilterTitle = dialog.findViewById(R.id.tvlblFilterTitle);
    LinearLayout llSortMode = dialog.findViewById(R.id.llSortMode);
    AppCompatCheckBox cbLatestProducts = dialog.findViewById(R.id.cbLatestProducts);
    AppCompatCheckBox cbBestSelling = dialog.findViewById(R.id.cbBestSelling);
    AppCompatCheckBox cbLowToHigh = dialog.findViewById(R.id.cbLowToHigh);
    AppCompatCheckBox cbHighToLow = dialog.findViewById(R.id.cbHighToLow);
    AppCompatButton btnOk = dialog.findViewById(R.id.btnOk);

    ivClose.setOnClickListener(view -> dialog.dismiss());

    // All labels come from StringUtils.getAppKeyValue with the resource id rather than from the
    // layout.
    btnClear.setText(StringUtils.getAppKeyValue(context, R.string.str_clear));
    tvlblFilterTitle.setText(StringUtils.getAppKeyValue(context, R.string.sort_by));
    cbLatestProducts.setText(StringUtils.getAppKeyValue(context, R.string.latest_products));
    cbBestSelling.setText(StringUtils.getAppKeyValue(context, R.string.best_selling));
    cbLowToHigh.setText(StringUtils.getAppKeyValue(context, R.string.str_low_to_high));
    cbHighToLow.setText(StringUtils.getAppKeyValue(context, R.string.str_high_to_low));
    btnOk.setText(StringUtils.getAppKeyValue(context, R.string.str_ok));

    ColorComponents.setBackgroundTint(btnOk, (Constant.AppColor.STR_FOOTER_COLOR));
    btnOk.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_TEXT_COLOR));

    ColorComponents.setBackgroundTint(btnClear, (Constant.AppColor.STR_FOOTER_COLOR));
    btnClear.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_TEXT_COLOR));

    int sortSelected = 0;
    int priceSelected = 0;

    // Restores the saved filter: sortType 1 maps to Latest and 2 to Best selling, while isPrice
    // "isLowToHigh" maps to 1 and "isHighToLow" to 2; any other value leaves those boxes
    // unchecked.
    FilterProductBean filterProductBean = PrefHelper.getProductFilter("");

    sortSelected = filterProductBean.getSortType();

    if (filterProductBean.getIsPrice().equals("isLowToHigh")) {
      priceSelected = 1;
    } else if (filterProductBean.getIsPrice().equals("isHighToLow")) {
      priceSelected = 2;
    }

    // These boxes are checked before any change listener is attached, so restoring them does not
    // run the exclusion logic below.
    if (sortSelected == 1) {
      cbLatestProducts.setChecked(true);
    } else if (sortSelected == 2) {
      cbBestSelling.setChecked(true);
    }

    if (priceSelected == 1) {
      cbLowToHigh.setChecked(true);
    } else if (priceSelected == 2) {
      cbHighToLow.setChecked(true);
    }

    // Checking a box unchecks the other three in both groups, so at most one of the four boxes
    // stays checked after a tap; OK is enabled only while some box is checked, with its text
    // dimmed otherwise.
    cbLatestProducts.setOnCheckedChangeListener((compoundButton, b) -> {
      if (b) {
        cbBestSelling.setChecked(false);
        cbLowToHigh.setChecked(false);
        cbHighToLow.setChecked(false);
      }

      if (cbBestSelling.isChecked() || cbLatestProducts.isChecked() || cbLowToHigh.isChecked() || cbHighToLow.isChecked()) {
        btnOk.setEnabled(true);
        btnOk.setTextColor(context.getResources().getColor(R.color.colorWhite));
      } else {
        btnOk.setEnabled(false);
        btnOk.setTextColor(context.getResources().getColor(R.color.colorWhiteTransparent));
      }
    });

    // Same exclusion and OK-button rule as the Latest box, keeping Best selling as the only
    // checked box.
    cbBestSelling.setOnCheckedChangeListener((compoundButton, b) -> {
      if (b) {
        cbLatestProducts.setChecked(false);
        cbLowToHigh.setChecked(false);
        cbHighToLow.setChecked(false);
      }

      if (cbBestSelling.isChecked() || cbLatestProducts.isChecked() || cbLowToHigh.isChecked() || cbHighToLow.isChecked()) {
        btnOk.setEnabled(true);
        btnOk.setTextColor(context.getResources().getColor(R.color.colorWhite));
      } else {
        btnOk.setEnabled(false);
        btnOk.setTextColor(context.getResources().getColor(R.color.colorWhiteTransparent));
      }
    });


    // Same rule again; choosing a price order also clears the sort boxes, so sort and price are
    // never reported together from a tap.
    cbLowToHigh.setOnCheckedChangeListener((compoundButton, b) -> {
      if (b) {
        cbHighToLow.setChecked(false);
        cbLatestProducts.setChecked(false);
        cbBestSelling.setChecked(false);
      }

      if (cbBestSelling.isChecked() || cbLatestProducts.isChecked() || cbLowToHigh.isChecked() || cbHighToLow.isChecked()) {
        btnOk.setEnabled(true);
        btnOk.setTextColor(context.getResources().getColor(R.color.colorWhite));
      } else {
        btnOk.setEnabled(false);
        btnOk.setTextColor(context.getResources().getColor(R.color.colorWhiteTransparent));
      }

    });

    // Mirror of the low-to-high listener for the high-to-low box.
    cbHighToLow.setOnCheckedChangeListener((compoundButton, b) -> {
      if (b) {
        cbLowToHigh.setChecked(false);
        cbLatestProducts.setChecked(false);
        cbBestSelling.setChecked(false);
      }

      if (cbBestSelling.isChecked() || cbLatestProducts.isChecked() || cbLowToHigh.isChecked() || cbHighToLow.isChecked()) {
        btnOk.setEnabled(true);
        btnOk.setTextColor(context.getResources().getColor(R.color.colorWhite));
      } else {
        btnOk.setEnabled(false);
        btnOk.setTextColor(context.getResources().getColor(R.color.colorWhiteTransparent));
      }

    });

    // Clear reports (0, 0), meaning no sort and no price order, then closes the sheet.
    btnClear.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (sortBySelectedListener != null) {
          sortBySelectedListener.onSelected(0, 0);
        }
        dialog.dismiss();
      }
    });

    // OK turns the checked box into a pair: Latest gives (1, 0), Best selling (2, 0), Low to high
    // (0, 1), High to low (0, 2); with a null listener it only closes the sheet.
    btnOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (sortBySelectedListener != null) {
          int sortSelect = 0;
          int priceSelect = 0;
          if (cbLatestProducts.isChecked()) {
            sortSelect = 1;
          } else if (cbBestSelling.isChecked()) {
            sortSelect = 2;
          }

          if (cbLowToHigh.isChecked()) {
            priceSelect = 1;
          } else if (cbHighToLow.isChecked()) {
            priceSelect = 2;
          }

          sortBySelectedListener.onSelected(sortSelect, priceSelect);
        }
        dialog.dismiss();
      }
    });

    dialog.show();
  }

  /**
   * Centered product dialog showing image, name, category, price and a quantity field; Add to cart
   * validates the quantity and hands the product and quantity to onAddToCartListener.
   */
  public static void showProductDetail(Context context, ProductBean productBean, OnAddToCartListener onAddToCartListener) {
    final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.layout_product_detail);

    // The dialog content is replaced with a freshly inflated copy of the same layout, and every
    // view below is looked up in that copy, not through dialog.findViewById.
    LayoutInflater factoryDetail = ((Activity) context).getLayoutInflater();
    View viewDetail = factoryDetail.inflate(R.layout.layout_product_detail, null);
    dialog.getWindow().setContentView(viewDetail);

    AppCompatButton btnAddToCart = viewDetail.findViewById(R.id.btnAddToCart);
    AppCompatImageView ivProductImage = viewDetail.findViewById(R.id.ivProductImage);
    AppCompatImageView ivClose = viewDetail.findViewById(R.id.ivClose);
    AppCompatImageView ivShare = viewDetail.findViewById(R.id.ivShare);
    AppCompatTextView tvProductName = viewDetail.findViewById(R.id.tvProductName);
    AppCompatTextView tvProductPrice = viewDetail.findViewById(R.id.tvProductPrice);
    AppCompatTextView tvCategoryName = viewDetail.findViewById(R.id.tvCategoryName);

    AppCompatTextView tvTotalCounter = viewDetail.findViewById(R.id.tvTotalCounts);
    AppCompatImageView ivAddCounter = viewDetail.findViewById(R.id.ivAddCounter);
    AppCompatImageView ivDecreaseCounter = viewDetail.findViewById(R.id.ivDecreaseCounter);

    LinearLayout llQty = viewDetail.findViewById(R.id.llQty);
    LinearLayout llPrice = viewDetail.findViewById(R.id.llPrice);
    TextInputEditText etQty = viewDetail.findViewById(R.id.etQty);
    TextViewRalewaySemibold tvlblProductName = viewDetail.findViewById(R.id.tvlblProductName);
    TextViewRalewaySemibold tvlblPrice = viewDetail.findViewById(R.id.tvlblPrice);
    TextViewRalewaySemibold tvlblQty = viewDetail.findViewById(R.id.tvlblQty);
    TextViewRalewaySemibold tvlblCategory = viewDetail.findViewById(R.id.tvlblCategory);

    tvlblProductName.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_COLOR));
    tvlblPrice.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_COLOR));
    tvlblQty.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_COLOR));
    tvlblCategory.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_COLOR));

    tvProductName.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
    tvProductPrice.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));
    tvCategoryName.setTextColor(Color.parseColor(Constant.AppColor.BLACK_COLOR));

    ColorComponents.setBackgroundTint(btnAddToCart, (Constant.AppColor.STR_FOOTER_COLOR));
    btnAddToCart.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_TEXT_COLOR));

    tvlblProductName.setText(R.string.str_name);
    tvlblQty.setText(R.string.str_quantity);
    tvTotalCounter.setText(R.string.str_1);
    tvlblPrice.setText(R.string.str_price);
    tvlblCategory.setText(R.string.str_category);
    btnAddToCart.setText(R.string.str_add_to_cart);

    // When price mode is off the price row is hidden with INVISIBLE, keeping its space, and Add to
    // cart is disabled.
    if (productBean.getPriceMode()) {
      llPrice.setVisibility(View.VISIBLE);
      btnAddToCart.setEnabled(true);
    } else {
      btnAddToCart.setEnabled(false);
      llPrice.setVisibility(View.INVISIBLE);
    }

    ShareComposer sharing = new ShareComposer(context);

    LinearLayout llProductDetail = viewDetail.findViewById(R.id.llProductDetail);
    // Uses the first media entry's image; a null list, an empty list or a null first entry falls
    // back to the default product drawable.
    if (productBean.getProductmedia() == null || productBean.getProductmedia().size() == 0 || productBean.getProductmedia().get(0) == null) {
      GlideImage.setProductImage(context, context.getDrawable(R.drawable.ic_default_product), ivProductImage);
    } else {
      GlideImage.setProductImage(context, ApiList.getProductImage(String.valueOf(productBean.getProductmedia().get(0).getProductname())), ivProductImage);
    }

    // Starting quantity is the minimum order quantity, or 1 when it is null; for a minimum of 5
    // both the counter text and etQty start at 5.
    counter = productBean.getMininumOrderQuantity() != null ? productBean.getMininumOrderQuantity() : 1;


    tvProductName.setText(productBean.getName());
    tvCategoryName.setText((productBean.getCategory() != null && productBean.getCategory().getName() != null ? productBean.getCategory().getName() : ""));
    tvProductPrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(productBean.getPrice())));
    llProductDetail.setBackgroundColor(context.getResources().getColor(R.color.colorTransparent));

    tvTotalCounter.setText(String.valueOf(counter));
    etQty.setText(String.valueOf(counter));
    etQty.requestFocus();

    // The share icon shows only when a user model exists, its role id is not 2, and the
    // is_share_enabled preference is true; every other case hides it.
    if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2) {
      if (PrefHelper.getInstance().getBoolean("is_share_enabled", false)) {
        ivShare.setVisibility(View.VISIBLE);
      } else {
        ivShare.setVisibility(View.GONE);
      }
    } else {
      ivShare.setVisibility(View.GONE);
    }

    // In inquiry mode the button is relabelled for a quick inquiry and the quantity row is hidden,
    // but the same click handler still runs and reads etQty.
    if (productBean.getInInquiry()) {
      btnAddToCart.setText(context.getString(R.string.str_quick_inquiry));
      llQty.setVisibility(View.GONE);
    } else {
      btnAddToCart.setText(context.getString(R.string.str_add_to_cart));
      llQty.setVisibility(View.VISIBLE);
    }

    // An image tap is only forwarded to the listener; the dialog stays open.
    ivProductImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onAddToCartListener.onProductImageClick();
      }
    });

    // Plus raises counter only while it is below the available quantity, so with 8 available the
    // counter stops at 8; it updates the counter text, not etQty.
    ivAddCounter.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (counter < productBean.getAvailablequantity()) {
          counter++;
          tvTotalCounter.setText(String.valueOf(counter));
        }
      }
    });

    // Minus stops at the minimum order quantity, or 1 when none is set; with a minimum of 5 and
    // counter at 5 nothing changes.
    ivDecreaseCounter.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        int miniQty = 1;
        if (productBean.getMininumOrderQuantity() != null) {
          miniQty = productBean.getMininumOrderQuantity();
        }

        if (counter > miniQty) {
          counter--;
          tvTotalCounter.setText(String.valueOf(counter));
        }

      }
    });

    // Validates the text in etQty: empty text shows an alert, and a value in the range from
    // minimum to available closes the dialog before calling the listener; with minimum 5 and 8
    // available, 3 shows the at-least alert, 10 the maximum alert, 6 is added. The dialog stays
    // open after any alert.
    btnAddToCart.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!etQty.getText().toString().trim().isEmpty()) {
          int selectedQty = Integer.parseInt(etQty.getText().toString().trim());
          int minQty = productBean.getMininumOrderQuantity() != null ? productBean.getMininumOrderQuantity() : 1;

          if (selectedQty >= minQty && selectedQty <= productBean.getAvailablequantity()) {
            dialog.dismiss();
            onAddToCartListener.onAddToCartClick(productBean, selectedQty);
          } else if (selectedQty < minQty) {
            String msg = context.getString(R.string.str_add_at_least_qty, minQty);
            showAlertDialog(context, msg, context.getString(R.string.str_ok), false, null);
          } else if (selectedQty > productBean.getAvailablequantity()) {
            String msg = context.getString(R.string.str_add_maximum_qty, productBean.getAvailablequantity());
            showAlertDialog(context, msg, context.getString(R.string.str_ok), false, null);
          }
        } else {
          String msg = context.getString(R.string.str_qty_not_be_empty);
          showAlertDialog(context, msg, context.getString(R.string.str_ok), false, null);
        }
      }
    });

    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The keyboard is hidden before dismissing because etQty took focus when the dialog
        // opened.
        hideKeyboard(context, etQty);
        dialog.dismiss();
      }
    });

    ivShare.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CustomDialog.hideKeyboard(context, v);
        // Builds the product's page URL from its id, then shortens and shares it through
        // getShortenUrlAPICall.
        String productUrl = "https://apps.example/p/" + productBean.getId();
        getShortenUrlAPICall(context, productUrl);
      }
    });

    // The window wraps its content and is centered rather than filling the screen.
    Window window = dialog.getWindow();
    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    window.setGravity(Gravity.CENTER);

    dialog.show();
  }

  /**
   * Shows the activity spinner, POSTs the long URL to the shorten endpoint, and on success parses
   * the response with the app's Gson into ShortenUrlBean and opens the system share sheet with the
   * short URL; on failure it only hides the spinner, so the user sees no message.
   */
  static void getShortenUrlAPICall(Context context, String url) {
    String strUrl = ApiList.setShortenUrl();
    JSONObject params = WebserviceConstant.setShortenUrl(url);
    BaseActivity.showSpinner((Activity) context);
    // 1 = POST request method
    RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, strUrl, params, true, new DataObserver() {
      @Override
      public void onSuccess(Object response) {
        BaseActivity.hideSpinner();
        ShortenUrlBean shortenUrlBean = MyApplication.getInstance().getGson().fromJson(response.toString(), new TypeToken<ShortenUrlBean>() {
        }.getType());
        new ShareComposer(context).shareText("Share Via", shortenUrlBean.getShortUrl(), TextMimeType.TEXT);
      }

      @Override
      public void onFailure(String error, int statusCode) {
        BaseActivity.hideSpinner();
      }
    });
  }


  /**
   * Centered category picker with search; a tap only records the choice, and Done reports it to
   * onCategortySelectListener.
   */
  public static void showCategory(Context context, List<CategoryBean> categoryBeans, CategoryAdapter.OnCategortySelectListener onCategortySelectListener) {
    final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.layout_category_listing);

    // A one-element array lets the anonymous listeners replace the chosen category; it starts as
    // the default category, so Done without a tap reports that default.
    final CategoryBean[] selectCatId = {Constant.getDefaultCategory()};

    // Selection flags are cleared on the caller's own CategoryBean objects before the saved one is
    // marked, so the change is visible to the caller too.
    for (int i = 0; i < categoryBeans.size(); i++) {
      categoryBeans.get(i).setSelect(false);
    }

    // Marks the first category whose id equals the saved filter's category id; with no saved id
    // every entry stays unselected.
    if (PrefHelper.getProductFilter("") != null) {
      FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
      if (filterProductBean.getCategoryId() != null) {
        UUID categoryId = filterProductBean.getCategoryId();

        int pos = 0;
        for (CategoryBean category : categoryBeans) {
          // Only the first match is marked.
          if (categoryId.equals(category.getId())) {
            category.setSelect(true);
            categoryBeans.set(pos, category);
            break;
          }
          pos++;
        }
      }
    }

    // With more than one entry and a non-null id on the first, that first entry is removed from
    // the caller's list; for example [A, B, C] all with ids becomes [B, C], while a one-entry list
    // is left as is.
    if (categoryBeans.size() > 1) {
      if (categoryBeans.get(0).getId() != null) {
        categoryBeans.remove(0);
      }
    }
    // Adapter taps only update selectCatId; the outer listener is called solely by Done.
    CategoryAdapter categoryAdapter = new CategoryAdapter(context, categoryBeans, new CategoryAdapter.OnCategortySelectListener() {
      @Override
      public void getSelectedCategory(CategoryBean categoryBean) {
        selectCatId[0] = categoryBean;
      }
    });

    LayoutInflater factoryDetail = ((Activity) context).getLayoutInflater();
    View viewDetail = factoryDetail.inflate(R.layout.layout_category_listing, null);

    dialog.getWindow().setContentView(viewDetail);

    RecyclerView rvCategoryListing = viewDetail.findViewById(R.id.rvCategoryListing);
    AppCompatImageView ivClose = viewDetail.findViewById(R.id.ivClose);
    AppCompatEditText etSearch = viewDetail.findViewById(R.id.etSearch);
    AppCompatTextView tvDone = viewDetail.findViewById(R.id.tvDone);

    rvCategoryListing.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    rvCategoryListing.setItemAnimator(new DefaultItemAnimator());
    rvCategoryListing.setAdapter(categoryAdapter);

    // Done reports the current choice and closes; the close icon closes without reporting
    // anything.
    tvDone.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onCategortySelectListener.getSelectedCategory(selectCatId[0]);
        dialog.dismiss();
      }
    });

    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {

        // Empty trimmed text restores the whole list, and any other text asks the adapter to
        // filter categoryBeans by that text on every edit.
        String searchText = etSearch.getText().toString().trim();
        if (searchText.isEmpty()) {
          categoryAdapter.refreshList(categoryBeans);
        } else {
          categoryAdapter.refreshSearchList(categoryBeans, searchText);
        }
      }
    });

    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });


    Window window = dialog.getWindow();
    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    window.setGravity(Gravity.CENTER);

    dialog.show();
  }

  /**
   * Full-screen dialog that hosts the caller's scanner view, starts its camera and routes scan
   * results to handler.
   */
  public static void showScannProduct(Context context, CustomZXingScannerView mScannerView, CustomZXingScannerView.ResultHandler handler) {
    scanDialog = new Dialog(context, R.style.Theme_Dialog_Full);
    scanDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    scanDialog.setContentView(R.layout.layout_product_scanner);

    LayoutInflater factoryDetail = ((Activity) context).getLayoutInflater();
    View viewDetail = factoryDetail.inflate(R.layout.layout_product_scanner, null);
    scanDialog.getWindow().setContentView(viewDetail);

    AppCompatImageView ivClose = viewDetail.findViewById(R.id.ivClose);
    content_frame = viewDetail.findViewById(R.id.content_frame);

    mScannerView.setResultHandler(handler);
    // Aspect tolerance 0.2 and blue border and laser colours are set on every call, since the same
    // scanner view may be reused.
    mScannerView.setAspectTolerance(0.2f);
    mScannerView.setBorderColor(context.getResources().getColor(R.color.colorBlue));
    mScannerView.setLaserColor(context.getResources().getColor(R.color.colorBlue));
    // A view can have only one parent, so the scanner is detached from any earlier container
    // first; adding it while still attached would throw IllegalStateException.
    if (mScannerView.getParent() != null) {
      ((ViewGroup) mScannerView.getParent()).removeView(mScannerView);
    }
    content_frame.addView(mScannerView);
    // The camera starts only after the scanner is attached to the dialog's frame.
    mScannerView.startCamera();

    // Show the close button after a 1 second delay
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        ivClose.setVisibility(View.VISIBLE);
      }
    }, 1000);


    // The scanner is removed from the frame before dismissing, so a later call can attach it to a
    // new frame without the parent check above failing.
    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        content_frame.removeView(mScannerView);
        scanDialog.dismiss();
      }
    });

    // The scanner dialog fills the whole screen.
    Window window = scanDialog.getWindow();
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    window.setGravity(Gravity.CENTER);
    scanDialog.show();
  }

  /**
   * Full-screen zoomable image dialog; a ready bitmap is shown at once, otherwise url is loaded
   * with Glide while a spinner runs.
   */
  @SuppressLint("UseCompatLoadingForDrawables")
  public static void showFullscreenImageDialog(Context ctx, String url, Bitmap image) {
    final Dialog dialog = new Dialog(ctx, R.style.Theme_Dialog);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.popup_photo_full);

    LayoutInflater factoryDetail = ((Activity) ctx).getLayoutInflater();
    View viewDetail = factoryDetail.inflate(R.layout.popup_photo_full, null);
    dialog.getWindow().setContentView(viewDetail);

    ImageButton ibClose = viewDetail.findViewById(R.id.ib_close);
    ibClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });

    PhotoView photoView = viewDetail.findViewById(R.id.image);
    final ProgressBar progress = viewDetail.findViewById(R.id.loading);

    // Pinch zoom is allowed up to six times the fitted size.
    photoView.setMaximumScale(6);

    final ViewGroup layBg = (ViewGroup) photoView.getParent();
    // The background is a blurred copy of the image scaled down to 50 by 50 pixels, so the blur
    // works on few pixels whatever the source size.
    if (image != null) {
      progress.setVisibility(View.GONE);
      layBg.setBackground(new BitmapDrawable(ctx.getResources(),
              Utils.fastblur(Bitmap.createScaledBitmap(image, 50, 50, true))));
      photoView.setImageBitmap(image);
    } else {
      progress.setIndeterminate(true);
      progress.setVisibility(View.VISIBLE);
      // On failure Glide shows the default product drawable and the progress bar stops spinning on
      // a light grey background; on success the same blurred background is set and the progress
      // bar hidden. Returning false in both callbacks lets Glide still deliver its result to
      // photoView.
      Glide.with(ctx).asBitmap().error(R.drawable.ic_default_product).load(url).listener(new RequestListener<Bitmap>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
          progress.setIndeterminate(false);
          progress.setBackgroundColor(Color.LTGRAY);
          return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
          layBg.setBackground(new BitmapDrawable(ctx.getResources(), Utils.fastblur(Bitmap.createScaledBitmap
                  (resource, 50, 50, true))));
          photoView.setImageBitmap(resource);
          progress.setVisibility(View.GONE);
          return false;
        }
      }).diskCacheStrategy(DiskCacheStrategy.ALL).into(photoView);
    }

    // The image dialog fills the whole screen and is centered.
    Window window = dialog.getWindow();
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    window.setGravity(Gravity.CENTER);
    dialog.show();
  }

  /**
   * Removes the scanner from its frame and closes the scanner dialog only when both the scanner
   * and content_frame are non-null; otherwise it does nothing.
   */
  public static void hideScanDialog(CustomZXingScannerView mScannerView) {
    if (mScannerView != null && content_frame != null) {
      content_frame.removeView(mScannerView);
      scanDialog.dismiss();
    }
  }


  /**
   * Hides the soft keyboard attached to the view's window; a null view does nothing.
   */
  protected static void hideKeyboard(Context context, View view) {
    if (view != null) {
      InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  /**
   * Full-screen, non-cancelable dialog built only when none is tracked and the context is
   * non-null; Retry only notifies the listener and does not close it, so the caller must call
   * dismissNoInternetDialog.
   */
  public void showNoInternetDialog(Context context, OnNoInternetClickListener onNoInternetClickListener) {
    if (noInternetDialog == null && context != null) {
      noInternetDialog = new Dialog(context, android.R.style.Theme_Light);
      noInternetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      noInternetDialog.setContentView(R.layout.layout_no_internet);
      noInternetDialog.setCancelable(false);
      noInternetDialog.show();

      LayoutInflater factoryDetail = ((Activity) context).getLayoutInflater();
      View viewDetail = factoryDetail.inflate(R.layout.layout_no_internet, null);
      noInternetDialog.getWindow().setContentView(viewDetail);

      AppCompatButton btnRetry = viewDetail.findViewById(R.id.btnRetry);
      TextViewRalewaySemibold tvlblWhoops = viewDetail.findViewById(R.id.tvlblWhoops);
      TextViewRalewaySemibold tvMessage = viewDetail.findViewById(R.id.tvMessage);

      tvlblWhoops.setText(R.string.str_whoops);
      tvMessage.setText(R.string.str_no_internet_desc);
      btnRetry.setText(R.string.str_retry);

      btnRetry.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onNoInternetClickListener.onTryAgainClick();
        }
      });
    }
  }

  /**
   * Clears the field after dismissing so the next show can build a fresh dialog; if dismiss
   * throws, the field is cleared anyway. A tracked dialog that is not showing keeps the field set.
   */
  public void dismissNoInternetDialog() {
    try {
      if (noInternetDialog != null && noInternetDialog.isShowing()) {
        noInternetDialog.dismiss();
        noInternetDialog = null;
      }
    } catch (Exception e) {
      noInternetDialog = null;
      e.printStackTrace();
    }
  }

  /**
   * Reuses the no-internet layout with the given message and a server-not-found icon, and skips
   * building when the activity is finishing; the button only notifies the listener.
   */
  public void showMessageDialog(Context context, String message, OnShowMessageListener onShowMessageListener) {
    if (messageDialog == null && context != null && !((Activity) context).isFinishing()) {
      messageDialog = new Dialog(context, android.R.style.Theme_Light);
      messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      messageDialog.setContentView(R.layout.layout_no_internet);
      messageDialog.setCancelable(false);
      messageDialog.show();

      LayoutInflater factoryDetail = ((Activity) context).getLayoutInflater();
      View viewDetail = factoryDetail.inflate(R.layout.layout_no_internet, null);
      messageDialog.getWindow().setContentView(viewDetail);

      AppCompatImageView ivAlert = viewDetail.findViewById(R.id.ivAlert);
      AppCompatButton btnRetry = viewDetail.findViewById(R.id.btnRetry);
      AppCompatTextView tvMessage = viewDetail.findViewById(R.id.tvMessage);
      TextViewRalewaySemibold tvlblWhoops = viewDetail.findViewById(R.id.tvlblWhoops);

      tvMessage.setText(message);
      tvlblWhoops.setText(R.string.str_whoops);
      ivAlert.setImageResource(R.drawable.ic_server_not_found);

      btnRetry.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onShowMessageListener.onTryAgainClick();
        }
      });
    }
  }

  /**
   * Same clearing rule as dismissNoInternetDialog, for the message dialog.
   */
  public void dismissMessageDialog() {
    try {
      if (messageDialog != null && messageDialog.isShowing()) {
        messageDialog.dismiss();
        messageDialog = null;
      }
    } catch (Exception e) {
      messageDialog = null;
      e.printStackTrace();
    }
  }

  /**
   * Non-cancelable popup with a WebView that loads a page under ApiList.SERVER with JavaScript
   * enabled; it is built whenever the activity is alive, with no check of introDialog.
   */
  public void showIntroDialog(Context context, OnIntroClickListener onIntroClickListener) {
    if (null != context && !((Activity) context).isFinishing()) {
      introDialog = new Dialog(context, R.style.TransparentDialogTheme);
      introDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      introDialog.setContentView(R.layout.layout_intro_popup);
      introDialog.setCancelable(false);

      LayoutInflater factoryDetail = ((Activity) context).getLayoutInflater();
      View viewDetail = factoryDetail.inflate(R.layout.layout_intro_popup, null);
      introDialog.getWindow().setContentView(viewDetail);

      AppCompatImageView ivClose = viewDetail.findViewById(R.id.ivClose);
      ProgressBar progressBar = viewDetail.findViewById(R.id.progressBar);
      WebView webView = viewDetail.findViewById(R.id.webview);

      webView.getSettings().setJavaScriptEnabled(true);
      webView.loadUrl(ApiList.SERVER + "aboutuswebview/601f12f4-81ef-47dc-9c85-087272d23998");

      // Each override defers to WebViewClient's default, so links load inside the WebView; the
      // only added step is hiding the progress bar when a page finishes.
      webView.setWebViewClient(new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
          return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
          super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
          super.onPageFinished(view, url);
          progressBar.setVisibility(View.GONE);
        }
      });

      // Captured locally so the close icon dismisses this very dialog even if a later call has
      // replaced introDialog, then notifies the listener.
      final Dialog shownIntroDialog = introDialog;
      ivClose.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          shownIntroDialog.dismiss();
          onIntroClickListener.onCloseClick();
        }
      });

      Window window = introDialog.getWindow();
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      window.setGravity(Gravity.CENTER);
      introDialog.show();
    }
  }

  /**
   * Non-cancelable version prompt built only when none is tracked and the activity is alive;
   * Update and Skip only notify the listener, so the caller closes it with
   * dismissApiVersionDialog.
   */
  public void showApiVersionDialog(Context context, int errorCode, String message, OnCheckApiVersionClickListener onCheckApiVersionClickListener) {
    if (checkApiVersionDialog == null && context != null && !((Activity) context).isFinishing()) {
      checkApiVersionDialog = new Dialog(context, R.style.TransparentDialogTheme);
      checkApiVersionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      checkApiVersionDialog.setContentView(R.layout.layout_check_api_version);
      checkApiVersionDialog.setCancelable(false);

      LayoutInflater factoryDetail = ((Activity) context).getLayoutInflater();
      View viewDetail = factoryDetail.inflate(R.layout.layout_check_api_version, null);
      checkApiVersionDialog.getWindow().setContentView(viewDetail);

      LinearLayout llSkip = viewDetail.findViewById(R.id.llSkip);
      LinearLayout llUpdate = viewDetail.findViewById(R.id.llUpdate);
      AppCompatButton btnUpdate = viewDetail.findViewById(R.id.btnUpdate);
      AppCompatButton btnSkip = viewDetail.findViewById(R.id.btnSkip);
      AppCompatTextView tvMessage = viewDetail.findViewById(R.id.tvMessage);

      tvMessage.setText(message);
      btnUpdate.setText(R.string.str_update);
      btnSkip.setText(R.string.str_skip);

      // These error codes do not allow skipping the update
      if (errorCode == 505 || errorCode == 525) {
        // For any other code both buttons stay; for these two, Update alone remains and is
        // centered.
        llSkip.setVisibility(View.GONE);
        llUpdate.setGravity(Gravity.CENTER);
      }

      btnUpdate.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onCheckApiVersionClickListener.onUpdateClick();
        }
      });

      btnSkip.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onCheckApiVersionClickListener.onSkipClick();
        }
      });

      Window window = checkApiVersionDialog.getWindow();
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      window.setGravity(Gravity.CENTER);
      checkApiVersionDialog.show();
    }
  }

  /**
   * Same clearing rule as the other dismiss methods, for the version dialog.
   */
  public void dismissApiVersionDialog() {
    try {
      if (checkApiVersionDialog != null && checkApiVersionDialog.isShowing()) {
        checkApiVersionDialog.dismiss();
        checkApiVersionDialog = null;
      }
    } catch (Exception e) {
      checkApiVersionDialog = null;
      e.printStackTrace();
    }
  }

  /**
   * Bottom sheet for choosing a payment method; selectType stays 0 until a card is tapped, and
   * cvRazorPay is hidden when isRazorpayEnabled is false, leaving only the COD card.
   */
  public void showPaymentViaDialog(Context context, boolean isRazorpayEnabled, PayViaSelectedListener onPayViaSelectedListener) {
    AtomicInteger selectType = new AtomicInteger(); //1 - COD, 2 - Razorpay
    final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.Theme_Dialog);
    dialog.setContentView(R.layout.layout_payment_via);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(false);
    AppCompatImageView ivClose = dialog.findViewById(R.id.ivClose);
    AppCompatTextView tvlblTitle = dialog.findViewById(R.id.tvlblTitle);
    AppCompatCheckBox cbCOD = dialog.findViewById(R.id.cbCOD);
    AppCompatCheckBox cbPaymentOptions = dialog.findViewById(R.id.cbPaymentOptions);
    CardView cvRazorPay = dialog.findViewById(R.id.cvRazorPay);
    CardView cvCOD = dialog.findViewById(R.id.cvCOD);
    AppCompatImageView ivCheckRazorpay = dialog.findViewById(R.id.ivCheckRazorpay);
    AppCompatImageView ivCheckCOD = dialog.findViewById(R.id.ivCheckCOD);
    AppCompatButton btnOk = dialog.findViewById(R.id.btnOk);

    ivClose.setOnClickListener(view -> {
      dialog.dismiss();
    });

    tvlblTitle.setText(R.string.pay_via);
    btnOk.setText(R.string.pay_now);
    if (!isRazorpayEnabled) {
      cvRazorPay.setVisibility(View.GONE);
    }
    ColorComponents.setBackgroundTint(btnOk, (Constant.AppColor.STR_FOOTER_COLOR));
    btnOk.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_TEXT_COLOR));

    // Tapping a card stores its code, shows its check mark, hides the other card's mark and
    // enables OK with white text.
    cvRazorPay.setOnClickListener(view -> {
      selectType.set(2);
      ivCheckRazorpay.setVisibility(View.VISIBLE);
      ivCheckCOD.setVisibility(View.GONE);

      btnOk.setEnabled(true);
      btnOk.setTextColor(context.getResources().getColor(R.color.colorWhite));
    });

    // Same as the cvRazorPay card, storing 1 instead.
    cvCOD.setOnClickListener(view -> {
      selectType.set(1);
      ivCheckRazorpay.setVisibility(View.GONE);
      ivCheckCOD.setVisibility(View.VISIBLE);

      btnOk.setEnabled(true);
      btnOk.setTextColor(context.getResources().getColor(R.color.colorWhite));
    });

    // OK reports the type only with a listener and a choice made; with no choice it just closes
    // the sheet.
    btnOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onPayViaSelectedListener != null && selectType.get() != 0) {
          onPayViaSelectedListener.onSelected(selectType.get());
        }
        dialog.dismiss();
      }
    });

    dialog.show();
  }

  /**
   * Called by the no-internet dialog's Retry button; the dialog stays open.
   */
  public interface OnNoInternetClickListener {
    void onTryAgainClick();
  }

  /**
   * Called by the message dialog's button; the dialog stays open.
   */
  public interface OnShowMessageListener {
    void onTryAgainClick();
  }

  /**
   * Neither callback closes the version dialog; the receiver decides whether to dismiss it.
   */
  public interface OnCheckApiVersionClickListener {
    void onSkipClick();

    void onUpdateClick();
  }

  /**
   * onAddToCartClick receives a quantity already checked against the minimum and available
   * amounts; onProductImageClick fires on an image tap.
   */
  public interface OnAddToCartListener {
    void onAddToCartClick(ProductBean productBean, int qty);

    void onProductImageClick();
  }

  /**
   * Called after the intro dialog has been dismissed by its close icon.
   */
  public interface OnIntroClickListener {
    void onCloseClick();
  }

  /**
   * sort_type is 1 for latest, 2 for best selling, 0 for none; the second value is 1 for low to
   * high, 2 for high to low, 0 for none.
   */
  public interface SortBySelectedListener {
    void onSelected(int sort_type, int isDesc);
  }

  /**
   * type is 1 for the COD card and 2 for the cvRazorPay card; 0 is never passed.
   */
  public interface PayViaSelectedListener {
    void onSelected(int type);
  }

  /**
   * Show Share via Dialog.
   *
   * @param context          the context
   */
  public void showShareDialog(Context context, ShareViaSelectedListener shareViaSelectedListener) {
    AtomicInteger selectType = new AtomicInteger(); //1 - Product Info, 2 - Brochure
    // Same selection pattern as showPaymentViaDialog, with the product-information and brochure
    // cards; both cards are always shown.
    final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.Theme_Dialog);
    dialog.setContentView(R.layout.layout_share_via);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(false);
    AppCompatImageView ivClose = dialog.findViewById(R.id.ivClose);
    AppCompatTextView tvlblTitle = dialog.findViewById(R.id.tvlblTitle);
    AppCompatTextView tvShareProduct = dialog.findViewById(R.id.tvShareProduct);
    AppCompatTextView tvBrochure = dialog.findViewById(R.id.tvBrochure);
    CardView cvShareProduct = dialog.findViewById(R.id.cvShareProduct);
    CardView cvShareBrochure = dialog.findViewById(R.id.cvShareBrochure);
    AppCompatImageView ivCheckProduct = dialog.findViewById(R.id.ivCheckProduct);
    AppCompatImageView ivCheckBrochure = dialog.findViewById(R.id.ivCheckBrochure);
    AppCompatButton btnOk = dialog.findViewById(R.id.btnOk);

    ivClose.setOnClickListener(view -> {
      dialog.dismiss();
    });

    tvlblTitle.setText(R.string.share_options);
    btnOk.setText(R.string.share);
    tvShareProduct.setText(R.string.share_product_information);
    tvBrochure.setText(R.string.share_brochure);

    ColorComponents.setBackgroundTint(btnOk, (Constant.AppColor.STR_FOOTER_COLOR));
    btnOk.setTextColor(Color.parseColor(Constant.AppColor.STR_FOOTER_TEXT_COLOR));

    // Tapping a card stores its code, swaps the check marks and enables OK with white text.
    cvShareProduct.setOnClickListener(view -> {
      selectType.set(1);
      ivCheckProduct.setVisibility(View.VISIBLE);
      ivCheckBrochure.setVisibility(View.GONE);

      btnOk.setEnabled(true);
      btnOk.setTextColor(context.getResources().getColor(R.color.colorWhite));
    });

    cvShareBrochure.setOnClickListener(view -> {
      selectType.set(2);
      ivCheckProduct.setVisibility(View.GONE);
      ivCheckBrochure.setVisibility(View.VISIBLE);

      btnOk.setEnabled(true);
      btnOk.setTextColor(context.getResources().getColor(R.color.colorWhite));
    });

    // OK reports the choice only with a listener and a card tapped, and always closes the sheet.
    btnOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (shareViaSelectedListener != null && selectType.get() != 0) {
          shareViaSelectedListener.onSelected(selectType.get());
        }
        dialog.dismiss();
      }
    });

    dialog.show();
  }

  /**
   * type is 1 for product information and 2 for brochure; 0 is never passed.
   */
  public interface ShareViaSelectedListener {
    void onSelected(int type);
  }
}
