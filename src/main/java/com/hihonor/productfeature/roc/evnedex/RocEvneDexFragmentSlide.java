/*
 * Slide tab that plays a looping demonstration video in a TextureView sized to fit its container.
 * onViewCreated picks a dark or light file by theme and returns early, leaving the container
 * hidden, when the file is absent. Otherwise it shows the container, resolves the path, creates a
 * MediaPlayer and installs a surface listener. The first available surface connects the player and
 * starts playback, a size change replays and resizes, and destruction stops the player and
 * releases the surface. onDestroyView releases the player.
 */
package com.hihonor.productfeature.roc.evnedex;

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

public class RocEvneDexFragmentSlide extends RocEvneDexFragmentBase {
    private static final String TAG7 = RocEvneDexFragmentSlide.class.getSimpleName();

    private TextureView textureView;

    private RelativeLayout surfaceParent;

    private String videoPath;

    private Surface videoSurface;

    /**
     * Null until onViewCreated finds the video file, and null again after onDestroyView.
     */
    private MediaPlayer mediaPlayer = null;

    /**
     * Reset to true whenever a new player is created, so the first surface for that player is the
     * one that starts playback.
     */
    private boolean firstSurface = true;

    @Override
    protected int getLayoutId() {
        return R.layout.roc_fragment_evnedex_slide;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        if (view == null) {
            LogUtils.error(TAG7, "view is null.");
            return;
        }
        textureView = view.findViewById(R.id.textureView);
        surfaceParent = view.findViewById(R.id.surfaceParent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The theme is read once, when the view is created, so a later theme change takes effect
        // only when the view is recreated.
        String fileName =
                AppEnvUtils.isDarkMode() ? "roc_slide_dark.mp4" : "roc_slide.mp4";
        String productId = DeviceInfoHolder.getInstance().getDeviceProductId();
        if (!VideoPathManager.getInstance().isVideoExists(productId, fileName)) {
            return;
        }
        if (!VideoPathManager.getInstance().isVideoExists(productId, fileName)) {
            return;
        }
        surfaceParent.setVisibility(View.VISIBLE);
        videoPath = VideoPathManager.getInstance().getVideoPath(productId, fileName);
        mediaPlayer = new MediaPlayer();
        firstSurface = true;
        textureView.setSurfaceTextureListener(
                new TextureView.SurfaceTextureListener() {
                    @Override
                    public void onSurfaceTextureSizeChanged(
                            SurfaceTexture surfaceTexture, int width, int height) {
                        LogUtils.debug(TAG7, "onSurfaceTextureSizeChanged>>>>, updated");
                        // Replays and refits the video to the new texture size. Exceptions raised
                        // by the replay are caught and logged inside playVideo.
                        playVideo();
                        adjustVideoSize(mediaPlayer);
                    }

                    @Override
                    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                        LogUtils.debug(
                                TAG7, "onSurfaceTextureDestroyed>>>>, surfaceTexture = " + surfaceTexture);
                        stopVideo();
                        // Returning true lets TextureView release the SurfaceTexture.
                        return true;
                    }

                    @Override
                    public void onSurfaceTextureAvailable(
                            SurfaceTexture surfaceTexture, int width, int height) {
                        // Surface creation and first playback happen once per player. Later
                        // availability callbacks, such as after the texture was destroyed and
                        // stopVideo ran, don't restart the video.
                        if (firstSurface) {
                            videoSurface = new Surface(surfaceTexture);
                            mediaPlayer.setSurface(videoSurface);
                            playVideo();
                            adjustVideoSize(mediaPlayer);
                            firstSurface = false;
                            LogUtils.debug(TAG7, "onSurfaceTextureAvailable>>>>，" + " first time");
                        } else {
                            LogUtils.debug(TAG7, "onSurfaceTextureAvailable>>>>," + " not first time");
                        }
                    }

                    @Override
                    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                        LogUtils.debug(TAG7, "onSurfaceTextureUpdated>>>>, updated");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super; nulling the field makes a later surface-destroyed callback skip
        // stop().
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Steps run in this order: set looping, set the data source, prepare synchronously on the
     * calling thread, seek to the start, then start. Any of the four caught exception types is
     * logged at debug level and swallowed, so a failed playback leaves the texture empty and
     * nothing is rethrown. With no path it returns before touching the player.
     */
    private void playVideo() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        try {
            mediaPlayer.setLooping(true);
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepare();
            mediaPlayer.seekTo(0);
            mediaPlayer.setOnCompletionListener(
                    m -> {
                        if (m != null) {
                            try {
                                m.start();
                            } catch (IllegalStateException e) {
                                LogUtils.error(TAG7, "playVideo fail!");
                            }
                        }
                    });
            mediaPlayer.start();
        } catch (IOException
                | IllegalArgumentException
                | IllegalStateException
                | SecurityException e) {
            LogUtils.debug(TAG7, "playVideo fail!");
        }
    }

    /**
     * Fits the video to the available height without ever enlarging it. The texture width is read
     * only for the log. Example: a container of 1000 wide by 900 high gives ratio 0.9. The excess
     * 900 - 722.22 is truncated to 177, and integer division by 2 takes 88 off the texture height,
     * so 900 becomes 812. A 1920x1080 video then scales by 812/1080 to 1443x812.
     */
    private void adjustVideoSize(MediaPlayer mediaPlayer) {
        int videoHeight = mediaPlayer.getVideoHeight();
        int videoWidth = mediaPlayer.getVideoWidth();
        int height = textureView.getHeight();
        int width = textureView.getWidth();
        int surfaceHeight = surfaceParent.getHeight();
        int surfaceWidth = surfaceParent.getWidth();
        // Before layout the width can be 0. Float division then gives Infinity when the height is
        // positive, so the trim applies, or NaN when both are 0, and NaN fails the comparison.
        float realRatio = surfaceHeight / (surfaceWidth * 1.0f);
        // Trim the usable height when the container is taller than the 0.7222222 ratio
        if (realRatio > 0.7222222F) {
            height = height - ((int) (surfaceHeight - surfaceWidth * 0.7222222F)) / 2;
        }
        LogUtils.debug(
                TAG7,
                "videoHeight = "
                        + videoHeight
                        + ","
                        + "videoWidth = "
                        + videoWidth
                        + ","
                        + "height = "
                        + height
                        + ","
                        + "width = "
                        + width
                        + ","
                        + "surfaceHeight = "
                        + surfaceHeight
                        + ","
                        + "surfaceWidth = "
                        + surfaceWidth);
        int videoNewWidth = videoWidth;
        int videoNewHeight = videoHeight;
        // A video no taller than the available height keeps its native pixel size.
        if (videoHeight > height) {
            float scale = height / (videoHeight * 1.0f);
            videoNewWidth = (int) (videoWidth * scale);
            videoNewHeight = height;
        }
        ViewGroup.LayoutParams videoViewLayoutParams = textureView.getLayoutParams();
        videoViewLayoutParams.height = videoNewHeight;
        videoViewLayoutParams.width = videoNewWidth;
        textureView.setLayoutParams(videoViewLayoutParams);
    }

    /**
     * Only reached through the surface listener; mediaPlayer is null once the view is destroyed. stop()
     * can throw in some player states, and that is caught here. The surface is released and
     * cleared so it is not reused.
     */
    private void stopVideo() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            if (videoSurface != null) {
                videoSurface.release();
                videoSurface = null;
            }
        } catch (IllegalStateException e) {
            LogUtils.debug(TAG7, "stopVideo fail!");
        }
    }
}
