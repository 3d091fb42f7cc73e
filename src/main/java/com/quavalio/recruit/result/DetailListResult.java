/*
 * Reply type for both job-list calls, pairing the status with one page of jobs.
 */
package com.quavalio.recruit.result;

import com.quavalio.recruit.model.DetailListModel;

public class DetailListResult extends BaseResult {
    public DetailListModel data;
}
