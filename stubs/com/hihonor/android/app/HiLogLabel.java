/*
 * Stand-in for the maker's framework class HiLogLabel (a log record's type, domain and tag), which no
 * registry serves. Used by LogUtils.printHiLog.
 */
package com.hihonor.android.app;

public class HiLogLabel {
    public final int type;
    public final int domain;
    public final String tag;

    public HiLogLabel(int type, int domain, String tag) {
        this.type = type;
        this.domain = domain;
        this.tag = tag;
    }
}
