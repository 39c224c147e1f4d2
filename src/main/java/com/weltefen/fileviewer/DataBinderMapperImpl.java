/*
 * Turns views inflated from 43 layouts into their matching binding objects, after checking each
 * root view's tag. Lookup runs in two steps: INTERNAL_LAYOUT_ID_LOOKUP maps a resource id to a
 * small local number, then a switch branch on that number compares the view's tag and constructs
 * the binding. getLayoutId runs the reverse path, from a tag string back to a resource id, through
 * the lazily built LayoutTagMap. convertBrIdToString reads the one-entry BrIdMap, and
 * collectDependencies hands back the mappers of four other modules so layouts not listed here can
 * be answered by them. The constants, the lookup entries, the switch cases and the tag map must
 * all name the same layouts and stay in step.
 */
package com.weltefen.fileviewer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wendanchakan.hct.R;
import com.weltefen.fileviewer.databinding.ActionbarOfficeFileEditModeBindingImpl;
import com.weltefen.fileviewer.databinding.ActivityMainBindingImpl;
import com.weltefen.fileviewer.databinding.ActivityPhotoPerviewBindingImpl;
import com.weltefen.fileviewer.databinding.ActivityPictureBindingImpl;
import com.weltefen.fileviewer.databinding.ActivitySdcardFileBindingImpl;
import com.weltefen.fileviewer.databinding.ActivityWeixinQqFileBindingImpl;
import com.weltefen.fileviewer.databinding.ActivityWelcomeBindingImpl;
import com.weltefen.fileviewer.databinding.AudioPlayerLayoutBindingImpl;
import com.weltefen.fileviewer.databinding.BottomFileMoreOperationBindingImpl;
import com.weltefen.fileviewer.databinding.DlgAddFileBindingImpl;
import com.weltefen.fileviewer.databinding.EmptyViewBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentAboutUsBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentAlbumBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentAudioBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentCategoryBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentCollectSignBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentCustomerServiceHelpBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentEbooksBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentFileEditBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentFileEditItemBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentFileSearchBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentHistoryBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentInstallerBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentOfficeFileBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentOfficeFileListBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentOtherTypeBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentPictureListBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentSettingBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentSettingManagerBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentShareAppBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentSignBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentSignSearchBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentSuggestionFeedbackBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentTransportHistoryBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentVideoBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentVisitHistoryBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentWeixinFileListBindingImpl;
import com.weltefen.fileviewer.databinding.FragmentZipBindingImpl;
import com.weltefen.fileviewer.databinding.ItemAlbumClassifyBindingImpl;
import com.weltefen.fileviewer.databinding.ItemHomeFileBindingImpl;
import com.weltefen.fileviewer.databinding.ItemShowPictureBindingImpl;
import com.weltefen.fileviewer.databinding.ItemStoragePathBindingImpl;
import com.weltefen.fileviewer.databinding.ItemVipTypeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every answer depends only on static tables filled in class initializers, so an instance holds no
 * state of its own and separate instances behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 43 without gaps. 0 is kept free because SparseIntArray.get returns
   * 0 for a key it does not hold, so 0 has to mean that a resource id is not a layout of this
   * module.
   */
  private static final int LAYOUT_ACTIONBAROFFICEFILEEDITMODE = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYPHOTOPERVIEW = 3;

  private static final int LAYOUT_ACTIVITYPICTURE = 4;

  private static final int LAYOUT_ACTIVITYSDCARDFILE = 5;

  private static final int LAYOUT_ACTIVITYWEIXINQQFILE = 6;

  private static final int LAYOUT_ACTIVITYWELCOME = 7;

  private static final int LAYOUT_AUDIOPLAYERLAYOUT = 8;

  private static final int LAYOUT_BOTTOMFILEMOREOPERATION = 9;

  private static final int LAYOUT_DLGADDFILE = 10;

  private static final int LAYOUT_EMPTYVIEW = 11;

  private static final int LAYOUT_FRAGMENTABOUTUS = 12;

  private static final int LAYOUT_FRAGMENTALBUM = 13;

  private static final int LAYOUT_FRAGMENTAUDIO = 14;

  private static final int LAYOUT_FRAGMENTCATEGORY = 15;

  private static final int LAYOUT_FRAGMENTCOLLECTSIGN = 16;

  private static final int LAYOUT_FRAGMENTCUSTOMERSERVICEHELP = 17;

  private static final int LAYOUT_FRAGMENTEBOOKS = 18;

  private static final int LAYOUT_FRAGMENTFILEEDIT = 19;

  private static final int LAYOUT_FRAGMENTFILEEDITITEM = 20;

  private static final int LAYOUT_FRAGMENTFILESEARCH = 21;

  private static final int LAYOUT_FRAGMENTHISTORY = 22;

  private static final int LAYOUT_FRAGMENTINSTALLER = 23;

  private static final int LAYOUT_FRAGMENTOFFICEFILE = 24;

  private static final int LAYOUT_FRAGMENTOFFICEFILELIST = 25;

  private static final int LAYOUT_FRAGMENTOTHERTYPE = 26;

  private static final int LAYOUT_FRAGMENTPICTURELIST = 27;

  private static final int LAYOUT_FRAGMENTSETTING = 28;

  private static final int LAYOUT_FRAGMENTSETTINGMANAGER = 29;

  private static final int LAYOUT_FRAGMENTSHAREAPP = 30;

  private static final int LAYOUT_FRAGMENTSIGN = 31;

  private static final int LAYOUT_FRAGMENTSIGNSEARCH = 32;

  private static final int LAYOUT_FRAGMENTSUGGESTIONFEEDBACK = 33;

  private static final int LAYOUT_FRAGMENTTRANSPORTHISTORY = 34;

  private static final int LAYOUT_FRAGMENTVIDEO = 35;

  private static final int LAYOUT_FRAGMENTVISITHISTORY = 36;

  private static final int LAYOUT_FRAGMENTWEIXINFILELIST = 37;

  private static final int LAYOUT_FRAGMENTZIP = 38;

  private static final int LAYOUT_ITEMALBUMCLASSIFY = 39;

  private static final int LAYOUT_ITEMHOMEFILE = 40;

  private static final int LAYOUT_ITEMSHOWPICTURE = 41;

  private static final int LAYOUT_ITEMSTORAGEPATH = 42;

  /**
   * Highest local number; it equals the count of layouts, and the capacity hints given to both
   * lookup tables below match this count.
   */
  private static final int LAYOUT_ITEMVIPTYPE = 43;

  /**
   * Keyed by R.layout resource id, valued by local number. It is filled once in the static block
   * below, which completes before any method of the class can run, and is only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Each put pairs one resource id with one local constant. A resource id left out here makes
    // getDataBinder return null for that layout, even when a switch case exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionbar_office_file_edit_mode, LAYOUT_ACTIONBAROFFICEFILEEDITMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_perview, LAYOUT_ACTIVITYPHOTOPERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture, LAYOUT_ACTIVITYPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sdcard_file, LAYOUT_ACTIVITYSDCARDFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weixin_qq_file, LAYOUT_ACTIVITYWEIXINQQFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_player_layout, LAYOUT_AUDIOPLAYERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_file_more_operation, LAYOUT_BOTTOMFILEMOREOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_add_file, LAYOUT_DLGADDFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view, LAYOUT_EMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio, LAYOUT_FRAGMENTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_sign, LAYOUT_FRAGMENTCOLLECTSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_service_help, LAYOUT_FRAGMENTCUSTOMERSERVICEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ebooks, LAYOUT_FRAGMENTEBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_edit, LAYOUT_FRAGMENTFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_edit_item, LAYOUT_FRAGMENTFILEEDITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_search, LAYOUT_FRAGMENTFILESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_installer, LAYOUT_FRAGMENTINSTALLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_office_file, LAYOUT_FRAGMENTOFFICEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_office_file_list, LAYOUT_FRAGMENTOFFICEFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_type, LAYOUT_FRAGMENTOTHERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture_list, LAYOUT_FRAGMENTPICTURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_manager, LAYOUT_FRAGMENTSETTINGMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_app, LAYOUT_FRAGMENTSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign, LAYOUT_FRAGMENTSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_search, LAYOUT_FRAGMENTSIGNSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_suggestion_feedback, LAYOUT_FRAGMENTSUGGESTIONFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transport_history, LAYOUT_FRAGMENTTRANSPORTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visit_history, LAYOUT_FRAGMENTVISITHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weixin_file_list, LAYOUT_FRAGMENTWEIXINFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zip, LAYOUT_FRAGMENTZIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_classify, LAYOUT_ITEMALBUMCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_file, LAYOUT_ITEMHOMEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_show_picture, LAYOUT_ITEMSHOWPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_storage_path, LAYOUT_ITEMSTORAGEPATH);
    // Last entry; the block ends with 43 entries, matching the capacity given above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_type, LAYOUT_ITEMVIPTYPE);
  }

  /**
   * Lists the mappers of four other modules. A fresh list and fresh mapper instances are built on
   * every call, and the list follows the order of the adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the number of adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The base adapters mapper from the data binding library itself comes first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solneto.xbqcore.DataBinderMapperImpl());
    result.add(new com.dravetix.videoedit.DataBinderMapperImpl());
    // The caller receives a new ArrayList, so changing it does not affect later calls.
    return result;
  }

  /**
   * Turns an inflated root view into its binding when layoutId belongs to this module. Example: a
   * layoutId equal to R.layout.fragment_zip looks up local number 38, the switch reaches
   * LAYOUT_FRAGMENTZIP, the tag "layout/fragment_zip_0" matches, and a FragmentZipBindingImpl is
   * built over component and view. A resource id from another module yields null rather than an
   * error, which leaves the answer to other mappers.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table gives 0 here, and the test below treats 0 as not belonging to this
    // module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test relies on local numbers starting at 1; a constant set to 0 could never reach
    // the switch.
    if(localizedLayoutId > 0) {
      // The view is dereferenced only once the id matches, so for ids from other modules the view
      // is never touched.
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to its layout, so this case fails with an
      // unchecked exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape. It compares the tag with the single accepted string
      // "layout/<name>_0" and builds that binding, or else it throws IllegalArgumentException
      // naming the layout and the tag it received. Because equals is called on the literal, a tag
      // of any type is compared without a cast, and a tag that is not a String simply fails the
      // match.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIONBAROFFICEFILEEDITMODE: {
          // Only the exact "_0" string passes; any other tag value, including one naming a
          // different layout, lands in the throw below.
          if ("layout/actionbar_office_file_edit_mode_0".equals(tag)) {
            return new ActionbarOfficeFileEditModeBindingImpl(component, view);
          }
          // The message carries the received tag, so a mismatch between a layout and its root view
          // can be traced from the exception alone.
          throw new IllegalArgumentException("The tag for actionbar_office_file_edit_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOPERVIEW: {
          if ("layout/activity_photo_perview_0".equals(tag)) {
            return new ActivityPhotoPerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_perview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTURE: {
          if ("layout/activity_picture_0".equals(tag)) {
            return new ActivityPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSDCARDFILE: {
          if ("layout/activity_sdcard_file_0".equals(tag)) {
            return new ActivitySdcardFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sdcard_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEIXINQQFILE: {
          if ("layout/activity_weixin_qq_file_0".equals(tag)) {
            return new ActivityWeixinQqFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weixin_qq_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOPLAYERLAYOUT: {
          if ("layout/audio_player_layout_0".equals(tag)) {
            return new AudioPlayerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_player_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMFILEMOREOPERATION: {
          if ("layout/bottom_file_more_operation_0".equals(tag)) {
            return new BottomFileMoreOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_file_more_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGADDFILE: {
          if ("layout/dlg_add_file_0".equals(tag)) {
            return new DlgAddFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_add_file is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYVIEW: {
          if ("layout/empty_view_0".equals(tag)) {
            return new EmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUM: {
          if ("layout/fragment_album_0".equals(tag)) {
            return new FragmentAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIO: {
          if ("layout/fragment_audio_0".equals(tag)) {
            return new FragmentAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTSIGN: {
          if ("layout/fragment_collect_sign_0".equals(tag)) {
            return new FragmentCollectSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERSERVICEHELP: {
          if ("layout/fragment_customer_service_help_0".equals(tag)) {
            return new FragmentCustomerServiceHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_service_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEBOOKS: {
          if ("layout/fragment_ebooks_0".equals(tag)) {
            return new FragmentEbooksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ebooks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILEEDIT: {
          if ("layout/fragment_file_edit_0".equals(tag)) {
            return new FragmentFileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILEEDITITEM: {
          if ("layout/fragment_file_edit_item_0".equals(tag)) {
            return new FragmentFileEditItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file_edit_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILESEARCH: {
          if ("layout/fragment_file_search_0".equals(tag)) {
            return new FragmentFileSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSTALLER: {
          if ("layout/fragment_installer_0".equals(tag)) {
            return new FragmentInstallerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_installer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFICEFILE: {
          if ("layout/fragment_office_file_0".equals(tag)) {
            return new FragmentOfficeFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_office_file is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFICEFILELIST: {
          if ("layout/fragment_office_file_list_0".equals(tag)) {
            return new FragmentOfficeFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_office_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERTYPE: {
          if ("layout/fragment_other_type_0".equals(tag)) {
            return new FragmentOtherTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICTURELIST: {
          if ("layout/fragment_picture_list_0".equals(tag)) {
            return new FragmentPictureListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picture_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGMANAGER: {
          if ("layout/fragment_setting_manager_0".equals(tag)) {
            return new FragmentSettingManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREAPP: {
          if ("layout/fragment_share_app_0".equals(tag)) {
            return new FragmentShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGN: {
          if ("layout/fragment_sign_0".equals(tag)) {
            return new FragmentSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNSEARCH: {
          if ("layout/fragment_sign_search_0".equals(tag)) {
            return new FragmentSignSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUGGESTIONFEEDBACK: {
          if ("layout/fragment_suggestion_feedback_0".equals(tag)) {
            return new FragmentSuggestionFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_suggestion_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSPORTHISTORY: {
          if ("layout/fragment_transport_history_0".equals(tag)) {
            return new FragmentTransportHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transport_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISITHISTORY: {
          if ("layout/fragment_visit_history_0".equals(tag)) {
            return new FragmentVisitHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visit_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEIXINFILELIST: {
          if ("layout/fragment_weixin_file_list_0".equals(tag)) {
            return new FragmentWeixinFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weixin_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZIP: {
          if ("layout/fragment_zip_0".equals(tag)) {
            return new FragmentZipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUMCLASSIFY: {
          if ("layout/item_album_classify_0".equals(tag)) {
            return new ItemAlbumClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEFILE: {
          if ("layout/item_home_file_0".equals(tag)) {
            return new ItemHomeFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWPICTURE: {
          if ("layout/item_show_picture_0".equals(tag)) {
            return new ItemShowPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_show_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORAGEPATH: {
          if ("layout/item_storage_path_0".equals(tag)) {
            return new ItemStoragePathBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_storage_path is invalid. Received: " + tag);
        }
        // Last case. A local number from the lookup table that has no case here would fall out of
        // the switch and reach the final return null.
        case  LAYOUT_ITEMVIPTYPE: {
          if ("layout/item_vip_type_0".equals(tag)) {
            return new ItemVipTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_type is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every case above either
    // returns or throws.
    return null;
  }

  /**
   * Maps a root tag back to its R.layout id, the inverse of the tag check in getDataBinder; 0
   * means unknown for both a null tag and a missing one. Example: "layout/item_home_file_0" gives
   * R.layout.item_home_file, while "layout/item_home_file_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null means a null tag never triggers initialization of LayoutTagMap.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutTagMap runs its static block, so the 43-entry map is built only
    // when a tag lookup is first needed.
    Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
    // Unboxing happens only after the null test, since unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding resource id. Only id 0 is registered, giving "_all"; any other
   * id gives null because SparseArray.get returns null for keys it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdMap.brIds.get(localId);
    // The value is returned as read, null included, with no fallback name built.
    return tmpVal;
  }

  /**
   * Overload taking several root views, with views[0] standing for the group. After its checks it
   * returns null for every input, so no layout of this module produces a binding through this
   * path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so indexing views[0] below cannot go
    // out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload to decide whether the layout belongs here;
    // ids from other modules skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A missing tag throws, as in the single-view
      // overload, while a present tag falls through to the null return.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that reaches this line yields null, whether or not the layout was found.
    return null;
  }

  /**
   * Holder for binding resource names. Java initializes a nested class on first use, so this table
   * is built at the first call of convertBrIdToString.
   */
  private static class BrIdMap {
    /**
     * Capacity 1 matches the single put below.
     */
    static final SparseArray<String> brIds = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all"; no other id is registered, so every other lookup misses.
      brIds.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource map. It is initialized on first use, so the map is built at the
   * first non-null getLayoutId call, and its contents must mirror the tag strings checked in
   * getDataBinder.
   */
  private static class LayoutTagMap {
    /**
     * An initial capacity of 43 rounds up to 64 buckets. With the default load factor of 0.75 the
     * resize threshold is 48, so all 43 entries fit without rehashing.
     */
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(43);

    static {
      // Keys are the same "_0" strings that getDataBinder accepts. A key that differed from its
      // switch literal would let getLayoutId resolve a tag that getDataBinder then rejects.
      layoutTags.put("layout/actionbar_office_file_edit_mode_0", R.layout.actionbar_office_file_edit_mode);
      layoutTags.put("layout/activity_main_0", R.layout.activity_main);
      layoutTags.put("layout/activity_photo_perview_0", R.layout.activity_photo_perview);
      layoutTags.put("layout/activity_picture_0", R.layout.activity_picture);
      layoutTags.put("layout/activity_sdcard_file_0", R.layout.activity_sdcard_file);
      layoutTags.put("layout/activity_weixin_qq_file_0", R.layout.activity_weixin_qq_file);
      layoutTags.put("layout/activity_welcome_0", R.layout.activity_welcome);
      layoutTags.put("layout/audio_player_layout_0", R.layout.audio_player_layout);
      layoutTags.put("layout/bottom_file_more_operation_0", R.layout.bottom_file_more_operation);
      layoutTags.put("layout/dlg_add_file_0", R.layout.dlg_add_file);
      layoutTags.put("layout/empty_view_0", R.layout.empty_view);
      layoutTags.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      layoutTags.put("layout/fragment_album_0", R.layout.fragment_album);
      layoutTags.put("layout/fragment_audio_0", R.layout.fragment_audio);
      layoutTags.put("layout/fragment_category_0", R.layout.fragment_category);
      layoutTags.put("layout/fragment_collect_sign_0", R.layout.fragment_collect_sign);
      layoutTags.put("layout/fragment_customer_service_help_0", R.layout.fragment_customer_service_help);
      layoutTags.put("layout/fragment_ebooks_0", R.layout.fragment_ebooks);
      layoutTags.put("layout/fragment_file_edit_0", R.layout.fragment_file_edit);
      layoutTags.put("layout/fragment_file_edit_item_0", R.layout.fragment_file_edit_item);
      layoutTags.put("layout/fragment_file_search_0", R.layout.fragment_file_search);
      layoutTags.put("layout/fragment_history_0", R.layout.fragment_history);
      layoutTags.put("layout/fragment_installer_0", R.layout.fragment_installer);
      layoutTags.put("layout/fragment_office_file_0", R.layout.fragment_office_file);
      layoutTags.put("layout/fragment_office_file_list_0", R.layout.fragment_office_file_list);
      layoutTags.put("layout/fragment_other_type_0", R.layout.fragment_other_type);
      layoutTags.put("layout/fragment_picture_list_0", R.layout.fragment_picture_list);
      layoutTags.put("layout/fragment_setting_0", R.layout.fragment_setting);
      layoutTags.put("layout/fragment_setting_manager_0", R.layout.fragment_setting_manager);
      layoutTags.put("layout/fragment_share_app_0", R.layout.fragment_share_app);
      layoutTags.put("layout/fragment_sign_0", R.layout.fragment_sign);
      layoutTags.put("layout/fragment_sign_search_0", R.layout.fragment_sign_search);
      layoutTags.put("layout/fragment_suggestion_feedback_0", R.layout.fragment_suggestion_feedback);
      layoutTags.put("layout/fragment_transport_history_0", R.layout.fragment_transport_history);
      layoutTags.put("layout/fragment_video_0", R.layout.fragment_video);
      layoutTags.put("layout/fragment_visit_history_0", R.layout.fragment_visit_history);
      layoutTags.put("layout/fragment_weixin_file_list_0", R.layout.fragment_weixin_file_list);
      layoutTags.put("layout/fragment_zip_0", R.layout.fragment_zip);
      layoutTags.put("layout/item_album_classify_0", R.layout.item_album_classify);
      layoutTags.put("layout/item_home_file_0", R.layout.item_home_file);
      layoutTags.put("layout/item_show_picture_0", R.layout.item_show_picture);
      layoutTags.put("layout/item_storage_path_0", R.layout.item_storage_path);
      // Last of 43 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
      layoutTags.put("layout/item_vip_type_0", R.layout.item_vip_type);
    }
  }
}
