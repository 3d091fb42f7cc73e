package com.quavalio.recruit.model;

import java.util.ArrayList;

/**
 * One job. summary is "money+unit,place,tag,tag,tag"; collection is 1 when not collected and 2 when collected.
 */
public class DetailModel {
    public int id;
    public String title;
    public String summary;
    public String poster;
    public String postType;
    public String contactType;
    public String contactDetail;
    public String companyName;
    public String companyDetail;
    public String logo;
    public int score;
    public int collection;
    public String enrollTime;
    public ArrayList<TagModel> tag = new ArrayList<>();

    public static class TagModel {
        public String name;
    }
}
