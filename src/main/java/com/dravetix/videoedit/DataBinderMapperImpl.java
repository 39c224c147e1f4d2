/*
 * Maps layout resource ids to data-binding classes and back for 29 layouts. Two static tables
 * drive it: INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a dense internal number from 1 to
 * 29 that getDataBinder switches on, and InnerLayoutIdLookup turns a root tag string such as
 * "layout/item_zimu_0" back into the R.layout id for getLayoutId. getDataBinder builds a binding
 * only when the view's tag matches the string expected for that layout, throws otherwise, and
 * returns null for layouts it does not know. collectDependencies supplies three further mappers,
 * and convertBrIdToString serves the single "_all" id.
 */
package com.dravetix.videoedit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravetix.videoedit.databinding.ActivityLocalMusicsBindingImpl;
import com.dravetix.videoedit.databinding.ActivityLocalVideoEditSucceedBindingImpl;
import com.dravetix.videoedit.databinding.ActivityMainBindingImpl;
import com.dravetix.videoedit.databinding.ActivityPlayVideoBindingImpl;
import com.dravetix.videoedit.databinding.ActivitySelectorLocalAudioBindingImpl;
import com.dravetix.videoedit.databinding.ActivityVideoAddCaptionBindingImpl;
import com.dravetix.videoedit.databinding.ActivityVideoAddMusicBindingImpl;
import com.dravetix.videoedit.databinding.ActivityVideoAddVoiceBindingImpl;
import com.dravetix.videoedit.databinding.ActivityVideoChangeSpeedBindingImpl;
import com.dravetix.videoedit.databinding.ActivityVideoCompressBindingImpl;
import com.dravetix.videoedit.databinding.ActivityVideoEditBindingImpl;
import com.dravetix.videoedit.databinding.ActivityVideoEditClipBindingImpl;
import com.dravetix.videoedit.databinding.ActivityVideoEditFlipBindingImpl;
import com.dravetix.videoedit.databinding.ActivityVideoEditMuteBindingImpl;
import com.dravetix.videoedit.databinding.ActivityVideoEditResizeBindingImpl;
import com.dravetix.videoedit.databinding.ActivityVideoEditRotateBindingImpl;
import com.dravetix.videoedit.databinding.ActivityVideoEditSpliceBindingImpl;
import com.dravetix.videoedit.databinding.ActivityVideoEditToGifBindingImpl;
import com.dravetix.videoedit.databinding.ActivityVideoEditUpendBindingImpl;
import com.dravetix.videoedit.databinding.DialogAddCaptionBindingImpl;
import com.dravetix.videoedit.databinding.DialogShowGifBindingImpl;
import com.dravetix.videoedit.databinding.DlgEditTextBindingImpl;
import com.dravetix.videoedit.databinding.ItemAudioFileBindingImpl;
import com.dravetix.videoedit.databinding.ItemDirectoryBindingImpl;
import com.dravetix.videoedit.databinding.ItemMediaStoreMusicBindingImpl;
import com.dravetix.videoedit.databinding.ItemToConcatVideoBindingImpl;
import com.dravetix.videoedit.databinding.ItemVideoEditMemuBindingImpl;
import com.dravetix.videoedit.databinding.ItemZimuBindingImpl;
import com.dravetix.videoedit.databinding.TitleLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance answers the same way from the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 29 with no gaps or repeats. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as an unknown
   * layout. A new layout needs a fresh number here, a put in the static block, a switch case in
   * getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYLOCALMUSICS = 1;

  private static final int LAYOUT_ACTIVITYLOCALVIDEOEDITSUCCEED = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPLAYVIDEO = 4;

  private static final int LAYOUT_ACTIVITYSELECTORLOCALAUDIO = 5;

  private static final int LAYOUT_ACTIVITYVIDEOADDCAPTION = 6;

  private static final int LAYOUT_ACTIVITYVIDEOADDMUSIC = 7;

  private static final int LAYOUT_ACTIVITYVIDEOADDVOICE = 8;

  private static final int LAYOUT_ACTIVITYVIDEOCHANGESPEED = 9;

  private static final int LAYOUT_ACTIVITYVIDEOCOMPRESS = 10;

  private static final int LAYOUT_ACTIVITYVIDEOEDIT = 11;

  private static final int LAYOUT_ACTIVITYVIDEOEDITCLIP = 12;

  private static final int LAYOUT_ACTIVITYVIDEOEDITFLIP = 13;

  private static final int LAYOUT_ACTIVITYVIDEOEDITMUTE = 14;

  private static final int LAYOUT_ACTIVITYVIDEOEDITRESIZE = 15;

  private static final int LAYOUT_ACTIVITYVIDEOEDITROTATE = 16;

  private static final int LAYOUT_ACTIVITYVIDEOEDITSPLICE = 17;

  private static final int LAYOUT_ACTIVITYVIDEOEDITTOGIF = 18;

  private static final int LAYOUT_ACTIVITYVIDEOEDITUPEND = 19;

  private static final int LAYOUT_DIALOGADDCAPTION = 20;

  private static final int LAYOUT_DIALOGSHOWGIF = 21;

  private static final int LAYOUT_DLGEDITTEXT = 22;

  private static final int LAYOUT_ITEMAUDIOFILE = 23;

  private static final int LAYOUT_ITEMDIRECTORY = 24;

  private static final int LAYOUT_ITEMMEDIASTOREMUSIC = 25;

  private static final int LAYOUT_ITEMTOCONCATVIDEO = 26;

  private static final int LAYOUT_ITEMVIDEOEDITMEMU = 27;

  private static final int LAYOUT_ITEMZIMU = 28;

  private static final int LAYOUT_TITLELAYOUT = 29;

  /**
   * Keyed by R.layout resource id and valued by the numbers above. It is sized 29 to hold every
   * entry without growing, filled once when the class is initialised, and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each R.layout id is paired with the constant for the same layout. Pairing a layout with the
    // wrong constant would make getDataBinder expect another layout's tag and throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_musics, LAYOUT_ACTIVITYLOCALMUSICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_video_edit_succeed, LAYOUT_ACTIVITYLOCALVIDEOEDITSUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_video, LAYOUT_ACTIVITYPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selector_local_audio, LAYOUT_ACTIVITYSELECTORLOCALAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_add_caption, LAYOUT_ACTIVITYVIDEOADDCAPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_add_music, LAYOUT_ACTIVITYVIDEOADDMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_add_voice, LAYOUT_ACTIVITYVIDEOADDVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_change_speed, LAYOUT_ACTIVITYVIDEOCHANGESPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_compress, LAYOUT_ACTIVITYVIDEOCOMPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_edit, LAYOUT_ACTIVITYVIDEOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_edit_clip, LAYOUT_ACTIVITYVIDEOEDITCLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_edit_flip, LAYOUT_ACTIVITYVIDEOEDITFLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_edit_mute, LAYOUT_ACTIVITYVIDEOEDITMUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_edit_resize, LAYOUT_ACTIVITYVIDEOEDITRESIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_edit_rotate, LAYOUT_ACTIVITYVIDEOEDITROTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_edit_splice, LAYOUT_ACTIVITYVIDEOEDITSPLICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_edit_to_gif, LAYOUT_ACTIVITYVIDEOEDITTOGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_edit_upend, LAYOUT_ACTIVITYVIDEOEDITUPEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_caption, LAYOUT_DIALOGADDCAPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_gif, LAYOUT_DIALOGSHOWGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_edit_text, LAYOUT_DLGEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_file, LAYOUT_ITEMAUDIOFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_directory, LAYOUT_ITEMDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_store_music, LAYOUT_ITEMMEDIASTOREMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_to_concat_video, LAYOUT_ITEMTOCONCATVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_edit_memu, LAYOUT_ITEMVIDEOEDITMEMU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zimu, LAYOUT_ITEMZIMU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_layout, LAYOUT_TITLELAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0, so the block below is skipped and the method returns null
    // without looking at the view. For example, R.layout.activity_main yields 3, which selects the
    // LAYOUT_ACTIVITYMAIN case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is read only for known layouts. A known layout whose root has no tag
      // fails with a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag by exact string equality with "layout/<layout name>_0". So
      // "layout/activity_video_edit_clip_0" satisfies only the clip case and not the
      // activity_video_edit case. A match constructs the binding over the given component and
      // view. Any other tag throws IllegalArgumentException naming the layout and the tag
      // received.
      switch(localizedLayoutId) {
        // Worked trace: R.layout.activity_local_musics maps to 1. A view tagged
        // "layout/activity_local_musics_0" returns an ActivityLocalMusicsBindingImpl, while a view
        // tagged "layout/activity_main_0" reaches the throw below.
        case  LAYOUT_ACTIVITYLOCALMUSICS: {
          if("layout/activity_local_musics_0".equals(tag)) {
            return new ActivityLocalMusicsBindingImpl(component, view);
          }
          // This throw also fires when the tag is not a String at all, since equals on the literal
          // is false for any object other than an equal string.
          throw new IllegalArgumentException("The tag for activity_local_musics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCALVIDEOEDITSUCCEED: {
          if("layout/activity_local_video_edit_succeed_0".equals(tag)) {
            return new ActivityLocalVideoEditSucceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_video_edit_succeed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYVIDEO: {
          if("layout/activity_play_video_0".equals(tag)) {
            return new ActivityPlayVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTORLOCALAUDIO: {
          if("layout/activity_selector_local_audio_0".equals(tag)) {
            return new ActivitySelectorLocalAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selector_local_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOADDCAPTION: {
          if("layout/activity_video_add_caption_0".equals(tag)) {
            return new ActivityVideoAddCaptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_add_caption is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOADDMUSIC: {
          if("layout/activity_video_add_music_0".equals(tag)) {
            return new ActivityVideoAddMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_add_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOADDVOICE: {
          if("layout/activity_video_add_voice_0".equals(tag)) {
            return new ActivityVideoAddVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_add_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCHANGESPEED: {
          if("layout/activity_video_change_speed_0".equals(tag)) {
            return new ActivityVideoChangeSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_change_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCOMPRESS: {
          if("layout/activity_video_compress_0".equals(tag)) {
            return new ActivityVideoCompressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_compress is invalid. Received: " + tag);
        }
        // activity_video_edit shares its prefix with the edit cases that follow, but the exact
        // equality check ties each binding to its own tag only.
        case  LAYOUT_ACTIVITYVIDEOEDIT: {
          if("layout/activity_video_edit_0".equals(tag)) {
            return new ActivityVideoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOEDITCLIP: {
          if("layout/activity_video_edit_clip_0".equals(tag)) {
            return new ActivityVideoEditClipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_edit_clip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOEDITFLIP: {
          if("layout/activity_video_edit_flip_0".equals(tag)) {
            return new ActivityVideoEditFlipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_edit_flip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOEDITMUTE: {
          if("layout/activity_video_edit_mute_0".equals(tag)) {
            return new ActivityVideoEditMuteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_edit_mute is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOEDITRESIZE: {
          if("layout/activity_video_edit_resize_0".equals(tag)) {
            return new ActivityVideoEditResizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_edit_resize is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOEDITROTATE: {
          if("layout/activity_video_edit_rotate_0".equals(tag)) {
            return new ActivityVideoEditRotateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_edit_rotate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOEDITSPLICE: {
          if("layout/activity_video_edit_splice_0".equals(tag)) {
            return new ActivityVideoEditSpliceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_edit_splice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOEDITTOGIF: {
          if("layout/activity_video_edit_to_gif_0".equals(tag)) {
            return new ActivityVideoEditToGifBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_edit_to_gif is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOEDITUPEND: {
          if("layout/activity_video_edit_upend_0".equals(tag)) {
            return new ActivityVideoEditUpendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_edit_upend is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDCAPTION: {
          if("layout/dialog_add_caption_0".equals(tag)) {
            return new DialogAddCaptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_caption is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWGIF: {
          if("layout/dialog_show_gif_0".equals(tag)) {
            return new DialogShowGifBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_gif is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGEDITTEXT: {
          if("layout/dlg_edit_text_0".equals(tag)) {
            return new DlgEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOFILE: {
          if("layout/item_audio_file_0".equals(tag)) {
            return new ItemAudioFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIRECTORY: {
          if("layout/item_directory_0".equals(tag)) {
            return new ItemDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIASTOREMUSIC: {
          if("layout/item_media_store_music_0".equals(tag)) {
            return new ItemMediaStoreMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media_store_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOCONCATVIDEO: {
          if("layout/item_to_concat_video_0".equals(tag)) {
            return new ItemToConcatVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_to_concat_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOEDITMEMU: {
          if("layout/item_video_edit_memu_0".equals(tag)) {
            return new ItemVideoEditMemuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_edit_memu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMZIMU: {
          if("layout/item_zimu_0".equals(tag)) {
            return new ItemZimuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zimu is invalid. Received: " + tag);
        }
        // Number 29 is the last table entry. A known number without a case here would drop out of
        // the switch and return null.
        case  LAYOUT_TITLELAYOUT: {
          if("layout/title_layout_0".equals(tag)) {
            return new TitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // number has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, only the first view's tag is checked, and a missing tag throws. The
      // remaining views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for all inputs,
    // known layouts included.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 before the map is touched. 0 is also the answer for any tag that is not
    // in the table.
    if (tag == null) {
      return 0;
    }
    // First use initialises InnerLayoutIdLookup and builds its map. For example,
    // "layout/item_zimu_0" returns R.layout.item_zimu, while "layout/item_zimu_1" is absent and
    // yields 0; the null check guards the unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for absent keys, so id 0 gives "_all" and every other id gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, sized 3 for the three mappers added below, in the order
    // shown.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solneto.xbqcore.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the one BR id this mapper knows, 0 for "_all". Because it is a separate nested class, it
   * is initialised only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps each root tag string to its R.layout id, the inverse of the tag checks in
     * getDataBinder, and is sized for the 29 entries. Keys must match the switch strings exactly,
     * or getLayoutId and getDataBinder would disagree about a layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same pattern the switch in
      // getDataBinder compares against.
      sKeys.put("layout/activity_local_musics_0", com.dravetix.videoedit.R.layout.activity_local_musics);
      sKeys.put("layout/activity_local_video_edit_succeed_0", com.dravetix.videoedit.R.layout.activity_local_video_edit_succeed);
      sKeys.put("layout/activity_main_0", com.dravetix.videoedit.R.layout.activity_main);
      sKeys.put("layout/activity_play_video_0", com.dravetix.videoedit.R.layout.activity_play_video);
      sKeys.put("layout/activity_selector_local_audio_0", com.dravetix.videoedit.R.layout.activity_selector_local_audio);
      sKeys.put("layout/activity_video_add_caption_0", com.dravetix.videoedit.R.layout.activity_video_add_caption);
      sKeys.put("layout/activity_video_add_music_0", com.dravetix.videoedit.R.layout.activity_video_add_music);
      sKeys.put("layout/activity_video_add_voice_0", com.dravetix.videoedit.R.layout.activity_video_add_voice);
      sKeys.put("layout/activity_video_change_speed_0", com.dravetix.videoedit.R.layout.activity_video_change_speed);
      sKeys.put("layout/activity_video_compress_0", com.dravetix.videoedit.R.layout.activity_video_compress);
      sKeys.put("layout/activity_video_edit_0", com.dravetix.videoedit.R.layout.activity_video_edit);
      sKeys.put("layout/activity_video_edit_clip_0", com.dravetix.videoedit.R.layout.activity_video_edit_clip);
      sKeys.put("layout/activity_video_edit_flip_0", com.dravetix.videoedit.R.layout.activity_video_edit_flip);
      sKeys.put("layout/activity_video_edit_mute_0", com.dravetix.videoedit.R.layout.activity_video_edit_mute);
      sKeys.put("layout/activity_video_edit_resize_0", com.dravetix.videoedit.R.layout.activity_video_edit_resize);
      sKeys.put("layout/activity_video_edit_rotate_0", com.dravetix.videoedit.R.layout.activity_video_edit_rotate);
      sKeys.put("layout/activity_video_edit_splice_0", com.dravetix.videoedit.R.layout.activity_video_edit_splice);
      sKeys.put("layout/activity_video_edit_to_gif_0", com.dravetix.videoedit.R.layout.activity_video_edit_to_gif);
      sKeys.put("layout/activity_video_edit_upend_0", com.dravetix.videoedit.R.layout.activity_video_edit_upend);
      sKeys.put("layout/dialog_add_caption_0", com.dravetix.videoedit.R.layout.dialog_add_caption);
      sKeys.put("layout/dialog_show_gif_0", com.dravetix.videoedit.R.layout.dialog_show_gif);
      sKeys.put("layout/dlg_edit_text_0", com.dravetix.videoedit.R.layout.dlg_edit_text);
      sKeys.put("layout/item_audio_file_0", com.dravetix.videoedit.R.layout.item_audio_file);
      sKeys.put("layout/item_directory_0", com.dravetix.videoedit.R.layout.item_directory);
      sKeys.put("layout/item_media_store_music_0", com.dravetix.videoedit.R.layout.item_media_store_music);
      sKeys.put("layout/item_to_concat_video_0", com.dravetix.videoedit.R.layout.item_to_concat_video);
      sKeys.put("layout/item_video_edit_memu_0", com.dravetix.videoedit.R.layout.item_video_edit_memu);
      sKeys.put("layout/item_zimu_0", com.dravetix.videoedit.R.layout.item_zimu);
      sKeys.put("layout/title_layout_0", com.dravetix.videoedit.R.layout.title_layout);
    }
  }
}
