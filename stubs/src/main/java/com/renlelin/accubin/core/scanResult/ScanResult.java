// Stand-in for the app maker's Accubin scanner library (not served by any registry): what a scan returns.
package com.renlelin.accubin.core.scanResult;

import java.io.Serializable;

public abstract class ScanResult implements Serializable {
}
