package com.hihonor.productfeature.newear.menu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This is a data structure class that encapsulates the results of a check. It holds the
 * overall status of the check as well as a list of results for individual components. Its fields
 * are mapped for deserialization with the Gson library.
 */
public class CheckResultData {

    // The overall status of the check. This field maps to the "status" key in the JSON response.
    @SerializedName("status")
    private String status;

    // A list of results for individual components. This field maps to the "components" key in the
    // JSON response.
    @SerializedName("components")
    private List<Object> components;
}
