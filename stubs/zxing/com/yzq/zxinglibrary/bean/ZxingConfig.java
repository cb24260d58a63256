// Stand-in for the scanner library's options; the stand-in scanner has no camera view, so only the code kinds matter.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {

    private boolean decodeBarCode = true;

    public void setDecodeBarCode(boolean decodeBarCode) { this.decodeBarCode = decodeBarCode; }
    public boolean isDecodeBarCode() { return decodeBarCode; }
    public void setPlayBeep(boolean playBeep) { }
    public void setShake(boolean shake) { }
    public void setFullScreenScan(boolean fullScreenScan) { }
    public void setShowAlbum(boolean showAlbum) { }
    public void setShowFlashLight(boolean showFlashLight) { }
    public void setReactColor(int reactColor) { }
    public void setFrameLineColor(int frameLineColor) { }
    public void setScanLineColor(int scanLineColor) { }
}
