/*
 * One page of jobs, read from getBusinessList and getHistoryBusinessList replies.
 */
package com.quavalio.recruit.model;

import java.util.ArrayList;

public class DetailListModel {
    public ArrayList<DetailModel> items;
}
