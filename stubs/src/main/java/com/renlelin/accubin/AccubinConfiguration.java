// Stand-in for the app maker's Accubin scanner library (not served by any registry): options of the card scan screen.
package com.renlelin.accubin;

public class AccubinConfiguration {
    boolean displayHint = true;

    public void setDisplayHint(boolean displayHint) {
        this.displayHint = displayHint;
    }

    // The overlay, flash icon and mask belong to the camera view, which the stand-in screen does not have.
    public void setCustomOverlay(int layoutRes) {
    }

    public void setDisplayFlashIcon(boolean displayFlashIcon) {
    }

    public void setDisplayDefaultMask(boolean displayDefaultMask) {
    }
}
