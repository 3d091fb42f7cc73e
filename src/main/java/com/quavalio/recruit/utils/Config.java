package com.quavalio.recruit.utils;

import com.quavalio.recruit.result.ArticleResult;
import com.quavalio.recruit.result.BaseResult;
import com.quavalio.recruit.result.CollectResult;
import com.quavalio.recruit.result.CountResult;
import com.quavalio.recruit.result.DetailListResult;
import com.quavalio.recruit.result.HomeResult;
import com.quavalio.recruit.result.LoginResult;

public class Config {
    /**
     * One server call each: the name is the path under the server url, resultClass the class its reply is read
     * into.
     */
    public enum ApiTag {
        getHomeData(HomeResult.class),
        getBusinessList(DetailListResult.class),
        getHistoryBusinessList(DetailListResult.class),
        getArticle(ArticleResult.class),
        getCollectionEnrollCount(CountResult.class),
        login(LoginResult.class),
        collect(CollectResult.class),
        enroll(BaseResult.class);

        public final Class<? extends BaseResult> resultClass;

        ApiTag(Class<? extends BaseResult> resultClass) {
            this.resultClass = resultClass;
        }
    }
}
