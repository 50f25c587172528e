package com.renlelin.enbank.model.bank;

import java.io.Serializable;

/**
 * A service of the app that a bank's cards may support; kept inside BankCardCapability.
 */
public class AppService implements Serializable {
}
