/*
 * Home reply payload: carousel entries and section entries, both held as CarouselModel lists.
 */
package com.quavalio.recruit.model;

import java.util.ArrayList;

public class HomeModel {
    public ArrayList<CarouselModel> carousel;
    public ArrayList<CarouselModel> section;
}
