/*
 * Checks the event payload builder, the Base64 decoder and the gating of the SDK logger. The
 * payload is JSON with the transaction id, merchant key, event key, a form-encoded event value and
 * the app's package name, and a null value yields "{}". SdkLog writes under its default tag only
 * while SocketSession's singleton is active and its attempt count is below three.
 */
package app.payu.util;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import net.valroza.state.SocketSession;

@RunWith(RobolectricTestRunner.class)
public class EventPayloadUtilTest {

    @Test
    public void payloadAndDecoding() throws Exception {
        JSONObject payload = new JSONObject(EventPayloadUtil.buildEventPayload(
                RuntimeEnvironment.getApplication(), "upi_socket", "socket connected", "key", "txn"));
        assertEquals("txn", payload.getString("txnid"));
        assertEquals("key", payload.getString("merchant_key"));
        assertEquals("upi_socket", payload.getString("event_key"));
        // The space in "socket connected" becomes '+', so the event value is form URL encoded.
        assertEquals("socket+connected", payload.getString("event_value"));
        assertEquals("app.upi", payload.getString("package_name"));
        // A null event value gives an empty JSON object rather than a payload with that field left
        // out.
        assertEquals("{}", EventPayloadUtil.buildEventPayload(RuntimeEnvironment.getApplication(), "k", null, "key", "txn"));
        // Flag 0 is Base64.DEFAULT; decoding must return the original JSON text.
        String encoded = Base64.encodeToString("{\"status\":\"success\"}".getBytes(StandardCharsets.UTF_8), 0);
        assertEquals("{\"status\":\"success\"}", EventPayloadUtil.decodeBase64(encoded));
    }

    @Test
    public void sdkLogWritesOnlyInAnActiveSessionOfFewAttempts() {
        // The session is a shared singleton, so the test sets its fields directly and clears
        // active again at the end.
        SocketSession session = SocketSession.SINGLETON;
        session.active = false;
        session.attempts = 0;
        SdkLog.logMessage("inactive");
        session.active = true;
        session.attempts = 3;
        // Three attempts suppress the message and two allow it, so the limit lies between them.
        SdkLog.logMessage("too many");
        session.attempts = 2;
        SdkLog.logMessage("written");
        SdkLog.logWithTag("Tag", "tagged");
        session.active = false;
        // Of the three default-tag messages, only the one sent while active with two attempts
        // appears.
        assertEquals(1, ShadowLog.getLogsForTag("### PAYU ####").size());
        assertEquals("written", ShadowLog.getLogsForTag("### PAYU ####").get(0).msg);
        assertEquals("tagged", ShadowLog.getLogsForTag("Tag").get(0).msg);
    }
}
