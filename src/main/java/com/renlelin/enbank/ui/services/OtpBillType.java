/*
 * Enumerates bill categories as plain constants, with Unknown as the last one; no constant carries
 * extra data.
 */
package com.renlelin.enbank.ui.services;

public enum OtpBillType {
    Water,
    Electricity,
    Telephone,
    Gas,
    Mobile,
    Municipality,
    Tax,
    TrafficPenalties,
    ETF,
    CHARITY,
    INSTALLMENT,
    INVESTMENT,
    Unknown
}
