/*
 * Empty class with no fields or methods.
 */
package com.renlelin.enbank.model;

public class ChargePresenterModel {
}
