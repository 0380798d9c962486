/*
 * Page model whose paging state comes from the string field more; only "1" means another page
 * follows, while null or any other value marks the last page.
 */
package com.minotia.emptyproject.bean.base;

import java.util.List;

public class ThirdPageModel<T> implements IPageModel<T> {

    /**
     * more : 1=有下一页 , 其他=无下一页
     */

    private String more;
    private String px;
    private List<T> data;

    public boolean hasMore() {
        return "1".equals(more);
    }

    @Override
    public boolean hasNoMore() {
        return !hasMore();
    }

    @Override
    public boolean isFirstPage() {
        // Always false; this model carries no page position, so callers cannot detect a first page
        // from it.
        return false;
    }

    @Override
    public boolean isLastPage() {
        return hasNoMore();
    }

    public List<T> getData() {
        return data;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public String getPx() {
        return px;
    }

    public void setPx(String px) {
        this.px = px;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
