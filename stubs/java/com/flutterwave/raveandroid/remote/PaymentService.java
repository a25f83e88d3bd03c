// Stand-in for the mobile-money payment service (its charge, status-requery and event-log calls):
// it keeps charges and events in memory; a charge stays "unpaid" until a test's own call sets its
// status with setStatus.
package com.flutterwave.raveandroid.remote;

import com.flutterwave.raveandroid.rave_java_commons.Payload;
import com.flutterwave.raveandroid.rave_logger.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentService {
    public record Charge(String reference, Payload payload, String encryptionKey) {}

    public final List<Charge> charges = new ArrayList<>();
    public final List<String> events = new ArrayList<>();
    public int requeries;
    private final Map<String, String> statuses = new HashMap<>();

    public synchronized String charge(Payload payload, String encryptionKey) {
        String reference = "ZMW-" + (charges.size() + 1);
        charges.add(new Charge(reference, payload, encryptionKey));
        return reference;
    }

    public synchronized String requery(String reference) {
        requeries++;
        return statuses.getOrDefault(reference, "unpaid");
    }

    public synchronized void setStatus(String reference, String status) {
        statuses.put(reference, status);
    }

    public synchronized void logEvent(Event event, String publicKey) {
        events.add(publicKey + " " + event.title + ": " + event.description);
    }
}
