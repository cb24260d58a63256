// Stand-in for the map SDK's control settings (no controls are drawn).
package com.amap.api.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
