/*
 * One carousel or section entry of the home reply, carrying only a title.
 */
package com.quavalio.recruit.model;

public class CarouselModel {
    public String title;
}
