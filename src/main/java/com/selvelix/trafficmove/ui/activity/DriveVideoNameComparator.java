/*
 * Orders drive-video entries newest first by a timestamp taken from each file name: the text from
 * the index TimeUtils.getNameDateIndex returns (argument 2) to the end, with ".mp4" removed, is
 * parsed by TimeUtils.parseDate.
 */
package com.selvelix.trafficmove.ui.activity;

import com.selvelix.trafficmove.bean.DriveVideoBean;
import com.selvelix.trafficmove.utils.TimeUtils;

import java.util.Comparator;
import java.util.Date;

class DriveVideoNameComparator implements Comparator<DriveVideoBean> {


    final PreviewListActivity activity;

    DriveVideoNameComparator(PreviewListActivity previewActivity) {
        super();
        this.activity = previewActivity;
    }

    @Override
    public int compare(DriveVideoBean paramVideoName1, DriveVideoBean paramVideoName2) {
        String name1 = paramVideoName1.getName().substring(TimeUtils.getNameDateIndex(paramVideoName1.getName(), 2), paramVideoName1.getName().length()).replaceAll(".mp4", "");
        String name2 = paramVideoName2.getName().substring(TimeUtils.getNameDateIndex(paramVideoName2.getName(), 2), paramVideoName2.getName().length()).replaceAll(".mp4", "");
        Date date1 = TimeUtils.parseDate(name1);
        Date date2 = TimeUtils.parseDate(name2);
        // Comparing date2 against date1 reverses natural date order, so the later recording sorts
        // first.
        return date2.compareTo(date1);
    }
}
