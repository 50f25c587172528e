/*
 * Empty marker interface with no members, implemented by the presentation classes below.
 */
package com.renlelin.enbank.mvvm.base.model;

public interface PresentationModel {
}
