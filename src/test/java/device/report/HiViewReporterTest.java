/*
 * Checks the device fields and caller fields that the reporter puts into each kind of event. setUp
 * registers one device under a fixed address and makes it current. Each test then triggers a
 * report and reads it back from the captured Android log. There the framework reporters write the
 * event id, a space and the JSON body.
 */
package device.report;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Events reach the framework's reporters (their stand-ins log each event as "<id> <fields>").
 * Reports go out in a simplified Chinese locale only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class HiViewReporterTest {
    private static final String MAC = "12:34:56:78:9A:BC";

    @Before
    public void setUp() {
        DeviceInfo2 info = new DeviceInfo2();
        info.setDeviceType("otter");
        info.setFirmwareVersion("1.0.2");
        info.setDeviceTag(MAC);
        HiViewReporter.getInstance().putDeviceInfo(MAC, info);
        HiViewReporter.getInstance().setCurrentMac(MAC);
    }

    /**
     * Polls the log for up to 250 rounds of 20 ms, about five seconds, since a report may reach
     * the log after the call returns. The first entry under the tag must carry the expected id.
     */
    private static JSONObject awaitEvent(String tag, int eventId) throws Exception {
        for (int i = 0; i < 250; i++) {
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
            if (!logs.isEmpty()) {
                // A limit of 2 splits at the first space only, so event[1] is the whole body even
                // when a value holds spaces.
                String[] event = logs.get(0).msg.split(" ", 2);
                assertEquals(String.valueOf(eventId), event[0]);
                return new JSONObject(event[1]);
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no event at " + tag);
    }

    @Test
    public void aGeneralEventCarriesTheDeviceAndTheCallersFields() throws Exception {
        HiViewReporter.getInstance().reportQuickOperation("2", "left", "anc");
        JSONObject event = awaitEvent("HiViewEx", 992716118);
        assertEquals("left", event.getString("quick_operation_earphone"));
        assertEquals("anc", event.getString("quick_operation_value"));
        // Type and FWV come from the device info that setUp registered for the current address,
        // not from the call's arguments.
        assertEquals("otter", event.getString("Type"));
        assertEquals("1.0.2", event.getString("FWV"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), event.getString("PackageName"));
    }

    @Test
    public void aMonitorEventNestsTheDeviceInfo() throws Exception {
        Map<String, String> fields = new TreeMap<>();
        fields.put("result", "0");
        HiViewReporter.getInstance().reportIMonitorEventWithContext(907000001, fields, null);
        JSONObject event = awaitEvent("IMonitorEx", 907000001);
        assertEquals("0", event.getString("result"));
        // In this event the device fields sit in a nested DeviceInfo object rather than at the top
        // level.
        assertEquals("1.0.2", event.getJSONObject("DeviceInfo").getString("FWV"));
    }

    @Test
    public void aTimedEventCarriesItsStartInMilliseconds() throws Exception {
        // The mark and the report use the same event name and address; the start of 1000 comes
        // back as the text "1000".
        HiViewReporter.getInstance().markStartTime("audio_manual_resume", MAC, 1000L);
        HiViewReporter.getInstance().reportHiviewWithTiming(950022004, "audio_manual_resume", MAC, new TreeMap<>());
        assertEquals("1000", awaitEvent("HiViewEx", 950022004).getString("startTime"));
    }
}
