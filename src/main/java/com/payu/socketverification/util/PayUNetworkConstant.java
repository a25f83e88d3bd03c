package com.payu.socketverification.util;

import java.util.Arrays;
import java.util.List;

public final class PayUNetworkConstant {
    /** A result still waiting for the payment, in lowercase. */
    public static final List<String> PENDING_STATUS_LIST = Arrays.asList("pending");
}
