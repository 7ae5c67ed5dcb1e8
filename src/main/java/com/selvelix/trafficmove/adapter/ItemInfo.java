/*
 * Serializable holder of public fields describing one item's image, title, id, type and height.
 */
package com.selvelix.trafficmove.adapter;

import java.io.Serializable;

public class ItemInfo implements Serializable{

    public String imgUrl;
    public int imgRes;
    public String title;
    public long id;
    public int type;
    public int height;

}
