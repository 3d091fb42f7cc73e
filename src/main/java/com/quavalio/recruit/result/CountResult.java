/*
 * Reply type for getCollectionEnrollCount, pairing the status with the two totals.
 */
package com.quavalio.recruit.result;

import com.quavalio.recruit.model.CountModel;

public class CountResult extends BaseResult {
    public CountModel data;
}
