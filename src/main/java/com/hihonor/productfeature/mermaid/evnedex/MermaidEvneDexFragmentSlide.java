/*
 * Plays a looping demonstration video in a TextureView when a video exists for the connected
 * device's product. onViewCreated picks a dark or light file name, resolves the path through
 * VideoPathManager, creates the MediaPlayer and installs a surface listener. The first available
 * surface binds the player, starts playback and resizes the view. A size change replays and
 * resizes, and destruction stops and releases the player and its Surface. The mediaPlayer, surface
 * and firstSurfaceAvailable fields are shared by these callbacks, and the listener exists only
 * after onViewCreated has created the player.
 */
package com.hihonor.productfeature.mermaid.evnedex;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hihonor.commonutils.AppEnvUtils;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.VideoPathManager;
import com.hihonor.productfeature.R;

import java.io.IOException;

/**
 * 美人鱼设备触控设置滑动页面
 *
 */
public class MermaidEvneDexFragmentSlide extends MermaidEvneDexFragmentBase {
    private static final String TAG = MermaidEvneDexFragmentSlide.class.getSimpleName();

    private RelativeLayout surfaceParentLayout;

    private TextureView textureView;

    /**
     * Null until onViewCreated finds a video; playVideo returns early while it is empty.
     */
    private String videoPath;

    /**
     * Created in onViewCreated only when a video exists, and released by stopVideo; after that it
     * is not recreated until onViewCreated runs again.
     */
    private MediaPlayer mediaPlayer = null;

    /**
     * Wraps the TextureView's SurfaceTexture for the player; stopVideo releases it and sets it
     * back to null.
     */
    private Surface surface;

    /**
     * onSurfaceTextureAvailable会进入多次，需要判断去除重复进入的回调
     */
    private boolean firstSurfaceAvailable = true;

    /**
     * Restarts a player handed back by the completion callback; a null player is ignored.
     */
    private static void startPlayer(MediaPlayer mPlayer) {
        if (mPlayer == null) {
            return;
        }
        mPlayer.start();
    }

