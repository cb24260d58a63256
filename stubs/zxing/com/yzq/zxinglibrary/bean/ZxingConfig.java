// Stand-in for the scanner library's options; the stand-in scanner has no camera view, so only the code kinds matter.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {

    private boolean decodeBarCode = true;

    public void setDecodeBarCode(boolean v) { decodeBarCode = v; }
    public boolean isDecodeBarCode() { return decodeBarCode; }
    public void setPlayBeep(boolean v) { }
    public void setShake(boolean v) { }
    public void setFullScreenScan(boolean v) { }
    public void setShowAlbum(boolean v) { }
    public void setShowFlashLight(boolean v) { }
    public void setReactColor(int v) { }
    public void setFrameLineColor(int v) { }
    public void setScanLineColor(int v) { }
}
