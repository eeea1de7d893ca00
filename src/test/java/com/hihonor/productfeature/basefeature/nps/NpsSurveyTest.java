/*
 * Exercises the survey flow from fetch to submission. Before each test the setup starts
 * NpsSurveyServer and points "grs.url" at it for GrsUrlManager. It runs AudioAccessoryNpsProcess
 * for a headset and waits for "nps success". It then opens NpsActivity from the intent inside the
 * posted notification. Tests answer rows through holder(), which forces a layout so the
 * RecyclerView binds the wanted row, then click submit and inspect server.submitted(). The server
 * and the system property are torn down after each test.
 */
package com.hihonor.productfeature.basefeature.nps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hihonor.commonutils.GrsUrlManager;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.basefeature.nps.activity.NpsActivity;
import com.hihonor.productfeature.basefeature.nps.process.AudioAccessoryNpsProcess;

import headset.protocol.DeviceInfo2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import server.NpsSurveyServer;

/**
 * The survey: the process fetches it from the stand-in server and posts the notification, whose
 * screen shows the questions and submits the answers.
 */
@RunWith(RobolectricTestRunner.class)
public class NpsSurveyTest {
    /**
     * Initialised per test instance, so it is the application Robolectric created for that test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private NpsSurveyServer server;

    private NpsActivity activity;

    private RecyclerView questions;

    @Before
    public void openSurveyFromNotification() throws Exception {
        server = NpsSurveyServer.start();
        // Set before initGrs runs, so the URL manager is initialised while the property points at
        // this server.
        System.setProperty("grs.url", server.url());
        GrsUrlManager.getInstance().initGrs(app);
        DeviceInfo2 headset = new DeviceInfo2();
        headset.setDeviceSn("SN20240001");
        headset.setDeviceSoftVersion("1.0.0.12");
        headset.setDeviceModel("T0001-ZA0101");
        // The process reports status through a callback; the queue lets the test block until a
        // status arrives.
        BlockingQueue<String> status = new LinkedBlockingQueue<>();
        new AudioAccessoryNpsProcess().start(headset, app, status::add);
        // poll returns null after 10 s, which fails this equality instead of hanging.
        assertEquals("nps success", status.poll(10, TimeUnit.SECONDS));

        // get(0) takes the first posted notification and throws if none was posted.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class))
                .getAllNotifications().get(0);
        // The saved intent is the one the notification's PendingIntent wraps, so the screen opens
        // as a tap would open it.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        activity = Robolectric.buildActivity(NpsActivity.class, intent).setup().get();
        questions = activity.findViewById(R.id.rv_questions);
        // Positions 0 to 2 are questions, and position 3 is the submit row used below.
        assertEquals("three questions and the submit row", 4, questions.getAdapter().getItemCount());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("grs.url");
    }

    @Test
    public void completeAnswersReachTheServer() throws Exception {
        assertEquals("1. How likely are you to recommend this headset? *", title(0));
        // The second option of question 0 is sent as "Not sure".
        choose(0, 1);
        // Two options chosen on question 1 are sent joined with no separator: "Noise control"
        // followed by "Wear detection".
        choose(1, 0);
        choose(1, 2);
        TextView essay = row(2).findViewById(R.id.et_answer);
        essay.setText("Fits well");
        row(3).findViewById(R.id.tv_submit).performClick();

        // Submission runs off the main thread; this waits up to 100 times 100 ms, about 10 s.
        for (int i = 0; i < 100 && server.submitted().isEmpty(); i++) {
            Thread.sleep(100);
        }
        JsonObject submitted = server.submitted().get(0);
        assertEquals("2001", submitted.get("surveyId").getAsString());
        // "answers" holds a JSON array encoded as a string inside the submitted object, so it is
        // parsed a second time.
        JsonArray answers = JsonParser.parseString(submitted.get("answers").getAsString()).getAsJsonArray();
        assertEquals("Not sure", answers.get(0).getAsJsonObject().get("answer").getAsString());
        assertEquals("Noise controlWear detection", answers.get(1).getAsJsonObject().get("answer").getAsString());
        // Only the ending is checked: the typed text follows an "@//" marker, and whatever comes
        // before it is not asserted.
        assertTrue(answers.get(2).getAsJsonObject().get("answer").getAsString().endsWith("@//Fits well"));
        // The screen finishes only after the server replies, so this waits separately from the
        // submission.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
        }
        assertTrue("the screen closes once the server took the answers", activity.isFinishing());
    }

    @Test
    public void aMissingRequiredAnswerIsRefused() {
        // Only question 0 is answered before submitting.
        choose(0, 0);
        row(3).findViewById(R.id.tv_submit).performClick();
        // Idling lets the toast be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The toast uses a custom view, so its text is read from the message view rather than from
        // the toast itself.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(com.hihonor.uilib.R.id.message);
        assertEquals(app.getString(R.string.nps_answer_required), message.getText().toString());
        assertTrue(server.submitted().isEmpty());
        assertFalse(activity.isFinishing());
    }

    /**
     * Scrolling, idling and then measuring and laying out at a fixed 1080 by 1920 make the
     * RecyclerView bind the row, so findViewHolderForAdapterPosition returns it rather than null.
     */
    private RecyclerView.ViewHolder holder(int position) {
        questions.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        questions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        questions.layout(0, 0, 1080, 1920);
        return questions.findViewHolderForAdapterPosition(position);
    }

    private View row(int position) {
        return holder(position).itemView;
    }

    private String title(int position) {
        return ((TextView) row(position).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Options sit in a nested RecyclerView inside the question row; the click goes to the option's
     * block view, then the looper is idled so the choice is applied.
     */
    private void choose(int question, int option) {
        RecyclerView choices = row(question).findViewById(R.id.rv_choices);
        choices.findViewHolderForAdapterPosition(option).itemView.findViewById(R.id.ll_choice_block).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
