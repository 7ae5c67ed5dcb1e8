package com.selvelix.trafficmove.bean;

/**
 * A home menu entry: icon, name, and whether it shows the red dot.
 */
public class HomeBean {
    private int img;
    private String imgName;
    private boolean red;

    public HomeBean(int img, String imgName, boolean red) {
        this.img = img;
        this.imgName = imgName;
        this.red = red;
    }

    public int getImg() {
        return img;
    }

    public String getImgName() {
        return imgName;
    }

    public boolean isRed() {
        return red;
    }
}
