// Stand-in for com.zhpan.bannerview (not served by the registry): the members the app calls.
package com.zhpan.bannerview;

public abstract class BaseBannerAdapter<T> {
    /** Fills the page of one item; position is the item's index, pageSize the number of items. */
    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);
}
