// Stand-in for the app maker's Accubin scanner library (not served by any registry): options of the card scan screen.
package com.renlelin.accubin;

public class AccubinConfiguration {

    // Options of the camera view, which the stand-in (its licence always refused) never shows.
    public void setDisplayHint(boolean displayHint) {
    }

    public void setCustomOverlay(int layoutRes) {
    }

    public void setDisplayFlashIcon(boolean displayFlashIcon) {
    }

    public void setDisplayDefaultMask(boolean displayDefaultMask) {
    }
}
