/*
 * Payload of a getArticle reply: the single content string shown on article pages.
 */
package com.quavalio.recruit.model;

public class ArticleModel {
    /** HTML text. */
    public String content;
}
