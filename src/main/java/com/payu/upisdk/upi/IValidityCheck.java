package com.payu.upisdk.upi;

/** Handed to the merchant with an entered VPA. */
public interface IValidityCheck {
}
