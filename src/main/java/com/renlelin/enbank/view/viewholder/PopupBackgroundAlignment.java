package com.renlelin.enbank.view.viewholder;

/**
 * Where the arrow of a PopupBackgroundDrawable sits: in the middle or near the start edge.
 */
public enum PopupBackgroundAlignment {
    CENTER, LTR
}
