/*
 * Reply type for getHomeData, pairing the status with the home payload.
 */
package com.quavalio.recruit.result;

import com.quavalio.recruit.model.HomeModel;

public class HomeResult extends BaseResult {
    public HomeModel data;
}
