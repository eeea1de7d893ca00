package com.hihonor.commonutils.network.bean;

/**
 * One entry of the resource update check reply: the server's resource version and where to
 * download it.
 */
public class CheckResultBean {
    private String ver;

    private String downloadUrl;

    public String getVer() {
        return ver;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
