/*
 * Builds a fixed table from short model codes to model names; the constructor fills it and the
 * getter hands it out.
 */
package com.hihonor.productfeature.basefeature.nps.bean;

import java.util.HashMap;

/**
 * NPS问卷所用的机型map映射
 */
public class ModelPbiMap {

    private HashMap<String, String> mModelPbiMap = new HashMap<>();

    public ModelPbiMap() {
        mModelPbiMap.put("004O", "CM-H-SHARK");
        mModelPbiMap.put("ZB02", "Walrus-AT020");
        mModelPbiMap.put("ZA01", "CM530");
        mModelPbiMap.put("ZA06", "M0001");
        mModelPbiMap.put("ZA07", "MermaidTWS");
        mModelPbiMap.put("ZA04", "Nile-CN020");
        mModelPbiMap.put("ZA08", "OTTER-CT030");
        mModelPbiMap.put("ZB05", "OTTER-AT030");
    }

    /**
     * Returns the map itself, not a copy, so a caller's put or remove changes the table for every
     * later caller.
     */
    public HashMap<String, String> getModelPbiMap() {
        return mModelPbiMap;
    }
}
