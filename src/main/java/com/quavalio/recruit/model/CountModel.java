/*
 * Collection and enrolment totals read from a getCollectionEnrollCount reply.
 */
package com.quavalio.recruit.model;

public class CountModel {
    public int collectionCount;
    public int enrollCount;
}
