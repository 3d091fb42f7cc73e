package com.quavalio.recruit.result;

public class CollectResult extends BaseResult {
    /** The job's new collection state: 1 not collected, 2 collected. */
    public int data;
}
