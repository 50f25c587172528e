/*
 * Tells which side of a LoadingButton's text its icon goes on.
 */
package com.renlelin.enbank.view.button;

public enum DrawableDirection {
    DRAWABLE_LEFT, DRAWABLE_RIGHT
}
