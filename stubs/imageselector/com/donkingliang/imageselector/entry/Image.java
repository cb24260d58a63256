// Stand-in for the image picker library's picture entry: a path.
package com.donkingliang.imageselector.entry;

import java.io.Serializable;

public class Image implements Serializable {

    private String path;

    public Image() {
    }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
}
