/*
 * Short code strings for bank services such as bill payment, balance and statement, the last two
 * also in CVV2 variants.
 */
package com.renlelin.enbank.model.bank;

public interface Services {
    String SERVICE_INTERNET_PACKAGE_PURCHASE = "IPKG";

    String SERVICE_BILL_PAYMENT = "BLP";

    String SERVICE_TOP_UP_PURCHASE = "TUPUR";

    String SERVICE_BALANCE = "BLNC";

    String SERVICE_BALANCE_CVV2 = "BLCV";

    String SERVICE_STATEMENT = "STMT";

    String SERVICE_STATEMENT_CVV2 = "STCV";

    String SERVICE_CARD_FUND_TRANSFER = "CFTRNS";
}
