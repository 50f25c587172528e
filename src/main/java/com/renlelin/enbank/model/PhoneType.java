/*
 * Three phone number kinds: Tel, Fax and Mobile.
 */
package com.renlelin.enbank.model;

public enum PhoneType {
    Tel, Fax, Mobile;
}
