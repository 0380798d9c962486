/*
 * Contract for paged list results: whether more pages follow, page position and items.
 */
package com.minotia.emptyproject.bean.base;

import java.util.List;

public interface IPageModel<T> {

    boolean hasMore();

    boolean hasNoMore();

    boolean isFirstPage();

    boolean isLastPage();

    List<T> getData();
    
}
