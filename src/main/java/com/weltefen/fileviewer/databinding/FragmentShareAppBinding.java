package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The share-app screen: the QR code of the download link and its caption. Every view is
 * kept under its id name.
 */
public abstract class FragmentShareAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView QRInfo;

  @NonNull
  public final ImageView imgQRCode;

  @NonNull
  public final ImageButton imgShareAppBack;

  @NonNull
  public final TextView tvShareAppTitle;

  protected FragmentShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView QRInfo, ImageView imgQRCode, ImageButton imgShareAppBack, TextView tvShareAppTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.QRInfo = QRInfo;
    this.imgQRCode = imgQRCode;
    this.imgShareAppBack = imgShareAppBack;
    this.tvShareAppTitle = tvShareAppTitle;
  }
}
