/*
 * Stand-in for the menu resource server: a small HTTP server on 127.0.0.1. It answers the resource
 * update check with the resource's version and download address, and serves the resource pack: a
 * zip of placeholder pictures (one solid colour each) and a short video (a one-second MP4 movie with
 * no tracks, as there is no video encoder here), all built here. Starting it points the GRS
 * stand-in's setting "grs.url.configserver" at it; stopping it clears the setting.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class ResourceServer {
    public static final String SETTING = "grs.url.configserver";
    public static final String VERSION = "1";
    private static final String CHECK_PATH = "/servicesupport/updateserver/data/com.hihonor.audiodevicemanager_Settings_Config";
    private static final String[] PICTURES = {"mermaid_evnedex_main.png", "roc_evnedex_main.png", "roc_evnedex_anc.png"};
    private static final int[] COLOURS = {0x1E88E5, 0x43A047, 0xFB8C00};
    private static final String[] VIDEOS = {"mermaid_slide.mp4", "mermaid_slide_dark.mp4", "roc_slide.mp4", "roc_slide_dark.mp4"};

    private final HttpServer server;
    private final String address;

    private ResourceServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        address = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext(CHECK_PATH, this::answerCheck);
        server.createContext("/resource/", exchange -> send(exchange, 200, "application/zip", pack()));
    }

    public static ResourceServer start() throws IOException {
        ResourceServer resourceServer = new ResourceServer();
        resourceServer.server.start();
        System.setProperty(SETTING, resourceServer.address);
        return resourceServer;
    }

    public void stop() {
        System.clearProperty(SETTING);
        server.stop(0);
    }

    /** The check names the resource as "ParamId=<id>"; the reply lists its version and pack address. */
    private void answerCheck(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        if (query == null || !query.startsWith("ParamId=") || query.length() == "ParamId=".length()) {
            send(exchange, 400, "text/plain", "ParamId missing".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String resource = query.substring("ParamId=".length());
        String reply = "[{\"ver\":\"" + VERSION + "\",\"downloadUrl\":\"" + address + "/resource/" + resource + ".zip\"}]";
        // the check interval: duration hours plus deviation seconds
        exchange.getResponseHeaders().add("duration", "0");
        exchange.getResponseHeaders().add("deviation", "0");
        exchange.getResponseHeaders().add("ETag", VERSION);
        send(exchange, 200, "application/json", reply.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] pack() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < PICTURES.length; i++) {
                zip.putNextEntry(new ZipEntry(PICTURES[i]));
                BufferedImage picture = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
                for (int y = 0; y < picture.getHeight(); y++) {
                    for (int x = 0; x < picture.getWidth(); x++) {
                        picture.setRGB(x, y, COLOURS[i]);
                    }
                }
                ImageIO.write(picture, "png", zip);
            }
            byte[] video = movie();
            for (String name : VIDEOS) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(video);
            }
        }
        return bytes.toByteArray();
    }

    /** An MP4 file: the "ftyp" box, then "moov" holding only the movie header: 1000 ticks a second, 1 s long. */
    private static byte[] movie() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(24);
        out.writeBytes("ftypisom");
        out.writeInt(0x200);
        out.writeBytes("isommp41");
        out.writeInt(116);
        out.writeBytes("moov");
        out.writeInt(108);
        out.writeBytes("mvhd");
        out.write(new byte[12]); // version, flags, creation and modification times
        out.writeInt(1000);
        out.writeInt(1000);
        out.writeInt(0x10000); // rate 1.0
        out.writeShort(0x100); // volume 1.0
        out.write(new byte[10]);
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        for (int value : matrix) {
            out.writeInt(value);
        }
        out.write(new byte[24]);
        out.writeInt(1); // next track id
        return bytes.toByteArray();
    }
}
