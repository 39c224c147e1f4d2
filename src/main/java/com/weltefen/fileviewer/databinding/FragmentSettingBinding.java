/*
 * Offers the setting tab's user-id text and its nine rows as public final fields, so the hosting
 * code can reach them without looking views up by id.
 */
package com.weltefen.fileviewer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The setting tab: the user id line and one row per entry. The VIP row is stored as
 * vipInfoGroup; shareAppGroup and exitAppGroup hold the share_APP and exit_APP rows.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboutUsGroup;

  @NonNull
  public final LinearLayout customerServiceHelpGroup;

  @NonNull
  public final LinearLayout exitAppGroup;

  @NonNull
  public final LinearLayout privacyPolicyGroup;

  @NonNull
  public final LinearLayout settingManagerGroup;

  @NonNull
  public final LinearLayout shareAppGroup;

  @NonNull
  public final LinearLayout suggestionFeedbackGroup;

  /**
   * The only text view here; every other field is a row container.
   */
  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final LinearLayout userAgreementGroup;

  @NonNull
  public final LinearLayout vipInfoGroup;

  /**
   * The parameters are in alphabetical order of layout id, which is why exitAPPGroup comes third
   * and vipInfo last. A caller passing views by position must keep this order.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutUsGroup, LinearLayout customerServiceHelpGroup, LinearLayout exitAPPGroup,
      LinearLayout privacyPolicyGroup, LinearLayout settingManagerGroup, LinearLayout shareAPPGroup,
      LinearLayout suggestionFeedbackGroup, TextView tvUserId, LinearLayout userAgreementGroup,
      LinearLayout vipInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsGroup = aboutUsGroup;
    this.customerServiceHelpGroup = customerServiceHelpGroup;
    this.exitAppGroup = exitAPPGroup;
    this.privacyPolicyGroup = privacyPolicyGroup;
    this.settingManagerGroup = settingManagerGroup;
    this.shareAppGroup = shareAPPGroup;
    this.suggestionFeedbackGroup = suggestionFeedbackGroup;
    this.tvUserId = tvUserId;
    this.userAgreementGroup = userAgreementGroup;
    // vipInfo, named after the vip_info id, is the one row parameter without the Group suffix.
    this.vipInfoGroup = vipInfo;
  }
}
