/*
 * Reply type for getArticle: the status fields plus the article payload.
 */
package com.quavalio.recruit.result;

import com.quavalio.recruit.model.ArticleModel;

public class ArticleResult extends BaseResult {
    public ArticleModel data;
}
