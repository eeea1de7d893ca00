package com.hihonor.iconnect.wearable;

public final class R {
    private R() {

    }
}