    /**
     * 播放动画
     */
    private void playVideo() {
        // Without a path the player stays idle on its surface and nothing plays.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        try {
            mediaPlayer.setLooping(true);
            // The data source must be set before prepare. prepare is synchronous, so the surface
            // callback waits until the file is ready, and seekTo(0) places playback on the first
            // frame before start.
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepare();
            mediaPlayer.seekTo(0);
            /**
             * 播放完毕自动重头开始播放
             */
            mediaPlayer.setOnCompletionListener(mp -> startPlayer(mp));
            mediaPlayer.start();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            LogUtils.debug(TAG, "playVideo fail!");
        }
    }

    /**
     * Sizes the TextureView to the video, shrinking it to fit the usable height while keeping its
     * aspect ratio; a video shorter than that keeps its own pixel size. The player must be
     * prepared, otherwise MediaPlayer reports a 0 by 0 video.
     */
    private void adjustVideoSize(MediaPlayer mPlayer) {
        int videoHeight = mPlayer.getVideoHeight();
        int videoWidth = mPlayer.getVideoWidth();
        int height = textureView.getHeight();
        int width = textureView.getWidth();
        int surfaceHeight = surfaceParentLayout.getHeight();
        int surfaceWidth = surfaceParentLayout.getWidth();
        // When the parent is taller than 26/36 of its width, half the excess is taken off the
        // usable height. Example: a 1080 by 1000 parent gives (1000 - 780) / 2 = 110, so a view
        // height of 1000 becomes 890.
        if (1.0f*surfaceHeight/(surfaceWidth*1.0f) > (26/36f)) {
            int diffHeight = (int) (surfaceHeight - surfaceWidth * (26/36f)) / 2;
            height = height - diffHeight;
        }
        LogUtils.debug(TAG, "videoHeight = " + videoHeight + ","
                + "videoWidth = " + videoWidth + ","
                + "height = " + height + ","
                + "width = " + width + ","
                + "surfaceHeight = " + surfaceHeight + ","
                + "surfaceWidth = " + surfaceWidth);
        // Example: a 720 by 1280 video with a usable height of 890 gives width 720 * 890 / 1280 =
        // 500.6, truncated to 500, and height 890.
        if (videoHeight > height) {
            videoWidth = (int) (videoWidth * (height / (videoHeight * 1.0f)));
            videoHeight = height;
        }
        ViewGroup.LayoutParams layoutParams = textureView.getLayoutParams();
        layoutParams.height = videoHeight;
        layoutParams.width = videoWidth;
        textureView.setLayoutParams(layoutParams);
    }

    /**
     * Runs when the surface is destroyed. release sits outside the try, so the player is released
     * even if stop throws; the Surface is released inside the try, right after stop.
     */
    private void stopVideo() {
        try {
            mediaPlayer.stop();
            if (surface != null) {
                surface.release();
                surface = null;
            }
        } catch (IllegalStateException e) {
            LogUtils.debug(TAG, "stopVideo fail!");
        }
        mediaPlayer.release();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mermaid_fragment_evnedex_sliding;
    }

    @Override
    protected void initViews(View view) {
        // A null view leaves textureView and surfaceParentLayout unset.
        if (view == null) {
            LogUtils.error(TAG, "view is null.");
            return;
        }
        super.initViews(view);
        textureView = view.findViewById(R.id.textureView);
        surfaceParentLayout = view.findViewById(R.id.surfaceParent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String fileName;
        boolean isDarkMode = AppEnvUtils.isDarkMode();
        if (isDarkMode) {
            fileName = "mermaid_slide_dark.mp4";
        } else {
            fileName = "mermaid_slide.mp4";
        }
        // The video is looked up per device product. If none exists, the parent layout keeps the
        // visibility its layout gives it, and no player or listener is created.
        String deviceProductId = DeviceInfoHolder.getInstance().getDeviceProductId();
        boolean videoExists = VideoPathManager.getInstance().isVideoExists(deviceProductId, fileName);
        if (videoExists) {
            surfaceParentLayout.setVisibility(View.VISIBLE);
            videoPath = VideoPathManager.getInstance().getVideoPath(deviceProductId, fileName);
            mediaPlayer = new MediaPlayer();
            firstSurfaceAvailable = true;
            /*
             *  set the video display area (TextureView) and bind it to the MediaPlayer.
             */
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                    // The flag is reset with each new player, so binding and first playback happen
                    // once per created view. Later availability callbacks only log.
                    if (firstSurfaceAvailable) {
                        // Order matters here: the Surface is set on the player before playVideo
                        // starts it, and adjustVideoSize runs after prepare so the video
                        // dimensions are known.
                        surface = new Surface(surfaceTexture);
                        mediaPlayer.setSurface(surface);
                        playVideo();
                        adjustVideoSize(mediaPlayer);
                        firstSurfaceAvailable = false;
                        LogUtils.debug(TAG, "onSurfaceTextureAvailable>>>>，"
                                + " first time");
                    } else {
                        LogUtils.debug(TAG, "onSurfaceTextureAvailable>>>>,"
                                + " not first time");
                    }
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                    LogUtils.debug(TAG, "onSurfaceTextureDestroyed>>>>,"
                            + " surfaceTexture = " + surfaceTexture);
                    stopVideo();
                    // Returning true tells the TextureView to release the SurfaceTexture
                    // itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
                    LogUtils.debug(TAG, "onSurfaceTextureSizeChanged>>>>,"
                            + " updated");
                    // Reruns the play-and-resize path on every size change. On a player that
                    // already has a data source, the MediaPlayer calls throw
                    // IllegalStateException, which playVideo logs, and the resize still uses the
                    // new view size.
                    playVideo();
                    adjustVideoSize(mediaPlayer);
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                    LogUtils.debug(TAG, "onSurfaceTextureUpdated>>>>,"
                            + " updated");
                }
            });
        }
    }
}
