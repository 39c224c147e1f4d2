/*
 * Holds final references to the setting manager screen's rows, its cache and version texts and its
 * back button, all set by the constructor.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The setting manager screen: cache size and clearing, the version, and the two agreement
 * rows. The back button is stored as backButton.
 */
public abstract class FragmentSettingManagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cleanAccelerateGroup;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout privacyPolicyGroup;

  @NonNull
  public final TextView tvCacheSize;

  /**
   * Kept apart from tvCacheSize; these two are the only text views.
   */
  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final LinearLayout userAgreementGroup;

  /**
   * Parameters come in alphabetical order of layout id, which puts the clean row before the back
   * button. A caller passing views by position must follow it.
   */
  protected FragmentSettingManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cleanAccelerateGroup, ImageButton imgSettingManagerBack,
      LinearLayout privacyPolicyGroup, TextView tvCacheSize, TextView tvVersion,
      LinearLayout userAgreementGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanAccelerateGroup = cleanAccelerateGroup;
    this.backButton = imgSettingManagerBack;
    this.privacyPolicyGroup = privacyPolicyGroup;
    this.tvCacheSize = tvCacheSize;
    this.tvVersion = tvVersion;
    this.userAgreementGroup = userAgreementGroup;
  }
}
