/*
 * Typed holder for a layout of eleven ConstraintLayout groups plus a search button and a
 * description text. The constructor receives all forty non-root views but keeps only these
 * thirteen as public fields. The remaining backgrounds, icons, labels, separator, grid and action
 * bar container reach the constructor and are then dropped. Callers that need one of the dropped
 * views must find it through the root's view hierarchy rather than through this class.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout audioGroup;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout eBooksGroup;

  /**
   * Holds the imgSearch constructor argument under a new name; only the assignment in the
   * constructor links the two.
   */
  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout installerGroup;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout officeDocumentGroup;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout otherTypeGroup;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout phoneStoreGroup;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout pictureGroup;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout qqGroup;

  /**
   * Filled from tvCategoryDescription; the title text passed next to it is not kept.
   */
  @NonNull
  public final TextView categoryDescription;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout videoGroup;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout weixinGroup;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout zipGroup;

  /**
   * Views arrive by position, not by name, so the subclass call must follow this exact order.
   * Swapping two arguments of the same type, for example audioGroup and eBooksGroup, still
   * compiles but wires the wrong view to a field without any error.
   */
  protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout actionbarContainer,
      androidx.constraintlayout.widget.ConstraintLayout audioGroup, ImageView bgAudio,
      ImageView bgEBooks, ImageView bgInstaller, ImageView bgOfficeDocument, ImageView bgOtherType,
      ImageView bgPicture, ImageView bgVideo, ImageView bgZip,
      androidx.constraintlayout.widget.ConstraintLayout eBooksGroup,
      androidx.constraintlayout.widget.ConstraintLayout gridCategory, View horizontalSeparator2,
      ImageView imgAudio, ImageView imgEBooks, ImageView imgInstaller,
      ImageView imgOfficeDocument, ImageView imgOtherType, ImageView imgPhone, ImageView imgPicture,
      ImageView imgQq, ImageButton imgSearch, ImageView imgVideo, ImageView imgWeixin,
      ImageView imgZip, androidx.constraintlayout.widget.ConstraintLayout installerGroup,
      androidx.constraintlayout.widget.ConstraintLayout officeDocumentGroup,
      androidx.constraintlayout.widget.ConstraintLayout otherTypeGroup,
      androidx.constraintlayout.widget.ConstraintLayout phoneStoreGroup,
      androidx.constraintlayout.widget.ConstraintLayout pictureGroup,
      androidx.constraintlayout.widget.ConstraintLayout qqGroup, TextView textView3,
      TextView tvCategoryDescription, TextView tvCategoryTitle, TextView tvPhone, TextView tvQq,
      TextView tvWeixin, androidx.constraintlayout.widget.ConstraintLayout videoGroup,
      androidx.constraintlayout.widget.ConstraintLayout weixinGroup,
      androidx.constraintlayout.widget.ConstraintLayout zipGroup) {
    // Only the root and the local field count reach the base class; every view not assigned below
    // is left reachable only through the root's hierarchy.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioGroup = audioGroup;
    this.eBooksGroup = eBooksGroup;
    this.searchButton = imgSearch;
    this.installerGroup = installerGroup;
    this.officeDocumentGroup = officeDocumentGroup;
    this.otherTypeGroup = otherTypeGroup;
    this.phoneStoreGroup = phoneStoreGroup;
    this.pictureGroup = pictureGroup;
    this.qqGroup = qqGroup;
    this.categoryDescription = tvCategoryDescription;
    this.videoGroup = videoGroup;
    this.weixinGroup = weixinGroup;
    this.zipGroup = zipGroup;
  }
}
