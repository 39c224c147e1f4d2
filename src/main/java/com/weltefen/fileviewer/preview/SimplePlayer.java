/*
 * Plays one local video file and lets the user trim it. start puts the path and a player type into
 * the intent. onCreate turns the path into the shared file field, and setupPlayer then sets up the
 * player, thumbnail, orientation helper and edit button before starting playback. The edit button
 * opens the trimming screen with request code 108. A successful result replaces file with the
 * trimmed output and runs setupPlayer again on it.
 */
package com.weltefen.fileviewer.preview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.wendanchakan.hct.R;
import com.solneto.xbqcore.utils.FilePaths;
import com.solneto.xbqcore.utils.ToastUtils;
import com.weltefen.fileviewer.database.bean.FileTypeEnum;
import com.weltefen.fileviewer.view.CustomPlayerView;
import com.dravetix.videoedit.activity.VideoEditActivity;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import unnamed.FileRefreshEvent;
import unnamed.PathUtils;

public class SimplePlayer extends AppCompatActivity {
    CustomPlayerView videoPlayer;
    OrientationUtils orientationUtils;
    /**
     * The video now shown; it is replaced by the trimmed output after an edit, so setupPlayer
     * reads this field and not the intent path.
     */
    File file;

    /**
     * Intent extra keys shared by start and the readers in onCreate and setupPlayer.
     */
    public static String filePathExtra = "filePath";
    public static String playerTypeExtra = "playerType";

    /**
     * filePath must be a non-null path, because onCreate builds a File from it. playerType is
     * passed unchanged to CustomPlayerView.setType.
     */
    public static void start(Context context, int playerType, String filePath) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra(SimplePlayer.filePathExtra, filePath);
        intent.putExtra(SimplePlayer.playerTypeExtra, playerType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_play);
        // getStringExtra returns null when the extra is absent, and the File constructor then
        // throws NullPointerException, so the activity must be opened with a path.
        file = new File(getIntent().getStringExtra(filePathExtra));

        setupPlayer();
    }

    private void setupPlayer() {
        videoPlayer = findViewById(R.id.video_player);
        // A missing playerType extra falls back to 0.
        videoPlayer.setType(getIntent().getIntExtra(playerTypeExtra, 0));
        videoPlayer.setUp(file.getAbsolutePath(), true, file.getName());
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.icon);
        // Glide loads the file asynchronously into the thumbnail view, so the icon resource set
        // just before shows until the load finishes.
        Glide.with(this).load(file).into(imageView);
        videoPlayer.setThumbImageView(imageView);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //外部辅助的旋转，帮助全屏
        // A player set up again after an edit releases the listener of the one before.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        // The new helper is bound to the current player, and both the fullscreen click and
        // onBackPressed use it.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        videoPlayer.getFullscreenButton().setOnClickListener(view -> orientationUtils.resolveByClick());
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener(view -> onBackPressed());

        //开始自动播放
        videoPlayer.startPlayLogic();
        videoPlayer.setEditClickListener(() -> {
            // The trimmed result gets a fresh .mp4 name in the edit-video directory, while the
            // source path is passed to the editor separately.
            File editedFile =PathUtils.getFile(FilePaths.editVideoDir.getAbsolutePath(), PathUtils.newFileName(".mp4"));
            String editedPath=editedFile.getAbsolutePath();
            /// 使用 VideoEditActivity.start 方法启动裁剪视频页面
            // activity 跳转和返回
            VideoEditActivity.Companion.start(this,108, file.getAbsolutePath(), editedPath,file.getName());
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit or an empty result leaves the current video playing unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // 108 must match the request code passed to VideoEditActivity in the edit
                // listener.
                case 108:
                    //剪切视频结果，替换原视频，重新播放
                    String newVideoPath = data.getStringExtra("videoEdit_newVideoPath");
                    // If the editor returned no path under this key, the File constructor throws
                    // here.
                    file=new File(newVideoPath);
                    setupPlayer();
                    ToastUtils.showShortToast("已保存在 历史-文件编辑中");
                    // Posts the VIDEO type name so FileRefreshEvent subscribers can refresh that
                    // category.
                    EventBus.getDefault().post(new FileRefreshEvent(FileTypeEnum.VIDEO.name()));

                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onBackPressed() {
        // While getScreenType() is landscape, back only clicks the fullscreen button. The activity
        // closes on any other value.
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // Clicking the fullscreen button lets the orientation helper leave landscape instead
            // of closing the activity.
            videoPlayer.getFullscreenButton().performClick();
        } else {
            //释放所有
            videoPlayer.setVideoAllCallBack(null);
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback follows the activity lifecycle, pausing here and resuming in onResume.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        // Releases every player the library manages, then the orientation listener, before the
        // activity is torn down.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        super.onDestroy();

    }


}
