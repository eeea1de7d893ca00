/*
 * Stand-in for the GRS (server address) client's callback for all addresses of a service.
 */
package com.hihonor.framework.network.grs;

import java.util.Map;

public interface IQueryUrlsCallBack {
    void onCallBackSuccess(Map map);

    void onCallBackFail(int errorCode);
}
