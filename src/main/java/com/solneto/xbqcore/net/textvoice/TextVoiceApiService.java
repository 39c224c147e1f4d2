/*
 * Retrofit declaration of the text-to-speech POST endpoints: listing speakers and music (flat, by
 * group, group names and unlocked ids), creating a task and reading its detail, fetching the
 * task's file, and unlocking a music item.
 */
package com.solneto.xbqcore.net.textvoice;

import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.BaseDto;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.PagedList;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 文字转语音api
 */
public interface TextVoiceApiService {

    @POST("/xbq/api/textvoice/speakers")
    DataResponse<SpeakerListVO> speakers(@Body BaseDto dto);

    @POST("/xbq/api/textvoice/music_by_group")
    DataResponse<PagedList<MusicVO>> musicByGroup(@Body MusicByGroupDto dto);

    @POST("/xbq/api/textvoice/newtask")
    DataResponse<TextVoiceTaskVO> newtask(@Body NewTextVoiceDto dto);


    @POST("/xbq/api/textvoice/music_list")
    DataResponse<MusicListVO> musicList(@Body BaseDto dto);

    @POST("/xbq/api/textvoice/music_group_list")
    DataResponse<List<String>> musicGroupList(@Body BaseDto dto);

    @POST("/xbq/api/textvoice/taskdetail")
    DataResponse<TextVoiceTaskVO> taskdetail(@Body TextVoiceTaskDto dto);

    /**
     * Unlike the other methods this returns a raw Call of ResponseBody, so the caller must execute
     * or enqueue it and read the raw body instead of a parsed DataResponse.
     */
    @POST("/xbq/api/textvoice/taskfile")
    Call<ResponseBody> taskfile(@Body TextVoiceTaskDto dto);

    @POST("/xbq/api/textvoice/unlocked_music_list")
    DataResponse<List<Long>> unlockedMusicList(@Body BaseDto dto);

    @POST("/xbq/api/textvoice/unlock_music")
    ApiResponse unlockMusic(@Body UnlockMusicDto dto);

}
