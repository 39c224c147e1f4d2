/*
 * Works as the core module's data binding lookup in two directions. getLayoutId turns a root view
 * tag into an R.layout id. getDataBinder turns an R.layout id into a local id, checks the view's
 * tag against that id and builds the matching BindingImpl. collectDependencies names two further
 * mappers whose layouts are resolved alongside. The lookup tables are static and are filled once
 * per class load.
 */
package com.solneto.xbqcore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solneto.xbqcore.databinding.ActivityCommonProductBindingImpl;
import com.solneto.xbqcore.databinding.ActivityGoldCoinBindingImpl;
import com.solneto.xbqcore.databinding.ActivityLoginBindingImpl;
import com.solneto.xbqcore.databinding.ActivityRegisterBindingImpl;
import com.solneto.xbqcore.databinding.ActivityWebviewBindingImpl;
import com.solneto.xbqcore.databinding.DlgConfirmDeleteFileBindingImpl;
import com.solneto.xbqcore.databinding.DlgEditTextBindingImpl;
import com.solneto.xbqcore.databinding.ItemVipProductBindingImpl;
import com.solneto.xbqcore.databinding.RvCommonProductBindingImpl;
import com.solneto.xbqcore.databinding.RvGoldCoinBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the R.layout ids of the core library to their binding classes, and layout tags back to
 * R.layout ids. A layout needs a LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch
 * case in getDataBinder and an InnerLayoutIdLookup entry; with one of them missing the layout is
 * not found or is rejected.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1: SparseIntArray.get returns 0 for a missing key, so 0 means "not a layout
   * of this module".
   */
  private static final int LAYOUT_ACTIVITYCOMMONPRODUCT = 1;

  private static final int LAYOUT_ACTIVITYGOLDCOIN = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYREGISTER = 4;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 5;

  private static final int LAYOUT_DLGCONFIRMDELETEFILE = 6;

  private static final int LAYOUT_DLGEDITTEXT = 7;

  private static final int LAYOUT_ITEMVIPPRODUCT = 8;

  private static final int LAYOUT_RVCOMMONPRODUCT = 9;

  /**
   * Ten ids from 1 to 10, one per layout; each must be distinct, or the duplicate case labels in
   * getDataBinder would not compile.
   */
  private static final int LAYOUT_RVGOLDCOIN = 10;

  /**
   * Sized for ten entries; a SparseIntArray grows if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Keys are R.layout ids (the same in every R class of the app), values the local ids of the
    // switch in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_product, LAYOUT_ACTIVITYCOMMONPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gold_coin, LAYOUT_ACTIVITYGOLDCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_confirm_delete_file, LAYOUT_DLGCONFIRMDELETEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_edit_text, LAYOUT_DLGEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_product, LAYOUT_ITEMVIPPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_common_product, LAYOUT_RVCOMMONPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_gold_coin, LAYOUT_RVGOLDCOIN);
  }

  /**
   * Worked case: for a root whose tag is "layout/activity_login_0", the lookup gives 3, case
   * LAYOUT_ACTIVITYLOGIN matches the tag, and an ActivityLoginBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids of other modules give 0 and end in the final null, which lets the next mapper try.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the table get the tag check, so a view of another module is not inspected
    // here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag fails at once instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value in the lookup table has a case, and each case returns or throws, so a known id
      // never reaches the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMMONPRODUCT: {
          // Each layout accepts only its "_0" root tag; any other tag throws.
          if("layout/activity_common_product_0".equals(tag)) {
            return new ActivityCommonProductBindingImpl(component, view);
          }
          // A tag such as "layout/activity_common_product_1" lands here and throws, with that tag
          // in the message.
          throw new IllegalArgumentException("The tag for activity_common_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOLDCOIN: {
          // equals is called on the literal, so a tag of another type fails the match and throws.
          if("layout/activity_gold_coin_0".equals(tag)) {
            return new ActivityGoldCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gold_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGCONFIRMDELETEFILE: {
          if("layout/dlg_confirm_delete_file_0".equals(tag)) {
            return new DlgConfirmDeleteFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_confirm_delete_file is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGEDITTEXT: {
          if("layout/dlg_edit_text_0".equals(tag)) {
            return new DlgEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPPRODUCT: {
          if("layout/item_vip_product_0".equals(tag)) {
            return new ItemVipProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_product is invalid. Received: " + tag);
        }
        case  LAYOUT_RVCOMMONPRODUCT: {
          if("layout/rv_common_product_0".equals(tag)) {
            return new RvCommonProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_common_product is invalid. Received: " + tag);
        }
        case  LAYOUT_RVGOLDCOIN: {
          if("layout/rv_gold_coin_0".equals(tag)) {
            return new RvGoldCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_gold_coin is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null before any lookup is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No layout of this module has several root views, so a known layout only has its first
    // root's tag checked and still gives null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: "layout/dlg_edit_text_0" gives
   * R.layout.dlg_edit_text, while a null or unlisted tag gives 0, the same not-found value that
   * the local ids use.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes first because unboxing a null Integer would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only BR id 0 is listed, as "_all"; SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists two mappers, the androidx base adapters and the com.chad library, so the data binding
   * runtime also consults them for their layouts and BR ids.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: by Java's lazy class initialization, its static table is built only when
   * convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Built on the first getLayoutId call with a non-null tag, like InnerBrLookup, and sized for its
   * ten entries.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      // Each key is the tag getDataBinder checks for the same layout.
      sKeys.put("layout/activity_common_product_0", R.layout.activity_common_product);
      sKeys.put("layout/activity_gold_coin_0", R.layout.activity_gold_coin);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/dlg_confirm_delete_file_0", R.layout.dlg_confirm_delete_file);
      sKeys.put("layout/dlg_edit_text_0", R.layout.dlg_edit_text);
      sKeys.put("layout/item_vip_product_0", R.layout.item_vip_product);
      sKeys.put("layout/rv_common_product_0", R.layout.rv_common_product);
      sKeys.put("layout/rv_gold_coin_0", R.layout.rv_gold_coin);
    }
  }
}
