/*
 * Tests resource-pack downloads end to end against a local ResourceServer under Robolectric,
 * watching the states StateNotifier reports for the product. One test has ImageLoader fetch a
 * missing pack, then checks the picture shown and a video from the same product. The other two
 * point ResourceUpdateChecker at a closed port and at a path the server does not know. Both expect
 * REQUEST_FAILED and no DOWNLOAD_SUCCESS.
 */
package app.download;

import static com.hihonor.audioaccessorymanager.IConnectHost.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import app.ui.ImageLoader;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.GrsUrlManager;
import com.hihonor.commonutils.VideoPathManager;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ResourceServer;

@RunWith(RobolectricTestRunner.class)
public class ResourceDownloadTest {
    private static final String PRODUCT = "mermaid";

    /**
     * A copy-on-write list, so the notifier can add to it from another thread while await reads
     * it. Entries read as product, then state, such as PRODUCT + " DOWNLOAD_SUCCESS".
     */
    private final List<String> states = new CopyOnWriteArrayList<>();

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // downloads run only in a debuggable app
        AppContext.getInstance().init(context, true);
        DeviceInfoHolder.getInstance().setFirmwareVersion("12:34:56:78:9A:BC");
        DeviceInfoHolder.getInstance().setDeviceProductId(PRODUCT);
        StateNotifier.getInstance().register("test", (resource, state) -> states.add(resource + " " + state));
    }

    @Test
    public void imageLoaderFetchesTheMissingPackAndShowsItsPicture() throws Exception {
        ResourceServer server = ResourceServer.start();
        try {
            GrsUrlManager.getInstance().initGrs(context);
            HwImageView view = new HwImageView(context);
            ImageLoader.getInstance().display(view, PRODUCT, "mermaid_evnedex_main.png");
            // await drives the main looper until the view has a drawable, or fails after 300 tries
            // 20 ms apart.
            await(() -> view.getDrawable() != null);
            assertTrue(states.toString(), states.contains(PRODUCT + " DOWNLOAD_SUCCESS"));
            assertTrue(((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() > 0);
            // Checking a video as well as the picture asked for means a pass needs more than that
            // one image on disk.
            assertTrue(VideoPathManager.getInstance().isVideoExists(PRODUCT, "mermaid_slide.mp4"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFailedDownloadIsReported() throws Exception {
        int port;
        // Binding port 0 gets a free port, and closing the socket at once leaves a port nothing
        // listens on, so the download's connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        new ResourceUpdateChecker().downloadResource("http://127.0.0.1:" + port + "/resource/mermaid.zip", PRODUCT);
        await(() -> states.contains(PRODUCT + " REQUEST_FAILED"));
        assertFalse(states.contains(PRODUCT + " DOWNLOAD_SUCCESS"));
    }

    @Test
    public void aPackTheServerRefusesIsReportedAsFailed() throws Exception {
        ResourceServer server = ResourceServer.start();
        try {
            // the server knows no "/missing/" path and answers 404
            new ResourceUpdateChecker().downloadResource(
                    System.getProperty(ResourceServer.SETTING) + "/missing/" + PRODUCT + ".zip", PRODUCT);
            await(() -> states.contains(PRODUCT + " REQUEST_FAILED"));
            assertFalse(states.contains(PRODUCT + " DOWNLOAD_SUCCESS"));
        } finally {
            server.stop();
        }
    }
}
