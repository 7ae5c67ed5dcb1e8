/*
 * Entity describing one video tied to a device serial number: where it is fetched from, where it
 * is stored locally, and download bookkeeping fields. DriveVideoDaoDao persists it in
 * DRIVE_VIDEO_DAO and reads rows back through the ten-argument constructor or through the setters.
 */
package com.selvelix.trafficmove.bean.user;

public class DriveVideoDao {

    /**
     * Null until the row is inserted; DriveVideoDaoDao then sets it to the new row id.
     */
    private Long id;
    private String serNo; // 设备号
    private String name; // 视频文件名
    private String url;  // 视频下载的地址

    private String localPath; // 本地下载的路径
    /**
     * The primitive fields map to NOT NULL columns and start at 0 with the no-argument
     * constructor; the String fields may stay null and are stored as NULL.
     */
    private long downloadTime;
    private long downloadIndex;
    private long downloadTotal;
    private int downloadState;
    /**
     * Held as text rather than a number, and bound as a string column.
     */
    private String downloadProgress;

    public DriveVideoDao() {
    }


    /**
     * Argument order matches the column order DriveVideoDaoDao reads from the cursor, id first and
     * downloadProgress last, so reordering these parameters breaks readEntity.
     */
    public DriveVideoDao(Long id, String serNo, String name, String url, String localPath, long downloadTime,
                         long downloadIndex, long downloadTotal, int downloadState, String downloadProgress) {
        this.id = id;
        this.serNo = serNo;
        this.name = name;
        this.url = url;
        this.localPath = localPath;
        this.downloadTime = downloadTime;
        this.downloadIndex = downloadIndex;
        this.downloadTotal = downloadTotal;
        this.downloadState = downloadState;
        this.downloadProgress = downloadProgress;
    }

    /**
     * Lists all ten fields for logging; a null string prints as null inside the quotes.
     */
    @Override
    public String toString() {
        return "DriveVideoDao{" +
                "id=" + id +
                ", serNo='" + serNo + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", localPath='" + localPath + '\'' +
                ", downloadTime=" + downloadTime +
                ", downloadIndex=" + downloadIndex +
                ", downloadTotal=" + downloadTotal +
                ", downloadState=" + downloadState +
                ", downloadProgress='" + downloadProgress + '\'' +
                '}';
    }

    public long getDownloadIndex() {
        return downloadIndex;
    }

    public String getDownloadProgress() {
        return downloadProgress;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public long getDownloadTotal() {
        return downloadTotal;
    }

    public Long getId() {
        return id;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getName() {
        return name;
    }

    public String getSerNo() {
        return serNo;
    }

    public String getUrl() {
        return url;
    }

    public void setDownloadIndex(long downloadIndex) {
        this.downloadIndex = downloadIndex;
    }

    public void setDownloadProgress(String downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public void setDownloadTotal(long downloadTotal) {
        this.downloadTotal = downloadTotal;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSerNo(String serNo) {
        this.serNo = serNo;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
