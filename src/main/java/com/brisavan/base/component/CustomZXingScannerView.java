package com.brisavan.base.component;

import android.content.Context;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * The barcode scanner view used for the product QR scan.
 */
public class CustomZXingScannerView extends ZXingScannerView {

    public CustomZXingScannerView(Context context) {
        super(context);
    }
}
